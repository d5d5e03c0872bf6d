/*
 * AndroidX's AbsSavedState with the parent state open as the field superState.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState extends androidx.customview.view.AbsSavedState {
    public final Parcelable superState;

    protected AbsSavedState(Parcelable superState) {
        super(superState);
        this.superState = getSuperState();
    }

    protected AbsSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.superState = getSuperState();
    }
}
