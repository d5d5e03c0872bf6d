/*
 * View holder for a language row that keeps the row's clickable container, name text and selection
 * radio button from item_language.
 */
package app.gallery;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import solvatro.recoverdata.datarecoveryapp.R;

import support.KotlinSupport;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout languageItem;
    public final TextView languageText;
    public final RadioButton selectedRadio;

    /**
     * Each lookup goes through KotlinSupport.checkResult before its cast, so a layout problem
     * shows when the holder is built rather than at bind time.
     */
    public LanguageViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.language_item);
        KotlinSupport.checkResult(findViewById, "findViewById(...)");
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById;
        this.languageItem = constraintLayout;
        View findViewById2 = view.findViewById(R.id.language_text);
        KotlinSupport.checkResult(findViewById2, "findViewById(...)");
        this.languageText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.selected_lang);
        KotlinSupport.checkResult(findViewById3, "findViewById(...)");
        this.selectedRadio = (RadioButton) findViewById3;
    }
}
