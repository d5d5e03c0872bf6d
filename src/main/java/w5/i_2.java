package w5;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import touch.TouchListener;

/** Touch on the recover-documents select-all check box; see {@link TouchListener}. */
public final class i_2 implements View.OnTouchListener {
    public final TouchListener listener;

    public i_2(Fragment fragment, int kind) {
        this.listener = new TouchListener(fragment, kind);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return listener.onTouch(view, event);
    }
}
