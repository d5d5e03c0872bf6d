package androidx.recyclerview.widget;

/** A RecyclerView.Adapter whose callers call d() to redraw every item. */
public abstract class e0_2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** Notifies that the whole data set changed. */
    public final void d() {
        notifyDataSetChanged();
    }
}
