/*
 * Builds the store screen binding from 56 mapped entries: 38 plain views, one included Huawei
 * panel binding and sixteen included purchase_item bindings. The included bindings are registered
 * as contained bindings, so invalidateAll, hasPendingBindings and executeBindings each walk
 * through them after handling this binding's own flag. bindPoint, bindDetails and bindRoute store
 * the close handler, the theme and the store model. The theme goes to every purchase row and to
 * the panel, and the store model goes to the panel only. A binding pass only attaches the close
 * listener and runs the children's pending bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.material.button.MaterialButton;
import pl.galnovex.automapa.R;

/**
 * Binding of activity_store: maps the views its base holds; the close button runs the close handler
 * (pointData, as the settings header's back button runs its presenter); the theme and the store's view model go
 * on to the included Huawei panel (shown once the products are loaded).
 */
public class ActivityStoreBinding extends ListItemBinding {

    /**
     * Tells mapBindings which entries of the mapped array are filled by inflating other layouts
     * rather than by plain views.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Null, so no view is looked up by id; every mapped view is found by its tag.
     */
    public static final SparseIntArray viewIdsMap = null;

    static {
        // Sized 56, the same count mapBindings receives: index 0 is the root, 1 to 38 are plain
        // views and 39 to 55 are includes, 56 entries in all.
        includedLayouts = new ViewDataBinding.IncludedLayouts(56);
        // The includes sit inside the root view at index 0. The three arrays run in parallel: the
        // first layout name, index 39 and the panel's layout id belong together, and the other
        // sixteen pair purchase_item with indices 40 to 55.
        includedLayouts.setIncludes(0, new String[]{"activity_store_huawei_panel", "purchase_item", "purchase_item", "purchase_item", "purchase_item", "purchase_item", "purchase_item", "purchase_item", "purchase_item", "purchase_item", "purchase_item", "purchase_item", "purchase_item", "purchase_item", "purchase_item", "purchase_item", "purchase_item"},
                new int[]{39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55},
                new int[]{R.layout.activity_store_huawei_panel, R.layout.purchase_item, R.layout.purchase_item, R.layout.purchase_item, R.layout.purchase_item, R.layout.purchase_item, R.layout.purchase_item, R.layout.purchase_item, R.layout.purchase_item, R.layout.purchase_item, R.layout.purchase_item, R.layout.purchase_item, R.layout.purchase_item, R.layout.purchase_item, R.layout.purchase_item, R.layout.purchase_item, R.layout.purchase_item});
    }
    /**
     * The initialiser runs after the base constructor returns; the constructor's invalidateAll
     * then replaces -1 with 1.
     */
    public long dirtyFlags = -1L;

