/*
 * Inflates activity_main without a parent and keeps its root view, which getRoot returns.
 */
package solvatro.recoverdata.datarecoveryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;

import solvatro.recoverdata.datarecoveryapp.R;

/**
 * View binding of activity_main: the root that holds the navigation host.
 */
public final class ActivityMainBinding {
    private final View rootView;

    private ActivityMainBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout params declared on the XML root
        // are not applied.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
