package androidx.fragment.app;

import kotlin.jvm.functions.Function0;

/**
 * The owner producer of a screen's viewModels() (`ownerProducer = { this }`): returns the fragment
 * it was made with. The kind only tells the screens apart (2 full image view, 3 recover audios,
 * 4 recover documents, 6 recover videos).
 */
public final class b2_2 implements Function0<Fragment> {
    public final Fragment fragment;
    public final int kind;

    public b2_2(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
