package ads;

import j9.l_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the interstitial callbacks' listener calls on to the (String) -> Unit listener that
 * InterstitialAdManager.showAndLoadInterstitial was given.
 */
public final class InterstitialListener implements l_2 {
    public final Function1<? super String, ?> listener;

    public InterstitialListener(Function1<? super String, ?> listener) {
        this.listener = listener;
    }

    @Override
    public Object h(Object value) {
        listener.invoke((String) value);
        return Unit.INSTANCE;
    }
}
