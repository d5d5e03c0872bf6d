package compat;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;

/** An AlertDialog whose controller holds its positive and negative buttons once created (ButtonColorListener colours them). */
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
