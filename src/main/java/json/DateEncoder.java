/*
 * Writes a Date as an RFC 3339 timestamp in UTC with milliseconds, e.g. "1970-01-01T00:00:00.000Z".
 */
package json;

import app.codec.ValueEncoder;
import app.codec.ValueEncoderContext;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateEncoder implements ValueEncoder {
    /**
     * A single shared formatter with a fixed pattern, US locale and UTC zone, so the output never
     * varies with the device's locale or time zone.
     */
    public static final DateFormat rfc3339;

    static {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        rfc3339 = format;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        String text;
        // SimpleDateFormat keeps mutable state and is not thread-safe, so every format call holds
        // the shared formatter's lock.
        synchronized (rfc3339) {
            // obj must be a Date, or this cast throws ClassCastException.
            text = rfc3339.format((Date) obj);
        }
        ((ValueEncoderContext) obj2).add(text);
    }
}
