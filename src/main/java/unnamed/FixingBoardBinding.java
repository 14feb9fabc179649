/*
 * Pushes four colors from a ThemeViewModel into a FixingBoardView, tracking which colors need
 * refreshing in the dirtyFlags bitmask (bits 0x1 to 0x8 for the four LiveData values, 0x10 for the
 * model, 0x20 for a full refresh). The constructor and bindModel set bits and request a rebind.
 * onFieldChange sets the matching color bit when an observed LiveData changes. executeBindings
 * then takes and clears the flags, reads only the colors whose masks match, and passes them to the
 * view. Every read and write of dirtyFlags is synchronized on the instance.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;

import pl.galnovex.common.component.pilot.FixingBoardView;

public class FixingBoardBinding extends FixingBoardBinding2  {

    /**
     * Passed to mapBindings below as null, so no included layouts or id tables are given to it.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;
    public final RelativeLayout layoutRoot;
    // status bit set, used for change tracking
    public long dirtyFlags = -1;

    public FixingBoardBinding(DataBindingComponent dataBindingComponent, View root) {
        // The count of 2 matches the two slots read in the other constructor: bindings[0] is the
        // root layout and bindings[1] is the board view.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 2, includes, viewsWithIds));
    }

    public FixingBoardBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local field slots, one per LiveData, matching ids 0 to 3 in
        // onFieldChange and updateLiveDataRegistration.
        super(dataBindingComponent, root, 4
                , (FixingBoardView) bindings[1]
        );
        this.fixingBoardView.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes all four colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x20 is inside every mask (0x31, 0x32, 0x34, 0x38), so
            // the next pass runs all four branches whatever was pending.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void bindModel(ThemeViewModel model) {
        this.mModel = model;
        synchronized(this) {
            // Bit 0x10 is also in all four masks, so a new model makes every color be read again
            // from it.
            dirtyFlags |= 0x10L;
        }
        // Uses the same id 59 that setVariable accepts for the model.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the registration slot used in executeBindings: 0 rippleColor, 1
        // backgroundColor, 2 tooltipColor, 3 accentColor. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTextColor((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeBackgroundColor((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeGpsUnusedColor((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeGpsUsedColor((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextColor(LiveData<Integer> ModelRippleColor, int fieldId) {
        // Only fieldId 0 marks the color dirty and returns true. Any other id leaves the flags as
        // they are.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackgroundColor(LiveData<Integer> ModelBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGpsUnusedColor(LiveData<Integer> ModelTooltipColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGpsUsedColor(LiveData<Integer> ModelAccentColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while binding
        // runs sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int modelGpsUsedColor = 0;
        int modelRippleColorUnboxed = 0;
        int modelGpsInvisibleColor = 0;
        int modelTooltipColorUnboxed = 0;
        java.lang.Integer modelAccentColor = null;
        int modelBackgroundColorUnboxed = 0;
        java.lang.Integer modelBackgroundColor = null;
        LiveData<java.lang.Integer> modelRippleColor = null;
        ThemeViewModel model = this.mModel;
        LiveData<java.lang.Integer> modelBackgroundColor1 = null;
        java.lang.Integer modelRippleColor1 = null;
        java.lang.Integer modelAccentColorValue = null;
        LiveData<java.lang.Integer> modelTooltipColor = null;
        LiveData<java.lang.Integer> modelAccentColor1 = null;

        // 0x3f covers all six bits, so nothing is read when no flag is set.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: if only backgroundColor changed, dirtyFlags is 0x2. 0x2 & 0x31 is 0 and 0x2
            // & 0x32 is 2, so only the background branch runs.
            if ((dirtyFlags & 0x31L) != 0) {

                // read model.rippleColor
                modelRippleColor = null;
                if (model != null) {
                    // read model.rippleColor
                    modelRippleColor = model.getRippleColor();
                }
                // Moves slot 0's observer to the current LiveData, or to none when the model is
                // null, so a replaced model's old LiveData stops marking this binding dirty.
                updateLiveDataRegistration(0, modelRippleColor);


                if (modelRippleColor != null) {
                    // read model.rippleColor.getValue()
                    modelRippleColor1 = modelRippleColor.getValue();
                }

                // safeUnbox turns a null value into 0, so a missing model or an unset LiveData
                // gives color 0.
                modelRippleColorUnboxed = ViewDataBinding.safeUnbox(modelRippleColor1);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                // read model.backgroundColor
                modelBackgroundColor1 = null;
                if (model != null) {
                    // read model.backgroundColor
                    modelBackgroundColor1 = model.getBackgroundColor();
                }
                updateLiveDataRegistration(1, modelBackgroundColor1);


                if (modelBackgroundColor1 != null) {
                    // read model.backgroundColor.getValue()
                    modelBackgroundColor = modelBackgroundColor1.getValue();
                }

                modelBackgroundColorUnboxed = ViewDataBinding.safeUnbox(modelBackgroundColor);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                // read model.tooltipColor
                modelTooltipColor = null;
                if (model != null) {
                    // read model.tooltipColor
                    modelTooltipColor = model.getTooltipColor();
                }
                updateLiveDataRegistration(2, modelTooltipColor);


                if (modelTooltipColor != null) {
                    // read model.tooltipColor.getValue()
                    modelAccentColor = modelTooltipColor.getValue();
                }

                modelTooltipColorUnboxed = ViewDataBinding.safeUnbox(modelAccentColor);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                // read model.accentColor
                modelAccentColor1 = null;
                if (model != null) {
                    // read model.accentColor
                    modelAccentColor1 = model.getAccentColor();
                }
                updateLiveDataRegistration(3, modelAccentColor1);


                if (modelAccentColor1 != null) {
                    // read model.accentColor.getValue()
                    modelAccentColorValue = modelAccentColor1.getValue();
                }

                modelGpsUsedColor = ViewDataBinding.safeUnbox(modelAccentColorValue);
                // The invisible-indicator color comes from the same accent value with its alpha
                // byte set to 77.
                modelGpsInvisibleColor = ColorUtils.withAlphaByte(modelGpsUsedColor, 77);
            }
        }
        // Each view setter is guarded by the same mask as its read, so a change to one color
        // leaves the other setters uncalled.
        if ((dirtyFlags & 0x31L) != 0) {

            this.fixingBoardView.setTextColor(modelRippleColorUnboxed);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.fixingBoardView.setBackgroundColor(modelBackgroundColorUnboxed);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.fixingBoardView.setGpsUnusedIndicatorColor(modelTooltipColorUnboxed);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.fixingBoardView.setGpsUsedIndicatorColor(modelGpsUsedColor);
            this.fixingBoardView.setGpsInvisibleIndicatorColor(modelGpsInvisibleColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.rippleColor
        flag 1 (0x2L): model.backgroundColor
        flag 2 (0x4L): model.tooltipColor
        flag 3 (0x8L): model.accentColor
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 59 is handled. Other ids return false to tell the caller the variable was not
        // taken.
        if (59 == variableId) {
            bindModel((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
