package owner;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * Initializer of the lazily resolved ViewModelStoreOwner of viewModels(): the owner the producer
 * returns. The kind only tells the call sites apart.
 */
public final class OwnerLazyInitializer implements Function0<ViewModelStoreOwner> {
    public final Function0<?> producer;
    public final int kind;

    public OwnerLazyInitializer(Function0<?> producer, int kind) {
        this.producer = producer;
        this.kind = kind;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) producer.invoke();
    }
}
