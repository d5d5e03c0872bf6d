/*
 * A RecyclerView adapter that shows a fixed list of OnboardingItem entries. Each entry gets one
 * inflated item_onboarding row, and binding copies the entry's image resource, title and
 * description into the holder's views. The list is kept by reference, so its size and contents at
 * bind time decide what is shown.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.checks.Checks;
import app.model.OnboardingItem;

import solvatro.recoverdata.datarecoveryapp.R;

import java.util.List;

public final class OnboardingAdapter extends RecyclerView.Adapter {
    public final List items;

    public OnboardingAdapter(List list) {
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        // The row count is read live from the list on each call.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OnboardingViewHolder onboardingViewHolder = (OnboardingViewHolder) viewHolder;
        // A list element that is not an OnboardingItem fails this cast with ClassCastException.
        OnboardingItem onboardingItem = (OnboardingItem) this.items.get(i);
        Checks.checkNotNullParameter(onboardingItem, "item");
        onboardingViewHolder.imageView.setImageResource(onboardingItem.imageResId);
        onboardingViewHolder.titleView.setText(onboardingItem.title);
        onboardingViewHolder.descriptionView.setText(onboardingItem.description);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Checks.checkNotNullParameter(recyclerView, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's params are resolved.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_onboarding, recyclerView, false);
        Checks.checkNotNull(inflate);
        return new OnboardingViewHolder(inflate);
    }
}
