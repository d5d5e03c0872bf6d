package lambda;

import kotlin.jvm.internal.Lambda;

/** kotlin.jvm.internal.Lambda (base class of Kotlin lambdas, holding the arity) under the name the app uses. */
public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
