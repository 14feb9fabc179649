/*
 * Binds the about screen's views to the LiveData values of a MapAboutViewModel and sends five view
 * clicks back to view-model actions. Each LiveData the view model exposes is registered in its own
 * slot, 0 to 25. A change in slot n sets bit 1<<n of mDirtyFlags under the object's lock.
 * executeBindings takes and clears those flags, re-reads only the slots whose bits are set, and
 * then pushes the values into the views in a second phase. setViewModel sets bit 26 and
 * invalidateAll sets bit 27, and every update mask includes both, so either one refreshes all
 * bound values; bit 27 alone also attaches the click listeners and the fixed root colours and
 * label.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.animation.AnimatorInflater;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import pl.galnovex.automapa.R;

/**
 * Implements ItemClickCallback so the five ItemClickListener instances built in the constructor
 * can call onItemClick with their number. The views it writes to are fields of
 * LicenseDialogBinding, filled by the super constructor call from the mapped bindings array.
 */
public class AboutLayoutBinding extends LicenseDialogBinding implements ItemClickListener.ItemClickCallback {

    /**
     * There are no included layouts, so mapBindings receives null for the includes argument.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Root ConstraintLayout, taken from slot 0 of the bindings array; it receives the
     * colorLogoBack colour through the two ViewExtensionsKt helpers in the bit-27 pass.
     */
    public final ConstraintLayout mRootLayout;
    /**
     * The five click listeners are created once in the constructor with the numbers 1 to 5. They
     * are attached to views only in the bit-27 pass of executeBindings, and the number decides
     * which view-model method onItemClick calls.
     */
    public final View.OnClickListener mCallbackThree;
    public final View.OnClickListener mCallbackFour;
    /**
     * Bits 0 to 25 mark the LiveData slot of the same number, bit 26 (0x4000000) a new view model,
     * and bit 27 (0x8000000) a full invalidation. The field starts at -1 with every bit set, but
     * the constructor's invalidateAll overwrites it with 0x8000000 before any binding pass runs.
     * Every read and write happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallbackFive;
    public final View.OnClickListener mCallbackOne;
    public final View.OnClickListener mCallbackTwo;

    static {
        // Slots 20 to 33 follow the bound views in slots 0 to 19, which is why the mapBindings
        // call in the constructor asks for 34 slots in all.
        sViewsWithIds.put(R.id.guideline12, 20);
        sViewsWithIds.put(R.id.guideline13, 21);
        sViewsWithIds.put(R.id.guideline55, 22);
        sViewsWithIds.put(R.id.imgLogo, 23);
        sViewsWithIds.put(R.id.guideline35, 24);
        sViewsWithIds.put(R.id.copyrightSeparator, 25);
        sViewsWithIds.put(R.id.viewLicenseButtonPositioner, 26);
        sViewsWithIds.put(R.id.guideline14, 27);
        sViewsWithIds.put(R.id.guideline16, 28);
        sViewsWithIds.put(R.id.guideline17, 29);
        sViewsWithIds.put(R.id.guidelineBeta, 30);
        sViewsWithIds.put(R.id.guidelineCopyrightSeparatorTop, 31);
        sViewsWithIds.put(R.id.guidelineCopyrightSeparatorBottom, 32);
        sViewsWithIds.put(R.id.guidelineCopyrightSeparatorVertical, 33);
    }

    /**
     * Lets mapBindings walk the root view and collect 34 views into an array indexed as in
     * sViewsWithIds. That array goes to the three-argument constructor, which casts each slot to
     * its view type.
     */
    public AboutLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 11, filled from getShowRateButton; it drives buyButton's visibility. Every handler
     * below follows the same pattern. fieldId 0 is the value-change notification a LiveData
     * observer reports; any other fieldId marks nothing and returns false. The bit set is 1 <<
     * slot, so slot 11 gives 0x800. The lock matches the one executeBindings uses to read and
     * clear the flags. Returning true lets the base class request a rebind.
     */
    private boolean onShowRateButtonChanged(LiveData<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, getUpdateAvailable, bit 0x40; it decides whether statusText is visible or gone.
     */
    private boolean onUpdateAvailableChanged(LiveData<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 23, getLocalModeActive, bit 0x800000; it sets titleText's visibility.
     */
    private boolean onLocalModeActiveChanged(LiveData<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, getEditionIconResId, bit 0x400; it drives the drawable shown in actionIcon.
     */
    private boolean onEditionIconResIdChanged(LiveData<Integer> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onCopyrightYearChanged(LiveData<Integer> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, getShowAdsEnabled, bit 0x1; it sets backgroundImage's visibility.
     */
    private boolean onShowAdsEnabledChanged(LiveData<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, getShowPaidBadge, bit 0x2; it sets loadingProgress's visibility.
     */
    private boolean onShowPaidBadgeChanged(LiveData<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, getLicenseInfo, bit 0x8; it supplies priceText's text.
     */
    private boolean onLicenseInfoChanged(LiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15, getShowMoreInfo, bit 0x8000; it sets acceptButton's visibility.
     */
    private boolean onShowMoreInfoChanged(LiveData<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18, getWelcomeVisible, bit 0x40000; it drives expiryText through setVisibleOrInvisible.
     */
    private boolean onWelcomeVisibleChanged(LiveData<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, getUpdateStatusText, bit 0x200; it supplies statusText's text.
     */
    private boolean onUpdateStatusTextChanged(LiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, getHasEditionError, bit 0x80; it drives footerText's animated visibility.
     */
    private boolean onHasEditionErrorChanged(LiveData<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17, getAppVersionMinor, bit 0x20000; it supplies hintText's text.
     */
    private boolean onAppVersionMinorChanged(LiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20, getLoading, bit 0x100000; it drives actionIcon's animated visibility.
     */
    private boolean onLoadingChanged(LiveData<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, getEditionTextColorRes, bit 0x10; its integer becomes footerText's text colour.
     */
    private boolean onEditionTextColorResChanged(LiveData<Integer> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, getShowSettingsLink, bit 0x1000; it sets retryButton's visibility.
     */
    private boolean onShowSettingsLinkChanged(LiveData<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 25, getLocalMapVisible, bit 0x2000000; it sets arrowIcon's visibility.
     */
    private boolean onLocalMapVisibleChanged(LiveData<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 21, getAppVersionMajor, bit 0x200000; it supplies errorText's text with a trailing dot.
     */
    private boolean onAppVersionMajorChanged(LiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, getVersionTag, bit 0x100; it supplies messageText's text.
     */
    private boolean onVersionTagChanged(LiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 24, getMapTextInfo, bit 0x1000000; it supplies nameText's text.
     */
    private boolean onMapTextInfoChanged(LiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, getStatusTextColor, bit 0x4; it becomes expiryText's text colour.
     */
    private boolean onStatusTextColorChanged(LiveData<Integer> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19, getEditionName, bit 0x80000; it supplies footerText's text.
     */
    private boolean onEditionNameChanged(LiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, getRegionName, bit 0x20; it supplies expiryText's text.
     */
    private boolean onRegionNameChanged(LiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14, getBuildNumber, bit 0x4000; it rebuilds subtitleText's build line.
     */
    private boolean onBuildNumberChanged(LiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13, getHasVersionTag, bit 0x2000; it decides whether messageText is visible or gone.
     */
    private boolean onHasVersionTagChanged(LiveData<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16, getStatusIconColor, bit 0x10000; it becomes statusText's text colour.
     */
    private boolean onStatusIconColorChanged(LiveData<Integer> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it computes the values whose dirty bits are set, then it writes
     * only those values to views. With a null view model every LiveData is treated as null and
     * each slot's registration is cleared. Booleans then become false (views GONE), integers 0 and
     * strings null. For example, if only regionName changed, dirtyFlags is 0x20. Only the blocks
     * whose mask contains 0x20, both using 0xc000020, then run: one reads getRegionName, the other
     * sets expiryText's text.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy and the clear happen in one locked block. A LiveData change that arrives
            // while this pass runs therefore sets a fresh bit and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once into a local, so the whole pass uses one object even if
        // setViewModel runs concurrently.
        final MapAboutViewModel viewModel = this.viewModel;
        int showAdsEnabledVisibility = 0;
        boolean showPaidBadge = false;
        int showPaidBadgeVisibility = 0;
        int statusTextColor = 0;
        String licenseInfo = null;
        int editionTextColor = 0;
        String regionName = null;
        boolean updateAvailable = false;
        int editionErrorVisibility = 0;
        String versionTag = null;
        String updateStatusText = null;
        Drawable editionIconDrawable = null;
        int rateButtonVisibility = 0;
        int settingsLinkVisibility = 0;
        boolean hasVersionTag = false;
        String buildText = null;
        int moreInfoVisibility = 0;
        int statusIconColor = 0;
        String appVersionMinor = null;
        boolean welcomeVisible = false;
        String editionName = null;
        int loadingVisibility = 0;
        String appVersionMajorText = null;
        String copyrightText = null;
        int localModeVisibility = 0;
        String mapTextInfo = null;
        int localMapVisibility = 0;

        // 0xfffffff covers bits 0 to 27, every bit a handler, setViewModel or invalidateAll can
        // set.
        if ((dirtyFlags & 0xfffffffL) != 0) {
            // Each block's mask is its slot bit plus bits 26 and 27. The block therefore runs when
            // that LiveData changed, when the view model was replaced, or after invalidateAll.
            if ((dirtyFlags & 0xc000001L) != 0) {
                LiveData<Boolean> showAdsEnabled = null;
                if (viewModel != null) {
                    showAdsEnabled = viewModel.getShowAdsEnabled();
                }
                // Registers the current LiveData in slot 0, replacing any earlier one, so its
                // later changes reach onFieldChange. Passing null removes the observer when there
                // is no view model.
                updateLiveDataRegistration(0, showAdsEnabled);
                // safeUnbox turns a missing LiveData or a null value into false, so the background
                // image stays hidden until a true value arrives.
                boolean showAdsEnabledValue = ViewDataBinding.safeUnbox(showAdsEnabled != null ? showAdsEnabled.getValue() : null);
                // This branch bit goes only into the local dirtyFlags, because mDirtyFlags was
                // already cleared above. The visibility below comes straight from the boolean.
                if((dirtyFlags & 0xc000001L) != 0) {
                    if(showAdsEnabledValue) {
                            dirtyFlags |= 0x20000000L;
                    } else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // true maps to VISIBLE and false to GONE, so a hidden image takes no layout space;
                // the other boolean slots use the same mapping.
                showAdsEnabledVisibility = showAdsEnabledValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc000002L) != 0) {
                LiveData<Boolean> showPaidBadgeData = null;
                if (viewModel != null) {
                    showPaidBadgeData = viewModel.getShowPaidBadge();
                }
                updateLiveDataRegistration(1, showPaidBadgeData);
                showPaidBadge = ViewDataBinding.safeUnbox(showPaidBadgeData != null ? showPaidBadgeData.getValue() : null);
                if((dirtyFlags & 0xc000002L) != 0) {
                    if(showPaidBadge) {
                            dirtyFlags |= 0x80000000000L;
                    } else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                showPaidBadgeVisibility = showPaidBadge ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc000004L) != 0) {
                LiveData<Integer> statusTextColorData = null;
                if (viewModel != null) {
                    statusTextColorData = viewModel.getStatusTextColor();
                }
                updateLiveDataRegistration(2, statusTextColorData);
                // A missing colour unboxes to 0, which is later handed to setTextColor unchanged.
                statusTextColor = ViewDataBinding.safeUnbox(statusTextColorData != null ? statusTextColorData.getValue() : null);
            }
            if ((dirtyFlags & 0xc000008L) != 0) {
                LiveData<String> licenseInfoData = null;
                if (viewModel != null) {
                    licenseInfoData = viewModel.getLicenseInfo();
                }
                updateLiveDataRegistration(3, licenseInfoData);
                // Strings pass through without unboxing, so a null value reaches setTextIfChanged
                // as null.
                licenseInfo = licenseInfoData != null ? licenseInfoData.getValue() : null;
            }
            if ((dirtyFlags & 0xc000010L) != 0) {
                LiveData<Integer> editionTextColorData = null;
                if (viewModel != null) {
                    editionTextColorData = viewModel.getEditionTextColorRes();
                }
                updateLiveDataRegistration(4, editionTextColorData);
                editionTextColor = ViewDataBinding.safeUnbox(editionTextColorData != null ? editionTextColorData.getValue() : null);
            }
            if ((dirtyFlags & 0xc000020L) != 0) {
                LiveData<String> regionNameData = null;
                if (viewModel != null) {
                    regionNameData = viewModel.getRegionName();
                }
                updateLiveDataRegistration(5, regionNameData);
                regionName = regionNameData != null ? regionNameData.getValue() : null;
            }
            if ((dirtyFlags & 0xc000040L) != 0) {
                LiveData<Boolean> updateAvailableData = null;
                if (viewModel != null) {
                    updateAvailableData = viewModel.getUpdateAvailable();
                }
                updateLiveDataRegistration(6, updateAvailableData);
                updateAvailable = ViewDataBinding.safeUnbox(updateAvailableData != null ? updateAvailableData.getValue() : null);
            }
            if ((dirtyFlags & 0xc000080L) != 0) {
                LiveData<Boolean> hasEditionErrorData = null;
                if (viewModel != null) {
                    hasEditionErrorData = viewModel.getHasEditionError();
                }
                updateLiveDataRegistration(7, hasEditionErrorData);
                boolean hasEditionError = ViewDataBinding.safeUnbox(hasEditionErrorData != null ? hasEditionErrorData.getValue() : null);
                if((dirtyFlags & 0xc000080L) != 0) {
                    if(hasEditionError) {
                            dirtyFlags |= 0x20000000000L;
                    } else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                editionErrorVisibility = hasEditionError ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc000100L) != 0) {
                LiveData<String> versionTagData = null;
                if (viewModel != null) {
                    versionTagData = viewModel.getVersionTag();
                }
                updateLiveDataRegistration(8, versionTagData);
                versionTag = versionTagData != null ? versionTagData.getValue() : null;
            }
            if ((dirtyFlags & 0xc000200L) != 0) {
                LiveData<String> updateStatusTextData = null;
                if (viewModel != null) {
                    updateStatusTextData = viewModel.getUpdateStatusText();
                }
                updateLiveDataRegistration(9, updateStatusTextData);
                updateStatusText = updateStatusTextData != null ? updateStatusTextData.getValue() : null;
            }
            if ((dirtyFlags & 0xc000400L) != 0) {
                LiveData<Integer> editionIconResIdData = null;
                if (viewModel != null) {
                    editionIconResIdData = viewModel.getEditionIconResId();
                }
                updateLiveDataRegistration(10, editionIconResIdData);
                // With no LiveData or no value, the resource id becomes 0 before
                // DrawableUtils.getDrawable resolves it with the root view's context.
                int editionIconIntValue = ViewDataBinding.safeUnbox(editionIconResIdData != null ? editionIconResIdData.getValue() : null);
                editionIconDrawable = DrawableUtils.getDrawable(getRoot().getContext(),
                            editionIconIntValue);
            }
            if ((dirtyFlags & 0xc000800L) != 0) {
                LiveData<Boolean> showRateButtonData = null;
                if (viewModel != null) {
                    showRateButtonData = viewModel.getShowRateButton();
                }
                updateLiveDataRegistration(11, showRateButtonData);
                boolean showRateButton = ViewDataBinding.safeUnbox(showRateButtonData != null ? showRateButtonData.getValue() : null);
                if((dirtyFlags & 0xc000800L) != 0) {
                    if(showRateButton) {
                            dirtyFlags |= 0x200000000L;
                    } else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                rateButtonVisibility = showRateButton ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc001000L) != 0) {
                LiveData<Boolean> showSettingsLinkData = null;
                if (viewModel != null) {
                    showSettingsLinkData = viewModel.getShowSettingsLink();
                }
                updateLiveDataRegistration(12, showSettingsLinkData);
                boolean showSettingsLink = ViewDataBinding.safeUnbox(showSettingsLinkData != null ? showSettingsLinkData.getValue() : null);
                if((dirtyFlags & 0xc001000L) != 0) {
                    if(showSettingsLink) {
                            dirtyFlags |= 0x200000000000L;
                    } else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                settingsLinkVisibility = showSettingsLink ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc002000L) != 0) {
                LiveData<Boolean> hasVersionTagData = null;
                if (viewModel != null) {
                    hasVersionTagData = viewModel.getHasVersionTag();
                }
                updateLiveDataRegistration(13, hasVersionTagData);
                hasVersionTag = ViewDataBinding.safeUnbox(hasVersionTagData != null ? hasVersionTagData.getValue() : null);
            }
            if ((dirtyFlags & 0xc004000L) != 0) {
                LiveData<String> buildNumberData = null;
                if (viewModel != null) {
                    buildNumberData = viewModel.getBuildNumber();
                }
                updateLiveDataRegistration(14, buildNumberData);
                String buildNumber = buildNumberData != null ? buildNumberData.getValue() : null;
                // Joins the about_build string, one space and the build number. Because this is
                // string concatenation, a null build number appears as the text null. For example,
                // build 512 gives the label, a space, then 512.
                buildText = subtitleText.getResources().getString(R.string.about_build) + " " + buildNumber;
            }
            if ((dirtyFlags & 0xc008000L) != 0) {
                LiveData<Boolean> showMoreInfoData = null;
                if (viewModel != null) {
                    showMoreInfoData = viewModel.getShowMoreInfo();
                }
                updateLiveDataRegistration(15, showMoreInfoData);
                boolean showMoreInfo = ViewDataBinding.safeUnbox(showMoreInfoData != null ? showMoreInfoData.getValue() : null);
                if((dirtyFlags & 0xc008000L) != 0) {
                    if(showMoreInfo) {
                            dirtyFlags |= 0x80000000L;
                    } else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                moreInfoVisibility = showMoreInfo ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc010000L) != 0) {
                LiveData<Integer> statusIconColorData = null;
                if (viewModel != null) {
                    statusIconColorData = viewModel.getStatusIconColor();
                }
                updateLiveDataRegistration(16, statusIconColorData);
                statusIconColor = ViewDataBinding.safeUnbox(statusIconColorData != null ? statusIconColorData.getValue() : null);
            }
            if ((dirtyFlags & 0xc020000L) != 0) {
                LiveData<String> appVersionMinorData = null;
                if (viewModel != null) {
                    appVersionMinorData = viewModel.getAppVersionMinor();
                }
                updateLiveDataRegistration(17, appVersionMinorData);
                appVersionMinor = appVersionMinorData != null ? appVersionMinorData.getValue() : null;
            }
            if ((dirtyFlags & 0xc040000L) != 0) {
                LiveData<Boolean> welcomeVisibleData = null;
                if (viewModel != null) {
                    welcomeVisibleData = viewModel.getWelcomeVisible();
                }
                updateLiveDataRegistration(18, welcomeVisibleData);
                welcomeVisible = ViewDataBinding.safeUnbox(welcomeVisibleData != null ? welcomeVisibleData.getValue() : null);
            }
            if ((dirtyFlags & 0xc080000L) != 0) {
                LiveData<String> editionNameData = null;
                if (viewModel != null) {
                    editionNameData = viewModel.getEditionName();
                }
                updateLiveDataRegistration(19, editionNameData);
                editionName = editionNameData != null ? editionNameData.getValue() : null;
            }
            if ((dirtyFlags & 0xc100000L) != 0) {
                LiveData<Boolean> loadingData = null;
                if (viewModel != null) {
                    loadingData = viewModel.getLoading();
                }
                updateLiveDataRegistration(20, loadingData);
                boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
                if((dirtyFlags & 0xc100000L) != 0) {
                    if(loading) {
                            dirtyFlags |= 0x8000000000L;
                    } else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                loadingVisibility = loading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc200000L) != 0) {
                LiveData<String> appVersionMajorData = null;
                if (viewModel != null) {
                    appVersionMajorData = viewModel.getAppVersionMajor();
                }
                updateLiveDataRegistration(21, appVersionMajorData);
                // Appends a dot to the major version, so 4 becomes "4." and a null value becomes
                // "null.".
                appVersionMajorText = (appVersionMajorData != null ? appVersionMajorData.getValue() : null) + ".";
            }
            if ((dirtyFlags & 0xc400000L) != 0) {
                LiveData<Integer> copyrightYearData = null;
                if (viewModel != null) {
                    copyrightYearData = viewModel.getCopyrightYear();
                }
                updateLiveDataRegistration(22, copyrightYearData);
                Integer copyrightYear = copyrightYearData != null ? copyrightYearData.getValue() : null;
                // Fills the about_all_rights_reserved pattern with the year through String.format.
                // The Integer is passed boxed rather than unboxed, so a null year does not throw
                // here.
                copyrightText = String.format(timeText.getResources().getString(R.string.about_all_rights_reserved), copyrightYear);
            }
            if ((dirtyFlags & 0xc800000L) != 0) {
                LiveData<Boolean> localModeActiveData = null;
                if (viewModel != null) {
                    localModeActiveData = viewModel.getLocalModeActive();
                }
                updateLiveDataRegistration(23, localModeActiveData);
                boolean localModeActive = ViewDataBinding.safeUnbox(localModeActiveData != null ? localModeActiveData.getValue() : null);
                if((dirtyFlags & 0xc800000L) != 0) {
                    if(localModeActive) {
                            dirtyFlags |= 0x2000000000L;
                    } else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                localModeVisibility = localModeActive ? View.VISIBLE : View.GONE;
            }
            // Slot 24 gives 0x1000000 | 0xc000000 = 0xd000000, which is why this mask breaks the
            // 0xc00000x pattern of the earlier slots.
            if ((dirtyFlags & 0xd000000L) != 0) {
                LiveData<String> mapTextInfoData = null;
                if (viewModel != null) {
                    mapTextInfoData = viewModel.getMapTextInfo();
                }
                updateLiveDataRegistration(24, mapTextInfoData);
                mapTextInfo = mapTextInfoData != null ? mapTextInfoData.getValue() : null;
            }
            // Slot 25 gives 0x2000000 | 0xc000000 = 0xe000000.
            if ((dirtyFlags & 0xe000000L) != 0) {
                LiveData<Boolean> localMapVisibleData = null;
                if (viewModel != null) {
                    localMapVisibleData = viewModel.getLocalMapVisible();
                }
                updateLiveDataRegistration(25, localMapVisibleData);
                boolean localMapVisible = ViewDataBinding.safeUnbox(localMapVisibleData != null ? localMapVisibleData.getValue() : null);
                if((dirtyFlags & 0xe000000L) != 0) {
                    if(localMapVisible) {
                            dirtyFlags |= 0x800000000L;
                    } else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                localMapVisibility = localMapVisible ? View.VISIBLE : View.GONE;
            }
        }
        // Each view is written only under the same mask that computed its value, so values still
        // at their defaults from the declarations are never pushed.
        if ((dirtyFlags & 0xc000001L) != 0) {
            this.backgroundImage.setVisibility(showAdsEnabledVisibility);
        }
        // set once after invalidateAll: click listeners, root colours and the static label
        if ((dirtyFlags & 0x8000000L) != 0) {
            // Runs only when bit 27 is set, which happens in the constructor and on later
            // invalidateAll calls. setViewModel alone neither reattaches listeners nor reapplies
            // the colours and label.
            this.backgroundImage.setOnClickListener(mCallbackFive);
            // Both helpers receive the root layout and the colorLogoBack colour resolved from the
            // root view's context.
            ViewExtensionsKt.applyOrientationForView(this.mRootLayout, ContextCompat.getColor(getRoot().getContext(), R.color.colorLogoBack));
            ViewExtensionsKt.setActivityOrientation(this.mRootLayout, ContextCompat.getColor(getRoot().getContext(), R.color.colorLogoBack));
            // Pairings of views and callbacks: nameText 1 calls sendDebugReport, acceptButton 2
            // calls emitLicenseDialog, retryButton 3 calls emitBackEvent, buyButton 4 calls
            // emitHomeEvent, and backgroundImage 5 calls emitRetryEvent.
            this.acceptButton.setOnClickListener(mCallbackTwo);
            this.retryButton.setOnClickListener(mCallbackThree);
            this.nameText.setOnClickListener(mCallbackOne);
            // Fixed label made of the s_about_m2 string followed by a colon; it depends on no
            // view-model value.
            TextViewHelper.setTextIfChanged(this.licenseNumberText, licenseNumberText.getResources().getString(R.string.s_about_m2) + ":");
            this.buyButton.setOnClickListener(mCallbackFour);
        }
        if ((dirtyFlags & 0xc000400L) != 0) {
            // actionIcon takes its image from slot 10 here and its visibility from slot 20 in the
            // next block, so the two can update in separate passes.
            ImageViews.setImage(this.actionIcon, editionIconDrawable);
        }
        if ((dirtyFlags & 0xc100000L) != 0) {
            // On each pass where the loading bit is set, two animators are inflated from
            // resources, one for showing and one for hiding. Both go to setAnimatedVisibility
            // together with the target visibility.
            VisibilityAnimations.setAnimatedVisibility(this.actionIcon, loadingVisibility, 
                            AnimatorInflater.loadAnimator(getRoot().getContext(), R.animator.about_edition_animated_visibility_on), 
                            AnimatorInflater.loadAnimator(getRoot().getContext(), R.animator.about_edition_animated_visibility_off));
        }
        if ((dirtyFlags & 0xe000000L) != 0) {
            this.arrowIcon.setVisibility(localMapVisibility);
        }
        if ((dirtyFlags & 0xc000002L) != 0) {
            // loadingProgress gets both setVisibleOrGone with the raw boolean and setVisibility
            // with VISIBLE or GONE derived from the same value.
            ViewExtensionsKt.setVisibleOrGone(this.loadingProgress, showPaidBadge);
            this.loadingProgress.setVisibility(showPaidBadgeVisibility);
        }
        if ((dirtyFlags & 0xc800000L) != 0) {
            this.titleText.setVisibility(localModeVisibility);
        }
        if ((dirtyFlags & 0xc004000L) != 0) {
            TextViewHelper.setTextIfChanged(this.subtitleText, buildText);
        }
        if ((dirtyFlags & 0xc000100L) != 0) {
            TextViewHelper.setTextIfChanged(this.messageText, versionTag);
        }
        if ((dirtyFlags & 0xc002000L) != 0) {
            // messageText takes its text from slot 8 and its visibility from slot 13.
            ViewExtensionsKt.setVisibleOrGone(this.messageText, hasVersionTag);
        }
        if ((dirtyFlags & 0xc400000L) != 0) {
            TextViewHelper.setTextIfChanged(this.timeText, copyrightText);
        }
        if ((dirtyFlags & 0xc008000L) != 0) {
            this.acceptButton.setVisibility(moreInfoVisibility);
        }
        if ((dirtyFlags & 0xc000010L) != 0) {
            // footerText is fed by three slots: colour from slot 4, text from slot 19, and
            // animated visibility from slot 7.
            this.footerText.setTextColor(editionTextColor);
        }
        if ((dirtyFlags & 0xc080000L) != 0) {
            TextViewHelper.setTextIfChanged(this.footerText, editionName);
        }
        if ((dirtyFlags & 0xc000080L) != 0) {
            VisibilityAnimations.setAnimatedVisibility(this.footerText, editionErrorVisibility, 
                            AnimatorInflater.loadAnimator(getRoot().getContext(), R.animator.about_edition_animated_visibility_on), 
                            AnimatorInflater.loadAnimator(getRoot().getContext(), R.animator.about_edition_animated_visibility_off));
        }
        if ((dirtyFlags & 0xc001000L) != 0) {
            this.retryButton.setVisibility(settingsLinkVisibility);
        }
        if ((dirtyFlags & 0xd000000L) != 0) {
            TextViewHelper.setTextIfChanged(this.nameText, mapTextInfo);
        }
        // expiryText takes its text from slot 5, its colour from slot 2, and its visibility from
        // slot 18. It is the only view here driven through setVisibleOrInvisible.
        if ((dirtyFlags & 0xc000020L) != 0) {
            TextViewHelper.setTextIfChanged(this.expiryText, regionName);
        }
        if ((dirtyFlags & 0xc000004L) != 0) {
            this.expiryText.setTextColor(statusTextColor);
        }
        if ((dirtyFlags & 0xc040000L) != 0) {
            ViewExtensionsKt.setVisibleOrInvisible(this.expiryText, welcomeVisible);
        }
        if ((dirtyFlags & 0xc000008L) != 0) {
            TextViewHelper.setTextIfChanged(this.priceText, licenseInfo);
        }
        // statusText takes its text from slot 9, its colour from slot 16, and its visibility from
        // slot 6.
        if ((dirtyFlags & 0xc000200L) != 0) {
            TextViewHelper.setTextIfChanged(this.statusText, updateStatusText);
        }
        if ((dirtyFlags & 0xc010000L) != 0) {
            this.statusText.setTextColor(statusIconColor);
        }
        if ((dirtyFlags & 0xc000040L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.statusText, updateAvailable);
        }
        if ((dirtyFlags & 0xc000800L) != 0) {
            this.buyButton.setVisibility(rateButtonVisibility);
        }
        if ((dirtyFlags & 0xc020000L) != 0) {
            TextViewHelper.setTextIfChanged(this.hintText, appVersionMinor);
        }
        if ((dirtyFlags & 0xc200000L) != 0) {
            TextViewHelper.setTextIfChanged(this.errorText, appVersionMajorText);
        }
    }

    /**
     * Variable id 1 is the view model, and the cast throws ClassCastException if another type is
     * passed. Any other id returns false so the caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setViewModel((MapAboutViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the new view model and marks bit 26. The next pass then re-reads every getter on the
     * new object and re-registers each slot with its LiveData, which moves the observers off the
     * previous object's values.
     */
    @Override
    public void setViewModel(MapAboutViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000000L;
        }
        // Notifies listeners of property 1, the same id setVariable accepts.
        notifyPropertyChanged(1);
        // requestRebind schedules executeBindings rather than running it now, so several changes
        // before the next frame lead to one pass.
        super.requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including right after construction, when
     * invalidateAll has left bit 27.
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
     * Receives the number each ItemClickListener was created with. A null view model makes the
     * click do nothing, and numbers outside 1 to 5 are ignored.
     */
    @Override
    public final void onItemClick(int index, View view) {
        MapAboutViewModel viewModel;
        switch (index) {
            case 1: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.sendDebugReport();
                }
            }
            break;
            case 2: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.emitLicenseDialog();
                }
            }
            break;
            case 3: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.emitBackEvent();
                }
            }
            break;
            case 4: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.emitHomeEvent();
                }
            }
            break;
            case 5: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.emitRetryEvent();
                }
            }
            break;
        }
    }

    /**
     * Routes a change from LiveData slot index to the handler that sets that slot's bit. Case
     * numbers must match the slot numbers passed to updateLiveDataRegistration in executeBindings,
     * or a change would mark the wrong views. Unknown slots return false, so no rebind is
     * requested for them.
     */
    @Override
    protected boolean onFieldChange(int index, Object observable, int fieldId) {
        switch(index) {
            case 0:
                return onShowAdsEnabledChanged((LiveData<Boolean>) observable, fieldId);
            case 1:
                return onShowPaidBadgeChanged((LiveData<Boolean>) observable, fieldId);
            case 2:
                return onStatusTextColorChanged((LiveData<Integer>) observable, fieldId);
            case 3:
                return onLicenseInfoChanged((LiveData<String>) observable, fieldId);
            case 4:
                return onEditionTextColorResChanged((LiveData<Integer>) observable, fieldId);
            case 5:
                return onRegionNameChanged((LiveData<String>) observable, fieldId);
            case 6:
                return onUpdateAvailableChanged((LiveData<Boolean>) observable, fieldId);
            case 7:
                return onHasEditionErrorChanged((LiveData<Boolean>) observable, fieldId);
            case 8:
                return onVersionTagChanged((LiveData<String>) observable, fieldId);
            case 9:
                return onUpdateStatusTextChanged((LiveData<String>) observable, fieldId);
            case 10:
                return onEditionIconResIdChanged((LiveData<Integer>) observable, fieldId);
            case 11:
                return onShowRateButtonChanged((LiveData<Boolean>) observable, fieldId);
            case 12:
                return onShowSettingsLinkChanged((LiveData<Boolean>) observable, fieldId);
            case 13:
                return onHasVersionTagChanged((LiveData<Boolean>) observable, fieldId);
            case 14:
                return onBuildNumberChanged((LiveData<String>) observable, fieldId);
            case 15:
                return onShowMoreInfoChanged((LiveData<Boolean>) observable, fieldId);
            case 16:
                return onStatusIconColorChanged((LiveData<Integer>) observable, fieldId);
            case 17:
                return onAppVersionMinorChanged((LiveData<String>) observable, fieldId);
            case 18:
                return onWelcomeVisibleChanged((LiveData<Boolean>) observable, fieldId);
            case 19:
                return onEditionNameChanged((LiveData<String>) observable, fieldId);
            case 20:
                return onLoadingChanged((LiveData<Boolean>) observable, fieldId);
            case 21:
                return onAppVersionMajorChanged((LiveData<String>) observable, fieldId);
            case 22:
                return onCopyrightYearChanged((LiveData<Integer>) observable, fieldId);
            case 23:
                return onLocalModeActiveChanged((LiveData<Boolean>) observable, fieldId);
            case 24:
                return onMapTextInfoChanged((LiveData<String>) observable, fieldId);
            case 25:
                return onLocalMapVisibleChanged((LiveData<Boolean>) observable, fieldId);
        }
        return false;
    }

    /**
     * Assigns bit 27 instead of OR-ing it in. Because every mask in executeBindings contains bit
     * 27, this still forces every value, the listeners and the fixed label to be reapplied on the
     * next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8000000L;
        }
        requestRebind();
    }

    /**
     * Receives the 34-slot array from mapBindings: slots 0 to 19 hold bound views and slots 20 to
     * 33 the id-mapped views listed in sViewsWithIds.
     */
    public AboutLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 26, the number of LiveData slots this class registers, followed by the views in
        // the order the parent constructor takes them. null goes in the positions that receive no
        // view from this layout.
        super(bindingComponent, root, 26, (ImageView) bindings[18], (View) bindings[25], (Guideline) bindings[20], (Guideline) bindings[21],
                (Guideline) bindings[27], null, (Guideline) bindings[28], (Guideline) bindings[29], null, (Guideline) bindings[24],
                (Guideline) bindings[22], null, null, (Guideline) bindings[30], null, (Guideline) bindings[32], (Guideline) bindings[31],
                (Guideline) bindings[33], null, (ImageView) bindings[2], (ImageView) bindings[23], (ImageView) bindings[1],
                (MaterialProgressBar) bindings[14], (TextView) bindings[19], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[11],
                (MaterialButton) bindings[15], (TextView) bindings[3], (MaterialButton) bindings[16], (AppCompatTextView) bindings[4],
                (TextView) bindings[12], (TextView) bindings[9], (TextView) bindings[13], (TextView) bindings[10], (MaterialButton) bindings[17],
                (TextView) bindings[6], (TextView) bindings[5], null, (View) bindings[26]);
        // backgroundImage, mRootLayout, retryButton and buyButton have their tags cleared to null,
        // while every other bound view gets the string tag quickStartHidden.
        backgroundImage.setTag(null);
        actionIcon.setTag("quickStartHidden");
        arrowIcon.setTag("quickStartHidden");
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        loadingProgress.setTag("quickStartHidden");
        titleText.setTag("quickStartHidden");
        subtitleText.setTag("quickStartHidden");
        messageText.setTag("quickStartHidden");
        timeText.setTag("quickStartHidden");
        acceptButton.setTag("quickStartHidden");
        footerText.setTag("quickStartHidden");
        retryButton.setTag(null);
        nameText.setTag("quickStartHidden");
        licenseNumberText.setTag("quickStartHidden");
        expiryText.setTag("quickStartHidden");
        priceText.setTag("quickStartHidden");
        statusText.setTag("quickStartHidden");
        buyButton.setTag(null);
        hintText.setTag("quickStartHidden");
        errorText.setTag("quickStartHidden");
        // setRootTag links the root view to this binding, so the binding can be looked up again
        // from the view.
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the bit-27 pass it schedules
        // attaches them to views.
        mCallbackThree = new ItemClickListener(this, 3);
        mCallbackFour = new ItemClickListener(this, 4);
        mCallbackOne = new ItemClickListener(this, 1);
        mCallbackTwo = new ItemClickListener(this, 2);
        mCallbackFive = new ItemClickListener(this, 5);
        // Sets bit 27 and requests the first binding pass, which fills every view and attaches the
        // listeners.
        invalidateAll();
    }

}
