package w5;

import androidx.fragment.app.Fragment;

import touch.TouchListener;

/** Touch on the recover-documents select-all checkbox; see {@link TouchListener}. */
public final class i_2 extends TouchListener {
    public i_2(Fragment fragment, int kind) {
        super(fragment, kind);
    }
}
