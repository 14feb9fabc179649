package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * List adapter of a settings screen. Its rows are the interceptors, in the order of their
 * positions; each row is shown by the step whose view type equals the row's.
 */
public class Chain<I extends HasPosition, S extends ViewBinder2> extends RecyclerView.Adapter<Chain.BindingHolder> {

    public final List<S> steps;
    public final List<I> items;

    public Chain(List<S> steps, List<I> interceptors) {
        this.steps = steps;
        this.items = new ArrayList<>(interceptors);
        Collections.sort(this.items, new Comparator<I>() {
            @Override
            public int compare(I first, I second) {
                return Integer.compare(first.getPosition(), second.getPosition());
            }
        });
    }

    public final S findStep(int viewType) {
        for (S step : steps) {
            if (step.count() == viewType) {
                return step;
            }
        }
        throw new IllegalStateException("No step for view type " + viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return ((Countable) items.get(position)).count();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingHolder(findStep(viewType).createBinding(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position, @NonNull List<Object> payloads) {
        findStep(holder.getItemViewType()).bind(holder.binding, (Countable) items.get(position), payloads);
        holder.binding.executePendingBindings();
        // The row's live values (value line, selection) follow their changes only under its owner.
        if (items.get(position) instanceof BaseThemedViewModel) {
            holder.binding.setLifecycleOwner(((BaseThemedViewModel) items.get(position)).owner);
        }
    }

    /**
     * Binds every row again, for example after the theme changed.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Lets the rows go when the screen ends: rows that hold subscriptions drop them.
     */
    public void release() {
        for (I item : items) {
            if (item instanceof BaseViewModel) {
                ((BaseViewModel) item).release();
            }
        }
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {

        public final ViewDataBinding binding;

        public BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
