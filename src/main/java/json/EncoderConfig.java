/*
 * Holds two class-keyed encoder registries and a fallback, matching the arguments that
 * JsonDataEncoderContext's constructor takes. The constructor preloads value encoders for String,
 * Boolean and Date. Registering a class in one map removes it from the other, so a class sits in
 * at most one registry and the latest registration wins.
 */
package json;

import app.codec.EncoderRegistry;
import app.codec.ObjectEncoder;

import java.util.Date;
import java.util.HashMap;

public final class EncoderConfig implements EncoderRegistry {
    public static final MapEntryEncoder fallbackEncoder = new MapEntryEncoder(0);
    public static final PrimitiveEncoder stringEncoder = new PrimitiveEncoder(0);
    public static final PrimitiveEncoder booleanEncoder = new PrimitiveEncoder(1);
    public static final DateEncoder dateEncoder = new DateEncoder();
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final MapEntryEncoder fallbackEncoderRef = EncoderConfig.fallbackEncoder;
    public boolean strictMode = false;

    public EncoderConfig() {
        this.valueEncoders.put(String.class, EncoderConfig.stringEncoder);
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, EncoderConfig.booleanEncoder);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, EncoderConfig.dateEncoder);
        this.objectEncoders.remove(Date.class);
    }

    @Override
    public final EncoderRegistry registerEncoder(Class cls, ObjectEncoder encoder) {
        this.objectEncoders.put(cls, encoder);
        this.valueEncoders.remove(cls);
        // Returns this so that registrations can be chained.
        return this;
    }
}
