/*
 * Binds a download-summary row of thirteen views to three view models and a click action: observed
 * LiveData values become text, text colors, tints, visibility and the switch state, and clicks and
 * switch flips go back to the view models. Setters and LiveData observers only set bits in
 * dirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits, reads only the values whose bits are set, re-registers each LiveData under its local
 * id, and writes only the views whose bits are set. onFieldChange turns a local id given to
 * updateLiveDataRegistration into its handler and bit. Click listeners are attached once, on the
 * full pass that invalidateAll starts from the constructor.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import pl.galnovex.automapa.R;

/**
 * Dirty bits: each observed LiveData has a local id 0–15 and bit 1<<id. Bits 16–19 mark the
 * viewModel, actionCallback, modeViewModel and theme setters. Bit 20 (0x100000) forces a full
 * pass. Bits 21–22 are set only inside executeBindings, from the size-visible state.
 */
public class DownloadSummaryBinding extends ItemBinding implements ItemClickListener.ItemClickCallback, CheckHandler.Callback {
    /**
     * With both this and viewIdMap null there are no included layouts and no views found by id
     * alone, so mapBindings fills the array only from the layout's binding tags.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = null;
    /**
     * Two-way path: a switch flip is written back to selectionVisible, which also drives the switch
     * through observer 4. Nothing is written when viewModel or selectionVisible is null.
     */
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = toggleSwitch.isChecked();
            DownloadsViewModel displayValue = downloadsViewModel;
            if (displayValue != null) {
                MutableLiveData<Boolean> mutableValue = displayValue.getSelectionVisible();
                if (mutableValue != null) {
                    mutableValue.setValue(checked);
                }
            }
        }
    };
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with the full-pass
     * bit alone before the constructor returns.
     */
    public long dirtyFlags = -1L;
    /**
     * Each listener's id selects the onItemClick case, and executeBindings wires them as 1
     * actionButton, 2 leadingIcon, 3 trailingIcon, 4 badgeIcon and 5 statusIcon.
     */
    public final View.OnClickListener clickListener4;
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener5;
    public final View.OnClickListener clickListener3;
    /**
     * Built with this callback and id 6 for the toggle switch; onChecked ignores the id and
     * forwards the new state to setProcessing.
     */
    public final CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public DownloadSummaryBinding(DataBindingComponent dataBindingComponent, View root) {
        // 13 is the size of the bindings array, indices 0–12, which the other constructor casts to
        // views.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 13, includes, viewIdMap));
    }

    public DownloadSummaryBinding(DataBindingComponent inflater, View rootView, Object[] bindings) {
        // 16 is the number of observed LiveData slots, local ids 0–15 as dispatched by
        // onFieldChange; the array order is fixed by the layout, so index 9 becomes titleView and
        // index 2 footerView.
        super(inflater, rootView, 16, (ConstraintLayout) bindings[0], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[10], (ImageView) bindings[3], (ImageView) bindings[4], (ImageButton) bindings[1], (ImageView) bindings[6], (ImageView) bindings[5], (SwitchCompat) bindings[7], (ImageView) bindings[12], (TextView) bindings[2]);
        // The binding tags are not needed once mapBindings has located each view, so every bound
        // view's tag is cleared.
        rootLayout.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        detailView.setTag(null);
        valueView.setTag(null);
        leadingIcon.setTag(null);
        trailingIcon.setTag(null);
        actionButton.setTag(null);
        statusIcon.setTag(null);
        badgeIcon.setTag(null);
        toggleSwitch.setTag(null);
        arrowIcon.setTag(null);
        footerView.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(rootView);
        // The listeners exist before invalidateAll so the first full pass has them to attach.
        clickListener4 = new ItemClickListener(this, 4);
        clickListener1 = new ItemClickListener(this, 1);
        clickListener2 = new ItemClickListener(this, 2);
        clickListener5 = new ItemClickListener(this, 5);
        clickListener3 = new ItemClickListener(this, 3);
        checkedChangeListener = new CheckHandler(this, 6);
        // Sets bit 20 and schedules the first executeBindings, which reads every value and
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * Local id 0 (rippleColor): bit 1. fieldIndex 0 means the LiveData value changed as a whole;
     * returning true lets the base class schedule a rebind, while any other field id returns false
     * and schedules nothing.
     */
    private boolean onFreeFlagChanged(LiveData<Integer> changedValue, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 11 (tabColor): bit 2048, read under 0x180800 for trailingIcon's tint.
     */
    private boolean onProgressChanged(LiveData<Integer> changedValue, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2 (downloadEnabled): bit 4, which enters both 0x110004 for the visibility of four
     * views and the footer mask 0x114004.
     */
    private boolean onPremiumChanged(LiveData<Boolean> changedValue, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 7 (hintColor): bit 128, which becomes arrowIcon's background drawable.
     */
    private boolean onTitleChanged(LiveData<Integer> changedValue, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 12 (accentColor): bit 4096, which re-reads all three switch colors and retints
     * three icons.
     */
    private boolean onCounterChanged(LiveData<Integer> changedValue, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    /**
     * Every value group is read only when its mask hits the snapshot, and every view write uses a
     * mask equal to or contained in the one guarding its value, so the false, null and 0 defaults
     * of a skipped group never reach a view.
     */
    @Override
    public void executeBindings() {
        long dirtyBits;
        // Taking and clearing under the lock means a bit set by an observer during this pass stays
        // for the next pass instead of being wiped when the pass ends.
        synchronized (this) {
            dirtyBits = dirtyFlags;
            dirtyFlags = 0;
        }

        // Each field is read once, so a setter running mid-pass cannot change which view model
        // this pass uses; its own bit brings a new pass.
        DownloadsViewModel displayValue = downloadsViewModel;
        MapDownloadModeViewModel displayValue1 = mapDownloadModeViewModel;
        ThemeViewModel themeValue = themeViewModel;
        Integer rippleColorValue = null;
        Boolean downloadsEnabled;
        boolean downloadStatsEnabled;
        String downloadSummarySize;
        String diskSpaceText;
        boolean downloadManagerComplete;
        LiveData<Boolean> downloadsEnabledLive;
        String downloadSummaryPath;
        boolean downloadsEnabledValue;
        // Group for downloadsViewModel: bits 2, 4, 5, 8, 10 and 14, its setter bit 16, or a full
        // pass.
        if ((dirtyBits & 0x114534L) != 0) {
            if ((dirtyBits & 0x110004L) != 0) {
                // With no view model the LiveData is null; registering null drops the observer
                // held under id 2, and safeUnbox turns the missing value into false.
                downloadsEnabledLive = displayValue != null ? displayValue.getDownloadEnabled() : null;
                updateLiveDataRegistration(2, downloadsEnabledLive);
                downloadsEnabled = downloadsEnabledLive != null ? downloadsEnabledLive.getValue() : null;
                downloadsEnabledValue = ViewDataBinding.safeUnbox(downloadsEnabled);
            } else {
                downloadsEnabledLive = null;
                downloadsEnabled = null;
                downloadsEnabledValue = false;
            }
            if ((dirtyBits & 0x110010L) != 0) {
                MutableLiveData<Boolean> downloadStatsLive = displayValue != null ? displayValue.getSelectionVisible() : null;
                updateLiveDataRegistration(4, downloadStatsLive);
                downloadStatsEnabled = ViewDataBinding.safeUnbox(downloadStatsLive != null ? (Boolean) downloadStatsLive.getValue() : null);
            } else {
                downloadStatsEnabled = false;
            }
            if ((dirtyBits & 0x110020L) != 0) {
                LiveData<String> downloadSummarySizeLive = displayValue != null ? displayValue.getSizeText() : null;
                updateLiveDataRegistration(5, downloadSummarySizeLive);
                downloadSummarySize = downloadSummarySizeLive != null ? downloadSummarySizeLive.getValue() : null;
            } else {
                downloadSummarySize = null;
            }
            if ((dirtyBits & 0x110100L) != 0) {
                LiveData<String> downloadSummaryPathLive = displayValue != null ? displayValue.getDiskPath() : null;
                updateLiveDataRegistration(8, downloadSummaryPathLive);
                downloadSummaryPath = downloadSummaryPathLive != null ? downloadSummaryPathLive.getValue() : null;
            } else {
                downloadSummaryPath = null;
            }
            if ((dirtyBits & 0x110400L) != 0) {
                LiveData<String> diskSpaceLive = displayValue != null ? displayValue.getDiskStats() : null;
                updateLiveDataRegistration(10, diskSpaceLive);
                diskSpaceText = diskSpaceLive != null ? diskSpaceLive.getValue() : null;
            } else {
                diskSpaceText = null;
            }
            // 0x114004 also contains bit 2, so a change to the downloads-enabled flag re-reads the
            // size-visible state too; the footer needs both.
            if ((dirtyBits & 0x114004L) != 0) {
                LiveData<Boolean> downloadManagerCompleteLive = displayValue != null ? displayValue.getSizeVisible() : null;
                updateLiveDataRegistration(14, downloadManagerCompleteLive);
                downloadManagerComplete = ViewDataBinding.safeUnbox(downloadManagerCompleteLive != null ? downloadManagerCompleteLive.getValue() : null);
                // Bit 22 when complete, bit 21 otherwise. Bit 22 makes the enabled flag get read
                // below, even when only the size-visible state changed and the first branch set it to
                // false.
                if ((dirtyBits & 0x114004L) != 0) {
                    if (downloadManagerComplete) {
                        dirtyBits |= 0x400000L;
                    } else {
                        dirtyBits |= 0x200000L;
                    }
                }
            } else {
                downloadManagerComplete = false;
            }
        } else {
            downloadsEnabledLive = null;
            downloadSummarySize = null;
            downloadSummaryPath = null;
            diskSpaceText = null;
            downloadsEnabled = null;
            downloadStatsEnabled = false;
            downloadManagerComplete = false;
            downloadsEnabledValue = false;
        }
        boolean hasCachedSize;
        boolean switchingModeValue;
        boolean showDownloadButtonValue;
        boolean downloadButtonEnabled;
        // Group for mapDownloadModeViewModel: bits 1, 3, 9 and 13, its setter bit 18, or a full
        // pass; each value is the visibility flag of one icon.
        if ((dirtyBits & 0x14220aL) != 0) {
            if ((dirtyBits & 0x140002L) != 0) {
                // modeChanged later sets trailingIcon's visibility.
                LiveData<Boolean> hasCachedSizeLive = displayValue1 != null ? displayValue1.getModeChanged() : null;
                updateLiveDataRegistration(1, hasCachedSizeLive);
                hasCachedSize = ViewDataBinding.safeUnbox(hasCachedSizeLive != null ? hasCachedSizeLive.getValue() : null);
            } else {
                hasCachedSize = false;
            }
            if ((dirtyBits & 0x140008L) != 0) {
                LiveData<Boolean> switchingModeLive = displayValue1 != null ? displayValue1.getSwitchingMode() : null;
                updateLiveDataRegistration(3, switchingModeLive);
                switchingModeValue = ViewDataBinding.safeUnbox(switchingModeLive != null ? switchingModeLive.getValue() : null);
            } else {
                switchingModeValue = false;
            }
            if ((dirtyBits & 0x140200L) != 0) {
                LiveData<Boolean> showDownloadButtonLive = displayValue1 != null ? displayValue1.getStopDownload() : null;
                updateLiveDataRegistration(9, showDownloadButtonLive);
                showDownloadButtonValue = ViewDataBinding.safeUnbox(showDownloadButtonLive != null ? showDownloadButtonLive.getValue() : null);
            } else {
                showDownloadButtonValue = false;
            }
            if ((dirtyBits & 0x142000L) != 0) {
                LiveData<Boolean> downloadButtonEnabledLive = displayValue1 != null ? displayValue1.getConfirmDialog() : null;
                updateLiveDataRegistration(13, downloadButtonEnabledLive);
                downloadButtonEnabled = ViewDataBinding.safeUnbox(downloadButtonEnabledLive != null ? downloadButtonEnabledLive.getValue() : null);
            } else {
                downloadButtonEnabled = false;
            }
        } else {
            switchingModeValue = false;
            showDownloadButtonValue = false;
            downloadButtonEnabled = false;
            hasCachedSize = false;
        }
        Integer colorHintLiveValue;
        int tabColorInt;
        int placeholderColorFaded;
        int colorResource3ColorStatesListInt;
        int colorResource1ColorStatesListInt;
        int accentColorFaded;
        int colorResource2ColorStatesListInt;
        // Group for themeViewModel: bits 0, 6, 7, 11, 12 and 15, its setter bit 19, or a full
        // pass.
        if ((dirtyBits & 0x1898c1L) != 0) {
            Integer rippleColor;
            // rippleColor gives the text color of six views and, kept boxed as rippleColorValue,
            // actionButton's tint list.
            if ((dirtyBits & 0x180001L) != 0) {
                LiveData<Integer> rippleColorLive = themeValue != null ? themeValue.getRippleColor() : null;
                updateLiveDataRegistration(0, rippleColorLive);
                rippleColor = rippleColorLive != null ? rippleColorLive.getValue() : null;
                colorResource3ColorStatesListInt = ViewDataBinding.safeUnbox(rippleColor);
            } else {
                colorResource3ColorStatesListInt = 0;
                rippleColor = null;
            }
            // Search, accent and placeholder colors share one mask because applySwitchColors takes
            // all of them; a change to the accent alone sets 4096, hits 0x189040 and re-reads and
            // re-registers all three.
            if ((dirtyBits & 0x189040L) != 0) {
                LiveData<Integer> colorResource3ColorStatesList = themeValue != null ? themeValue.getSearchColor() : null;
                LiveData<Integer> colorResource2ColorStatesList = themeValue != null ? themeValue.getAccentColor() : null;
                LiveData<Integer> colorResource1ColorStatesList = themeValue != null ? themeValue.getPlaceholderColor() : null;
                updateLiveDataRegistration(6, colorResource3ColorStatesList);
                updateLiveDataRegistration(12, colorResource2ColorStatesList);
                updateLiveDataRegistration(15, colorResource1ColorStatesList);
                Integer colorResource4ColorStatesList = colorResource3ColorStatesList != null ? colorResource3ColorStatesList.getValue() : null;
                Integer drawable = colorResource2ColorStatesList != null ? colorResource2ColorStatesList.getValue() : null;
                Integer drawableSearch = colorResource1ColorStatesList != null ? colorResource1ColorStatesList.getValue() : null;
                colorResource2ColorStatesListInt = ViewDataBinding.safeUnbox(colorResource4ColorStatesList);
                colorResource1ColorStatesListInt = ViewDataBinding.safeUnbox(drawable);
                int colorResource4ColorStatesListInt = ViewDataBinding.safeUnbox(drawableSearch);
                // The faded accent and placeholder colors become the last two arguments of
                // applySwitchColors.
                accentColorFaded = ColorUtils.withAlphaByte(colorResource1ColorStatesListInt, 77);
                placeholderColorFaded = ColorUtils.withAlphaByte(colorResource4ColorStatesListInt, 77);
            } else {
                colorResource2ColorStatesListInt = 0;
                colorResource1ColorStatesListInt = 0;
                placeholderColorFaded = 0;
                accentColorFaded = 0;
            }
            // The hint color stays boxed and is turned into arrowIcon's background drawable.
            if ((dirtyBits & 0x180080L) != 0) {
                LiveData<Integer> colorHintLive = themeValue != null ? themeValue.getHintColor() : null;
                updateLiveDataRegistration(7, colorHintLive);
                colorHintLiveValue = colorHintLive != null ? colorHintLive.getValue() : null;
            } else {
                colorHintLiveValue = null;
            }
            if ((dirtyBits & 0x180800L) != 0) {
                LiveData<Integer> colorResource4Value = themeValue != null ? themeValue.getTabColor() : null;
                updateLiveDataRegistration(11, colorResource4Value);
                Integer colorDrawableColor = colorResource4Value != null ? colorResource4Value.getValue() : null;
                tabColorInt = ViewDataBinding.safeUnbox(colorDrawableColor);
            } else {
                tabColorInt = 0;
            }
            rippleColorValue = rippleColor;
        } else {
            colorHintLiveValue = null;
            tabColorInt = 0;
            colorResource2ColorStatesListInt = 0;
            colorResource1ColorStatesListInt = 0;
            placeholderColorFaded = 0;
            accentColorFaded = 0;
            colorResource3ColorStatesListInt = 0;
        }
        // Re-read the enabled state when the complete state asked for it.
        if ((dirtyBits & 0x400000L) != 0) {
            if (displayValue != null) {
                downloadsEnabledLive = displayValue.getDownloadEnabled();
            }
            updateLiveDataRegistration(2, downloadsEnabledLive);
            // If the LiveData is null, the boxed value from the first branch is unboxed instead,
            // with null becoming false.
            downloadsEnabledValue = ViewDataBinding.safeUnbox(downloadsEnabledLive != null ? downloadsEnabledLive.getValue() : downloadsEnabled);
        }
        // The footer rows show only when the size-visible state is true and downloads are enabled. The
        // value is used only when footerDirty is set.
        boolean footerDirty = (dirtyBits & 0x114004L) != 0;
        boolean footerVisible = footerDirty
            ? (downloadManagerComplete ? downloadsEnabledValue : false)
            : false;
        // titleView shows the diskStats text.
        if ((dirtyBits & 0x110400L) != 0) {
            TextViewHelper.setTextIfChanged(titleView, diskSpaceText);
        }
        CharSequence resourceId;

        if ((dirtyBits & 0x180001L) != 0) {
            titleView.setTextColor(colorResource3ColorStatesListInt);
            subtitleView.setTextColor(colorResource3ColorStatesListInt);
            detailView.setTextColor(colorResource3ColorStatesListInt);
            valueView.setTextColor(colorResource3ColorStatesListInt);
            toggleSwitch.setTextColor(colorResource3ColorStatesListInt);
            footerView.setTextColor(colorResource3ColorStatesListInt);
            // setImageTintList exists only from API 21, so older builds keep actionButton's
            // default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                actionButton.setImageTintList(ColorUtils2.toColorStateList(rippleColorValue));
            }
        }
        // The downloads-enabled flag shows or hides the title, subtitle, switch and arrow
        // together.
        if ((dirtyBits & 0x110004L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(titleView, downloadsEnabledValue);
            ViewExtensionsKt.setVisibleOrGone(subtitleView, downloadsEnabledValue);
            ViewExtensionsKt.setVisibleOrGone(toggleSwitch, downloadsEnabledValue);
            ViewExtensionsKt.setVisibleOrGone(arrowIcon, downloadsEnabledValue);
        }
        // Runs only on a full pass: the subtitle label comes from a string resource with ": "
        // appended, and the listeners need attaching only once.
        if ((dirtyBits & 0x100000L) != 0) {
            resourceId = subtitleView.getResources().getString(R.string.download_summary_free);
            TextViewHelper.setTextIfChanged(subtitleView, resourceId + ": ");
            leadingIcon.setOnClickListener(clickListener2);
            trailingIcon.setOnClickListener(clickListener3);
            actionButton.setOnClickListener(clickListener1);
            statusIcon.setOnClickListener(clickListener5);
            badgeIcon.setOnClickListener(clickListener4);
            // Hands the toggle switch both the CheckHandler, which ends in onChecked, and the
            // two-way checkedListener.
            CheckedChangeBindings.setCheckedChangeListener(toggleSwitch, checkedChangeListener, checkedListener);
        }
        // Example: only sizeVisible turns true, so bit 16384 hits 0x114004, the first branch
        // leaves enabled false, bit 22 is set, enabled is re-read as true, and detailView and
        // valueView are shown.
        if (footerDirty) {
            ViewExtensionsKt.setVisibleOrGone(detailView, footerVisible);
            ViewExtensionsKt.setVisibleOrGone(valueView, footerVisible);
        }
        if ((dirtyBits & 0x110020L) != 0) {
            TextViewHelper.setTextIfChanged(detailView, downloadSummarySize);
        }
        // switchingMode controls leadingIcon's visibility.
        if ((dirtyBits & 0x140008L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(leadingIcon, switchingModeValue);
        }
        // The accent color tints leadingIcon, statusIcon and badgeIcon; within the 0x189040 group,
        // mask 0x181000 reacts to the accent bit alone.
        if ((dirtyBits & 0x181000L) != 0) {
            ImageViewExtKt.setTint(leadingIcon, colorResource1ColorStatesListInt);
            ImageViewExtKt.setTint(statusIcon, colorResource1ColorStatesListInt);
            ImageViewExtKt.setTint(badgeIcon, colorResource1ColorStatesListInt);
        }
        if ((dirtyBits & 0x140002L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(trailingIcon, hasCachedSize);
        }
        if ((dirtyBits & 0x180800L) != 0) {
            ImageViewExtKt.setTint(trailingIcon, tabColorInt);
        }
        if ((dirtyBits & 0x142000L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(statusIcon, downloadButtonEnabled);
        }
        if ((dirtyBits & 0x140200L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(badgeIcon, showDownloadButtonValue);
        }
        if ((dirtyBits & 0x110010L) != 0) {
            // Reached only when selectionVisible (bit 4), the viewModel or a full rebind is dirty.
            CheckedChangeBindings.setCheckedIfChanged(toggleSwitch, downloadStatsEnabled);
        }
        // Arguments in order: search color, accent color, faded placeholder, faded accent.
        if ((dirtyBits & 0x189040L) != 0) {
            SwitchColors.applySwitchColors(toggleSwitch, colorResource2ColorStatesListInt, colorResource1ColorStatesListInt, placeholderColorFaded, accentColorFaded);
        }
        if ((dirtyBits & 0x180080L) != 0) {
            ViewAdapter.setBackground(arrowIcon, ColorUtils2.toColorDrawable(colorHintLiveValue));
        }
        // footerView shows the diskPath text.
        if ((dirtyBits & 0x110100L) != 0) {
            TextViewHelper.setTextIfChanged(footerView, downloadSummaryPath);
        }
    }

    /**
     * Local id 9 (stopDownload): bit 512, which sets badgeIcon's visibility.
     */
    public final boolean onSubtitleChanged(LiveData<Boolean> changedValue, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 13 (confirmDialog): bit 8192, which sets statusIcon's visibility.
     */
    public final boolean onDetailChanged(LiveData<Boolean> changedValue, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 18 (262144) makes the next pass re-read and re-register all four mode values; 16 is the
     * same variable id that setVariable uses, and requestRebind schedules executeBindings instead
     * of running it now.
     */
    @Override
    public void setMapDownloadModeViewModel(MapDownloadModeViewModel modeViewModelVal) {
        mapDownloadModeViewModel = modeViewModelVal;
        synchronized (this) {
            dirtyFlags |= 262144;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Local id 8 (diskPath): bit 256, which sets footerView's text.
     */
    public final boolean onLabelChanged(LiveData<String> changedValue, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * True while any bit set by a setter, an observer or invalidateAll since the last pass is
     * still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 15 (placeholderColor): bit 32768, one of the three switch colors.
     */
    public final boolean onBadgeChanged(LiveData<Integer> changedValue, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 32768;
            }
            return true;
        }
        return false;
    }

    /**
     * position is the listener's id, not a list position, and clickedView is not used; each case
     * does nothing when its target is null, so a click before the matching setter has run is
     * ignored.
     */
    @Override
    public final void onItemClick(int position, View clickedView) {
        MapDownloadModeViewModel modeViewModelVal;
        switch (position) {
            case 1:
                VoidAction liveValue = action;
                if (liveValue != null) {
                    liveValue.invoke();
                }
                break;
            case 2:
                modeViewModelVal = mapDownloadModeViewModel;
                if (modeViewModelVal != null) {
                    modeViewModelVal.noopCleanup();
                }
                break;
            case 3:
                modeViewModelVal = mapDownloadModeViewModel;
                if (modeViewModelVal != null) {
                    modeViewModelVal.onIdle();
                }
                break;
            case 4:
                modeViewModelVal = mapDownloadModeViewModel;
                if (modeViewModelVal != null) {
                    modeViewModelVal.emitRefresh();
                }
                break;
            case 5:
                modeViewModelVal = mapDownloadModeViewModel;
                if (modeViewModelVal != null) {
                    modeViewModelVal.emitShowMessage();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Local id 14 (sizeVisible): sets bit 16384, which also enters the footer mask 0x114004.
     */
    public final boolean onLoadingChanged(LiveData<Boolean> changedValue, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 16384;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 1 (modeChanged): bit 2, which sets trailingIcon's visibility.
     */
    public final boolean onEnabledChanged(LiveData<Boolean> changedValue, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached through the id 6 CheckHandler on each switch flip; position and switchItemView are
     * unused, and nothing happens without a downloads view model.
     */
    @Override
    public final void onChecked(int position, CompoundButton switchItemView, boolean isChecked) {
        DownloadsViewModel viewModelVal = downloadsViewModel;
        if (viewModelVal != null) {
            viewModelVal.setProcessing(isChecked);
        }
    }

    /**
     * Local id 5 (sizeText): sets bit 32.
     */
    public final boolean onIconChanged(LiveData<String> changedValue, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 3 (switchingMode): bit 8, which sets leadingIcon's visibility.
     */
    public final boolean onVisibleChanged(LiveData<Boolean> changedValue, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 17 (131072) enters no mask in executeBindings, because the action is read only when case
     * 1 of onItemClick runs.
     */
    @Override
    public void setAction(VoidAction actionCallbackVal) {
        action = actionCallbackVal;
        synchronized (this) {
            dirtyFlags |= 131072;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Local ids are those passed to updateLiveDataRegistration, and each cast relies on that id
     * having been registered with the matching LiveData type; an unknown id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFreeFlagChanged((LiveData<Integer>) object, fieldId);
            case 1:
                return onEnabledChanged((LiveData<Boolean>) object, fieldId);
            case 2:
                return onPremiumChanged((LiveData<Boolean>) object, fieldId);
            case 3:
                return onVisibleChanged((LiveData<Boolean>) object, fieldId);
            case 4:
                return onCheckedLiveChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onIconChanged((LiveData<String>) object, fieldId);
            case 6:
                return onImageChanged((LiveData<Integer>) object, fieldId);
            case 7:
                return onTitleChanged((LiveData<Integer>) object, fieldId);
            case 8:
                return onLabelChanged((LiveData<String>) object, fieldId);
            case 9:
                return onSubtitleChanged((LiveData<Boolean>) object, fieldId);
            case 10:
                return onHeaderChanged((LiveData<String>) object, fieldId);
            case 11:
                return onProgressChanged((LiveData<Integer>) object, fieldId);
            case 12:
                return onCounterChanged((LiveData<Integer>) object, fieldId);
            case 13:
                return onDetailChanged((LiveData<Boolean>) object, fieldId);
            case 14:
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 15:
                return onBadgeChanged((LiveData<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Local id 10 (diskStats): sets bit 1024.
     */
    public final boolean onHeaderChanged(LiveData<String> changedValue, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 4 (selectionVisible): sets bit 16, which re-reads the switch state.
     */
    public final boolean onCheckedLiveChanged(MutableLiveData<Boolean> changedValue, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16 (65536) makes the next pass read all six downloads values from the new model and
     * re-register them, replacing the observers on the old model's LiveData.
     */
    @Override
    public void setDownloadsViewModel(DownloadsViewModel viewModelVal) {
        downloadsViewModel = viewModelVal;
        synchronized (this) {
            dirtyFlags |= 65536;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Bit 19 (524288) re-reads all six theme colors; 59 is the variable id used by setVariable.
     */
    @Override
    public void setThemeViewModel(ThemeViewModel themeVal) {
        themeViewModel = themeVal;
        synchronized (this) {
            dirtyFlags |= 524288;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * Assigns rather than ORs because every read and write mask in executeBindings contains bit
     * 20, so this bit alone refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1048576;
        }

        requestRebind();
    }

    /**
     * Local id 6 (searchColor): bit 64, the first color passed to applySwitchColors.
     */
    public final boolean onImageChanged(LiveData<Integer> changedValue, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts ids 16, 20, 17 and 59 and returns false for any other, so the caller knows that
     * variable does not belong to this layout; a value of the wrong type fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (16 == variableId) {
            setMapDownloadModeViewModel((MapDownloadModeViewModel) variable);
        } else if (20 == variableId) {
            setAction((VoidAction) variable);
        } else if (17 == variableId) {
            setDownloadsViewModel((DownloadsViewModel) variable);
        } else if (59 == variableId) {
            setThemeViewModel((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
