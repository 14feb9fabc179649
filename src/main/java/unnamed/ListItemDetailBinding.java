/*
 * Holds final references to the views and nested bindings of one data-binding layout, including
 * two BaseRowBinding cards and header and action bindings, plus two mutable view-model fields. The
 * constructor passes the root and local field count to ViewDataBinding, then stores each argument
 * in the field of the same name.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public abstract class ListItemDetailBinding extends ViewDataBinding {

    public final Guideline guideline;
    public final ConstraintLayout container;
    public final ConstraintLayout leftPanel;
    public final ConstraintLayout rightPanel;
    public final TextView headerText;
    /**
     * headerView, firstCard, secondCard and actionView are nested bindings, not views, and their
     * own views are reached through them.
     */
    public final ActionItemBinding headerView;
    public final ConstraintLayout contentLayout;
    public final BaseRowBinding firstCard;
    public final BaseRowBinding secondCard;
    public final TextView footerText;
    public final ProgressBar2 progressBar;
    public final TextView statusText;
    public final MenuItemsBinding actionView;
    /**
     * details and summary are not set by the constructor, and no bind method is declared here, so
     * they stay null until assigned elsewhere.
     */
    public ThemeViewModel details;
    public DetourViewModel summary;

    public ListItemDetailBinding(Object dataBindingComponent, View root, int localFieldCount, Guideline guideline, ConstraintLayout container, ConstraintLayout leftPanel, ConstraintLayout rightPanel, TextView headerText, ActionItemBinding headerView, ConstraintLayout contentLayout, BaseRowBinding firstCard, BaseRowBinding secondCard, TextView footerText, ProgressBar2 progressBar, TextView statusText, MenuItemsBinding actionView) {
        super(dataBindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.container = container;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.headerText = headerText;
        this.headerView = headerView;
        this.contentLayout = contentLayout;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.footerText = footerText;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.actionView = actionView;
    }
}
