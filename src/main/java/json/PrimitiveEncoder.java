/*
 * Writes a bare value through a g_2 writer: type 0 casts the object to String and passes it to c,
 * and every other type casts it to Boolean and passes it to d.
 */
package json;

import app.codec.f_2;
import app.codec.g_2;

import java.io.IOException;

public final class PrimitiveEncoder implements f_2 {
    public final int type;
    public PrimitiveEncoder(int i) {
        this.type = i;
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        switch (type) {
            case 0:
                String str = (String) obj;
                ((g_2) obj2).c(str);
                return;
            default:
                Boolean bool = (Boolean) obj;
                ((g_2) obj2).d(bool.booleanValue());
                return;
        }
    }
}
