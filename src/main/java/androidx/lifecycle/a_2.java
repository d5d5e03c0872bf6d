package androidx.lifecycle;

import android.app.Application;

/** androidx.lifecycle.AndroidViewModel under the R8 name the app uses. */
public class a_2 extends AndroidViewModel {
    public a_2(Application application) {
        super(application);
    }
}
