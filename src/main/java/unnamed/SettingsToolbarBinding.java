/*
 * Binds a settings list screen with a toolbar: a back icon, a title, an action button and a
 * RecyclerView. Each setter stores its variable, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits and updates only the views those bits
 * cover. Three colour LiveData objects from the view model are observed in slots 0 to 2, and
 * onFieldChange turns their changes into bits 0x1, 0x2 and 0x4. Clicks on the icon and the button
 * reach onItemClick through ItemClickListener ids 1 and 2.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import pl.galnovex.common.view.GestureRecyclerView;

public class SettingsToolbarBinding extends ListScreenBinding implements ItemClickListener.ItemClickCallback {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener toolbarClickListener;

    public long mDirtyFlags = -1L;

    public SettingsToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds the six views that the other constructor reads from indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public SettingsToolbarBinding(DataBindingComponent bindings, View root, Object[] parsedView) {
        // The 3 matches the three LiveData slots, 0 to 2, used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindings, root, 3
                , (AppCompatImageView) parsedView[2]
                , (ImageButton) parsedView[4]
                , (GestureRecyclerView) parsedView[5]
                , (Toolbar) parsedView[1]
                , (TextView) parsedView[3]
        );
        // Clears the tags that the layout used to locate these views.
        this.icon.setTag(null);
        this.actionButton.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) parsedView[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);

        // The ids 1 and 2 select the back and action cases in onItemClick.
        backClickListener = new ItemClickListener(this, 1);
        toolbarClickListener = new ItemClickListener(this, 2);
        // Sets the full-update bit, so the first executeBindings applies every binding.
        invalidateAll();
    }

    /**
     * Applies the bindings whose dirty flags are set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a setter called during this pass marks
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final RecyclerView.LayoutManager mLayoutManager = this.layoutManager;
        final RecyclerView.Adapter adapter = this.adapter;
        final ThemeViewModel mThemeViewModel = this.viewModel;
        final ClickHandler mListener = this.listener;
        final RecyclerView.ItemDecoration mItemDecoration = this.itemDecoration;
        Integer accentTextColor = null;
        int rippleColorValue = 0;
        int highlightColorValue = 0;
        int accentTextColorValue = 0;
        // 0x227 covers the three colour bits, the view model bit 0x20 and the full-update bit
        // 0x200. A new view model therefore re-reads all three colours and moves the observers to
        // its LiveData.
        if ((dirtyFlags & 0x227L) != 0) {

            if ((dirtyFlags & 0x221L) != 0) {
                LiveData<Integer> rippleColorData = mThemeViewModel != null ? mThemeViewModel.getRippleColor() : null;
                // With no view model the registration becomes null and safeUnbox turns the missing
                // value into 0.
                updateLiveDataRegistration(0, rippleColorData);
                rippleColorValue = safeUnbox(rippleColorData != null ? rippleColorData.getValue() : null);
            }
            if ((dirtyFlags & 0x222L) != 0) {
                LiveData<Integer> highlightColorData = mThemeViewModel != null ? mThemeViewModel.getHighlightColor() : null;
                updateLiveDataRegistration(1, highlightColorData);
                highlightColorValue = safeUnbox(highlightColorData != null ? highlightColorData.getValue() : null);
            }
            if ((dirtyFlags & 0x224L) != 0) {
                LiveData<Integer> accentTextColorData = mThemeViewModel != null ? mThemeViewModel.getAccentTextColor() : null;
                updateLiveDataRegistration(2, accentTextColorData);
                if (accentTextColorData != null) {
                    accentTextColor = accentTextColorData.getValue();
                }
                // The boxed value is kept for the background drawables, and the unboxed one is
                // used for the orientation calls.
                accentTextColorValue = safeUnbox(accentTextColor);
            }
        }
        final long listenerFlags = dirtyFlags & 0x240L;
        int listenerIsGoneButtonVisible;
        if (listenerFlags != 0) {
            // A null listener counts as not visible. Visible gives 0 (VISIBLE) and not visible
            // gives 8 (GONE) for the action button.
            boolean visible = mListener != null ? mListener.isVisible() : false;
            if (listenerFlags != 0) {
                dirtyFlags |= visible ? 0x800L : 0x400L;
            }
            listenerIsGoneButtonVisible = visible ? 0 : 8;
        } else {
            listenerIsGoneButtonVisible = 0;
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // 0x200 is set only by invalidateAll, so the icon image and both click listeners are
            // set on a full update.
            ImageViews2.loadImage(this.icon, "@drawable/ic_back_settings");
            this.icon.setOnClickListener(backClickListener);
            actionButton.setOnClickListener(toolbarClickListener);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // The icon is tinted with the ripple colour value.
            ImageViewExtKt.setTint(this.icon, rippleColorValue);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.actionButton.setVisibility(listenerIsGoneButtonVisible);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.recyclerView.addItemDecoration(mItemDecoration);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.recyclerView.setLayoutManager(mLayoutManager);
        }
        if ((dirtyFlags & 0x224L) != 0) {

            // The same accent colour sets the root and toolbar backgrounds and is passed to both
            // orientation helpers.
            ViewAdapter.setBackground(this.rootLayout, ColorUtils2.toColorDrawable(accentTextColor));
            ViewExtensionsKt.setActivityOrientation(this.rootLayout, accentTextColorValue);
            ViewExtensionsKt.applyOrientationForView(this.rootLayout, accentTextColorValue);
            ViewAdapter.setBackground(this.toolbar, ColorUtils2.toColorDrawable(accentTextColor));
        }
        if ((dirtyFlags & 0x222L) != 0) {
            this.titleView.setTextColor(highlightColorValue);
        }
    }

    @Override
    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
        synchronized (this) {
            // 0x80 is the item decoration bit. Each setter pairs its bit with the variable id that
            // setVariable maps to it.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Checks if any bindings have been changed.
     *
     * @return {@code true} if any field has changed, {@code false} if not.
     */
    @Override
    public boolean hasPendingBindings() {
        // Returns true for any set bit, including bits set only by LiveData changes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles clicks on the back icon (1) and on the action button (2).
     */
    @Override
    public final void onItemClick(int index, View view) {
        // The presenter and the listener are read when the click happens, and a null one ignores
        // the click. This is why the presenter bit 0x100 is not tested in executeBindings.
        switch (index) {
            case 1: {
                VoidAction presenter = this.presenter;

                if (presenter != null) {
                    presenter.invoke();
                }
                break;
            }

            case 2: {
                ClickHandler listener = this.listener;

                if (listener != null) {
                    listener.onClick();
                }
                break;
            }

        }
    }

    @Override
    public void setViewModel(ThemeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setListener(ClickHandler Listener) {
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the registrations in executeBindings: 0 is the ripple colour, 1
        // the highlight colour and 2 the accent text colour.
        switch (localFieldId) {
            case 0:
                return onIconStateChanged((LiveData<Integer>) object, fieldId);
            case 1:
                return onTitleChanged((LiveData<Integer>) object, fieldId);
            case 2:
                return onSubtitleChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onIconStateChanged(LiveData<Integer> MainLiveInt, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the slot dirty. Any other
        // id is reported as not handled.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onTitleChanged(LiveData<Integer> MainLiveInt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onSubtitleChanged(LiveData<Integer> MainLiveInt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setPresenter(VoidAction presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Marks all bindings as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because every update mask in executeBindings includes
            // 0x200, so this one bit redoes every binding.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps the variable ids used by notifyPropertyChanged to their setters. An unknown id
        // returns false and changes nothing.
        if (2 == variableId) {
            setItemDecoration((RecyclerView.ItemDecoration) variable);
        } else if (59 == variableId) {
            setViewModel((ThemeViewModel) variable);
        } else if (61 == variableId) {
            setListener((ClickHandler) variable);
        } else if (25 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else if (20 == variableId) {
            setPresenter((VoidAction) variable);
        } else if (29 == variableId) {
            setLayoutManager((RecyclerView.LayoutManager) variable);
        } else {
            return false;
        }
        return true;
    }
}
