package app.actions;

/** Snackbar "OK" action; see {@link app.valtalin.SnackbarAction}. */
public final class SnackbarActionListener extends app.valtalin.SnackbarAction {
    public SnackbarActionListener(int kind) {
        super(kind);
    }
}
