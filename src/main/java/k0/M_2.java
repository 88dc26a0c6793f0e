package k0;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/** A list adapter: d.f is the current list and k(list) submits a new one. */
public abstract class M_2<T, VH extends RecyclerView.ViewHolder> extends X_2<VH> {
    public final M_2<T, VH> d = this;
    public List<T> f = Collections.emptyList();

    public final void k(List<T> list) {
        f = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return f.size();
    }
}
