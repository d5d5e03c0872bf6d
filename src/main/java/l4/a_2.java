package l4;

import android.os.Bundle;

/** Logs a Crashlytics event to analytics. */
public interface a_2 {
    void j(Bundle params);
}
