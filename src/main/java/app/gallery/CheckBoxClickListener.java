package app.gallery;

import android.view.View;

public final class CheckBoxClickListener implements View.OnClickListener {
    public final int type;
    public final AudioAdapter adapter;
    public final int position;
    public final AudioViewHolder holder;

    public CheckBoxClickListener(AudioAdapter audioAdapter, int i, AudioViewHolder audioViewHolder, int type) {
        this.type = type;
        this.adapter = audioAdapter;
        this.position = i;
        this.holder = audioViewHolder;
    }

    @Override
    public final void onClick(View view) {
        boolean isChecked = adapter.listener.toggle(this.position);
        if (isChecked) {
            this.holder.checkBox.setChecked(true);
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
