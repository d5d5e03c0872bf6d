package json

import app.codec.b_2
import app.codec.c_2
import app.codec.d_2
import app.codec.e_2
import app.messaging.MessageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.StringWriter
import java.util.Date

class JsonDataEncoderContextTest {
    class Address(val city: String)
    class Person(val name: String, val age: Int, val address: Address?, val tags: Map<String, Any?>)

    private fun encode(value: Any?, ignoreNulls: Boolean = false, register: EncoderConfig.() -> Unit = {}): String {
        val config = EncoderConfig().apply(register)
        val writer = StringWriter()
        val context = JsonDataEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoderRef, ignoreNulls)
        context.writeValue(value)
        context.jsonWriter.flush()
        return writer.toString()
    }

    private val people: EncoderConfig.() -> Unit = {
        a(Person::class.java, d_2 { obj, ctx ->
            val person = obj as Person
            (ctx as e_2).a(c_2("name"), person.name).f(c_2("age"), person.age)
                .a(c_2("address"), person.address).a(c_2("tags"), person.tags)
        })
        a(Address::class.java, d_2 { obj, ctx -> (ctx as e_2).a(c_2("city"), (obj as Address).city) })
    }

    @Test
    fun writesNestedObjectMapAndPrimitives() {
        val person = Person("Ann", 30, Address("Oslo"), linkedMapOf("ids" to listOf(1, 2), "ok" to true, "none" to null))
        assertEquals(
            """{"name":"Ann","age":30,"address":{"city":"Oslo"},"tags":{"ids":[1,2],"ok":true,"none":null}}""",
            encode(person, register = people)
        )
    }

    @Test
    fun skipsNullFieldsWhenAsked() {
        assertEquals("""{"name":"Bo","age":4,"tags":{}}""", encode(Person("Bo", 4, null, emptyMap()), true, people))
    }

    @Test
    fun writesDatesBytesAndNumberedEnums() {
        assertEquals(
            """["1970-01-01T00:00:01.000Z","AQID",2,"x"]""",
            encode(listOf(Date(1000), byteArrayOf(1, 2, 3), MessageType.TOPIC, "x"))
        )
    }

    @Test
    fun mapEntryEncoderWritesKeyAndValue() {
        val json = encode(mapOf("entry" to java.util.AbstractMap.SimpleEntry("k", 5))) {
            a(java.util.AbstractMap.SimpleEntry::class.java, MapEntryEncoder(1))
        }
        assertEquals("""{"entry":{"key":"k","value":5}}""", json)
    }

    @Test
    fun unknownTypeAndNonStringKeyFail() {
        assertThrows(b_2::class.java) { encode(Any()) }
        assertThrows(b_2::class.java) { encode(mapOf(5 to "five")) }
    }
}
