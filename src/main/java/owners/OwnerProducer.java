package owners;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The owner producer of a screen's viewModels() (`ownerProducer = { this }`): returns the fragment
 * it was made with. The kind only tells the screens apart (2 full image view, 3 recover audios,
 * 4 recover documents, 6 recover videos).
 */
public final class OwnerProducer implements Function0<Fragment> {
    public final Fragment fragment;
    public final int kind;

    public OwnerProducer(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
