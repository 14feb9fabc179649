/*
 * Binds a route calculation board view inside a relative layout to three theme colors through
 * Android data binding. The three observed LiveData colors take bits 0 to 2 of dirtyFlags, the
 * theme variable takes bit 3 (8) and a full invalidate takes bit 4 (16). Observers and the setter
 * set bits; executeBindings snapshots and clears them, reads only the colors whose bits are set
 * and writes them to the board. The constructor ends with invalidateAll, so the first pass applies
 * every color.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;

import pl.galnovex.common.component.pilot.RouteCalculationBoardView;

public class RouteBoardBinding extends BindingBase {

    public final static ViewDataBinding.IncludedLayouts sIncludes = null;
    public final static SparseIntArray sViewsWithIds = null;

    /**
     * Root of the layout from binding slot 0; it only has its tag cleared.
     */
    public final RelativeLayout rootLayout;

    // One bit per observed value or variable whose binding still has to be evaluated.
    public long dirtyFlags = -1L;

    public RouteBoardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0, the whole LiveData value changing, marks the bit; other ids return false.
     * markBit1 and markBit2 repeat this for bits 1 and 2.
     */
    private boolean markBit0(LiveData<Integer> input, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean markBit1(LiveData<Integer> input, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean markBit2(LiveData<Integer> input, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Snapshot and clear under the lock, so a change reported during the pass is kept for the
        // next one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ThemeViewModel theme = this.uiState;
        int textColor = 0;
        int backgroundColor = 0;
        int progressBarColor = 0;
        int progressBarBackgroundColor = 0;
        // 31 covers all five bits. Each sub-mask is one color bit plus 8 and 16: 25 is 16+8+1, 26
        // is 16+8+2 and 28 is 16+8+4. A new theme or a full invalidate therefore re-reads all
        // three colors.
        if ((31L & dirty) != 0L) {
            if ((dirty & 25L) != 0L) {

                LiveData<Integer> ui;
                if (theme != null) {
                    ui = theme.getRippleColor();
                } else {
                    ui = null;
                }

                // Registers local field 0, so later changes come back through onFieldChange as id
                // 0.
                updateLiveDataRegistration(0, ui);

                // The ripple color feeds the text color; a null theme or an unset value unboxes to
                // 0.
                textColor = ViewDataBinding.safeUnbox(ui != null ? ui.getValue() : null);
            }

            if ((dirty & 26L) != 0L) {

                LiveData<Integer> ui;
                if (theme != null) {
                    ui = theme.getBackgroundColor();
                } else {
                    ui = null;
                }

                updateLiveDataRegistration(1, ui);

                backgroundColor = ViewDataBinding.safeUnbox(ui != null ? ui.getValue() : null);
            }

            if ((dirty & 28L) != 0L) {

                LiveData<Integer> ui;
                if (theme != null) {
                    ui = theme.getAccentColor();
                } else {
                    ui = null;
                }

                updateLiveDataRegistration(2, ui);

                progressBarColor = ViewDataBinding.safeUnbox(ui != null ? ui.getValue() : null);

                // The bar background is derived from the accent color through withAlphaByte with
                // 77, so it is recomputed and written only together with the accent.
                progressBarBackgroundColor = ColorUtils.withAlphaByte(progressBarColor, 77);
            }
        }
        // Write-out uses the same masks as the reads, so a view is set only when its value was
        // computed in this pass.
        if ((25L & dirty) != 0L) {
            this.progressView.setTextColor(textColor);
        }
        if ((dirty & 26L) != 0L) {
            this.progressView.setBackgroundColor(backgroundColor);
        }
        if ((dirty & 28L) != 0L) {
            this.progressView.setProgressBarColor(progressBarColor);
            this.progressView.setProgressBarBackgroundColor(progressBarBackgroundColor);
        }
    }

    @Override
    public void setViewModel(ThemeViewModel uiState) {
        // This setter takes the theme and stores it in uiState. Bit 8 makes the next pass re-read
        // all three colors, and 59 matches the id that setVariable accepts.
        this.uiState = uiState;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markBit0((LiveData<Integer>) object, fieldId);
            case 1:
                return markBit1((LiveData<Integer>) object, fieldId);
            case 2:
                return markBit2((LiveData<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 16, which lies in every mask, so the next pass rebinds all colors.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public RouteBoardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable local fields; slot 1 is the board view and slot 0 the root
        // layout. The first constructor told mapBindings there are 2 views.
        super(bindingComponent, root, 3, ((RouteCalculationBoardView) bindings[1]));
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.progressView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (59 == variableId) {
            setViewModel((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
