package l7;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** The app's click-extension holder under its R8 name: z = setOnClickAction. */
public final class e_2 {
    private e_2() {
    }

    public static void z(View view, Function0<?> action) {
        SafeClick.setOnClickAction(view, action);
    }
}
