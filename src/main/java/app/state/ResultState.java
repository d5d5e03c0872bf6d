/*
 * Copies a ResultSource's valid flag, message and state into final fields. Casting message to
 * String and state to ViewState throws ClassCastException for other types.
 */
package app.state;

import source.ResultSource;

public final class ResultState {
    public final boolean valid;
    public final String message;
    public final ViewState state;

    public ResultState(ResultSource result) {
        this.valid = result.valid;
        this.message = (String) result.message;
        this.state = (ViewState) result.state;
    }
}
