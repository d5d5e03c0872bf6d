package com.google.android.material.datepicker;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Back button of the saved-documents screen (kind 8): leaves the screen, as {@link l_2} does. */
public final class BackClickHandler implements View.OnClickListener {
    public final l_2 listener;

    public BackClickHandler(Fragment fragment, int kind) {
        this.listener = new l_2(fragment, kind);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
