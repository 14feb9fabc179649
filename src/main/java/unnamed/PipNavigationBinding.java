/*
 * Binds a picture-in-picture navigation layout of nine views to three view models held in
 * superclass fields: a speed presenter (viewModel), maneuver state (stateHolder) and theme colours
 * (lifecycleOwner). Eighteen LiveData values are observed under local ids 0–17, each with its own
 * dirty bit 1 << id. A change reaches onFieldChange, which routes it to an onChange method that
 * ORs that bit into mDirtyFlags under the object lock. executeBindings later takes and clears the
 * flags, rereads and re-registers only the affected LiveData, and pushes the results into the
 * views. Bit 0x200000, set by invalidateAll, forces every value and every view to refresh.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.animation.AnimatorInflater;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.Maneuver;
import pl.galnovex.common.map.ui.mvvm.speedlimit.view.SpeedLimitView;

public class PipNavigationBinding extends SpeedLimitBinding2 {

    /**
     * Null means no included layouts, so mapBindings finds all nine views through their binding
     * tags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null means no view is looked up by id alone.
     */
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x200000.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings collects the nine tagged views of root into an array indexed 0–8, which the
     * second constructor casts by position; slot 0 is the root ConstraintLayout.
     */
    public PipNavigationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public PipNavigationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of observed local fields and must match ids 0–17 in onFieldChange. Each
        // array slot must hold the view type it is cast to, or the cast throws.
        super(bindingComponent, root, 18, (AppCompatImageView) bindings[3], (CardView) bindings[2], (CardView) bindings[4], (LinearLayout) bindings[5], (AppCompatImageView) bindings[8], (ConstraintLayout) bindings[0], (SpeedLimitView) bindings[1], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7]);
        // Clearing each tag removes the binding marker that mapBindings searched for, so the
        // views' tags are left free.
        this.speedLimitIcon.setTag(null);
        this.outerCard.setTag(null);
        this.innerCard.setTag(null);
        this.container.setTag(null);
        this.badgeIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.speedLimitView.setTag(null);
        this.speedValueText.setTag(null);
        this.unitText.setTag(null);
        // invalidateAll must come last: it runs the first binding pass, which touches every view
        // assigned above.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field 0 is themeViewModel.getCardColor(), bit 1, the background of both cards. Like every
     * onChange method, it marks its bit only when mIErr is 0 and returns true so the base class
     * schedules a rebind; any other mIErr leaves the flags alone and returns false.
     */
    private boolean onChangeIconColor(LiveData<Integer> mQualifier, int mIErr) {
        if (mIErr == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 1 is maneuverViewModel.getSecondaryVisible(), bit 2. It slides innerCard, container and
     * badgeIcon.
     */
    public final boolean onChangeSecondaryVisible(LiveData<Boolean> mQualifier, int mIErr) {
        if (mIErr == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 2 is viewModel.getEnabledWithFlag(), bit 4. It slides outerCard in or out on the left
     * side.
     */
    public final boolean onChangePrimaryVisible(LiveData<Boolean> mQualifier, int mIErr) {
        if (mIErr == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 3 is themeViewModel.getTintColor(), bit 8, the badgeIcon colour filter.
     */
    private boolean onChangeShieldTint(LiveData<Integer> mQualifier, int mIErr) {
        if (mIErr == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 4 is themeViewModel.getTintColor(), bit 16, the speedLimitIcon tint.
     */
    private boolean onChangeRingIcon(LiveData<Integer> mQualifier, int mIErr) {
        if (mIErr == 0) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 5 is themeViewModel.getDisabledColor(), bit 32.
     */
    public final boolean onChangeRingBackground(LiveData<Integer> mQualifier, int mIErr) {
        if (mIErr == 0) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 6 is viewModel.getItemCount(), bit 64. Its number, as a string, becomes the text of
     * speedLimitView.
     */
    public final boolean onChangeSpeedText(LiveData<Integer> mQualifier, int mIErr) {
        if (mIErr == 0) {
            synchronized (this) {
                mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 7 is viewModel.getProgress(), bit 128, which feeds both the primary and secondary
     * values of speedLimitView.
     */
    public final boolean onChangeDistanceColor(LiveData<Integer> mQualifier, int mIErr) {
        if (mIErr == 0) {
            synchronized (this) {
                mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 8 is maneuverViewModel.getDistance(), bit 256, the number shown in speedValueText.
     */
    private boolean onChangeDistance(LiveData<Double> mQualifier, int mIErr) {
        if (mIErr == 0) {
            synchronized (this) {
                mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 9 reads the same getSecondaryVisible() getter as field 1, under bit 512, but sets
     * container visibility directly, without animation.
     */
    private boolean onChangeSpeedLimitVisibility(LiveData<Boolean> mQualifier, int mIErr) {
        if (mIErr == 0) {
            synchronized (this) {
                mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 10 is maneuverViewModel.getDistanceUnit(), bit 1024, the text of unitText.
     */
    private boolean onChangeUnitText(LiveData<String> mQualifier, int mIErr) {
        if (mIErr == 0) {
            synchronized (this) {
                mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 11 is viewModel.getEnabledOption(), bit 2048. It slides speedLimitView in or out on
     * the left side.
     */
    public final boolean onChangeMuted(LiveData<Boolean> mQualifier, int mIErr) {
        if (mIErr == 0) {
            synchronized (this) {
                mDirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 12 is themeViewModel.getCardColor(), bit 4096.
     */
    private boolean onChangeUnitColor(LiveData<Integer> mQualifier, int mIErr) {
        if (mIErr == 0) {
            synchronized (this) {
                mDirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 13 is themeViewModel.getTintColor(), bit 8192, the badgeIcon tint.
     */
    private boolean onChangeArrowIcon(LiveData<Integer> mQualifier, int mIErr) {
        if (mIErr == 0) {
            synchronized (this) {
                mDirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 14 is themeViewModel.getErrorColor(), bit 16384, used for both rings.
     */
    private boolean onChangeSpeedColor(LiveData<Integer> mQualifier, int mIErr) {
        if (mIErr == 0) {
            synchronized (this) {
                mDirtyFlags |= 16384;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 15 is maneuverViewModel.getCurrentManeuver(), bit 32768, the badgeIcon image.
     */
    private boolean onChangeManeuver(LiveData<Maneuver> mQualifier, int mIErr) {
        if (mIErr == 0) {
            synchronized (this) {
                mDirtyFlags |= 32768;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 16 is maneuverViewModel.getShowUnit(), bit 65536. It drives unitText visibility and
     * the speedValueText size.
     */
    private boolean onChangeBoolUnit(LiveData<Boolean> mQualifier, int mIErr) {
        if (mIErr == 0) {
            synchronized (this) {
                mDirtyFlags |= 65536;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 17 is themeViewModel.getPrimaryTextColor(), bit 131072, the text colour of
     * speedValueText and unitText.
     */
    private boolean onChangeTextColor(LiveData<Integer> mQualifier, int mIErr) {
        if (mIErr == 0) {
            synchronized (this) {
                mDirtyFlags |= 131072;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three compute groups, one for each view model, and then an apply phase. Example: if
     * only progress changed, the flags are 0x80. Only the first group is entered, and inside it
     * only the progress block runs. The apply phase then calls only setPrimaryValue and
     * setSecondaryValue on speedLimitView.
     */
    @Override
    public void executeBindings() {
        long mDirtyFlagsCopy;
        // Reading and zeroing the flags in one locked step means a change that arrives while the
        // views are being updated sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlagsCopy = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The three superclass fields are read once into locals, so the whole pass works from the
        // same set of view models.
        SpeedUpdatePresenter mViewModel = this.viewModel;
        ManeuverViewModel maneuverViewModel = this.stateHolder;
        ThemeViewModel themeViewModel = this.lifecycleOwner;
        int primaryVisibility;
        String speedValue;
        int speedValueInt;
        int speedLimitVisibility;
        // The first group covers viewModel fields 2, 6, 7 and 11. Its mask 0x2408c4 is their bits
        // plus 0x40000 and 0x200000. When none of these bits is set, the four results keep their
        // defaults, and the matching view updates are skipped because their masks are subsets of
        // this one.
        if ((mDirtyFlagsCopy & 0x2408c4L) != 0) {
            long primaryDirty = mDirtyFlagsCopy & 0x240004L;
            if (primaryDirty != 0) {
                // A null viewModel gives a null LiveData. updateLiveDataRegistration then drops
                // any observer held under id 2, and safeUnbox turns the missing value into false,
                // which hides outerCard.
                LiveData<Boolean> enabledWithFlag = mViewModel != null ? mViewModel.getEnabledWithFlag() : null;
                updateLiveDataRegistration(2, enabledWithFlag);
                boolean primaryVisible = ViewDataBinding.safeUnbox(enabledWithFlag != null ? enabledWithFlag.getValue() : null);
                if (primaryDirty != 0)
                    mDirtyFlagsCopy |= primaryVisible ? 134217728L : 67108864L;
                // 8 is View.GONE and 0 is View.VISIBLE.
                primaryVisibility = !primaryVisible ? 8 : 0;
            } else {
                primaryVisibility = 0;
            }
            if ((mDirtyFlagsCopy & 0x240040L) != 0) {
                LiveData<Integer> itemCount = mViewModel != null ? mViewModel.getItemCount() : null;
                updateLiveDataRegistration(6, itemCount);
                // For example, an item count of 45 becomes "45", and a null value unboxes to 0,
                // giving "0".
                speedValue = String.valueOf(ViewDataBinding.safeUnbox(itemCount != null ? itemCount.getValue() : null));
            } else {
                speedValue = null;
            }
            if ((mDirtyFlagsCopy & 0x240080L) != 0) {
                LiveData<Integer> progress = mViewModel != null ? mViewModel.getProgress() : null;
                updateLiveDataRegistration(7, progress);
                speedValueInt = ViewDataBinding.safeUnbox(progress != null ? progress.getValue() : null);
            } else {
                speedValueInt = 0;
            }
            long speedLimitDirty = mDirtyFlagsCopy & 0x240800L;
            if (speedLimitDirty != 0) {
                LiveData<Boolean> enabledOption = mViewModel != null ? mViewModel.getEnabledOption() : null;
                updateLiveDataRegistration(11, enabledOption);
                boolean speedLimitVisible = ViewDataBinding.safeUnbox(enabledOption != null ? enabledOption.getValue() : null);
                if (speedLimitDirty != 0)
                    mDirtyFlagsCopy |= speedLimitVisible ? 8388608L : 4194304L;
                speedLimitVisibility = !speedLimitVisible ? 8 : 0;
            } else {
                speedLimitVisibility = 0;
            }
        } else {
            speedLimitVisibility = 0;
            primaryVisibility = 0;
            speedValueInt = 0;
            speedValue = null;
        }
        float unitTextSize = 0.0F;
        double distanceVal = 0.0D;
        int secondaryVisibility;
        Maneuver maneuver;
        int containerVisibility;
        String distanceUnitText;
        boolean unitTextVisible;
        // The second group covers maneuverViewModel fields 1, 8, 9, 10, 15 and 16, plus bits
        // 0x80000 and 0x200000.
        if ((mDirtyFlagsCopy & 0x298702L) != 0) {
            long secondaryDirty = mDirtyFlagsCopy & 0x280002L;
            if (secondaryDirty != 0) {
                LiveData<Boolean> primaryVisibleData = maneuverViewModel != null ? maneuverViewModel.getSecondaryVisible() : null;
                updateLiveDataRegistration(1, primaryVisibleData);
                boolean secondaryVisible = ViewDataBinding.safeUnbox(primaryVisibleData != null ? primaryVisibleData.getValue() : null);
                if (secondaryDirty != 0)
                    mDirtyFlagsCopy |= secondaryVisible ? 33554432L : 16777216L;
                secondaryVisibility = !secondaryVisible ? 8 : 0;
            } else {
                secondaryVisibility = 0;
            }
            // Distance and showUnit are read and registered together because the distance text
            // needs both. A change to either bit 256 or bit 65536 refreshes both values.
            if ((mDirtyFlagsCopy & 0x290100L) != 0) {
                LiveData<Double> distance = maneuverViewModel != null ? maneuverViewModel.getDistance() : null;
                LiveData<Boolean> unitVisible = maneuverViewModel != null ? maneuverViewModel.getShowUnit() : null;
                updateLiveDataRegistration(8, distance);
                updateLiveDataRegistration(16, unitVisible);
                Double distanceValue = distance != null ? distance.getValue() : null;
                Boolean distanceUnitVisible = unitVisible != null ? unitVisible.getValue() : null;
                distanceVal = ViewDataBinding.safeUnbox(distanceValue);
                unitTextVisible = ViewDataBinding.safeUnbox(distanceUnitVisible);
                // Mask 0x290000 leaves out the distance bit, so a distance-only change skips the
                // padding lookup. The padding and unitText update in the apply phase uses the same
                // mask, so the 0 default for unitTextSize is never applied.
                if ((mDirtyFlagsCopy & 0x290000L) != 0)
                    mDirtyFlagsCopy |= unitTextVisible ? 536870912L : 268435456L;
                if ((mDirtyFlagsCopy & 0x290000L) != 0)
                    unitTextSize = this.speedValueText.getResources().getDimension(unitTextVisible ? R.dimen.navigation_next_maneuvers_distance_padding_to_unit_pip : R.dimen.navigation_next_maneuvers_distance_background_horizontal_padding_pip);
            } else {
                unitTextVisible = false;
            }
            long containerDirty = mDirtyFlagsCopy & 0x280200L;
            if (containerDirty != 0) {
                LiveData<Boolean> secondaryVisibleData = maneuverViewModel != null ? maneuverViewModel.getSecondaryVisible() : null;
                updateLiveDataRegistration(9, secondaryVisibleData);
                boolean containerVisible = ViewDataBinding.safeUnbox(secondaryVisibleData != null ? secondaryVisibleData.getValue() : null);
                if (containerDirty != 0)
                    mDirtyFlagsCopy |= containerVisible ? 2147483648L : 1073741824L;
                containerVisibility = !containerVisible ? 8 : 0;
            } else {
                containerVisibility = 0;
            }
            if ((mDirtyFlagsCopy & 0x280400L) != 0) {
                LiveData<String> distanceUnit = maneuverViewModel != null ? maneuverViewModel.getDistanceUnit() : null;
                updateLiveDataRegistration(10, distanceUnit);
                distanceUnitText = distanceUnit != null ? distanceUnit.getValue() : null;
            } else {
                distanceUnitText = null;
            }
            if ((mDirtyFlagsCopy & 0x288000L) != 0) {
                LiveData<Maneuver> maneuverData = maneuverViewModel != null ? maneuverViewModel.getCurrentManeuver() : null;
                updateLiveDataRegistration(15, maneuverData);
                maneuver = maneuverData != null ? maneuverData.getValue() : null;
            } else {
                maneuver = null;
            }
        } else {
            unitTextVisible = false;
            secondaryVisibility = 0;
            containerVisibility = 0;
            maneuver = null;
            distanceUnitText = null;
            unitTextSize = 0.0F;
            distanceVal = 0.0D;
        }
        int cardBackgroundColor;
        int ringBackgroundColor;
        int shieldColor;
        int ringColor;
        int iconTintColor;
        int badgeFilterColor;
        int badgeTintColor;
        int textColor;
        // The third group covers themeViewModel fields 0, 3, 4, 5, 12, 13, 14 and 17, plus bits
        // 0x100000 and 0x200000. getTintColor is registered three times, under ids 3, 4 and 13,
        // and getCardColor twice, under ids 0 and 12, so each view setter is refreshed by its own
        // bit.
        if ((mDirtyFlagsCopy & 0x327039L) != 0) {
            if ((mDirtyFlagsCopy & 0x300001L) != 0) {
                LiveData<Integer> data = themeViewModel != null ? themeViewModel.getCardColor() : null;
                updateLiveDataRegistration(0, data);
                cardBackgroundColor = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                cardBackgroundColor = 0;
            }
            if ((mDirtyFlagsCopy & 0x300008L) != 0) {
                LiveData<Integer> data = themeViewModel != null ? themeViewModel.getTintColor() : null;
                updateLiveDataRegistration(3, data);
                badgeFilterColor = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                badgeFilterColor = 0;
            }
            if ((mDirtyFlagsCopy & 0x300010L) != 0) {
                LiveData<Integer> data = themeViewModel != null ? themeViewModel.getTintColor() : null;
                updateLiveDataRegistration(4, data);
                iconTintColor = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                iconTintColor = 0;
            }
            if ((mDirtyFlagsCopy & 0x300020L) != 0) {
                LiveData<Integer> data = themeViewModel != null ? themeViewModel.getDisabledColor() : null;
                updateLiveDataRegistration(5, data);
                ringBackgroundColor = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                ringBackgroundColor = 0;
            }
            if ((mDirtyFlagsCopy & 0x301000L) != 0) {
                LiveData<Integer> data = themeViewModel != null ? themeViewModel.getCardColor() : null;
                updateLiveDataRegistration(12, data);
                shieldColor = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                shieldColor = 0;
            }
            if ((mDirtyFlagsCopy & 0x302000L) != 0) {
                LiveData<Integer> data = themeViewModel != null ? themeViewModel.getTintColor() : null;
                updateLiveDataRegistration(13, data);
                badgeTintColor = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                badgeTintColor = 0;
            }
            if ((mDirtyFlagsCopy & 0x304000L) != 0) {
                LiveData<Integer> data = themeViewModel != null ? themeViewModel.getErrorColor() : null;
                updateLiveDataRegistration(14, data);
                ringColor = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                ringColor = 0;
            }
            if ((mDirtyFlagsCopy & 0x320000L) != 0) {
                LiveData<Integer> data = themeViewModel != null ? themeViewModel.getPrimaryTextColor() : null;
                updateLiveDataRegistration(17, data);
                textColor = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                textColor = 0;
            }
        } else {
            badgeFilterColor = 0;
            badgeTintColor = 0;
            shieldColor = 0;
            iconTintColor = 0;
            ringBackgroundColor = 0;
            cardBackgroundColor = 0;
            ringColor = 0;
            textColor = 0;
        }
        // Each view update in the apply phase is guarded by the same mask that computed its value,
        // so a value still holding its default 0, false or null is never pushed to a view.
        if ((mDirtyFlagsCopy & 0x300010L) != 0) {
            ImageViewExtKt.setTint(this.speedLimitIcon, iconTintColor);
        }
        if ((mDirtyFlagsCopy & 0x300001L) != 0) {
            this.outerCard.setCardBackgroundColor(cardBackgroundColor);
            this.innerCard.setCardBackgroundColor(cardBackgroundColor);
        }
        if ((mDirtyFlagsCopy & 0x240004L) != 0) {
            // AnimatorInflater.loadAnimator inflates a new Animator on each call, so every
            // animated view gets its own in and out pair.
            VisibilityAnimations.setAnimatedVisibility(this.outerCard, primaryVisibility, AnimatorInflater.loadAnimator(this.getRoot().getContext(), R.animator.pip_slide_in_left), AnimatorInflater.loadAnimator(this.getRoot().getContext(), R.animator.pip_slide_out_left));
        }
        if ((mDirtyFlagsCopy & 0x280002L) != 0) {
            // innerCard, container and badgeIcon share the visibility from field 1 and slide on
            // the right side. The plain container setVisibility below is driven separately by
            // field 9.
            VisibilityAnimations.setAnimatedVisibility(this.innerCard, secondaryVisibility, AnimatorInflater.loadAnimator(this.getRoot().getContext(), R.animator.pip_slide_in_right), AnimatorInflater.loadAnimator(this.getRoot().getContext(), R.animator.pip_slide_out_right));
            VisibilityAnimations.setAnimatedVisibility(this.container, secondaryVisibility, AnimatorInflater.loadAnimator(this.getRoot().getContext(), R.animator.pip_slide_in_right), AnimatorInflater.loadAnimator(this.getRoot().getContext(), R.animator.pip_slide_out_right));
            VisibilityAnimations.setAnimatedVisibility(this.badgeIcon, secondaryVisibility, AnimatorInflater.loadAnimator(this.getRoot().getContext(), R.animator.pip_slide_in_right), AnimatorInflater.loadAnimator(this.getRoot().getContext(), R.animator.pip_slide_out_right));
        }
        if ((mDirtyFlagsCopy & 0x280200L) != 0) {
            this.container.setVisibility(containerVisibility);
        }
        if ((mDirtyFlagsCopy & 0x300008L) != 0) {
            this.badgeIcon.setColorFilter(badgeFilterColor);
        }
        if ((mDirtyFlagsCopy & 0x288000L) != 0) {
            // The maneuver is null when either the view model or its LiveData is missing, or when
            // the LiveData holds no value yet.
            ManeuverViews.setManeuverImage(this.badgeIcon, maneuver);
        }
        if ((mDirtyFlagsCopy & 0x302000L) != 0) {
            ImageViewExtKt.setTint(this.badgeIcon, badgeTintColor);
        }
        if ((mDirtyFlagsCopy & 0x240040L) != 0) {
            TextViewHelper.setTextIfChanged(this.speedLimitView, speedValue);
        }
        if ((mDirtyFlagsCopy & 0x300020L) != 0) {
            this.speedLimitView.setBackgroundRingColor(ringBackgroundColor);
        }
        // Only set on the initial full binding pass.
        if ((mDirtyFlagsCopy & 0x200000L) != 0) {
            // Neither the maximum of 60 nor the ring width depends on a LiveData field, so only
            // bit 0x200000 reaches this step.
            this.speedLimitView.setMaxValue(60);
            this.speedLimitView.setRingWidth(this.speedLimitView.getResources().getDimension(R.dimen.navigation_speed_limit_ring_width_pip));
        }
        if ((mDirtyFlagsCopy & 0x304000L) != 0) {
            this.speedLimitView.setPrimaryRingColor(ringColor);
            this.speedLimitView.setSecondaryRingColor(ringColor);
        }
        if ((mDirtyFlagsCopy & 0x240080L) != 0) {
            // Both values come from the same progress number; for example, progress 30 against the
            // maximum of 60.
            this.speedLimitView.setPrimaryValue(speedValueInt);
            this.speedLimitView.setSecondaryValue(speedValueInt);
        }
        if ((mDirtyFlagsCopy & 0x301000L) != 0) {
            this.speedLimitView.setShieldColor(shieldColor);
        }
        if ((mDirtyFlagsCopy & 0x240800L) != 0) {
            VisibilityAnimations.setAnimatedVisibility(this.speedLimitView, speedLimitVisibility, AnimatorInflater.loadAnimator(this.getRoot().getContext(), R.animator.pip_slide_in_left), AnimatorInflater.loadAnimator(this.getRoot().getContext(), R.animator.pip_slide_out_left));
        }
        // unitTextSize is applied as equal start and end padding on speedValueText rather than as
        // a text size. unitText is shown only when showUnit is true.
        if ((mDirtyFlagsCopy & 0x290000L) != 0) {
            ViewAdapter.setStartPadding(this.speedValueText, unitTextSize);
            ViewAdapter.setEndPadding(this.speedValueText, unitTextSize);
            ViewExtensionsKt.setVisibleOrGone(this.unitText, unitTextVisible);
        }
        if ((mDirtyFlagsCopy & 0x320000L) != 0) {
            this.speedValueText.setTextColor(textColor);
            this.unitText.setTextColor(textColor);
        }
        if ((mDirtyFlagsCopy & 0x290100L) != 0) {
            // The distance is formatted together with the showUnit flag, which is why this step's
            // mask includes both bit 256 and bit 65536.
            ManeuverViews.setDistanceText(this.speedValueText, distanceVal, unitTextVisible);
        }
        if ((mDirtyFlagsCopy & 0x280400L) != 0) {
            TextViewHelper.setTextIfChanged(this.unitText, distanceUnitText);
        }
    }

    /**
     * 0x200000 is part of every group mask and every apply mask, so the pass that follows
     * re-registers all 18 fields and refreshes every view. executePendingBindings runs that pass
     * at once rather than waiting for a scheduled rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200000;
        }
        executePendingBindings();
    }

    /**
     * Returns true while any bit is set, including field bits marked by onChange methods since the
     * last pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a change to the onChange method for its local id. The LiveData cast is unchecked, so
     * the object must be the type registered under that id; an unknown id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int mIErr) {
        switch (localFieldId) {
            case 0:
                return onChangeIconColor((LiveData<Integer>) object, mIErr);
            case 1:
                return onChangeSecondaryVisible((LiveData<Boolean>) object, mIErr);
            case 2:
                return onChangePrimaryVisible((LiveData<Boolean>) object, mIErr);
            case 3:
                return onChangeShieldTint((LiveData<Integer>) object, mIErr);
            case 4:
                return onChangeRingIcon((LiveData<Integer>) object, mIErr);
            case 5:
                return onChangeRingBackground((LiveData<Integer>) object, mIErr);
            case 6:
                return onChangeSpeedText((LiveData<Integer>) object, mIErr);
            case 7:
                return onChangeDistanceColor((LiveData<Integer>) object, mIErr);
            case 8:
                return onChangeDistance((LiveData<Double>) object, mIErr);
            case 9:
                return onChangeSpeedLimitVisibility((LiveData<Boolean>) object, mIErr);
            case 10:
                return onChangeUnitText((LiveData<String>) object, mIErr);
            case 11:
                return onChangeMuted((LiveData<Boolean>) object, mIErr);
            case 12:
                return onChangeUnitColor((LiveData<Integer>) object, mIErr);
            case 13:
                return onChangeArrowIcon((LiveData<Integer>) object, mIErr);
            case 14:
                return onChangeSpeedColor((LiveData<Integer>) object, mIErr);
            case 15:
                return onChangeManeuver((LiveData<Maneuver>) object, mIErr);
            case 16:
                return onChangeBoolUnit((LiveData<Boolean>) object, mIErr);
            case 17:
                return onChangeTextColor((LiveData<Integer>) object, mIErr);
        }
        return false;
    }

    /**
     * Every variable id is reported as unknown. This binding takes its view models from the
     * superclass fields instead.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
