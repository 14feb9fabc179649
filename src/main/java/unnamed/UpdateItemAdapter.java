package unnamed;

import android.database.DataSetObserver;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The rows of the KitKat update wizard: one check box per update item, with its folder and size.
 * Ticking a box changes the item and notifies the observers.
 */
public class UpdateItemAdapter extends RecyclerView.Adapter<UpdateItemAdapter.Holder> {

    private final List<? extends UpdateItem<?>> items;

    public UpdateItemAdapter(List<? extends UpdateItem<?>> items) {
        this.items = items;
    }

    /**
     * onChanged of the observer runs on every change of the data set.
     */
    public void registerDataSetObserver(final DataSetObserver observer) {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                observer.onChanged();
            }
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(new CheckBox(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final UpdateItem<?> item = items.get(position);
        CheckBox box = (CheckBox) holder.itemView;
        box.setOnCheckedChangeListener(null);
        box.setText(item.getTitle() + " (" + item.getSizeText() + ")");
        box.setChecked(item.isCheckboxSelected());
        box.setOnCheckedChangeListener((view, isChecked) -> {
            item.setCheckboxSelected(isChecked);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(CheckBox box) {
            super(box);
        }
    }
}
