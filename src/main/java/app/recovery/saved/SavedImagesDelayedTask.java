/*
 * Runnable that SavedImagesActionHandler posts one second after a recover or delete tap, with
 * index 1 or 0, to turn the saved-images fragment's clickEnabled guard back on; the other indices
 * set canShowTip instead. Each run writes only one boolean field on the fragment.
 */
package app.recovery.saved;

import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_images.SavedImagesFragment;

// The index selects which fragment flag is set back to true.
public final class SavedImagesDelayedTask implements Runnable {
    /**
     * 0 and 1 re-arm the clickEnabled click guard; 2 and any other value set canShowTip.
     */
    public final int index;
    public final SavedImagesFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        int index = this.index;
        SavedImagesFragment fragment = this.fragment;
        switch (index) {
            case 0:
                  v3.e_2.n(fragment, "this$0");
                  fragment.clickEnabled = true;
                  return;
            case 1:
                  v3.e_2.n(fragment, "this$0");
                  fragment.clickEnabled = true;
                  return;
            case 2:
                  v3.e_2.n(fragment, "this$0");
                  fragment.canShowTip = true;
                  return;
            default:
                  v3.e_2.n(fragment, "this$0");
                  fragment.canShowTip = true;
                  return;
        }
    }

    /**
     * The fragment is held until the posted runnable runs, so a delayed run still writes to it
     * even after it has left the screen.
     */
    public SavedImagesDelayedTask(SavedImagesFragment savedImagesFragment, int index) {
        this.index = index;
        this.fragment = savedImagesFragment;
    }
}
