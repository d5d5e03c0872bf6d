package compat;

import android.widget.Button;

/** The buttons of a CompatAlertDialog (AlertController's positive and negative button). */
public final class DialogController {
    public Button positiveButton;
    public Button negativeButton;
}
