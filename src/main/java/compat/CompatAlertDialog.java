package compat;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;

/** androidx.appcompat's AlertDialog under the name ButtonColorListener casts to; its controller holds the buttons once created. */
public class CompatAlertDialog extends AlertDialog {
    public DialogController controller = new DialogController();

    public CompatAlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller.positiveButton = getButton(BUTTON_POSITIVE);
        controller.negativeButton = getButton(BUTTON_NEGATIVE);
    }
}
