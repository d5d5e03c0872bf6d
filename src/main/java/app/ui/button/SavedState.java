/*
 * Keeps a button's checked flag across view state saving: the parent state goes first and the flag
 * follows as an int, and both are read back in that order.
 */
package app.ui.button;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(8);
    public boolean checked;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            SavedState.class.getClassLoader();
        }
        // Only a stored 1 restores checked, so any other int leaves the button unchecked.
        checked = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The parent state must be written before the flag because the constructor reads it first
        // through super and only then reads the int.
        parcel.writeParcelable(getSuperState(), flags);
        parcel.writeInt(checked ? 1 : 0);
    }
}