    public ActivityStoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, includedLayouts, viewIdsMap));
    }

    public ActivityStoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing here is observed and onFieldChange is never asked. Entries
        // 39 to 55 arrive as the bindings created for the includes, and the rest arrive as views.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (ConstraintLayout) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (ConstraintLayout) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (ConstraintLayout) bindings[8],
                (TextView) bindings[9],
                (ConstraintLayout) bindings[10],
                (View) bindings[11],
                (ArLayoutBinding) bindings[39],
                (ImageButton) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (TextView) bindings[15],
                (TextView) bindings[16],
                (View) bindings[17],
                (View) bindings[18],
                (ConstraintLayout) bindings[19],
                (MaterialButton) bindings[20],
                (AppCompatImageView) bindings[21],
                (TextView) bindings[22],
                (ConstraintLayout) bindings[23],
                (ConstraintLayout) bindings[24],
                (ConstraintLayout) bindings[25],
                (TextView) bindings[26],
                (TextView) bindings[27],
                (ConstraintLayout) bindings[28],
                (CardItemBinding) bindings[40],
                (CardItemBinding) bindings[41],
                (CardItemBinding) bindings[42],
                (CardItemBinding) bindings[43],
                (CardItemBinding) bindings[44],
                (CardItemBinding) bindings[45],
                (CardItemBinding) bindings[46],
                (CardItemBinding) bindings[47],
                (CardItemBinding) bindings[48],
                (CardItemBinding) bindings[49],
                (CardItemBinding) bindings[50],
                (CardItemBinding) bindings[51],
                (TextView) bindings[29],
                (CardItemBinding) bindings[52],
                (CardItemBinding) bindings[53],
                (TextView) bindings[30],
                (CardItemBinding) bindings[54],
                (CardItemBinding) bindings[55],
                (MaterialButton) bindings[31],
                (View) bindings[32],
                (View) bindings[33],
                (TextView) bindings[34],
                (ConstraintLayout) bindings[35],
                (TextView) bindings[36],
                (TextView) bindings[37],
                (ConstraintLayout) bindings[38]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Each mapped view's tag is cleared once the view is found, since mapBindings located it
        // by that tag.
        this.iconImage.setTag(null);
        this.containerLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.secondaryLayout.setTag(null);
        this.detailText.setTag(null);
        this.valueText.setTag(null);
        this.actionLayout.setTag(null);
        this.labelText.setTag(null);
        this.footerLayout.setTag(null);
        this.divider.setTag(null);
        this.closeButton.setTag(null);
        this.timeText.setTag(null);
        this.distanceText.setTag(null);
        this.speedText.setTag(null);
        this.noteText.setTag(null);
        this.separatorTop.setTag(null);
        this.separatorBottom.setTag(null);
        this.buttonRow.setTag(null);
        this.primaryButton.setTag(null);
        this.arrowIcon.setTag(null);
        this.addressText.setTag(null);
        this.headerLayout.setTag(null);
        this.bodyLayout.setTag(null);
        this.extraLayout.setTag(null);
        this.codeText.setTag(null);
        this.nameText.setTag(null);
        this.statusLayout.setTag(null);
        this.hintText.setTag(null);
        this.moreText.setTag(null);
        this.secondaryButton.setTag(null);
        this.dividerBottom.setTag(null);
        this.dividerMiddle.setTag(null);
        this.captionText.setTag(null);
        this.sectionLayout.setTag(null);
        this.infoText.setTag(null);
        this.tipText.setTag(null);
        this.footerRow.setTag(null);
        // Registering a child as contained sends its rebind requests through this binding instead
        // of letting it schedule its own pass.
        setContainedBinding(this.progressView);
        setContainedBinding(this.optionSlot1);
        setContainedBinding(this.optionSlot2);
        setContainedBinding(this.optionSlot3);
        setContainedBinding(this.optionSlot4);
        setContainedBinding(this.optionSlot5);
        setContainedBinding(this.optionSlot6);
        setContainedBinding(this.optionSlot7);
        setContainedBinding(this.optionSlot8);
        setContainedBinding(this.optionSlot9);
        setContainedBinding(this.optionSlot10);
        setContainedBinding(this.optionSlot11);
        setContainedBinding(this.optionSlot12);
        setContainedBinding(this.optionSlot13);
        setContainedBinding(this.optionSlot14);
        setContainedBinding(this.optionSlot15);
        setContainedBinding(this.optionSlot16);
        // Stores this binding on the root view, so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // Marks this binding and every included binding dirty before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The children are invalidated before the single requestRebind, so the one scheduled pass
        // finds all of them dirty.
        this.progressView.invalidateAll();
        this.optionSlot1.invalidateAll();
        this.optionSlot2.invalidateAll();
        this.optionSlot3.invalidateAll();
        this.optionSlot4.invalidateAll();
        this.optionSlot5.invalidateAll();
        this.optionSlot6.invalidateAll();
        this.optionSlot7.invalidateAll();
        this.optionSlot8.invalidateAll();
        this.optionSlot9.invalidateAll();
        this.optionSlot10.invalidateAll();
        this.optionSlot11.invalidateAll();
        this.optionSlot12.invalidateAll();
        this.optionSlot13.invalidateAll();
        this.optionSlot14.invalidateAll();
        this.optionSlot15.invalidateAll();
        this.optionSlot16.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or any of its seventeen children has a pass due. It checks its
     * own flag under the lock first, then the children in order, and stops at the first pending
     * one.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The children are asked outside this lock; each child guards its own flags.
        if (this.progressView.hasPendingBindings()) {
            return true;
        }
        if (this.optionSlot1.hasPendingBindings()) {
            return true;
        }
        if (this.optionSlot2.hasPendingBindings()) {
            return true;
        }
        if (this.optionSlot3.hasPendingBindings()) {
            return true;
        }
        if (this.optionSlot4.hasPendingBindings()) {
            return true;
        }
        if (this.optionSlot5.hasPendingBindings()) {
            return true;
        }
        if (this.optionSlot6.hasPendingBindings()) {
            return true;
        }
        if (this.optionSlot7.hasPendingBindings()) {
            return true;
        }
        if (this.optionSlot8.hasPendingBindings()) {
            return true;
        }
        if (this.optionSlot9.hasPendingBindings()) {
            return true;
        }
        if (this.optionSlot10.hasPendingBindings()) {
            return true;
        }
        if (this.optionSlot11.hasPendingBindings()) {
            return true;
        }
        if (this.optionSlot12.hasPendingBindings()) {
            return true;
        }
        if (this.optionSlot13.hasPendingBindings()) {
            return true;
        }
        if (this.optionSlot14.hasPendingBindings()) {
            return true;
        }
        if (this.optionSlot15.hasPendingBindings()) {
            return true;
        }
        if (this.optionSlot16.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the panel binding receives the owner here; the sixteen purchase rows are not given it
     * by this method.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.progressView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the close action only. The listener that calls it is attached in the next
     * executeBindings, and that listener reads pointData at the moment of the tap. A later
     * bindPoint therefore changes what the button runs without a rebind.
     */
    @Override
    public void bindPoint(VoidAction pointData) {
        this.pointData = pointData;
    }

    /**
     * Sets no flag on this binding; anything that reaches the views goes through the children's
     * setters.
     */
    @Override
    public void bindDetails(ThemeViewModel instructionData) {
        this.instructionData = instructionData;
        // the purchase rows (purchase_item) take the screen's theme as their model: their colours
        for (CardItemBinding slot : new CardItemBinding[]{optionSlot1, optionSlot2, optionSlot3, optionSlot4, optionSlot5, optionSlot6,
                optionSlot7, optionSlot8, optionSlot9, optionSlot10, optionSlot11, optionSlot12, optionSlot13, optionSlot14, optionSlot15, optionSlot16}) {
            // Every row receives the same theme instance.
            slot.setModel(instructionData);
        }
        // The panel receives the same theme as its details state.
        this.progressView.setDetailsState(instructionData);
    }

    /**
     * The store model goes only to the panel; the purchase rows never receive it.
     */
    @Override
    public void bindRoute(StoreViewModel routeData) {
        this.routeData = routeData;
        this.progressView.setItemModel(routeData);
    }

    /**
     * No variable id is accepted, so models arrive only through bindPoint, bindDetails and
     * bindRoute.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flag is cleared first under the lock, so an invalidateAll that arrives during the
        // pass leaves the binding dirty for another pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The listener is attached again on every pass, and each call replaces the one before.
        this.closeButton.setOnClickListener(v -> this.pointData.invoke());
        // executeBindingsOn runs each child's pending bindings now, inside this pass, in slot
        // order.
        executeBindingsOn(this.progressView);
        executeBindingsOn(this.optionSlot1);
        executeBindingsOn(this.optionSlot2);
        executeBindingsOn(this.optionSlot3);
        executeBindingsOn(this.optionSlot4);
        executeBindingsOn(this.optionSlot5);
        executeBindingsOn(this.optionSlot6);
        executeBindingsOn(this.optionSlot7);
        executeBindingsOn(this.optionSlot8);
        executeBindingsOn(this.optionSlot9);
        executeBindingsOn(this.optionSlot10);
        executeBindingsOn(this.optionSlot11);
        executeBindingsOn(this.optionSlot12);
        executeBindingsOn(this.optionSlot13);
        executeBindingsOn(this.optionSlot14);
        executeBindingsOn(this.optionSlot15);
        executeBindingsOn(this.optionSlot16);
    }
}
