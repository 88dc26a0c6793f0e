package k0;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView adapter base: a() is the item count, a.c(start, count, payload) marks a range changed. */
public abstract class X_2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final X_2<VH> a = this;

    public final int a() {
        return getItemCount();
    }

    public final void c(int start, int count, Object payload) {
        notifyItemRangeChanged(start, count, payload);
    }
}
