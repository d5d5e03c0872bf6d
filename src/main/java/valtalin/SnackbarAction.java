package valtalin;

/** Snackbar "OK" action; see {@link app.valtalin.SnackbarAction}. */
public final class SnackbarAction extends app.valtalin.SnackbarAction {
    public SnackbarAction(int kind) {
        super(kind);
    }
}
