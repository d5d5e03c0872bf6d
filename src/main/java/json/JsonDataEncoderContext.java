/*
 * Writes Java values as JSON through an Android JsonWriter wrapped around the given Writer. It
 * acts both as the FieldEncoderContext that object encoders write named fields into and as the
 * ValueEncoderContext for bare values. writeValue dispatches on the runtime type and recurses into
 * arrays, collections and maps. An object with a registered object encoder becomes a JSON object
 * whose fields the encoder writes back via add(), so control alternates between writeValue, the
 * encoder and writeField.
 */
package json;

import android.util.Base64;
import android.util.JsonWriter;

import app.codec.EncodingException;
import app.codec.FieldDescriptor;
import app.codec.FieldEncoderContext;
import app.codec.ObjectEncoder;
import app.codec.ValueEncoder;
import app.codec.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class JsonDataEncoderContext implements FieldEncoderContext, ValueEncoderContext {
    /**
     * Encoders that write an object's fields, keyed by exact runtime class; their output is
     * wrapped in beginObject and endObject.
     */
    public final Map objectEncoders;
    /**
     * Encoders that write a bare value, consulted only when no object encoder matches the class.
     */
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    public final JsonWriter jsonWriter;
    /**
     * ensureOpen throws while this is false; it starts true.
     */
    public boolean active = true;
    /**
     * When true, writeField drops null-valued fields, name included.
     */
    public final boolean ignoreNullValues;

    public JsonDataEncoderContext(Writer writer, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public final FieldEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        // Object-valued fields go through writeField, so they obey ignoreNullValues and the full
        // type dispatch.
        return writeField(obj, fieldDescriptor.name);
    }

    @Override
    public final FieldEncoderContext add(FieldDescriptor fieldDescriptor, double value) throws IOException {
        // Primitive fields, here and in the overloads below, are written as name then value and
        // are never skipped.
        String key = fieldDescriptor.name;
        ensureOpen();
        this.jsonWriter.name(key);
        ensureOpen();
        this.jsonWriter.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        ensureOpen();
        this.jsonWriter.value(str);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean bool) throws IOException {
        ensureOpen();
        this.jsonWriter.value(bool);
        return this;
    }

    @Override
    public final FieldEncoderContext add(FieldDescriptor fieldDescriptor, long j) throws IOException {
        String key = fieldDescriptor.name;
        ensureOpen();
        this.jsonWriter.name(key);
        ensureOpen();
        this.jsonWriter.value(j);
        return this;
    }

    @Override
    public final FieldEncoderContext add(FieldDescriptor fieldDescriptor, int i) throws IOException {
        String key = fieldDescriptor.name;
        ensureOpen();
        this.jsonWriter.name(key);
        ensureOpen();
        this.jsonWriter.value(i);
        return this;
    }

    @Override
    public final FieldEncoderContext add(FieldDescriptor fieldDescriptor, boolean z) throws IOException {
        String key = fieldDescriptor.name;
        ensureOpen();
        this.jsonWriter.name(key);
        ensureOpen();
        this.jsonWriter.value(z);
        return this;
    }

    public final JsonDataEncoderContext writeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.jsonWriter;
        // Null is written as JSON null here; skipping nulls happens only in writeField.
        if (obj == null) {
            jsonWriter.nullValue();
        } else if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
        } else if (obj.getClass().isArray()) {
            // A byte array becomes one Base64 string instead of a number array. NO_WRAP keeps
            // line breaks out of the string; for example, {1,2,3} gives "AQID".
            if (obj instanceof byte[]) {
                ensureOpen();
                jsonWriter.value(Base64.encodeToString((byte[]) obj, Base64.NO_WRAP));
            } else {
                jsonWriter.beginArray();
                if (obj instanceof int[]) {
                    for (int i : (int[]) obj) {
                        jsonWriter.value(i);
                    }
                } else if (obj instanceof long[]) {
                    for (long j : (long[]) obj) {
                        ensureOpen();
                        jsonWriter.value(j);
                    }
                } else if (obj instanceof double[]) {
                    for (double d : (double[]) obj) {
                        jsonWriter.value(d);
                    }
                } else if (obj instanceof boolean[]) {
                    for (boolean z : (boolean[]) obj) {
                        jsonWriter.value(z);
                    }
                } else if (obj instanceof Number[]) {
                    // Boxed number arrays recurse, so null elements become JSON null.
                    for (Number number : (Number[]) obj) {
                        writeValue(number);
                    }
                } else {
                    // Other object arrays recurse element by element, each through the full
                    // dispatch.
                    for (Object obj2 : (Object[]) obj) {
                        writeValue(obj2);
                    }
                }
                jsonWriter.endArray();
                return this;
            }
        } else if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            jsonWriter.beginArray();
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                writeValue(it.next());
            }
            jsonWriter.endArray();
        } else if (obj instanceof Map) {
            Map map = (Map) obj;
            jsonWriter.beginObject();
            // Each entry becomes a field named by its key, so map values follow the same null rule
            // as fields.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    // A non-String key fails this cast and is rethrown, naming the key and
                    // its class. For example, an Integer key 5 reports "got 5 of type class
                    // java.lang.Integer".
                    writeField(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
            return this;
        } else {
            // Lookup uses the exact runtime class, so a subclass of a registered class does not
            // match and falls through to the later branches.
            ObjectEncoder encoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
            if (encoder != null) {
                jsonWriter.beginObject();
                encoder.encode(obj, this);
                jsonWriter.endObject();
            } else {
                // Value encoders get no object wrapper; they call add on this context to emit a
                // bare value.
                ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
                if (valueEncoder != null) {
                    valueEncoder.encode(obj, this);
                } else if (obj instanceof Enum) {
                    // Enums are written as their number when they provide one, else by name
                    if (obj instanceof IntEnum) {
                        int value = ((IntEnum) obj).value();
                        ensureOpen();
                        jsonWriter.value(value);
                    } else {
                        String name = ((Enum) obj).name();
                        ensureOpen();
                        jsonWriter.value(name);
                    }
                } else {
                    // A kind-0 MapEntryEncoder as fallback throws EncodingException here, naming
                    // the class.
                    jsonWriter.beginObject();
                    this.fallbackEncoder.encode(obj, this);
                    jsonWriter.endObject();
                }
            }
        }
        return this;
    }

    /**
     * Writes the name, then the value. For example, writeField(null, "x") gives "x":null when
     * ignoreNullValues is false and writes nothing when it is true. Non-null values go through
     * writeValue either way.
     */
    public final JsonDataEncoderContext writeField(Object obj, String str) throws IOException {
        boolean z = this.ignoreNullValues;
        JsonWriter jsonWriter = this.jsonWriter;
        if (!z) {
            ensureOpen();
            jsonWriter.name(str);
            if (obj == null) {
                jsonWriter.nullValue();
                return this;
            }
            return writeValue(obj);
        }
        // Null fields are skipped entirely when nulls are ignored
        if (obj == null) {
            return this;
        }
        ensureOpen();
        jsonWriter.name(str);
        return writeValue(obj);
    }

    /**
     * Called before writes, throwing IllegalStateException once active is false.
     */
    public final void ensureOpen() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
