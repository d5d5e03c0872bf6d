package touch;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import touch.TouchListener;

/** Touch on the saved-documents select-all check box; see {@link TouchListener}. */
public final class SelectAllTouchHandler implements View.OnTouchListener {
    public final TouchListener listener;

    public SelectAllTouchHandler(Fragment fragment, int kind) {
        this.listener = new TouchListener(fragment, kind);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return listener.onTouch(view, event);
    }
}
