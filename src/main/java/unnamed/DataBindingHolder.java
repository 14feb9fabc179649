/*
 * Binds a ToggleViewModel and a ThemeViewModel to a layout holding a root ConstraintLayout, a play
 * button and a title view. Setters and LiveData changes set bits in dirtyFlags, and
 * executeBindings takes and clears those bits under the lock, then applies only the work they call
 * for. The LiveData from the theme model's getHighlightColor is observed through slot 0. Its value
 * becomes both the button's stroke color and the title's text color. A click on the button goes
 * through the ItemClickListener callback to onItemClick, which calls emitEnabled on the current
 * item.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

public class DataBindingHolder extends PlayerControlBinding  implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final ConstraintLayout constraintLayout;
    // listeners
    public final View.OnClickListener callback;

    public DataBindingHolder(DataBindingComponent bindingComponent, View root) {
        // Maps the root into an array of three views (indices 0 to 2), which the next constructor
        // casts into the layout, button and title.
        this(bindingComponent, root


                , ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }


    public DataBindingHolder(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
                , (android.widget.TextView) bindings[2]);

        // Clears the tag that was used to locate each view, once the view has been found.
        this.playButton.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);

        this.titleView.setTag(null);

        setRootTag(root);
        // listeners
        callback = new ItemClickListener(this, 1);
        // Starts with only bit 0x8 set, so the first pass attaches the click listener and, because
        // 0x8 is inside the 0xd mask, also computes the color.
        invalidateAll();
    }

    @Override
    public  boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the pending changes to the bound views.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and zeroing the flags together means any change made while binding
            // runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer androidxLifecycleLiveDataGetValueLang = null;
        ThemeViewModel state = this.state;
        LiveData<Integer> androidxLifecycleLiveDataStrokeColor = null;
        int androidxLifecycleLiveDataStrokeColorJavaLangObjectNull = 0;

        // Mask 0xd covers bit 0x1 (LiveData value), 0x4 (state replaced) and 0x8 (full
        // invalidation). Setting only the item (0x2) skips this work, since the item is read at
        // click time instead.
        if ((dirtyFlags & 0xdL) != 0) {

                if (state != null) {
                    // read state.liveData.strokeColor
                    androidxLifecycleLiveDataStrokeColor = state.getHighlightColor();
                }
            // Moves the slot 0 observer to the current LiveData, or drops it when state is null,
            // so later value changes reach onFieldChange with localFieldId 0.
            this.updateLiveDataRegistration(0, androidxLifecycleLiveDataStrokeColor);


                // read state.liveData.strokeColor.getValue()
                androidxLifecycleLiveDataGetValueLang = (androidxLifecycleLiveDataStrokeColor != null) ? androidxLifecycleLiveDataStrokeColor.getValue() : null;

            // unbox state.liveData.strokeColor.getValue()
            androidxLifecycleLiveDataStrokeColorJavaLangObjectNull = ViewDataBinding.safeUnbox(androidxLifecycleLiveDataGetValueLang);
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener never changes, so it is attached only on a full invalidation.
            this.playButton.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null state or an empty LiveData, safeUnbox yields 0, so color 0 is applied to
            // both views.
            ColorAdapter.setStrokeColor(this.playButton, androidxLifecycleLiveDataStrokeColorJavaLangObjectNull);
            this.titleView.setTextColor(androidxLifecycleLiveDataStrokeColorJavaLangObjectNull);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData(((LiveData<Integer>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(LiveData<Integer> LiveDataObj, int fieldId) {
        // Only fieldId 0 marks bit 0x1; returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 alone still triggers every step, because it
                // falls inside both masks checked in executeBindings.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        ToggleViewModel item = this.item;

        // A click that comes before any item is set does nothing.
        if (item != null) {

            item.emitEnabled();
        }
    }

    @Override
    public void setItem(ToggleViewModel item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Property ids 45 and 59 are the same ids that setVariable routes to these setters.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setState(ThemeViewModel state) {
        this.state = state;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state.liveData
        flag 1 (0x2L): item
        flag 2 (0x4L): state
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (45 == variableId) {
            setItem((ToggleViewModel) variable);
        } else if (59 == variableId) {
            setState((ThemeViewModel) variable);
        } else {
            // Unknown variable ids are reported as not handled, and no state changes.
            return false;
        }
        return true;
    }
}
