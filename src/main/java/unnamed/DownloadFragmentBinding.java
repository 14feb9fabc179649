/*
 * Drives a download screen from three view models and an action object, turning many LiveData
 * values into view visibility, text, colors and click handling. Setters and LiveData observers
 * only OR bits into dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the object lock, and updates only the views whose masks intersect them. Bit n for n
 * from 0 to 27 is LiveData slot n, bits 28 to 31 are the user, handler, downloadModel and
 * viewModel variables, and bit 32 is a full refresh. Bits 33 to 38 are set during a pass to record
 * which side of a two-way choice needs its source read. Clicks return through onItemClick by a
 * small integer id, and an included header binding receives the same variables and lifecycle
 * owner.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import pl.galnovex.automapa.R;
import androidx.lifecycle.LifecycleOwner;

public class DownloadFragmentBinding extends DownloadFragmentBindingBase implements ItemClickListener.ItemClickCallback {
    /**
     * Declares 25 binding slots. The included download_header layout fills slot 20, inside the
     * root view at index 0, and mapBindings creates it as a nested binding.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(25);
    /**
     * Maps view ids that carry no binding tag to fixed slots 21 to 24, so mapBindings can still
     * place those views in the array that the second constructor reads by index.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;
    // Bit set of the bindings that still have to be evaluated.
    public long dirtyFlags = -1L;
    /**
     * Taken from slot 0. It receives the background drawable, and the unboxed background color is
     * passed to the two orientation helpers.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Taken from slot 3. Its visibility follows getListNotEmpty from the DownloadsViewModel.
     */
    public final ScrollView contentScroll;
    /**
     * Id 7, which onItemClick turns into retryDownload on the current viewModel. It is attached to
     * retryButton.
     */
    public final View.OnClickListener retryClickListener;
    /**
     * Id 3, which onItemClick turns into cancelDownload. It is attached to clearSelectionButton.
     */
    public final View.OnClickListener clearSelectionClickListener;
    /**
     * Id 1, which onItemClick turns into checkSelectionPending. It is attached to
     * checkSelectionButton.
     */
    public final View.OnClickListener checkSelectionClickListener;
    /**
     * Id 5, which onItemClick turns into pauseDownload. It is attached to forceReadyButton.
     */
    public final View.OnClickListener forceReadyClickListener;
    /**
     * Id 4, which onItemClick turns into startDownload. It is handed to downloadButton together
     * with the enabled flag, not in the full-refresh block.
     */
    public final View.OnClickListener downloadClickListener;
    /**
     * Id 6, which onItemClick turns into resumeDownload. It is attached to installButton.
     */
    public final View.OnClickListener installClickListener;
    /**
     * Id 2, which onItemClick turns into onActionClicked. It is attached to currentStateButton.
     */
    public final View.OnClickListener currentStateClickListener;

    static {
        // Registers one include at root index 0: the name download_header, placed in slot 20 and
        // inflated from R.layout.download_header.
        INCLUDES.setIncludes(0, new String[]{"download_header"}, new int[]{20}, new int[]{R.layout.download_header});
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.current_images, 21);
        VIEW_INDEX_MAP.put(R.id.updates, 22);
        VIEW_INDEX_MAP.put(R.id.lytDownloadButton, 23);
        VIEW_INDEX_MAP.put(R.id.size_box, 24);
    }

    /**
     * Resolves the inflated tree into the 25-slot array using INCLUDES and VIEW_INDEX_MAP, then
     * delegates. The other constructor depends on this array order for every cast.
     */
    public DownloadFragmentBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 25, INCLUDES, VIEW_INDEX_MAP));
    }

    /**
     * Each cast reads a fixed slot, so slot numbers must agree with the layout tags and
     * VIEW_INDEX_MAP. A mismatch throws ClassCastException or binds the wrong view. The 28 passed
     * to super is the number of local observable slots, ids 0 to 27, that onFieldChange
     * dispatches.
     */
    public DownloadFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 28, (TextView) bindings[19], (RecyclerView) bindings[21],
                (ItemBinding) bindings[20], (ConstraintLayout) bindings[4],
                (ImageView) bindings[15], (ImageView) bindings[12], (ImageView) bindings[11], (ImageView) bindings[9],
                (ImageView) bindings[13], (ImageView) bindings[14], (ConstraintLayout) bindings[23],
                (ConstraintLayout) bindings[10], (RecyclerView) bindings[8],
                (ProgressBar) bindings[17], (MaterialProgressBar) bindings[5], (View) bindings[24],
                (ConstraintLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[18],
                (TextView) bindings[16], (MaterialButton) bindings[7], (TextView) bindings[6],
                (RecyclerView) bindings[22]);
        // Clearing each tag removes the marker mapBindings used to find the view, which leaves the
        // view tag free after binding.
        this.titleText.setTag(null);
        // Marks the header binding as contained in this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.includeBinding);
        this.headerPanel.setTag(null);
        this.retryButton.setTag(null);
        this.downloadButton.setTag(null);
        this.clearSelectionButton.setTag(null);
        this.decorIcon.setTag(null);
        this.forceReadyButton.setTag(null);
        this.installButton.setTag(null);
        this.currentStateButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentScroll = (ScrollView) bindings[3];
        this.contentScroll.setTag(null);
        this.downloadPanel.setTag(null);
        this.progressBar.setTag(null);
        this.noInternetIcon.setTag(null);
        this.progressPanel.setTag(null);
        this.previewImage.setTag(null);
        this.accentView.setTag(null);
        this.secondaryText.setTag(null);
        this.checkSelectionButton.setTag(null);
        this.subtitleText.setTag(null);
        // Tags the root view with this binding, so the binding can later be looked up from the
        // view.
        setRootTag(view);
        // Each id here must have a matching case in onItemClick. A new listener needs an
        // unused id and a new case there.
        this.retryClickListener = new ItemClickListener(this, 7);
        this.clearSelectionClickListener = new ItemClickListener(this, 3);
        this.checkSelectionClickListener = new ItemClickListener(this, 1);
        this.forceReadyClickListener = new ItemClickListener(this, 5);
        this.downloadClickListener = new ItemClickListener(this, 4);
        this.installClickListener = new ItemClickListener(this, 6);
        this.currentStateClickListener = new ItemClickListener(this, 2);
        // Sets the full-refresh bit and schedules the first pass. The listeners must exist before
        // this, because that full-refresh pass is what attaches them to the buttons.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Taking and zeroing the flags under the lock means a setter or LiveData change that
        // arrives while views are being updated sets fresh bits for another pass instead of being
        // lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The variables are read into locals once, so a setter running during the pass cannot mix
        // old and new objects within one evaluation.
        VoidAction user = this.user;
        MapDownloadModeViewModel mapDownloadModeViewModel = this.handler;
        ThemeViewModel themeViewModel = this.downloadModel;
        DownloadsViewModel downloadsViewModel = this.viewModel;
        int backgroundColor;
        Integer rippleColorValue;
        Integer buttonColorValue;
        int buttonColor;
        int alertColor;
        Integer accentColorValue;
        Integer backgroundColorValue;
        LiveData<Integer> rippleColorData;
        LiveData<Integer> buttonColorData;
        int rippleColor;
        // Theme stage. It runs when the full-refresh bit, the downloadModel bit, or theme slot 8,
        // 14, 15, 24 or 26 is set. A null downloadModel yields null LiveData, which drops that
        // slot's subscription, and every color value becomes null or 0.
        if ((flags & 0x14500c100L) != 0L) {
            if ((flags & 0x140000100L) != 0L) {
                LiveData<Integer> liveData;
                if (themeViewModel != null) {
                    liveData = themeViewModel.getAccentColor();
                } else {
                    liveData = null;
                }
                // Re-points slot 8 at the accent LiveData of the current theme, so a later change
                // in that LiveData comes back through onFieldChange as slot 8. Passing null
                // removes the old observer.
                updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    accentColorValue = liveData.getValue();
                } else {
                    accentColorValue = null;
                }
            } else {
                accentColorValue = null;
            }
            if ((flags & 0x140004000L) != 0L) {
                LiveData<Integer> liveData;
                if (themeViewModel != null) {
                    liveData = themeViewModel.getBackgroundColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(14, liveData);
                if (liveData != null) {
                    backgroundColorValue = liveData.getValue();
                } else {
                    backgroundColorValue = null;
                }
                // safeUnbox turns a null Integer into 0, so views get color 0 while the theme has
                // no value. The boxed value is kept separately for toColorDrawable.
                backgroundColor = ViewDataBinding.safeUnbox(backgroundColorValue);
            } else {
                backgroundColor = 0;
                backgroundColorValue = null;
            }
            if ((flags & 0x140008000L) != 0L) {
                if (themeViewModel != null) {
                    rippleColorData = themeViewModel.getRippleColor();
                } else {
                    rippleColorData = null;
                }
                // The ripple LiveData and its boxed value are held outside this block because the
                // title-color branch later may register and read them again.
                updateLiveDataRegistration(15, rippleColorData);
                if (rippleColorData != null) {
                    rippleColorValue = rippleColorData.getValue();
                } else {
                    rippleColorValue = null;
                }
                rippleColor = ViewDataBinding.safeUnbox(rippleColorValue);
            } else {
                rippleColor = 0;
                rippleColorData = null;
                rippleColorValue = null;
            }
            if ((flags & 0x141000000L) != 0L) {
                LiveData<Integer> liveData;
                if (themeViewModel != null) {
                    liveData = themeViewModel.getWarningColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(24, liveData);
                alertColor = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                alertColor = 0;
            }
            if ((flags & 0x144000000L) != 0L) {
                if (themeViewModel != null) {
                    buttonColorData = themeViewModel.getButtonColor();
                } else {
                    buttonColorData = null;
                }
                // The button color LiveData and boxed value are also kept for the download-button
                // tint, which picks between this color and the tab color.
                updateLiveDataRegistration(26, buttonColorData);
                if (buttonColorData != null) {
                    buttonColorValue = buttonColorData.getValue();
                } else {
                    buttonColorValue = null;
                }
                buttonColor = ViewDataBinding.safeUnbox(buttonColorValue);
            } else {
                buttonColor = 0;
                buttonColorData = null;
                buttonColorValue = null;
            }
        } else {
            // Nothing theme-related is dirty. These defaults only satisfy definite assignment,
            // because each step that would use them is guarded by a mask that is also clear.
            backgroundColor = 0;
            alertColor = 0;
            rippleColor = 0;
            buttonColor = 0;
            accentColorValue = null;
            backgroundColorValue = null;
            rippleColorData = null;
            buttonColorData = null;
            rippleColorValue = null;
            buttonColorValue = null;
        }
        String secondaryTextValue;
        String subtitleValue;
        boolean errorState;
        RoundedBitmapDrawable selectedState;
        boolean selectionButtonVisible;
        boolean progressVisible;
        boolean downloadEnabled;
        boolean progressBarVisible;
        boolean confirmVisible;
        boolean insufficientSpace;
        String titleValue;
        boolean notEnoughSpace;
        boolean cancelVisible;
        boolean processingState;
        boolean noInternet;
        boolean downloadRepositoryState;
        int progress;
        boolean downloadButtonVisible;
        boolean contentVisible;
        boolean currentStateVisible;
        // View-model stage. The mask covers slots 0 to 27 except 6, 8, 14 and 24, plus bits 30, 31
        // and 32. Theme slots 15, 23 and 26 are included because the title and download-button
        // colors derive from them.
        if ((flags & 0x1ceffbebfL) != 0L) {
            // Download-enabled mask: slot 0, tab color slot 23, button color slot 26, and the
            // theme, viewModel and full-refresh bits. A change in either color must re-run the
            // choice that depends on the enabled flag.
            long downloadEnabledDirty = flags & 0x1c4800001L;
            if (downloadEnabledDirty != 0L) {
                LiveData<Boolean> liveData;
                if (downloadsViewModel != null) {
                    liveData = downloadsViewModel.getDownloadEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(0, liveData);
                downloadEnabled = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (downloadEnabledDirty != 0L) {
                    // Records the live side of the later download-tint choice. True sets bit 34,
                    // so only the button color is read; false sets bit 33, so only the tab color
                    // is read. For example, with enabled true only bit 34 is added, and the
                    // tab-color fetch is skipped unless the error-visible result is also true.
                    if (downloadEnabled) {
                        flags |= 0x400000000L;
                    } else {
                        flags |= 0x200000000L;
                    }
                }
            } else {
                downloadEnabled = false;
            }
            // Title text: slot 1 plus the viewModel and full-refresh bits. A null model or value
            // gives null text.
            if ((flags & 0x180000002L) != 0L) {
                LiveData<String> liveData;
                if (downloadsViewModel != null) {
                    liveData = downloadsViewModel.getTitleText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    titleValue = liveData.getValue();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            if ((flags & 0x180000004L) != 0L) {
                LiveData<Boolean> liveData;
                if (downloadsViewModel != null) {
                    liveData = downloadsViewModel.getCancelAvailable();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                cancelVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                cancelVisible = false;
            }
            if ((flags & 0x180000008L) != 0L) {
                LiveData<Boolean> liveData;
                if (downloadsViewModel != null) {
                    liveData = downloadsViewModel.getCompletedState();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                confirmVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                confirmVisible = false;
            }
            if ((flags & 0x180000010L) != 0L) {
                LiveData<Boolean> liveData;
                if (downloadsViewModel != null) {
                    liveData = downloadsViewModel.getShowDownloadButton();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                downloadButtonVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                downloadButtonVisible = false;
            }
            if ((flags & 0x180000020L) != 0L) {
                LiveData<String> liveData;
                if (downloadsViewModel != null) {
                    liveData = downloadsViewModel.getStatusText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    secondaryTextValue = liveData.getValue();
                } else {
                    secondaryTextValue = null;
                }
            } else {
                secondaryTextValue = null;
            }
            if ((flags & 0x180000080L) != 0L) {
                LiveData<String> liveData;
                if (downloadsViewModel != null) {
                    liveData = downloadsViewModel.getSubtitleText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    subtitleValue = liveData.getValue();
                } else {
                    subtitleValue = null;
                }
            } else {
                subtitleValue = null;
            }
            if ((flags & 0x180000200L) != 0L) {
                LiveData<Boolean> liveData;
                if (downloadsViewModel != null) {
                    liveData = downloadsViewModel.getErrorState();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                errorState = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                errorState = false;
            }
            if ((flags & 0x180000400L) != 0L) {
                LiveData<Boolean> liveData;
                if (downloadsViewModel != null) {
                    liveData = downloadsViewModel.getProcessingState();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                processingState = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                processingState = false;
            }
            // The mask includes slot 12 as well as slot 11, because the force-ready visibility
            // combines this flag with the selection flag from slot 12.
            long notEnoughSpaceDirty = flags & 0x180001800L;
            if (notEnoughSpaceDirty != 0L) {
                LiveData<Boolean> liveData;
                if (downloadsViewModel != null) {
                    liveData = downloadsViewModel.getNotEnoughSpaceEvent();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                notEnoughSpace = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (notEnoughSpaceDirty != 0L) {
                    // True sets bit 38, the only condition under which slot 12 is read. False sets
                    // bit 37 and leaves slot 12 alone, since the result is then false anyway.
                    if (notEnoughSpace) {
                        flags |= 0x4000000000L;
                    } else {
                        flags |= 0x2000000000L;
                    }
                }
            } else {
                notEnoughSpace = false;
            }
            if ((flags & 0x180002000L) != 0L) {
                LiveData<RoundedBitmapDrawable> liveData;
                if (downloadsViewModel != null) {
                    liveData = downloadsViewModel.getSelectedPicture();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                if (liveData != null) {
                    selectedState = liveData.getValue();
                } else {
                    selectedState = null;
                }
            } else {
                selectedState = null;
            }
            // Error-visible mask: slot 16 plus ripple slot 15 and tab slot 23, because the title
            // color picks between those two colors from this flag.
            long repositoryDirty = flags & 0x1c0818000L;
            if (repositoryDirty != 0L) {
                LiveData<Boolean> liveData;
                if (downloadsViewModel != null) {
                    liveData = downloadsViewModel.getErrorVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(16, liveData);
                downloadRepositoryState = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (repositoryDirty != 0L) {
                    // True sets bit 36, which selects the tab color for the title. False sets bit
                    // 35, which selects the ripple color.
                    if (downloadRepositoryState) {
                        flags |= 0x1000000000L;
                    } else {
                        flags |= 0x800000000L;
                    }
                }
            } else {
                downloadRepositoryState = false;
            }
            if ((flags & 0x180020000L) != 0L) {
                LiveData<Boolean> liveData;
                if (downloadsViewModel != null) {
                    liveData = downloadsViewModel.getSizeVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(17, liveData);
                progressBarVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                progressBarVisible = false;
            }
            if ((flags & 0x180040000L) != 0L) {
                LiveData<Boolean> liveData;
                if (downloadsViewModel != null) {
                    liveData = downloadsViewModel.getListNotEmpty();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(18, liveData);
                contentVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                contentVisible = false;
            }
            if ((flags & 0x180080000L) != 0L) {
                LiveData<Boolean> liveData;
                if (downloadsViewModel != null) {
                    liveData = downloadsViewModel.getNoInternetEvent();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(19, liveData);
                noInternet = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                noInternet = false;
            }
            if ((flags & 0x180100000L) != 0L) {
                LiveData<Boolean> liveData;
                if (downloadsViewModel != null) {
                    liveData = downloadsViewModel.getRetryVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(20, liveData);
                // The value of getRetryVisible decides checkSelectionButton's visibility in the
                // update stage.
                selectionButtonVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                selectionButtonVisible = false;
            }
            if ((flags & 0x180200000L) != 0L) {
                LiveData<Integer> liveData;
                if (downloadsViewModel != null) {
                    liveData = downloadsViewModel.getPercentValue();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(21, liveData);
                // A null percent unboxes to 0, so the progress bar falls back to 0 when the model
                // or value is missing.
                progress = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                progress = 0;
            }
            if ((flags & 0x180400000L) != 0L) {
                LiveData<Boolean> liveData;
                if (downloadsViewModel != null) {
                    liveData = downloadsViewModel.getActionEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(22, liveData);
                // The value of getActionEnabled decides currentStateButton's visibility, through
                // setVisibleOrInvisible.
                currentStateVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                currentStateVisible = false;
            }
            if ((flags & 0x182000000L) != 0L) {
                LiveData<Boolean> liveData;
                if (downloadsViewModel != null) {
                    liveData = downloadsViewModel.getProgressVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(25, liveData);
                progressVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                progressVisible = false;
            }
            if ((flags & 0x188000000L) != 0L) {
                LiveData<Boolean> liveData;
                if (downloadsViewModel != null) {
                    liveData = downloadsViewModel.getInsufficientSpaceEvent();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(27, liveData);
                insufficientSpace = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                insufficientSpace = false;
            }
        } else {
            // No view-model input is dirty. These defaults satisfy definite assignment only; the
            // matching update steps are skipped.
            currentStateVisible = false;
            contentVisible = false;
            cancelVisible = false;
            downloadButtonVisible = false;
            progress = 0;
            processingState = false;
            downloadEnabled = false;
            confirmVisible = false;
            titleValue = null;
            insufficientSpace = false;
            noInternet = false;
            notEnoughSpace = false;
            progressBarVisible = false;
            downloadRepositoryState = false;
            progressVisible = false;
            selectedState = null;
            secondaryTextValue = null;
            selectionButtonVisible = false;
            subtitleValue = null;
            errorState = false;
        }
        boolean selectionVisible;
        // Reached only when bit 38 was set earlier in this pass, meaning notEnoughSpace is true.
        if ((flags & 0x4000000000L) != 0L) {
            LiveData<Boolean> liveData;
            if (downloadsViewModel != null) {
                liveData = downloadsViewModel.getSelectionVisible();
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(12, liveData);
            selectionVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
        } else {
            selectionVisible = false;
        }
        Integer tabColorValue;
        // Branch stage. Bits 33 to 36 name the sides chosen above, so only the color sources those
        // sides need are registered and read.
        if ((flags & 0x1e00000000L) != 0L) {
            if ((flags & 0x800000000L) != 0L) {
                // With a null downloadModel, rippleColorData is still null from the theme stage,
                // so slot 15 is unregistered and the value stays null. The title color then
                // unboxes to 0.
                if (themeViewModel != null) {
                    rippleColorData = themeViewModel.getRippleColor();
                }
                updateLiveDataRegistration(15, rippleColorData);
                if (rippleColorData != null) {
                    rippleColorValue = rippleColorData.getValue();
                }
            }
            // The tab color is needed when downloads are disabled (bit 33) or the error flag is
            // true (bit 36). Slot 23 is registered only here.
            if ((flags & 0x1200000000L) != 0L) {
                LiveData<Integer> liveData;
                if (themeViewModel != null) {
                    liveData = themeViewModel.getTabColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(23, liveData);
                if (liveData != null) {
                    tabColorValue = liveData.getValue();
                } else {
                    tabColorValue = null;
                }
            } else {
                tabColorValue = null;
            }
            if ((flags & 0x400000000L) != 0L) {
                if (themeViewModel != null) {
                    buttonColorData = themeViewModel.getButtonColor();
                }
                updateLiveDataRegistration(26, buttonColorData);
                if (buttonColorData != null) {
                    buttonColorValue = buttonColorData.getValue();
                }
            }
        } else {
            tabColorValue = null;
        }
        long downloadButtonDirty = flags & 0x1c4800001L;
        int downloadButtonColor;
        if (downloadButtonDirty != 0L) {
            // Example: if enabled is false and the tab color holds an Integer, bit 33 fetched it
            // and the download button is tinted with it. A null choice tints with 0.
            downloadButtonColor = ViewDataBinding.safeUnbox(downloadEnabled ? buttonColorValue : tabColorValue);
        } else {
            downloadButtonColor = 0;
        }
        long titleColorDirty = flags & 0x1c0818000L;
        int titleColor;
        if (titleColorDirty != 0L) {
            // A false error flag picks the ripple color and a true one picks the tab color. Either
            // is unboxed, so a missing value gives 0.
            titleColor = ViewDataBinding.safeUnbox(!downloadRepositoryState ? rippleColorValue : tabColorValue);
        } else {
            titleColor = 0;
        }
        long forceReadyDirty = flags & 0x180001800L;
        boolean forceReadyVisible;
        if (forceReadyDirty != 0L) {
            // True only when both flags are true. If notEnoughSpace is false, the result is false
            // and selectionVisible is never read.
            forceReadyVisible = !notEnoughSpace ? false : selectionVisible;
        } else {
            forceReadyVisible = false;
        }
        // Update stage. Each view is touched only when its own mask intersects the taken flags, so
        // an unchanged LiveData leaves its views alone.
        if ((flags & 0x180000002L) != 0L) {
            TextViewHelper.setTextIfChanged(this.titleText, titleValue);
        }
        if (titleColorDirty != 0L) {
            this.titleText.setTextColor(titleColor);
        }
        // The four variables are forwarded to the header on a full refresh or when their own bit
        // is set: viewModel (bit 31), action (bit 28), theme (bit 30) and handler (bit 29).
        if ((flags & 0x180000000L) != 0L) {
            this.includeBinding.setDownloadsViewModel(downloadsViewModel);
        }
        if ((flags & 0x110000000L) != 0L) {
            this.includeBinding.setAction(user);
        }
        if ((flags & 0x140000000L) != 0L) {
            this.includeBinding.setThemeViewModel(themeViewModel);
        }
        if ((flags & 0x120000000L) != 0L) {
            this.includeBinding.setMapDownloadModeViewModel(mapDownloadModeViewModel);
        }
        if ((flags & 0x140004000L) != 0L) {
            // One boxed background color becomes a ColorDrawable for headerPanel, rootLayout and
            // progressPanel. The unboxed int goes to the two orientation helpers on rootLayout.
            ViewAdapter.setBackground(this.headerPanel, ColorUtils2.toColorDrawable(backgroundColorValue));
            ViewExtensionsKt.setActivityOrientation(this.rootLayout, backgroundColor);
            ViewExtensionsKt.applyOrientationForView(this.rootLayout, backgroundColor);
            ViewAdapter.setBackground(this.rootLayout, ColorUtils2.toColorDrawable(backgroundColorValue));
            ViewAdapter.setBackground(this.progressPanel, ColorUtils2.toColorDrawable(backgroundColorValue));
            // setBackgroundTintList exists only from API 21, so older devices skip this tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.checkSelectionButton.setBackgroundTintList(ColorUtils2.toColorStateList(backgroundColorValue));
            }
        }
        if ((flags & 0x140008000L) != 0L) {
            // The ripple color tints five image buttons and also colors secondaryText and
            // subtitleText.
            ImageViewExtKt.setTint(this.retryButton, rippleColor);
            ImageViewExtKt.setTint(this.clearSelectionButton, rippleColor);
            ImageViewExtKt.setTint(this.decorIcon, rippleColor);
            ImageViewExtKt.setTint(this.forceReadyButton, rippleColor);
            ImageViewExtKt.setTint(this.installButton, rippleColor);
            this.secondaryText.setTextColor(rippleColor);
            this.subtitleText.setTextColor(rippleColor);
        }
        // Only the full-refresh bit attaches these six listeners, so they are set once per
        // invalidateAll. downloadButton is handled separately together with its enabled state.
        if ((flags & 0x100000000L) != 0L) {
            this.retryButton.setOnClickListener(this.retryClickListener);
            this.clearSelectionButton.setOnClickListener(this.clearSelectionClickListener);
            this.forceReadyButton.setOnClickListener(this.forceReadyClickListener);
            this.installButton.setOnClickListener(this.installClickListener);
            this.currentStateButton.setOnClickListener(this.currentStateClickListener);
            this.checkSelectionButton.setOnClickListener(this.checkSelectionClickListener);
        }
        if ((flags & 0x180000004L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.retryButton, cancelVisible);
        }
        if (downloadButtonDirty != 0L) {
            ImageViewExtKt.setTint(this.downloadButton, downloadButtonColor);
        }
        if ((flags & 0x180000400L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.downloadButton, processingState);
        }
        if ((flags & 0x180000001L) != 0L) {
            // The mask here has slot 0, viewModel and full refresh but no color bits, so a color
            // change alone recolors the button without reapplying its listener.
            ViewAdapter.setClickListenerEnabled(this.downloadButton, this.downloadClickListener, downloadEnabled);
        }
        if ((flags & 0x188000000L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.clearSelectionButton, insufficientSpace);
        }
        if (forceReadyDirty != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.forceReadyButton, forceReadyVisible);
        }
        if ((flags & 0x180000008L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.installButton, confirmVisible);
        }
        if ((flags & 0x180400000L) != 0L) {
            // currentStateButton and progressBar go through setVisibleOrInvisible. The other
            // visibility updates use setVisibleOrGone.
            ViewExtensionsKt.setVisibleOrInvisible(this.currentStateButton, currentStateVisible);
        }
        if ((flags & 0x180040000L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.contentScroll, contentVisible);
        }
        if ((flags & 0x180000010L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.downloadPanel, downloadButtonVisible);
        }
        if ((flags & 0x180200000L) != 0L) {
            this.progressBar.setProgress(progress);
        }
        if ((flags & 0x180020000L) != 0L) {
            ViewExtensionsKt.setVisibleOrInvisible(this.progressBar, progressBarVisible);
        }
        if ((flags & 0x144000000L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // setProgressTintList also needs API 21. The button color is applied as
                // checkSelectionButton's text color on any version.
                this.progressBar.setProgressTintList(ColorUtils2.toColorStateList(buttonColorValue));
            }
            this.checkSelectionButton.setTextColor(buttonColor);
        }
        if ((flags & 0x180080000L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.noInternetIcon, noInternet);
        }
        if ((flags & 0x141000000L) != 0L) {
            // The warning color reaches noInternetIcon through ColorAdapter.setProgressTint.
            ColorAdapter.setProgressTint(this.noInternetIcon, alertColor);
        }
        if ((flags & 0x182000000L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.progressPanel, progressVisible);
        }
        if ((flags & 0x180002000L) != 0L) {
            // previewImage gets the selected picture through fadeInDrawable. The drawable is null
            // when the model or value is missing.
            ImageViews2.fadeInDrawable(this.previewImage, selectedState);
        }
        if ((flags & 0x140000100L) != 0L) {
            ViewAdapter.setBackground(this.accentView, ColorUtils2.toColorDrawable(accentColorValue));
        }
        if ((flags & 0x180000020L) != 0L) {
            TextViewHelper.setTextIfChanged(this.secondaryText, secondaryTextValue);
        }
        if ((flags & 0x180100000L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.checkSelectionButton, selectionButtonVisible);
        }
        if ((flags & 0x180000080L) != 0L) {
            TextViewHelper.setTextIfChanged(this.subtitleText, subtitleValue);
        }
        if ((flags & 0x180000200L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.subtitleText, errorState);
        }
        // Runs on every pass, after this pass forwarded its variables. The header's own pending
        // changes are flushed even when none of this binding's bits were set.
        executeBindingsOn(this.includeBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when any local bit is set, otherwise defers to the header binding.
        // The lock guards the read of dirtyFlags.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.includeBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Bit 32 is in every mask that reads state or updates a
            // view; the branch bits 33 to 38 are set by the pass itself. The other bits would add
            // nothing.
            this.dirtyFlags = 4294967296L;
        }
        this.includeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // i is the local slot, obj the observed object and i2 the property id. Each slot goes to a
        // handler that sets bit 1 << i. Slot 6 is cast to ItemBinding and the others to LiveData,
        // and an unknown slot returns false.
        switch (i) {
            case 0:
                return onChangeField0((LiveData) obj, i2);
            case 1:
                return onChangeField1((LiveData) obj, i2);
            case 2:
                return onChangeField2((LiveData) obj, i2);
            case 3:
                return onChangeField3((LiveData) obj, i2);
            case 4:
                return onChangeField4((LiveData) obj, i2);
            case 5:
                return onChangeField5((LiveData) obj, i2);
            case 6:
                return onChangeField6((ItemBinding) obj, i2);
            case 7:
                return onChangeField7((LiveData) obj, i2);
            case 8:
                return onChangeField8((LiveData) obj, i2);
            case 9:
                return onChangeField9((LiveData) obj, i2);
            case 10:
                return onChangeField10((LiveData) obj, i2);
            case 11:
                return onChangeField11((LiveData) obj, i2);
            case 12:
                return onChangeField12((LiveData) obj, i2);
            case 13:
                return onChangeField13((LiveData) obj, i2);
            case 14:
                return onChangeField14((LiveData) obj, i2);
            case 15:
                return onChangeField15((LiveData) obj, i2);
            case 16:
                return onChangeField16((LiveData) obj, i2);
            case 17:
                return onChangeField17((LiveData) obj, i2);
            case 18:
                return onChangeField18((LiveData) obj, i2);
            case 19:
                return onChangeField19((LiveData) obj, i2);
            case 20:
                return onChangeField20((LiveData) obj, i2);
            case 21:
                return onChangeField21((LiveData) obj, i2);
            case 22:
                return onChangeField22((LiveData) obj, i2);
            case 23:
                return onChangeField23((LiveData) obj, i2);
            case 24:
                return onChangeField24((LiveData) obj, i2);
            case 25:
                return onChangeField25((LiveData) obj, i2);
            case 26:
                return onChangeField26((LiveData) obj, i2);
            case 27:
                return onChangeField27((LiveData) obj, i2);
            default:
                return false;
        }
    }

    @Override
    public void setHandler(MapDownloadModeViewModel mapDownloadModeViewModel) {
        this.handler = mapDownloadModeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 536870912L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setDownloadModel(ThemeViewModel themeViewModel) {
        this.downloadModel = themeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1073741824L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setViewModel(DownloadsViewModel downloadsViewModel) {
        this.viewModel = downloadsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2147483648L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setUser(VoidAction user) {
        this.user = user;
        synchronized (this) {
            this.dirtyFlags |= 268435456L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only property id 0 marks the slot dirty; any other id returns false and leaves the flags
     * alone. Bit 0 re-reads the enabled flag, picks the tint side again, recolors downloadButton
     * and reapplies its listener state.
     */
    public final boolean onChangeField0(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 7 (value 128) re-reads the subtitle text and sets it on subtitleText.
     */
    public final boolean onChangeField7(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Bit 9 (value 512) re-reads the error flag, which shows or hides subtitleText.
     */
    public final boolean onChangeField9(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Bit 4 (value 16) re-reads the show-button flag, which controls downloadPanel's visibility.
     */
    public final boolean onChangeField4(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 23 (1 << 23 = 8388608) is part of both the download-enabled and error-visible masks.
     * Those flags are re-read, and the tab color is fetched again only if bit 33 or 36 follows.
     */
    public final boolean onChangeField23(LiveData<Integer> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8388608;
        }
        return true;
    }

    /**
     * Bit 17 (131072) re-reads the size-visible flag, which shows or hides progressBar through
     * setVisibleOrInvisible.
     */
    public final boolean onChangeField17(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 131072;
        }
        return true;
    }

    /**
     * Bit 2 (4) re-reads the cancel-available flag, which controls retryButton's visibility.
     */
    public final boolean onChangeField2(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 3 (8) re-reads the completed flag, which controls installButton's visibility.
     */
    public final boolean onChangeField3(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 5 (32) re-reads the status text, which is set on secondaryText.
     */
    public final boolean onChangeField5(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 19 (524288) re-reads the no-internet flag, which controls noInternetIcon's visibility.
     */
    public final boolean onChangeField19(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 524288;
        }
        return true;
    }

    /**
     * Bit 16 (65536) re-reads the error-visible flag, which chooses the title color source and
     * recolors titleText.
     */
    public final boolean onChangeField16(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 65536;
        }
        return true;
    }

    /**
     * Bit 25 (33554432) re-reads the progress-visible flag, which controls progressPanel's
     * visibility.
     */
    public final boolean onChangeField25(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 33554432;
        }
        return true;
    }

    /**
     * Bit 1 (2) re-reads the title text for titleText.
     */
    public final boolean onChangeField1(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 27 (134217728) re-reads the insufficient-space flag, which controls
     * clearSelectionButton's visibility.
     */
    public final boolean onChangeField27(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 134217728;
        }
        return true;
    }

    /**
     * Bit 15 (32768) re-reads the ripple color for the five tinted image buttons and two text
     * colors. Through the error-visible mask, it also recolors titleText when the ripple side is
     * chosen.
     */
    private boolean onChangeField15(LiveData<Integer> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32768;
        }
        return true;
    }

    /**
     * Bit 12 (4096) is in the notEnoughSpace mask. That flag is re-read, and selectionVisible is
     * read only if it is true; forceReadyButton's visibility is then updated.
     */
    public final boolean onChangeField12(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * Bit 20 (1048576) re-reads getRetryVisible, which controls checkSelectionButton's visibility.
     */
    public final boolean onChangeField20(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1048576;
        }
        return true;
    }

    /**
     * Bit 6 (64) appears in no evaluation or update mask. Setting it makes hasPendingBindings
     * report true until the next pass clears it, and that pass also runs executeBindingsOn for the
     * header.
     */
    public final boolean onChangeField6(ItemBinding headerBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 18 (262144) re-reads the list-not-empty flag, which controls contentScroll's visibility.
     */
    public final boolean onChangeField18(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 262144;
        }
        return true;
    }

    /**
     * Bit 10 (1024) re-reads the processing flag, which controls downloadButton's visibility.
     */
    public final boolean onChangeField10(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Bit 14 (16384) re-reads the background color for three backgrounds, the orientation helpers
     * and the checkSelectionButton tint.
     */
    private boolean onChangeField14(LiveData<Integer> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16384;
        }
        return true;
    }

    /**
     * Bit 24 (16777216) re-reads the warning color, which tints noInternetIcon.
     */
    private boolean onChangeField24(LiveData<Integer> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16777216;
        }
        return true;
    }

    /**
     * Bit 22 (4194304) re-reads the action-enabled flag, which controls currentStateButton's
     * visibility.
     */
    public final boolean onChangeField22(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4194304;
        }
        return true;
    }

    /**
     * Bit 8 (256) re-reads the accent color, which becomes accentView's background drawable.
     */
    private boolean onChangeField8(LiveData<Integer> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Bit 21 (2097152) re-reads the percent value, which is passed to progressBar.setProgress.
     */
    public final boolean onChangeField21(LiveData<Integer> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2097152;
        }
        return true;
    }

    /**
     * Bit 11 (2048) re-reads notEnoughSpace, which sets bit 37 or 38 and recomputes
     * forceReadyButton's visibility.
     */
    public final boolean onChangeField11(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Bit 13 (8192) re-reads the selected picture, which fades into previewImage.
     */
    public final boolean onChangeField13(LiveData<RoundedBitmapDrawable> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8192;
        }
        return true;
    }

    /**
     * Bit 26 (67108864) re-reads the button color for the progress tint and checkSelectionButton
     * text. Through the enabled mask, it also recolors downloadButton when the enabled side is
     * chosen.
     */
    private boolean onChangeField26(LiveData<Integer> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 67108864;
        }
        return true;
    }

    @Override
    public final void onItemClick(int i, View view) {
        // The id is the one given to the listener in the constructor. viewModel is read at click
        // time, so a click while it is null does nothing, and an id outside 1 to 7 is ignored.
        switch (i) {
            case 1:
                DownloadsViewModel downloadsViewModel = this.viewModel;
                if (downloadsViewModel != null) {
                    downloadsViewModel.checkSelectionPending();
                    return;
                }
                return;
            case 2:
                DownloadsViewModel downloadsViewModel2 = this.viewModel;
                if (downloadsViewModel2 != null) {
                    downloadsViewModel2.onActionClicked();
                    return;
                }
                return;
            case 3:
                DownloadsViewModel downloadsViewModel3 = this.viewModel;
                if (downloadsViewModel3 != null) {
                    downloadsViewModel3.cancelDownload();
                    return;
                }
                return;
            case 4:
                DownloadsViewModel downloadsViewModel4 = this.viewModel;
                if (downloadsViewModel4 != null) {
                    downloadsViewModel4.startDownload();
                    return;
                }
                return;
            case 5:
                DownloadsViewModel downloadsViewModel5 = this.viewModel;
                if (downloadsViewModel5 != null) {
                    downloadsViewModel5.pauseDownload();
                    return;
                }
                return;
            case 6:
                DownloadsViewModel downloadsViewModel6 = this.viewModel;
                if (downloadsViewModel6 != null) {
                    downloadsViewModel6.resumeDownload();
                    return;
                }
                return;
            case 7:
                DownloadsViewModel downloadsViewModel7 = this.viewModel;
                if (downloadsViewModel7 != null) {
                    downloadsViewModel7.retryDownload();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 16, 59, 17 and 20 route to the handler, downloadModel, viewModel and user setters;
        // any other id returns false. A value of the wrong type fails the cast with
        // ClassCastException.
        if (16 == variableId) {
            setHandler((MapDownloadModeViewModel) variable);
        } else if (59 == variableId) {
            setDownloadModel((ThemeViewModel) variable);
        } else if (17 == variableId) {
            setViewModel((DownloadsViewModel) variable);
        } else if (20 == variableId) {
            setUser((VoidAction) variable);
        } else {
            return false;
        }
        return true;
    }
}
