/*
 * Runs a three-page onboarding carousel. onCreateView fetches the required views into a b_2
 * binding, and onViewCreated gives the ViewPager2 an adapter over three OnboardingItem pages, adds
 * one indicator dot per page and wires the back, next and continue buttons to listener objects
 * that receive this fragment. A banner AdView is placed in the ad container, and a
 * BannerAdLayoutListener is attached to that container's global layout. The public state
 * (currentPage, adRequested, task, preferencesValues, handler) is shared with those listener and callback
 * objects, while binding lives only between onCreateView and onDestroyView.
 */
package solvatro.recoverdata.datarecoveryapp.ui.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.b_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.gallery.OnboardingAdapter;

import app.callbacks.BannerAdLayoutListener;

import com.bumptech.glide.e_2;
import com.google.android.gms.ads.AdView;
import listeners.BackClickListener;

import solvatro.recoverdata.datarecoveryapp.R;

import java.util.List;

import listeners.PagerClickListener;

import app.model.OnboardingItem;

import pager.OnBoardingPageCallback;

import app.settings.AppPreferences;

import tasks.OnBoardingTask;

import utils.ClickUtils;

import kotlin.collections.CollectionsKt;
import clicks.FragmentClickAction;

public final class OnBoardingFragment extends Fragment {

    public static final int initialIndex = 0;
    /**
     * The views are read back from its fields by cast: a is the root, b the ad container, c back,
     * d continue, e next, f the dots row and h the pager.
     */
    public b_2 binding;
    public boolean adRequested;
    public OnBoardingTask task;
    public int currentPage;
    public AdView adView;
    public AppPreferences preferencesValues;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final int delayMillis = 10000;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_on_boarding, viewGroup, false);

        // Before each lookup, id is set to the view that lookup fetches, so the exception below
        // names the first required view that is missing.
        int id = R.id.ad_container;
        FrameLayout adContainer = e_2.f(root, R.id.ad_container);
        if (adContainer != null) {
            id = R.id.btn_back;
            ImageView ivBack = e_2.f(root, R.id.btn_back);
            if (ivBack != null) {
                id = R.id.btn_continue;
                TextView btnContinue = e_2.f(root, R.id.btn_continue);
                if (btnContinue != null) {
                    id = R.id.btn_next;
                    ImageView ivNext = e_2.f(root, R.id.btn_next);
                    if (ivNext != null) {
                        id = R.id.dots_container;
                        LinearLayout dotsContainer = e_2.f(root, R.id.dots_container);
                        if (dotsContainer != null) {
                            id = R.id.progress_bar;
                            ProgressBar progressBar = e_2.f(root, R.id.progress_bar);
                            if (progressBar != null) {
                                id = R.id.viewPager;
                                ViewPager2 viewPager = e_2.f(root, R.id.viewPager);
                                if (viewPager != null) {
                                    // The constructor's argument order decides which field holds
                                    // each view, and onViewCreated relies on that order in its
                                    // casts.
                                    b_2 binding = new b_2(
                                            (ConstraintLayout) root,
                                            adContainer,
                                            ivBack,
                                            btnContinue,
                                            ivNext,
                                            dotsContainer,
                                            progressBar,
                                            viewPager,
                                            4);
                                    this.binding = binding;
                                    // binding.a is the inflated root passed in first.
                                    return (ConstraintLayout) binding.a;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references; a new binding is built if the view is created again.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // A new AppPreferences object is created each time the view is created.
        this.preferencesValues = new AppPreferences(this.requireContext(), 17);

        // The page count drives both the dot row and the next-button listener, which also receives
        // this list, so a page added here is picked up by both.
        List onboardingItems = CollectionsKt.listOf(new OnboardingItem[]{
                new OnboardingItem(R.drawable.image1, this.getString(R.string.data_recovery), this.getString(R.string.recover_photos_videos_audios_and_documents)),
                new OnboardingItem(R.drawable.image2, this.getString(R.string.recover_all_types_of_media), this.getString(R.string.recover_your_lost_memories)),
                new OnboardingItem(R.drawable.image3, this.getString(R.string.protect_your_privacy), this.getString(R.string.we_just_recover_your_memories_not_store))});
        OnboardingAdapter adapter = new OnboardingAdapter(onboardingItems);
        b_2 binding = this.binding;
        ((ViewPager2) binding.h).setAdapter(adapter);

        b_2 binding1 = this.binding;
        LinearLayout dotsContainer = (LinearLayout) binding1.f;
        int dotCount = onboardingItems.size();

        // One page indicator dot per item, the first one selected
        dotsContainer.removeAllViews();
        // The container is cleared first, so a recreated view never stacks extra dots. With three
        // items, this adds three 50x50 px views with 10 px side margins, and only index 0 uses
        // ic_selected_item.
        for (int i = 0; i < dotCount; i++) {
            View dot = new View(this.requireContext());
            dot.setBackgroundResource(i == 0 ? R.drawable.ic_selected_item : R.drawable.ic_unselected_item);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(50, 50);
            layoutParams.setMargins(10, 0, 10, 0);
            dot.setLayoutParams(layoutParams);
            dotsContainer.addView(dot);
        }

        // The page callback receives this fragment and is registered only after the adapter and
        // all dots exist.
        b_2 binding2 = this.binding;
        ((ViewPager2) binding2.h).registerOnPageChangeCallback(new OnBoardingPageCallback(this));

        b_2 binding3 = this.binding;
        ((ImageView) binding3.c).setOnClickListener(new BackClickListener(this, 5));

        b_2 binding4 = this.binding;
        ((ImageView) binding4.e).setOnClickListener(new PagerClickListener(2, this, onboardingItems));

        // Created after the button listeners and stored in the public task field.
        this.task = new OnBoardingTask(this, 0);

        b_2 binding5 = this.binding;
        TextView btnContinue = (TextView) binding5.d;
        ClickUtils.setOnClick(btnContinue, new FragmentClickAction(this, 6));

        Context context = this.getContext();
        // No AdView is created when the fragment has no context.
        this.adView = context != null ? new AdView(context) : null;

        b_2 binding6 = this.binding;
        ((FrameLayout) binding6.b).addView(this.adView);
        // The layout listener is attached to the ad container after the banner is added to it.
        b_2 binding7 = this.binding;
        ((FrameLayout) binding7.b).getViewTreeObserver().addOnGlobalLayoutListener(new BannerAdLayoutListener(this, 1));
    }
}
