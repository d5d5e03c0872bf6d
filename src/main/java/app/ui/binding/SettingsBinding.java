/*
 * Groups references to a settings screen's views: a header card with its icon, seven more cards, a
 * frame container, a title and a content layout. Code can reach them directly without lookups.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public final class SettingsBinding {

    public final CardView headerCard;
    public final ImageView headerIcon;
    public final CardView summaryCard;
    public final CardView detailCard;
    public final CardView actionCard;
    public final CardView infoCard;
    public final CardView statusCard;
    public final CardView noticeCard;
    public final CardView footerCard;
    public final FrameLayout frameContainer;
    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    // The same views under the view-id names SettingsFragment reads.
    public final CardView btnAboutUs;
    public final ImageView btnBack;
    public final CardView btnHowToUse;
    public final CardView btnLanguage;
    public final CardView btnOtherApps;
    public final CardView btnPrivacyPolicy;
    public final CardView btnRateUs;
    public final CardView btnReport;
    public final CardView btnShare;
    public final FrameLayout flAdplaceholder;
    public final TextView loadingadtext;
    public final ConstraintLayout nativeContainer;

    /**
     * Each argument goes into the field of the same name, and all fields are final, so a binding
     * always points at the views it was built with. The scroll view root is accepted but not kept.
     */
    public SettingsBinding(NestedScrollView rootView, CardView headerCard, ImageView headerIcon, CardView summaryCard, CardView detailCard, CardView actionCard, CardView infoCard, CardView statusCard, CardView noticeCard, CardView footerCard, FrameLayout frameContainer, TextView titleText, ConstraintLayout contentLayout) {
        this.headerCard = headerCard;
        this.headerIcon = headerIcon;
        this.summaryCard = summaryCard;
        this.detailCard = detailCard;
        this.actionCard = actionCard;
        this.infoCard = infoCard;
        this.statusCard = statusCard;
        this.noticeCard = noticeCard;
        this.footerCard = footerCard;
        this.frameContainer = frameContainer;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.btnAboutUs = headerCard;
        this.btnBack = headerIcon;
        this.btnHowToUse = summaryCard;
        this.btnLanguage = detailCard;
        this.btnOtherApps = actionCard;
        this.btnPrivacyPolicy = infoCard;
        this.btnRateUs = statusCard;
        this.btnReport = noticeCard;
        this.btnShare = footerCard;
        this.flAdplaceholder = frameContainer;
        this.loadingadtext = titleText;
        this.nativeContainer = contentLayout;
    }
}
