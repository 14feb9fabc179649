/*
 * Holds the view references and bound values for a card layout under Android data binding. The
 * constructor hands the binding component, root view and local field count to ViewDataBinding and
 * stores eleven views. The thirteen value fields are never assigned in this class. Each abstract
 * setter matches one of those fields by name, and the implementing subclass decides how a value is
 * stored and applied to the views.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public abstract class CardItemBinding extends ViewDataBinding {
    /**
     * View references are final and set once in the constructor, so they stay fixed for the life
     * of the binding.
     */
    public final ConstraintLayout headerLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final View divider;
    public final TextView statusView;
    public final ConstraintLayout actionLayout;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ImageView iconView;
    public final TextView captionView;
    /**
     * Bound values use boxed or reference types and start as null; nothing in this class assigns
     * them.
     */
    public String title;
    public String subtitle;
    public String detail;
    public Boolean expanded;
    public String status;
    public Boolean visible;
    public Boolean enabled;
    public Boolean checked;
    public Boolean loading;
    public Boolean highlighted;
    public Boolean selected;
    public View.OnClickListener onClickListener;
    public ThemeViewModel model;

    public CardItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout headerLayout,
            TextView titleView,
            TextView subtitleView,
            TextView detailView,
            View divider,
            TextView statusView,
            ConstraintLayout actionLayout,
            MaterialButton primaryButton,
            MaterialButton secondaryButton,
            ImageView iconView,
            TextView captionView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.divider = divider;
        this.statusView = statusView;
        this.actionLayout = actionLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.captionView = captionView;
    }

    /**
     * The abstract setters have no body here, so the subclass alone defines how each value reaches
     * the layout.
     */
    public abstract void setTitle(String title);

    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setVisible(Boolean visible);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setModel(ThemeViewModel model);

    public abstract void setChecked(Boolean checked);

    public abstract void setSubtitle(String subtitle);

    public abstract void setSelected(Boolean selected);

    public abstract void setStatus(String status);

    public abstract void setDetail(String detail);

    public abstract void setLoading(Boolean loading);

    public abstract void setExpanded(Boolean expanded);

    public abstract void setHighlighted(Boolean highlighted);
}
