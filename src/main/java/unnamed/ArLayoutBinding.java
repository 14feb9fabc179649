/*
 * Abstract data-binding holder whose constructor stores final references to a constraint root,
 * three text views and a recycler list. It also keeps two bindable view-model fields that
 * subclasses fill through the abstract setters.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ArLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout rootView;

    public final TextView subtitleView;

    public final TextView footerView;

    public final RecyclerView listView;

    public final TextView titleView;

    public ThemeViewModel detailsState;

    public StoreViewModel itemModel;

    /**
     * localFieldCount is passed on to ViewDataBinding unchanged.
     */
    public ArLayoutBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootView, TextView subtitleView, TextView footerView, RecyclerView listView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.listView = listView;
        this.titleView = titleView;
    }

    /**
     * Abstract: each subclass decides how a new state value reaches the views; this class only
     * declares the field that holds it.
     */
    public abstract void setDetailsState(ThemeViewModel detailsState);

    public abstract void setItemModel(StoreViewModel itemModel);
}
