package lang;

/** kotlin.Pair as the app builds it for bundleOf (a key and its value); see ktx.KtxHelpers. */
public final class KeyValuePair {
    public final String first;
    public final Object second;

    public KeyValuePair(String first, Object second) {
        this.first = first;
        this.second = second;
    }
}
