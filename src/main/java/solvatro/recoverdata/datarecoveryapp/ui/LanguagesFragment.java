/*
 * Shows the selectable languages from Languages.languages in a vertical RecyclerView through
 * LanguageAdapter, with back and done buttons and a container for a banner AdView. onCreateView
 * inflates the layout and builds the b_2 binding from its child views, and onViewCreated then
 * reads that binding to attach the adapter, the click listeners and the AdView. The binding lives
 * only from onCreateView to onDestroyView, so every use of it sits inside that window. A
 * back-press callback is made anew on each onResume and is disabled and removed in onDestroy. The
 * fragment hands itself to the adapter as its LanguageSelectListener.
 */
package solvatro.recoverdata.datarecoveryapp.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.b_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.x0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedCallback;

import app.callbacks.BannerAdLayoutListener;
import app.callbacks.LanguagesClickListener;

import com.google.android.gms.ads.AdView;

import solvatro.recoverdata.datarecoveryapp.R;

import app.gallery.LanguageAdapter;
import app.gallery.LanguageSelectListener;

import java.util.ArrayList;
import java.util.List;

import app.model.Languages;

import app.settings.AppPreferences;

import utils.ClickUtils;

import v3.e_2;

public final class LanguagesFragment extends Fragment implements LanguageSelectListener {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Non-null only between onCreateView and onDestroyView; this file reads the root, the ad
     * container, the back button, the done button and the list from it.
     */
    public b_2 binding;
    public LanguageAdapter languageAdapter;
    public AppPreferences preferences;
    public AdView adView;
    /**
     * Null until the first onResume and replaced on each later one; onDestroy acts only when it is
     * set.
     */
    public x0_2 callback;
    public boolean adRequested = false;
    public boolean isActive = true;

