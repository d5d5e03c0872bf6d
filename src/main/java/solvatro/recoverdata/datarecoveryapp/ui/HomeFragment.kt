/*
 * Runs the home screen: a view pager with three child pages tied to a tab layout with custom
 * icon-and-text tabs, a settings button, and a Play in-app update check. onCreateView binds the
 * layout, starts the update check, then builds the pages, the adapter and the tabs. onViewCreated
 * logs an event through MainActivity and wires the settings button, and onDestroyView drops the
 * binding. The update flow and a storage-permission screen report back through onActivityResult
 * with request codes 1000 and 20. A refused update opens a dialog that can't be dismissed, and its
 * two buttons go to UpdateDialogClickListener with 0 and 1.
 */
package solvatro.recoverdata.datarecoveryapp.ui

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.clean.AllFilesFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.databinding.FragmentHomeBinding
import gallery.HomePagerAdapter
import app.callbacks.UpdateDialogClickListener
import app.callbacks.HomeFragmentPageListener
import app.recover.ui.RecoverHomeFragment
import app.ui.saved.SavedFilesFragment
import tabs.HomeTabSelectedListener
import utils.setClickAction

class HomeFragment : Fragment() {
    /**
     * This is set in onCreateView and cleared in onDestroyView, so the !! accesses below are only
     * valid while the view exists.
     */
    var binding: FragmentHomeBinding? = null
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pages: ArrayList<Fragment>

