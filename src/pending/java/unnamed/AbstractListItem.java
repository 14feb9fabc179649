package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of list rows: enabled and one column wide unless a subclass says otherwise. Subclasses say
 * which rows are equal.
 */
public abstract class AbstractListItem<VH extends RecyclerView.ViewHolder> implements ListItemBase2<VH> {

    @Override
    public abstract boolean equals(Object o);

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        return 1;
    }
}
