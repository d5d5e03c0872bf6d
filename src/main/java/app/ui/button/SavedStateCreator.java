/*
 * Parcelable creator of saved view states; kind 8 makes app.ui.button.SavedState.
 */
package app.ui.button;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Being a ClassLoaderCreator lets the framework pass the class loader when restoring nested saved
 * states.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        // Any kind other than 8 fails here, for example kind 3 throws "kind 3".
        switch (kind) {
            case 8:
                return new SavedState(source, loader);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Reading without a loader delegates with a null loader, so the same kind check applies.
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        // Array creation follows the same kind rule as reading.
        switch (kind) {
            case 8:
                return new SavedState[size];
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