    public LanguagesFragment() {
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e_2.n(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_languages, container, false);
        // missingId is moved to each id just before that view is looked up, so if a lookup gives
        // null the throw below names exactly that view.
        int missingId = R.id.ad_container;
        FrameLayout adContainer = (FrameLayout) com.bumptech.glide.e_2.f(view, R.id.ad_container);
        if (adContainer != null) {
            missingId = R.id.btn_back;
            ImageView btnBack = (ImageView) com.bumptech.glide.e_2.f(view, R.id.btn_back);
            if (btnBack != null) {
                missingId = R.id.btn_done;
                TextView btnDone = (TextView) com.bumptech.glide.e_2.f(view, R.id.btn_done);
                if (btnDone != null) {
                    missingId = R.id.guideline2;
                    Guideline guideline2 = (Guideline) com.bumptech.glide.e_2.f(view, R.id.guideline2);
                    if (guideline2 != null) {
                        missingId = R.id.languages_list;
                        RecyclerView languagesList = (RecyclerView) com.bumptech.glide.e_2.f(view, R.id.languages_list);
                        if (languagesList != null) {
                            missingId = R.id.textView11;
                            TextView textView11 = (TextView) com.bumptech.glide.e_2.f(view, R.id.textView11);
                            if (textView11 != null) {
                                missingId = R.id.top_bar;
                                ConstraintLayout topBar = (ConstraintLayout) com.bumptech.glide.e_2.f(view,
                                        R.id.top_bar);
                                if (topBar != null) {
                                    b_2 languagesBinding = new b_2((ConstraintLayout) view, adContainer, btnBack,
                                            btnDone, guideline2, languagesList, textView11, topBar, 3);
                                    this.binding = languagesBinding;
                                    ConstraintLayout root = (ConstraintLayout) languagesBinding.a;
                                    e_2.m(root, "getRoot(...)");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup; getResourceName gives the full resource name, so a
        // missing list yields a message ending in id/languages_list.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // The callback is tied to the activity rather than the view, so it has to be taken off the
        // dispatcher here or it would keep handling back presses after this fragment is gone.
        OnBackPressedCallback onBackPressedCallback = this.callback;
        if (onBackPressedCallback != null) {
            onBackPressedCallback.setEnabled(false);
            OnBackPressedCallback onBackPressedCallback2 = this.callback;
            if (onBackPressedCallback2 != null) {
                onBackPressedCallback2.remove();
            } else {
                e_2.m0("callback");
                throw null;
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Released so the fragment does not hold the destroyed view tree; nothing may read binding
        // again until the next onCreateView.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A fresh callback is registered on every resume, tied to the activity as lifecycle owner;
        // the previous one is removed first, so only the one kept in the field is registered.
        if (this.callback != null) {
            this.callback.c();
        }
        this.callback = new x0_2(this, 2);
        // Because the owner is the activity, the dispatcher keeps this callback until the activity
        // is destroyed or the callback is removed, not merely until this view goes away.
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        FragmentActivity activity_requireActivity = requireActivity();
        e_2.m(activity_requireActivity, "requireActivity(...)");
        x0_2 onBackPressedCallback = this.callback;
        if (onBackPressedCallback != null) {
            onBackPressedDispatcher.addCallback(activity_requireActivity, onBackPressedCallback);
        } else {
            e_2.m0("callback");
            throw null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        e_2.n(view, "view");
        super.onViewCreated(view, savedInstanceState);
        List list = Languages.languages;
        Context context_requireContext = requireContext();
        e_2.m(context_requireContext, "requireContext(...)");
        // A new AppPreferences is made on each view creation and given to the adapter, so the
        // adapter and this fragment's preferences field share one instance.
        this.preferences = new AppPreferences(context_requireContext, 17);
        Context context_requireContext2 = requireContext();
        e_2.m(context_requireContext2, "requireContext(...)");
        AppPreferences appPreferences = this.preferences;
        if (appPreferences == null) {
            e_2.m0("preferences");
            throw null;
        }
        this.languageAdapter = new LanguageAdapter(context_requireContext2, list, this, appPreferences);
        b_2 languagesBinding = this.binding;
        e_2.j(languagesBinding);
        RecyclerView languagesList = (RecyclerView) languagesBinding.f;
        languagesList.getContext();
        // Orientation 1 is vertical, and false keeps the items in normal rather than reversed
        // order.
        languagesList.setLayoutManager(new LinearLayoutManager(languagesList.getContext(), 1, false));
        LanguageAdapter languageAdapter = this.languageAdapter;
        if (languageAdapter == null) {
            e_2.m0("languageAdapter");
            throw null;
        }
        languagesList.setAdapter(languageAdapter);
        Bundle arguments = getArguments();
        // Only when the fragment is opened with isFromSplash set is the back button hidden and
        // done shown; missing arguments or a false flag leave the visibility set by the layout.
        if (arguments != null && arguments.getBoolean("isFromSplash")) {
            b_2 languagesBinding1 = this.binding;
            e_2.j(languagesBinding1);
            View btnBack = (ImageView) languagesBinding1.c;
            e_2.m(btnBack, "btnBack");
            btnBack.setVisibility(View.GONE);
            b_2 languagesBinding2 = this.binding;
            e_2.j(languagesBinding2);
            View btnDone = (TextView) languagesBinding2.d;
            e_2.m(btnDone, "btnDone");
            btnDone.setVisibility(View.VISIBLE);
        }
        b_2 languagesBinding3 = this.binding;
        e_2.j(languagesBinding3);
        ImageView btnBack = (ImageView) languagesBinding3.c;
        e_2.m(btnBack, "btnBack");
        // Back and done share LanguagesClickListener and are told apart by its second argument: 0
        // for back, 1 for done.
        ClickUtils.setOnClick(btnBack, new LanguagesClickListener(this, 0));
        b_2 languagesBinding4 = this.binding;
        e_2.j(languagesBinding4);
        TextView btnDone = (TextView) languagesBinding4.d;
        e_2.m(btnDone, "btnDone");
        ClickUtils.setOnClick(btnDone, new LanguagesClickListener(this, 1));
        Context context = getContext();
        // adView is null when the fragment has no context at this point.
        adView = context != null ? new AdView(context) : null;
        b_2 languagesBinding5 = this.binding;
        e_2.j(languagesBinding5);
        ((FrameLayout) languagesBinding5.b).addView(adView);
        // The ad container then gets a BannerAdLayoutListener on its view tree observer; the
        // listener receives this fragment and is called on global layout passes, after the
        // container has been laid out.
        b_2 languagesBinding6 = this.binding;
        e_2.j(languagesBinding6);
        ((FrameLayout) languagesBinding6.b).getViewTreeObserver()
                .addOnGlobalLayoutListener(new BannerAdLayoutListener(this, 0));
    }
}
