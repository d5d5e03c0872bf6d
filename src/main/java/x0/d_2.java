package x0;

import kotlin.jvm.functions.Function0;

import owners.OwnerSupplier;

/** The lazily resolved ViewModelStoreOwner of viewModels(); see {@link OwnerSupplier}. */
public final class d_2 extends OwnerSupplier {
    public d_2(Function0<?> ownerProducer, int kind) {
        super(ownerProducer, kind);
    }
}
