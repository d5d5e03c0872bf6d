/*
 * Handles a tap on one of the home screen's recovery buttons, with kind choosing which one. Each
 * branch logs an analytics event through MainActivity, then asks the activity's view model whether
 * permissions are held. With permission, InterstitialAdManager gets the activity and a
 * RecoverScreenNavigator whose number picks the target screen; without it, the permissions dialog
 * is shown instead.
 */
package app.recover.ui

import ads.InterstitialAdManager
import solvatro.recoverdata.datarecoveryapp.MainActivity

/**
 * Implements a no-argument function type so it can stand in for a click lambda; invoke always
 * returns Unit.
 */
class RecoverClickListener(
    private val fragment: RecoverHomeFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            // Kind 0 is the audios button and maps to navigator 2; only this branch skips
            // everything when the fragment has no activity.
            0 -> {
                (fragment.activity as MainActivity?)?.logEvent("btn_home_audios_clicked")
                fragment.activity?.let {
                    if ((fragment.activity as MainActivity).getViewModel().hasPermissions()) {
                        fragment.activity?.let {
                            InterstitialAdManager.showAndLoadInterstitial(
                                it,
                                RecoverScreenNavigator(fragment, 2)
                            )
                        }
                    } else {
                        (fragment.activity as MainActivity).showPermissionsDialog()
                    }
                }
            }

            // Kind 1 (documents) maps to navigator 3, kind 2 (images) to 1, and any other value
            // (videos) to 0, so kind and navigator numbers differ.
            1 -> {
                (fragment.activity as MainActivity?)?.logEvent("btn_home_doc_clicked")
                if ((fragment.activity as MainActivity).getViewModel().hasPermissions()) {
                    fragment.activity?.let {
                        InterstitialAdManager.showAndLoadInterstitial(
                            it,
                            RecoverScreenNavigator(fragment, 3)
                        )
                    }
                } else {
                    (fragment.activity as MainActivity).showPermissionsDialog()
                }
            }

            2 -> {
                (fragment.activity as MainActivity?)?.logEvent("btn_home_img_clicked")
                if ((fragment.activity as MainActivity).getViewModel().hasPermissions()) {
                    fragment.activity?.let {
                        InterstitialAdManager.showAndLoadInterstitial(
                            it,
                            RecoverScreenNavigator(fragment, 1)
                        )
                    }
                } else {
                    (fragment.activity as MainActivity).showPermissionsDialog()
                }
            }

            else -> {
                (fragment.activity as MainActivity?)?.logEvent("btn_home_videos_clicked")
                if ((fragment.activity as MainActivity).getViewModel().hasPermissions()) {
                    fragment.activity?.let {
                        InterstitialAdManager.showAndLoadInterstitial(
                            it,
                            RecoverScreenNavigator(fragment, 0)
                        )
                    }
                } else {
                    (fragment.activity as MainActivity).showPermissionsDialog()
                }
            }
        }
        return Unit
    }
}