    fun requestAppUpdateInfo() {
        // A new manager is created on each call. requireActivity throws if the fragment is not
        // attached, which holds when this is called from onCreateView.
        val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(requireActivity())

        // Task that reports whether an update is available.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Only a successful lookup reaches this callback, and it arrives asynchronously after
        // onCreateView has returned.
        appUpdateInfoTask.addOnSuccessListener({ appUpdateInfo: AppUpdateInfo? ->
            try {
                // A fragment detached while the info was on its way (navigation or rotation) starts
                // no flow; the home screen created next asks again.
                if (isAdded && appUpdateInfo!!.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                        AppUpdateType.IMMEDIATE
                    )
                ) {
                    // The flow is started with the IMMEDIATE options checked above, and request
                    // code 1000 routes the result to this fragment's onActivityResult.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo, IntentSenderForResultStarter(this::startIntentSenderForResult), AppUpdateOptions.newBuilder(
                            AppUpdateType.IMMEDIATE
                        ).build(), 1000
                    )
                }
            } catch (e: IntentSender.SendIntentException) {
                // The checked SendIntentException is rethrown unchecked from inside the success
                // callback.
                throw RuntimeException(e)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result is handled only while this fragment is still shown and is not being removed or
        // detached; otherwise it is dropped.
        if (requestCode == 1000 && isVisible && isAdded && !isDetached && !isRemoving) {
            // Any result other than RESULT_OK, including the user backing out of the update, leads
            // to the dialog.
            if (resultCode != Activity.RESULT_OK) {
                val activity = activity
                if (activity != null) {
                    val alertDialog = AlertDialog.Builder(activity)
                    alertDialog.setTitle(resources.getString(R.string.updaterequired))
                    alertDialog.setIcon(R.drawable.ic_google_play_store)
                    alertDialog.setMessage(getString(R.string.update_is_required))
                    // With cancelable false, back presses and outside taps leave the dialog open,
                    // so only its two buttons close it.
                    alertDialog.setCancelable(false)
                    // One listener class handles both buttons and tells them apart by the second
                    // argument: 0 for the positive button, 1 for the negative.
                    alertDialog.setPositiveButton(getString(R.string.ok), UpdateDialogClickListener(this, 0))
                    alertDialog.setNegativeButton(
                        getString(R.string.cancel),
                        UpdateDialogClickListener(this, 1)
                    )
                    alertDialog.show()
                }
            }
        } else if (requestCode == 20 && isVisible && isAdded && !isDetached && !isRemoving) {
            // isExternalStorageManager exists only from API 30, so older devices skip the check
            // and show no toast.
            if (Build.VERSION.SDK_INT >= 30) {
                // The toast appears only when all-files access is still not granted after the
                // screen returns.
                if (!Environment.isExternalStorageManager()) {
                    Toast.makeText(context, getString(R.string.alow_permission), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        this.binding = FragmentHomeBinding.bind(view)
        val root: View = binding!!.getRoot()
        // The update check starts before the pages are built; its answer arrives later through the
        // success listener.
        requestAppUpdateInfo()

        // Fresh page instances are created each time the view is created.
        pages = ArrayList()
        pages.add(RecoverHomeFragment())
        pages.add(SavedFilesFragment())
        pages.add(AllFilesFragment())
        val fragmentManager = childFragmentManager
        // The child fragment manager scopes the three pages to this fragment instead of the
        // activity.
        val vpPagerAdapter = HomePagerAdapter(fragmentManager, pages)
        binding!!.myViewPager.setAdapter(vpPagerAdapter)
        binding!!.myViewPager.addOnPageChangeListener(HomeFragmentPageListener(this))
        // setupWithViewPager makes one tab per adapter page, which is why tabs 0 to 2 can be
        // fetched below; the null checks skip any tab that does not exist.
        binding!!.myTablayout.setupWithViewPager(binding!!.myViewPager)

        // When there is no activity, the tabs keep the default look that setupWithViewPager gave
        // them.
        val context = activity

        if (context != null) {
            val view1 =
                LayoutInflater.from(context).inflate(R.layout.tab_custom_layout, null)
            val tabIcon1 = view1.findViewById<View>(R.id.tab_icon) as ImageView
            tabIcon1.setImageResource(R.drawable.ic_home)
            val tabText1 = view1.findViewById<View>(R.id.tab_text) as TextView
            tabText1.setText(getString(R.string.home))


            val view2 =
                LayoutInflater.from(context).inflate(R.layout.tab_custom_layout, null)
            val tabIcon2 = view2.findViewById<View>(R.id.tab_icon) as ImageView
            tabIcon2.setImageResource(R.drawable.ic_saved)
            val tabText2 = view2.findViewById<View>(R.id.tab_text) as TextView
            tabText2.setText(getString(R.string.saved))


            val view3 =
                LayoutInflater.from(context).inflate(R.layout.tab_custom_layout, null)
            val tabIcon3 = view3.findViewById<View>(R.id.tab_icon) as ImageView
            tabIcon3.setImageResource(R.drawable.ic_all_files)
            val tabText3 = view3.findViewById<View>(R.id.tab_text) as TextView
            tabText3.setText(getString(R.string.all_files))


            // Set custom views for each tab
            val tab1: TabLayout.Tab? = binding!!.myTablayout.getTabAt(0)
            if (tab1 != null) {
                tab1.setCustomView(view1)
            }

            val tab2: TabLayout.Tab? = binding!!.myTablayout.getTabAt(1)
            if (tab2 != null) {
                tab2.setCustomView(view2)
            }

            val tab3: TabLayout.Tab? = binding!!.myTablayout.getTabAt(2)
            if (tab3 != null) {
                tab3.setCustomView(view3)
            }
        }

        try {
            // A limit of 1 keeps one page on each side of the current page alive when it is off
            // screen.
            binding!!.myViewPager.setOffscreenPageLimit(1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The listener gets this fragment and the value 1.
        binding!!.myTablayout.addOnTabSelectedListener(HomeTabSelectedListener(this, 1))

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so the binding is
        // released here.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The cast assumes MainActivity hosts this fragment; any other host throws
        // ClassCastException.
        if (getActivity() != null) {
            (getActivity() as MainActivity).logEvent("on_view_created_home")
        }

        this.binding!!.btnSettings.setClickAction {
            // Opens the settings screen, only while home is the screen shown.
            val navController = androidx.navigation.fragment.NavHostFragment.findNavController(this)
            // A tap that comes after the controller has already left home, such as a quick second
            // tap, is dropped instead of navigating from the wrong destination.
            navController.takeIf { it.currentDestination?.id == R.id.homeFragment }
                ?.navigate(R.id.settingsFragment)
        }
    }

    companion object {
        /**
         * Kept in the companion, so it is shared by every HomeFragment instance and outlives any
         * single view.
         */
        @JvmField
        var nativeAd: NativeAd? = null
    }
}
