/*
 * View holder for an onboarding page that keeps its image, title and description views. Unlike
 * LanguageViewHolder, these lookups are unchecked, so a missing id leaves a null field.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import solvatro.recoverdata.datarecoveryapp.R;

public final class OnboardingViewHolder extends RecyclerView.ViewHolder {
    public final TextView descriptionView;
    public final ImageView imageView;
    public final TextView titleView;

    public OnboardingViewHolder(View view) {
        super(view);
        this.imageView = (ImageView) view.findViewById(R.id.imageViewOnboarding);
        this.titleView = (TextView) view.findViewById(R.id.textViewTitle);
        this.descriptionView = (TextView) view.findViewById(R.id.textViewDescription);
    }
}
