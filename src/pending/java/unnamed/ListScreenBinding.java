package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import pl.galnovex.common.view.GestureRecyclerView;

/**
 * Binding for a list screen with a toolbar; the bindable variables below are set only through the
 * abstract setters.
 */
public abstract class ListScreenBinding extends ViewDataBinding3 {
    public RecyclerView.zxl itemDecoration;
    public RecyclerView.BUi layoutManager;
    public VoidAction presenter;
    public RecyclerView.volatile_ adapter;
    public ClickHandler listener;
    public ThemeViewModel viewModel;
    public final AppCompatImageView icon;
    public final ImageButton actionButton;
    public final GestureRecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView titleView;

    /**
     * The views are fixed at construction; obj, view and fieldCount are passed unchanged to
     * ViewDataBinding3.
     */
    public ListScreenBinding(Object obj, View view, int fieldCount, AppCompatImageView imageView, ImageButton imageButton, GestureRecyclerView gestureRecyclerView, Toolbar toolbar, TextView textView) {
        super(obj, view, fieldCount);
        this.icon = imageView;
        this.actionButton = imageButton;
        this.recyclerView = gestureRecyclerView;
        this.toolbar = toolbar;
        this.titleView = textView;
    }

    public abstract void setAdapter(RecyclerView.volatile_ adapter);

    public abstract void setItemDecoration(RecyclerView.zxl itemDecoration);

    public abstract void setLayoutManager(RecyclerView.BUi layoutManager);

    public abstract void setListener(ClickHandler listener);

    public abstract void setPresenter(VoidAction abstractPresenter);

    public abstract void setViewModel(ThemeViewModel viewModel);
}
