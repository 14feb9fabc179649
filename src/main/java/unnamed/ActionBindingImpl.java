/*
 * Binds a bar of five buttons, four divider views, an image and a title to a menu view model and a
 * theme object through Android data binding. Each of the ten observed LiveData values, the two
 * variables and a full-invalidate request owns one bit of dirtyFlags. Observers and setters set
 * bits; executeBindings takes and clears them, reads only the values whose bits are set and writes
 * those values to the matching views. Clicks go through ItemClickListener objects tagged 1 to 5
 * into onItemClick, which forwards each one to a view model method. The constructor ends with
 * invalidateAll, so the first pass binds everything, click listeners included.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

public class ActionBindingImpl extends ViewModelBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Both are passed as null to mapBindings, so no included layouts and no extra id-only views
     * are mapped.
     */
    public final static SparseIntArray sViewsWithIds = null;
    public final static ViewDataBinding.IncludedLayouts sIncludes = null;

    // One bit per observed value or variable whose binding still has to be evaluated.
    public long dirtyFlags = -1L;

    /**
     * Root layout, taken from binding slot 0; its background follows the theme's accent text
     * color.
     */
    public final ConstraintLayout constraintRoot;
    /**
     * Each listener is an ItemClickListener carrying the id that onItemClick switches on, and the
     * number in each field name equals that id.
     */
    public final View.OnClickListener clickListener4;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener5;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener1;

    /**
     * Maps the 12 tagged views under root into an array indexed by binding slot and hands it to
     * the main constructor.
     */
    public ActionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Called from onFieldChange for local field 0, the theme's tooltip color. Only fieldId 0, the
     * whole value changing, marks the bit; any other id returns false and leaves the flags alone.
     * The lock pairs with the snapshot in executeBindings, so a change is never cleared before it
     * is seen. markBit1 to markBit9 repeat this pattern for bits 1 to 9.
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

    public final boolean markBit1(LiveData<String> input, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean markBit2(LiveData<String> input, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean markBit3(LiveData<Integer> input, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    public final boolean markBit4(LiveData<Boolean> input, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    public final boolean markBit5(LiveData<Boolean> input, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        return true;
    }

    public final boolean markBit6(LiveData<Boolean> input, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        return true;
    }

    private boolean markBit7(LiveData<Integer> input, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        return true;
    }

    private boolean markBit8(LiveData<Integer> input, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        return true;
    }

    public final boolean markBit9(LiveData<String> input, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 512L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock. A change reported while this pass runs sets a fresh
        // bit and leads to another pass, instead of being wiped by a late reset.
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Local copies keep one view model and one theme for the whole pass, even if a setter runs
        // meanwhile.
        PointOptionsBarMenuViewModel viewModel = this.viewModel;
        ThemeViewModel theme = this.uiState;
        // These are defaults for sources that are null. Each value is written to a view only under
        // the same mask that computed it, so a default reaches a view only when its model or
        // LiveData is missing.
        int highlightColor = 0;
        String blockadeLabel = null;
        String roadActionText = null;
        boolean roadActionEnabledFlag = false;
        boolean blockadeVisible = false;
        boolean roadActionEnabled = false;
        String favoriteText = null;
        int tooltipColor = 0;
        Integer primaryTextColor = null;
        Integer accentTextColor = null;

        // Bits 0 to 9 are the LiveData local field ids, 0x400 is the view model variable, 0x800
        // the theme variable and 0x1000 a full invalidate. 0x1676 is the union of the view-model
        // masks below (bits 1, 2, 4, 5, 6, 9, 0x400 and 0x1000), so this block is skipped when
        // none of them changed.
        if ((0x1676L & dirty) != 0L) {

            // 0x1402 is bit 1 plus the view-model and invalidate bits. For example, replacing the
            // view model sets 0x400, which lies in every mask in this block, so all six values are
            // fetched from the new model and registered again.
            if ((dirty & 0x1402L) != 0L) {

                LiveData<String> blockadeLabelLive;
                if (viewModel != null) {
                    blockadeLabelLive = viewModel.getBlockadeLabelLive();
                } else {
                    blockadeLabelLive = null;
                }

                // Ties local field 1 to this LiveData, so its later changes come back through
                // onFieldChange with id 1 and set bit 1. Registering again on each pass follows a
                // view model swap to the new LiveData.
                updateLiveDataRegistration(1, blockadeLabelLive);

                if (blockadeLabelLive != null) {
                    blockadeLabel = blockadeLabelLive.getValue();
                }
            }

            if ((dirty & 0x1404L) != 0L) {

                LiveData<String> roadActionTextLive;
                if (viewModel != null) {
                    roadActionTextLive = viewModel.getRoadActionTextLive();
                } else {
                    roadActionTextLive = null;
                }

                updateLiveDataRegistration(2, roadActionTextLive);

                if (roadActionTextLive != null) {
                    roadActionText = roadActionTextLive.getValue();
                }
            }

            if ((dirty & 0x1410L) != 0L) {

                LiveData<Boolean> roadActionEnabledFlagLive;
                if (viewModel != null) {
                    roadActionEnabledFlagLive = viewModel.getRoadActionEnabledFlag();
                } else {
                    roadActionEnabledFlagLive = null;
                }

                updateLiveDataRegistration(4, roadActionEnabledFlagLive);

                // safeUnbox turns a null Boolean, from a missing model or an unset value, into
                // false.
                roadActionEnabledFlag = ViewDataBinding.safeUnbox(roadActionEnabledFlagLive != null ? roadActionEnabledFlagLive.getValue() : null);
            }

            if ((dirty & 0x1420L) != 0L) {

                LiveData<Boolean> blockadeVisibleLive;
                if (viewModel != null) {
                    blockadeVisibleLive = viewModel.getBlockadeVisibleLive();
                } else {
                    blockadeVisibleLive = null;
                }

                updateLiveDataRegistration(5, blockadeVisibleLive);

                blockadeVisible = ViewDataBinding.safeUnbox(blockadeVisibleLive != null ? blockadeVisibleLive.getValue() : null);
            }

            if ((dirty & 0x1440L) != 0L) {

                LiveData<Boolean> roadActionEnabledLive;
                if (viewModel != null) {
                    roadActionEnabledLive = viewModel.getRoadActionEnabledLive();
                } else {
                    roadActionEnabledLive = null;
                }

                updateLiveDataRegistration(6, roadActionEnabledLive);

                roadActionEnabled = ViewDataBinding.safeUnbox(roadActionEnabledLive != null ? roadActionEnabledLive.getValue() : null);
            }

            if ((dirty & 0x1600L) != 0L) {

                LiveData<String> favoriteTextLive;
                if (viewModel != null) {
                    favoriteTextLive = viewModel.getFavoriteTextLive();
                } else {
                    favoriteTextLive = null;
                }

                updateLiveDataRegistration(9, favoriteTextLive);

                if (favoriteTextLive != null) {
                    favoriteText = favoriteTextLive.getValue();
                }
            }
        }

        // 0x1989 collects the theme masks: bits 0, 3, 7 and 8, the theme variable 0x800 and
        // 0x1000. A new theme object therefore re-reads all four colors.
        if ((dirty & 0x1989L) != 0L) {

            if ((dirty & 0x1801L) != 0L) {

                LiveData<Integer> tooltipColorLive;
                if (theme != null) {
                    tooltipColorLive = theme.getTooltipColor();
                } else {
                    tooltipColorLive = null;
                }

                updateLiveDataRegistration(0, tooltipColorLive);

                // A missing theme or an unset color unboxes to 0.
                tooltipColor = ViewDataBinding.safeUnbox(tooltipColorLive != null ? tooltipColorLive.getValue() : null);
            }

            if ((dirty & 0x1808L) != 0L) {

                LiveData<Integer> highlightColorLive;
                if (theme != null) {
                    highlightColorLive = theme.getHighlightColor();
                } else {
                    highlightColorLive = null;
                }

                updateLiveDataRegistration(3, highlightColorLive);

                highlightColor = ViewDataBinding.safeUnbox(highlightColorLive != null ? highlightColorLive.getValue() : null);
            }

            if ((dirty & 0x1880L) != 0L) {

                LiveData<Integer> primaryTextColorLive;
                if (theme != null) {
                    primaryTextColorLive = theme.getPrimaryTextColor();
                } else {
                    primaryTextColorLive = null;
                }

                updateLiveDataRegistration(7, primaryTextColorLive);

                // Kept boxed, so a null color reaches ColorUtils2.toColorDrawable as null rather
                // than 0.
                if (primaryTextColorLive != null) {
                    primaryTextColor = primaryTextColorLive.getValue();
                }
            }

            if ((dirty & 0x1900L) != 0L) {

                LiveData<Integer> accentTextColorLive;
                if (theme != null) {
                    accentTextColorLive = theme.getAccentTextColor();
                } else {
                    accentTextColorLive = null;
                }

                updateLiveDataRegistration(8, accentTextColorLive);

                if (accentTextColorLive != null) {
                    accentTextColor = accentTextColorLive.getValue();
                }
            }
        }

        // Only a full invalidate sets the listeners, since they never change after construction.
        // Each button gets the listener whose id selects its view model action: first 5, second 2,
        // third 1, fourth 4, fifth 3.
        if ((dirty & 0x1000L) != 0L) {

            this.firstButton.setOnClickListener(this.clickListener5);
            this.secondButton.setOnClickListener(this.clickListener2);
            this.thirdButton.setOnClickListener(this.clickListener1);
            this.fourthButton.setOnClickListener(this.clickListener4);
            this.fifthButton.setOnClickListener(this.clickListener3);
        }
        if ((dirty & 0x1402L) != 0L) {

            TextViewHelper.setTextIfChanged(this.secondButton, blockadeLabel);
        }

        if ((dirty & 0x1808L) != 0L) {

            // One highlight color drives four button texts, the image tint and the title; the
            // first button's text color is not bound here.
            this.secondButton.setTextColor(highlightColor);
            this.thirdButton.setTextColor(highlightColor);
            this.fourthButton.setTextColor(highlightColor);
            this.fifthButton.setTextColor(highlightColor);
            ImageViewExtKt.setTint(this.imageView, highlightColor);
            this.titleText.setTextColor(highlightColor);
        }
        if ((dirty & 0x1440L) != 0L) {

            // Each flag shows or hides a button together with a divider. roadActionEnabled
            // controls the second button and first view, blockadeVisible the third button and
            // second view, and roadActionEnabledFlag the fifth button and fourth view.
            ViewExtensionsKt.setVisibleOrGone(this.secondButton, roadActionEnabled);
            ViewExtensionsKt.setVisibleOrGone(this.firstView, roadActionEnabled);
        }
        if ((dirty & 0x1420L) != 0L) {

            ViewExtensionsKt.setVisibleOrGone(this.thirdButton, blockadeVisible);
            ViewExtensionsKt.setVisibleOrGone(this.secondView, blockadeVisible);
        }
        if ((dirty & 0x1404L) != 0L) {

            TextViewHelper.setTextIfChanged(this.fifthButton, roadActionText);
        }
        if ((dirty & 0x1410L) != 0L) {

            ViewExtensionsKt.setVisibleOrGone(this.fifthButton, roadActionEnabledFlag);
            ViewExtensionsKt.setVisibleOrGone(this.fourthView, roadActionEnabledFlag);
        }
        if ((dirty & 0x1880L) != 0L) {

            // The third view is bound only here, to the primary text color, and to no visibility
            // flag.
            ViewAdapter.setBackground(this.firstView, ColorUtils2.toColorDrawable(primaryTextColor));
            ViewAdapter.setBackground(this.secondView, ColorUtils2.toColorDrawable(primaryTextColor));
            ViewAdapter.setBackground(this.thirdView, ColorUtils2.toColorDrawable(primaryTextColor));
            ViewAdapter.setBackground(this.fourthView, ColorUtils2.toColorDrawable(primaryTextColor));
        }
        if ((dirty & 0x1801L) != 0L) {

            // The image is tinted with the highlight color above and is also given a tinted
            // drawable with the tooltip color; when both masks are set in one pass, this call runs
            // second.
            ColorAdapter.setTintedDrawable(this.imageView, tooltipColor, "@drawable/ic_favfull");
        }
        if ((dirty & 0x1900L) != 0L) {

            ViewAdapter.setBackground(this.constraintRoot, ColorUtils2.toColorDrawable(accentTextColor));
        }
        if ((dirty & 0x1600L) != 0L) {

            TextViewHelper.setTextIfChanged(this.titleText, favoriteText);
        }
    }

    @Override
    public void setViewModel(PointOptionsBarMenuViewModel viewModel) {
        // Stores the model, then sets bit 0x400 so the next pass re-reads and re-registers all six
        // view-model values. notifyPropertyChanged(46) uses the id that setVariable maps to this
        // setter, and requestRebind schedules executeBindings rather than running it now.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the -1L start value or a pending full invalidate.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Receives the id given to each ItemClickListener in the constructor. With no view model the
     * click is dropped, and ids outside 1 to 5 are ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                PointOptionsBarMenuViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.updateBlockadeState();
                }
                break;
            }
            case 2: {
                PointOptionsBarMenuViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.updateBlockadeAction();
                }
                break;
            }
            case 3: {
                PointOptionsBarMenuViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.updateRoadActionTitle();
                }
                break;
            }
            case 4: {
                PointOptionsBarMenuViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.postEditParams();
                }
                break;
            }
            case 5: {
                PointOptionsBarMenuViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.postParams();
                }
            }
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change for local field N to markBitN. Ids outside 0 to 9 return false, meaning
        // the binding did not take the change.
        switch (localFieldId) {
            case 0:
                return markBit0((LiveData<Integer>) object, fieldId);
            case 1:
                return markBit1((LiveData<String>) object, fieldId);
            case 2:
                return markBit2((LiveData<String>) object, fieldId);
            case 3:
                return markBit3((LiveData<Integer>) object, fieldId);
            case 4:
                return markBit4((LiveData<Boolean>) object, fieldId);
            case 5:
                return markBit5((LiveData<Boolean>) object, fieldId);
            case 6:
                return markBit6((LiveData<Boolean>) object, fieldId);
            case 7:
                return markBit7((LiveData<Integer>) object, fieldId);
            case 8:
                return markBit8((LiveData<Integer>) object, fieldId);
            case 9:
                return markBit9((LiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setUiState(ThemeViewModel uiState) {
        // Same pattern as setViewModel, with bit 0x800 and id 59; only the four theme colors are
        // re-read.
        this.uiState = uiState;
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x1000 lies in every mask of executeBindings, so it alone
            // forces every value to be read and every view to be written, which makes any other
            // pending bits redundant.
            this.dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    public ActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 10 as the count of observable local fields (ids 0 to 9) and casts each binding
        // slot to its view type; slot 0, the root, is stored in this class instead.
        super(bindingComponent, root, 10, ((Button) bindings[9]), ((Button) bindings[3]), ((Button) bindings[1]), ((Button) bindings[7]), ((Button) bindings[5]), ((View) bindings[4]), ((View) bindings[2]), ((View) bindings[8]), ((View) bindings[6]), ((ImageView) bindings[11]), ((TextView) bindings[10]));
        // Clears the tags that mapBindings used to find the views, leaving them free for other
        // uses.
        this.firstButton.setTag((Object) null);
        this.secondButton.setTag((Object) null);
        this.thirdButton.setTag((Object) null);
        this.fourthButton.setTag((Object) null);
        this.fifthButton.setTag((Object) null);
        this.firstView.setTag((Object) null);
        this.secondView.setTag((Object) null);
        this.thirdView.setTag((Object) null);
        this.fourthView.setTag((Object) null);
        this.imageView.setTag((Object) null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.setRootTag(root);
        // These ids must match the cases in onItemClick.
        this.clickListener4 = new ItemClickListener(this, 4);
        this.clickListener2 = new ItemClickListener(this, 2);
        this.clickListener5 = new ItemClickListener(this, 5);
        this.clickListener3 = new ItemClickListener(this, 3);
        this.clickListener1 = new ItemClickListener(this, 1);
        // Replaces the -1L start value with 0x1000 and schedules the first full pass.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown variable ids return false, so the caller knows the variable does not belong to
        // this layout.
        if (46 == variableId) {
            setViewModel((PointOptionsBarMenuViewModel) variable);
        } else if (59 == variableId) {
            setUiState((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
