package lambda;

import kotlin.jvm.internal.Lambda;

/**
 * kotlin.jvm.internal.Lambda (base class of Kotlin lambdas, holding the arity) as the view-model
 * suppliers of app.clean still extend it.
 */
public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
