/*
 * Checks JsonDataEncoderContext using small Person and Address encoders registered on an
 * EncoderConfig. It covers nested objects, maps and lists, null fields kept or skipped, dates,
 * byte arrays and numbered enums. It also checks a map-entry encoder and the failures for an
 * unknown type and a non-string map key.
 */
package json

import app.codec.EncodingException
import app.codec.FieldDescriptor
import app.codec.FieldEncoderContext
import app.codec.ObjectEncoder
import app.messaging.MessageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.StringWriter
import java.util.Date

class JsonDataEncoderContextTest {
    class Address(val city: String)
    class Person(val name: String, val age: Int, val address: Address?, val tags: Map<String, Any?>)

    /**
     * Builds a context over a StringWriter from the config's object encoders, value encoders and
     * fallback, and writes one value. It then flushes the JSON writer so the text has reached the
     * StringWriter before it is read.
     */
    private fun encode(value: Any?, ignoreNulls: Boolean = false, register: EncoderConfig.() -> Unit = {}): String {
        val config = EncoderConfig().apply(register)
        val writer = StringWriter()
        val context = JsonDataEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoderRef, ignoreNulls)
        context.writeValue(value)
        context.jsonWriter.flush()
        return writer.toString()
    }

    /**
     * Encoders that add Person's and Address's fields by name in a fixed order; the expected JSON
     * keeps that order.
     */
    private val people: EncoderConfig.() -> Unit = {
        registerEncoder(Person::class.java, ObjectEncoder { obj, ctx ->
            val person = obj as Person
            (ctx as FieldEncoderContext).add(FieldDescriptor.of("name"), person.name).add(FieldDescriptor.of("age"), person.age)
                .add(FieldDescriptor.of("address"), person.address).add(FieldDescriptor.of("tags"), person.tags)
        })
        registerEncoder(Address::class.java, ObjectEncoder { obj, ctx -> (ctx as FieldEncoderContext).add(FieldDescriptor.of("city"), (obj as Address).city) })
    }

    @Test
    fun writesNestedObjectMapAndPrimitives() {
        // linkedMapOf keeps insertion order, so the expected string can fix the tags as ids, ok,
        // none, with none written as null.
        val person = Person("Ann", 30, Address("Oslo"), linkedMapOf("ids" to listOf(1, 2), "ok" to true, "none" to null))
        assertEquals(
            """{"name":"Ann","age":30,"address":{"city":"Oslo"},"tags":{"ids":[1,2],"ok":true,"none":null}}""",
            encode(person, register = people)
        )
    }

    @Test
    fun skipsNullFieldsWhenAsked() {
        // With ignoreNulls true the null address is left out entirely, while the empty tags map
        // still appears as {}.
        assertEquals("""{"name":"Bo","age":4,"tags":{}}""", encode(Person("Bo", 4, null, emptyMap()), true, people))
    }

    @Test
    fun writesDatesBytesAndNumberedEnums() {
        // Date(1000) is written as one second after the epoch in UTC with milliseconds, bytes 1,
        // 2, 3 as Base64 "AQID", and MessageType.TOPIC as its number 2.
        assertEquals(
            """["1970-01-01T00:00:01.000Z","AQID",2,"x"]""",
            encode(listOf(Date(1000), byteArrayOf(1, 2, 3), MessageType.TOPIC, "x"))
        )
    }

    @Test
    fun mapEntryEncoderWritesKeyAndValue() {
        val json = encode(mapOf("entry" to java.util.AbstractMap.SimpleEntry("k", 5))) {
            registerEncoder(java.util.AbstractMap.SimpleEntry::class.java, MapEntryEncoder(1))
        }
        // MapEntryEncoder writes an entry as an object with key and value fields.
        assertEquals("""{"entry":{"key":"k","value":5}}""", json)
    }

    @Test
    fun unknownTypeAndNonStringKeyFail() {
        assertThrows(EncodingException::class.java) { encode(Any()) }
        // A plain Any has nothing registered for it, and a map with an Int key is rejected; both
        // fail with EncodingException.
        assertThrows(EncodingException::class.java) { encode(mapOf(5 to "five")) }
    }
}
