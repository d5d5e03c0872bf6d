/*
 * Toggles one row's selection on click. The adapter's listener flips the item at position and
 * returns the new state, the row's checkbox is set to match, and the adapter's allSelected flag is
 * updated from the selected count.
 */
package app.gallery;

import android.view.View;

public final class DocumentClickListener implements View.OnClickListener {
    public final int type;
    public final AudioAdapter adapter;
    public final int position;
    public final DocumentViewHolder holder;

    public DocumentClickListener(AudioAdapter audioAdapter, int i, DocumentViewHolder documentViewHolder, int type) {
        this.type = type;
        this.adapter = audioAdapter;
        this.position = i;
        this.holder = documentViewHolder;
    }

    @Override
    public final void onClick(View view) {
        boolean isChecked = adapter.listener.toggle(this.position);
        if (isChecked) {
            this.holder.checkBox.setChecked(true);
            // allSelected turns true once any item is checked and false only when none are left;
            // with 1 of 10 checked it is true.
            if (adapter.countSelected() > 0) {
                adapter.allSelected = true;
            }
        } else {
            this.holder.checkBox.setChecked(false);
            if (adapter.countSelected() == 0) {
                adapter.allSelected = false;
            }
        }
    }
}
