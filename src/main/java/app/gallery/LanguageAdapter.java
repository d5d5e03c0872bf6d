/*
 * RecyclerView adapter that lists language names, with a radio button marking the language whose
 * index is stored under the "language" preference key. Each bind reads that saved index and checks
 * the matching row. It also attaches a LanguageClickListener carrying the row position, which
 * handles a tap, and a CheckedChangeHandler on the radio button.
 */
package app.gallery;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import solvatro.recoverdata.datarecoveryapp.R;

import java.util.List;

import app.model.LanguageData;
import app.ui.selection.CheckedChangeHandler;
import app.settings.AppPreferences;
import support.KotlinSupport;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public final List languageList;
    public final LanguageSelectListener listener;
    public final AppPreferences preferences;

    public LanguageAdapter(Context context, List list, LanguageSelectListener languageSelectListener, AppPreferences appPreferences) {
        KotlinSupport.checkParameter(list, "languageList");
        KotlinSupport.checkParameter(languageSelectListener, "listener");
        this.languageList = list;
        this.listener = languageSelectListener;
        this.preferences = appPreferences;
    }

    @Override
    public final int getItemCount() {
        return this.languageList.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Using the position as the view type gives each row its own type, so RecyclerView never
        // recycles a holder bound to one row into another row.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        String str = ((LanguageData) this.languageList.get(i)).name;
        languageViewHolder.languageText.setText(str);
        AppPreferences appPreferences = this.preferences;
        // The preferences object must already hold its SharedPreferences; a null value fails the
        // check before any read.
        SharedPreferences sharedPreferences = (SharedPreferences) appPreferences.sharedPreferences;
        KotlinSupport.checkNotNull(sharedPreferences);
        // The stored value is a position in this list, defaulting to 0, so the first row shows as
        // selected until another index is saved.
        int i2 = sharedPreferences.getInt("language", 0);
        RadioButton radioButton = languageViewHolder.selectedRadio;
        if (i == i2) {
            radioButton.setChecked(true);
            // Only the matching row is made visible; other rows keep the layout's own visibility,
            // and per-position view types mean no row inherits another row's visible state.
            radioButton.setVisibility(View.VISIBLE);
        } else {
            radioButton.setChecked(false);
        }
        // Listeners are set again on every bind, replacing any set on an earlier bind.
        languageViewHolder.languageItem.setOnClickListener(new LanguageClickListener(this, i));
        radioButton.setOnCheckedChangeListener(new CheckedChangeHandler(languageViewHolder, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KotlinSupport.checkParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        KotlinSupport.checkNotNull(inflate);
        return new LanguageViewHolder(inflate);
    }
}
