package app.listeners;

/** Snackbar "OK" action; see {@link app.valtalin.SnackbarAction}. */
public final class ActionClickListener extends app.valtalin.SnackbarAction {
    public ActionClickListener(int kind) {
        super(kind);
    }
}
