package androidx.recyclerview.widget;

/** RecyclerView.Adapter under the R8 name the app uses: d() = notifyDataSetChanged(). */
public abstract class e0_2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** notifyDataSetChanged() */
    public final void d() {
        notifyDataSetChanged();
    }
}
