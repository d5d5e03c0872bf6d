package touch;

import androidx.fragment.app.Fragment;

/** Touch on the saved-documents select-all checkbox; see {@link TouchListener}. */
public final class SelectAllTouchHandler extends TouchListener {
    public SelectAllTouchHandler(Fragment fragment, int kind) {
        super(fragment, kind);
    }
}
