package app.valtalin;

/** Snackbar "OK" action; see {@link app.valtalin.SnackbarAction}. */
public final class ClickAction extends app.valtalin.SnackbarAction {
    public ClickAction(int kind) {
        super(kind);
    }
}
