package producer;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * Initializer of the lazily resolved ViewModelStoreOwner of viewModels() (full image view): the
 * owner the producer returns. The kind only tells the call sites apart.
 */
public final class OwnerLambda implements Function0<ViewModelStoreOwner> {
    public final Function0<?> producer;
    public final int kind;

    public OwnerLambda(Function0<?> producer, int kind) {
        this.producer = producer;
        this.kind = kind;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) producer.invoke();
    }
}
