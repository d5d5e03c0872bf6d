package app.ui.saved;

import androidx.fragment.app.FragmentActivity;

import ads.InterstitialAdManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import solvatro.recoverdata.datarecoveryapp.MainActivity;

/**
 * Click action of the four saved-files buttons (button 0 audios, 1 documents, 2 images, 3 videos):
 * logs the click, then opens the saved screen through the interstitial gate. SavedTabNavigator
 * numbers its screens 0 audios, 1 documents, 2 videos, other images.
 */
public final class SavedButtonListener implements Function0<Object> {
    public final SavedFilesFragment fragment;
    public final int button;

    public SavedButtonListener(SavedFilesFragment fragment, int button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public Object invoke() {
        String event;
        int screen;
        switch (button) {
            case 0:
                event = "btn_saved_audios_clicked";
                screen = 0;
                break;
            case 1:
                event = "btn_saved_docs_clicked";
                screen = 1;
                break;
            case 2:
                event = "btn_saved_img_clicked";
                screen = 3;
                break;
            default:
                event = "btn_saved_videos_clicked";
                screen = 2;
                break;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ((MainActivity) activity).logEvent(event);
            InterstitialAdManager.showAndLoadInterstitial(activity, new SavedTabNavigator(fragment, screen));
        }
        return Unit.INSTANCE;
    }
}
