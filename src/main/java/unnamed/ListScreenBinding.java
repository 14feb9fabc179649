/*
 * Data binding base for a list screen with an icon, action button, gesture-aware recycler view,
 * toolbar and title. The view references are final and fixed in the constructor. The binding
 * variables (adapter, layout manager, decoration, listener, presenter, view model) are public
 * fields, and subclasses implement the abstract setters that supply them.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import pl.galnovex.common.view.GestureRecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {
    /**
     * Binding variables: mutable, and supplied through the abstract setters below rather than the
     * constructor.
     */
    public RecyclerView.ItemDecoration itemDecoration;
    public RecyclerView.LayoutManager layoutManager;
    public VoidAction presenter;
    public RecyclerView.Adapter adapter;
    public ClickHandler listener;
    public ThemeViewModel viewModel;
    /**
     * Views from the layout; final, so they cannot change after construction.
     */
    public final AppCompatImageView icon;
    public final ImageButton actionButton;
    public final GestureRecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView titleView;

    /**
     * The views are fixed at construction; obj, view and fieldCount are passed unchanged to
     * ViewDataBinding.
     */
    public ListScreenBinding(Object obj, View view, int fieldCount, AppCompatImageView imageView, ImageButton imageButton, GestureRecyclerView gestureRecyclerView, Toolbar toolbar, TextView textView) {
        super(obj, view, fieldCount);
        this.icon = imageView;
        this.actionButton = imageButton;
        this.recyclerView = gestureRecyclerView;
        this.toolbar = toolbar;
        this.titleView = textView;
    }

    public abstract void setAdapter(RecyclerView.Adapter adapter);

    public abstract void setItemDecoration(RecyclerView.ItemDecoration itemDecoration);

    public abstract void setLayoutManager(RecyclerView.LayoutManager layoutManager);

    public abstract void setListener(ClickHandler listener);

    public abstract void setPresenter(VoidAction abstractPresenter);

    public abstract void setViewModel(ThemeViewModel viewModel);
}
