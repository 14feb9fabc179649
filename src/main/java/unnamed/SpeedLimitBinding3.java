/*
 * Turns changes in fourteen observed LiveData sources into updates of the speed-limit views. Each
 * change sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes those
 * bits, re-reads and re-registers only the affected sources, and then calls only the view setters
 * whose bits are set. The visibility of the card, the label text, the speed-limit view and the
 * inner layout each combine view model flags with the navigation mode. Each branch taken while
 * deciding them is recorded as an extra bit at 18 or above, so later steps know whether a
 * dependent value must be read. Clicks on insetLayout go through an ItemClickListener to
 * onItemClick, which asks the presenter to refresh.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;
import pl.galnovex.common.map.ui.mvvm.main.viewmodel.MainViewModel;
import pl.galnovex.common.map.ui.mvvm.speedlimit.view.SpeedLimitView;

/**
 * Binds the speed-limit layout to three sources: the SpeedUpdatePresenter, the MainViewModel
 * (navigation mode) and the ThemeViewModel colours. Each observed LiveData owns the dirty bit equal to its localFieldId (0 to 13).
 * Bit 17 means a full rebind. Every view model read also checks bit 14, every layout read also
 * checks bit 16, and the loaded-dependent visibilities also check bit 15.
 */
public class SpeedLimitBinding3 extends SpeedLimitBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has nothing extra to
     * resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array, for views that mapBindings finds by id
     * rather than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Created once in the constructor and attached to insetLayout only during a full rebind (bit
     * 17).
     */
    public final View.OnClickListener mCallback134;
    // One bit per observed value; a set bit marks bindings that must be refreshed.
    public long mDirtyFlags = -1L;
    /**
     * The TextView in bindings slot 4 is kept only here, not in the superclass; executeBindings
     * sets its text colour and visibility.
     */
    public final TextView mboundView4;

    static {

        sViewsWithIds = new SparseIntArray();
        // The view with id pencil lands in slot 7, which the second constructor passes as the
        // second ImageView argument of the superclass constructor.
        sViewsWithIds.put(R.id.pencil, 7);
    }

    public SpeedLimitBinding3(DataBindingComponent bindingComponent, View root) {
        // 8 is the length of the bindings array that mapBindings fills, covering slots 0 to 7 as
        // read by the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public SpeedLimitBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local observer slots, matching ids 0 to 13 used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 14
                , (AppCompatImageView) bindings[6]
                , (CardView) bindings[5]
                , (ImageView) bindings[2]
                , (ImageView) bindings[7]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (SpeedLimitView) bindings[3]
        );
        // Clearing the tags drops the binding markers that mapBindings used to locate these views.
        // Slot 7 was found by id and is not cleared here.
        this.limitImage.setTag(null);
        this.speedLimitCard.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.borderImage.setTag(null);
        this.speedLimitLayout.setTag(null);
        this.insetLayout.setTag(null);
        this.speedLimitView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback134 = new ItemClickListener(this, 1);
        // Replaces the initial -1 with the single full-rebind bit, so the first executeBindings
        // runs every source read and every setter, including the one-time setup.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the change handlers and invalidateAll write
        // under.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so it discards any pending bits. Nothing is lost,
            // because every source mask in executeBindings includes bit 17.
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the registration calls in executeBindings, not the method names; for example,
        // id 9 is filled from layout.getCardColor. An unknown id marks nothing and returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelText((LiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelAlpha((LiveData<Float>) object, fieldId);
            case 2:
                return onChangeViewModelSpeedLimitVisible((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelIsLoaded((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeLayoutRingColor((LiveData<Integer>) object, fieldId);
            case 5:
                return onChangeViewModelContentVisible((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeLayoutBackgroundColor((LiveData<Integer>) object, fieldId);
            case 7:
                return onChangeViewModelValue((LiveData<Integer>) object, fieldId);
            case 8:
                return onChangeLayoutTextColor((LiveData<Integer>) object, fieldId);
            case 9:
                return onChangeViewModelShieldColor((LiveData<Integer>) object, fieldId);
            case 10:
                return onChangeLayoutPrimaryColor((LiveData<Integer>) object, fieldId);
            case 11:
                return onChangeLayoutSecondaryRingColor((LiveData<Integer>) object, fieldId);
            case 12:
                return onChangeViewModelCardVisible((LiveData<Boolean>) object, fieldId);
            case 13:
                return onChangeViewModelHasShield((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelText(LiveData<String> object, int fieldId) {
        // Only fieldId 0 marks the binding dirty and returns true. Any other id leaves the flags
        // alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                // The later handlers shift an int, which is safe up to 1 << 13 (8192). A shift to
                // bit 31 or higher would have to use a long.
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelAlpha(LiveData<Float> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSpeedLimitVisible(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelIsLoaded(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 3;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutRingColor(LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelContentVisible(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 5;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutBackgroundColor(LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 6;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelValue(LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 7;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLayoutTextColor(LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShieldColor(LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 9;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLayoutPrimaryColor(LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutSecondaryRingColor(LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 11;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelCardVisible(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 12;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelHasShield(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 13;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and is handled by the next pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copying the three sources into locals keeps the whole pass on one set of objects even if
        // they are replaced while it runs.
        SpeedUpdatePresenter viewModel = this.viewModel;
        MainViewModel loadingState = this.mainViewModel;
        ThemeViewModel layout = this.theme;
        // Holds the raw navigation-mode value from the first read, as the fallback for the second
        // read further down.
        Boolean loadedValue = null;
        float speedLimitCardAlpha = 0.0F;
        String speedLimitLabel;
        boolean contentVisible;
        int speedLimitValue;
        boolean cardVisible;
        LiveData<Boolean> hasShieldData;
        Boolean hasShieldValue;
        boolean speedLimitVisible;
        boolean hasShield;
        // 0x2f0af is the union of every view model mask below. If only a theme bit such as bit 4
        // is set, this whole block is skipped and the defaults in the else branch apply.
        if ((dirtyFlags & 0x2f0afL) != 0L) {
            if ((dirtyFlags & 0x24001L) != 0L) {
                LiveData<String> speedLimitLabelData;
                if (viewModel != null) {
                    // read viewModel.speedLimitLabel
                    speedLimitLabelData = viewModel.getLabel();
                } else {
                    speedLimitLabelData = null;
                }
                // Re-registering on every read points observer slot 0 at whatever LiveData the
                // current presenter returns, or clears the slot when the presenter or its LiveData
                // is null.
                updateLiveDataRegistration(0, speedLimitLabelData);
                // String.valueOf turns a missing LiveData or a null value into the text "null"
                // rather than a null reference.
                speedLimitLabel = String.valueOf(speedLimitLabelData != null ? speedLimitLabelData.getValue() : null);
            } else {
                speedLimitLabel = null;
            }
            if ((dirtyFlags & 0x24002L) != 0L) {
                LiveData<Float> speedLimitCardAlphaData;
                if (viewModel != null) {
                    // read viewModel.speedLimitCardAlpha
                    speedLimitCardAlphaData = viewModel.getScale();
                } else {
                    speedLimitCardAlphaData = null;
                }
                updateLiveDataRegistration(1, speedLimitCardAlphaData);
                // safeUnbox maps a null Float to 0f, so with no value the layout gets alpha 0.
                speedLimitCardAlpha = ViewDataBinding.safeUnbox(speedLimitCardAlphaData != null ? speedLimitCardAlphaData.getValue() : null);
            }
            // 0x2e00c covers bits 17, 15, 14, 13, 3 and 2, because the text visibility depends on
            // speedLimitVisible, hasShield and the navigation mode together.
            long speedLimitVisibleFlags = dirtyFlags & 0x2e00cL;
            if (speedLimitVisibleFlags != 0L) {
                LiveData<Boolean> speedLimitVisibleData;
                if (viewModel != null) {
                    // read viewModel.speedLimitVisible
                    speedLimitVisibleData = viewModel.getVisible();
                } else {
                    speedLimitVisibleData = null;
                }
                updateLiveDataRegistration(2, speedLimitVisibleData);
                speedLimitVisible = ViewDataBinding.safeUnbox(speedLimitVisibleData != null ? speedLimitVisibleData.getValue() : null);
                if (speedLimitVisibleFlags != 0L) {
                    // Bit 29 records "visible" and bit 28 records "hidden". Bit 29 is one of the
                    // two triggers for re-reading hasShield below.
                    dirtyFlags |= speedLimitVisible ? 536870912L : 268435456L;
                }
            } else {
                speedLimitVisible = false;
            }
            long contentVisibleFlags = dirtyFlags & 0x2e028L;
            if (contentVisibleFlags != 0L) {
                LiveData<Boolean> contentVisibleData;
                if (viewModel != null) {
                    // read viewModel.contentVisible
                    contentVisibleData = viewModel.getRouteEnabled();
                } else {
                    contentVisibleData = null;
                }
                updateLiveDataRegistration(5, contentVisibleData);
                contentVisible = ViewDataBinding.safeUnbox(contentVisibleData != null ? contentVisibleData.getValue() : null);
                if (contentVisibleFlags != 0L) {
                    // Bit 19 records contentVisible true and bit 18 false. Bit 19 is the other
                    // trigger for the hasShield re-read.
                    dirtyFlags |= contentVisible ? 524288L : 262144L;
                }
            } else {
                contentVisible = false;
            }
            if ((dirtyFlags & 0x24080L) != 0L) {
                LiveData<Integer> speedLimitValueData;
                if (viewModel != null) {
                    // read viewModel.speedLimitValue
                    speedLimitValueData = viewModel.getProgress();
                } else {
                    speedLimitValueData = null;
                }
                updateLiveDataRegistration(7, speedLimitValueData);
                speedLimitValue = ViewDataBinding.safeUnbox(speedLimitValueData != null ? speedLimitValueData.getValue() : null);
            } else {
                speedLimitValue = 0;
            }
            // 0x2d008 covers bits 17, 15, 14, 12 and 3, the inputs to the card visibility.
            long cardVisibleFlags = dirtyFlags & 0x2d008L;
            if (cardVisibleFlags != 0L) {
                LiveData<Boolean> cardVisibleData;
                if (viewModel != null) {
                    // read viewModel.cardVisible
                    cardVisibleData = viewModel.getDisabledWithFlag();
                } else {
                    cardVisibleData = null;
                }
                updateLiveDataRegistration(12, cardVisibleData);
                cardVisible = ViewDataBinding.safeUnbox(cardVisibleData != null ? cardVisibleData.getValue() : null);
                if (cardVisibleFlags != 0L) {
                    if (cardVisible) {
                        // Bit 31 is set only when cardVisible is true, and it alone triggers the
                        // first navigation-mode read. When the card is hidden that read is
                        // skipped, since showCard is false anyway.
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            } else {
                cardVisible = false;
            }
            long hasShieldFlags = dirtyFlags & 0x2e008L;
            if (hasShieldFlags != 0L) {
                if (viewModel != null) {
                    // read viewModel.hasShield
                    hasShieldData = viewModel.getDisabledOption();
                } else {
                    hasShieldData = null;
                }
                updateLiveDataRegistration(13, hasShieldData);
                // The raw value is kept so the hasShield re-read can fall back to it when the
                // presenter returns no LiveData.
                if (hasShieldData != null) {
                    hasShieldValue = hasShieldData.getValue();
                } else {
                    hasShieldValue = null;
                }
                hasShield = ViewDataBinding.safeUnbox(hasShieldValue);
                if (hasShieldFlags != 0L) {
                    if (hasShield) {
                        // Bit 23 records hasShield true and bit 22 false. Bit 23 feeds the
                        // navigation-mode re-read mask 0x2800800000.
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            } else {
                hasShieldData = null;
                hasShieldValue = null;
                hasShield = false;
            }
        } else {
            // With no view model bit set these defaults are never shown, because every setter that
            // uses them has a mask that is also clear.
            speedLimitLabel = null;
            hasShieldData = null;
            hasShieldValue = null;
            speedLimitValue = 0;
            speedLimitVisible = false;
            contentVisible = false;
            cardVisible = false;
            hasShield = false;
        }
        int layoutRingColor;
        int layoutTextColor;
        int layoutSecondaryRingColor;
        int layoutPrimaryColor;
        int layoutShieldColor;
        int layoutBackgroundColor;
        // 0x30f50 is the union of the six theme masks, each of which pairs bit 17 and bit 16 with
        // its own source bit.
        if ((dirtyFlags & 0x30f50L) != 0L) {
            if ((dirtyFlags & 0x30010L) != 0L) {
                LiveData<Integer> ringColorData;
                if (layout != null) {
                    // read layout.tintColor
                    ringColorData = layout.getTintColor();
                } else {
                    ringColorData = null;
                }
                updateLiveDataRegistration(4, ringColorData);
                layoutRingColor = ViewDataBinding.safeUnbox(ringColorData != null ? ringColorData.getValue() : null);
            } else {
                layoutRingColor = 0;
            }
            if ((dirtyFlags & 0x30040L) != 0L) {
                LiveData<Integer> backgroundColorData;
                if (layout != null) {
                    // read layout.disabledColor
                    backgroundColorData = layout.getDisabledColor();
                } else {
                    backgroundColorData = null;
                }
                updateLiveDataRegistration(6, backgroundColorData);
                layoutBackgroundColor = ViewDataBinding.safeUnbox(backgroundColorData != null ? backgroundColorData.getValue() : null);
            } else {
                layoutBackgroundColor = 0;
            }
            if ((dirtyFlags & 0x30100L) != 0L) {
                LiveData<Integer> textColorData;
                if (layout != null) {
                    // read layout.primaryTextColor
                    textColorData = layout.getPrimaryTextColor();
                } else {
                    textColorData = null;
                }
                updateLiveDataRegistration(8, textColorData);
                layoutTextColor = ViewDataBinding.safeUnbox(textColorData != null ? textColorData.getValue() : null);
            } else {
                layoutTextColor = 0;
            }
            if ((dirtyFlags & 0x30200L) != 0L) {
                LiveData<Integer> shieldColorData;
                if (layout != null) {
                    // read layout.cardColor
                    shieldColorData = layout.getCardColor();
                } else {
                    shieldColorData = null;
                }
                updateLiveDataRegistration(9, shieldColorData);
                layoutShieldColor = ViewDataBinding.safeUnbox(shieldColorData != null ? shieldColorData.getValue() : null);
            } else {
                layoutShieldColor = 0;
            }
            if ((dirtyFlags & 0x30400L) != 0L) {
                LiveData<Integer> primaryColorData;
                if (layout != null) {
                    // read layout.cardColor
                    primaryColorData = layout.getCardColor();
                } else {
                    primaryColorData = null;
                }
                updateLiveDataRegistration(10, primaryColorData);
                layoutPrimaryColor = ViewDataBinding.safeUnbox(primaryColorData != null ? primaryColorData.getValue() : null);
            } else {
                layoutPrimaryColor = 0;
            }
            if ((dirtyFlags & 0x30800L) != 0L) {
                LiveData<Integer> secondaryRingColorData;
                if (layout != null) {
                    // read layout.errorColor
                    secondaryRingColorData = layout.getErrorColor();
                } else {
                    secondaryRingColorData = null;
                }
                updateLiveDataRegistration(11, secondaryRingColorData);
                layoutSecondaryRingColor = ViewDataBinding.safeUnbox(secondaryRingColorData != null ? secondaryRingColorData.getValue() : null);
            } else {
                layoutSecondaryRingColor = 0;
            }
        } else {
            layoutBackgroundColor = 0;
            layoutShieldColor = 0;
            layoutPrimaryColor = 0;
            layoutSecondaryRingColor = 0;
            layoutRingColor = 0;
            layoutTextColor = 0;
        }
        boolean loaded;
        LiveData<Boolean> loadedData;
        // Reads the navigation mode only when the card-visible branch set bit 31. A null
        // MainViewModel or a null value unboxes to false.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            if (loadingState != null) {
                // read loadingState.navigationMode
                loadedData = loadingState.getNavigationMode();
            } else {
                loadedData = null;
            }
            updateLiveDataRegistration(3, loadedData);
            if (loadedData != null) {
                loadedValue = loadedData.getValue();
            }
            loaded = ViewDataBinding.safeUnbox(loadedValue);
        } else {
            loadedData = null;
            loaded = false;
        }
        // 0x20080000 is bits 29 and 19, so hasShield is read again whenever speedLimitVisible or
        // contentVisible came out true. Both the text and content visibilities need it in that
        // case.
        if ((dirtyFlags & 0x20080000L) != 0L) {
            if (viewModel != null) {
                hasShieldData = viewModel.getDisabledOption();
            }
            updateLiveDataRegistration(13, hasShieldData);
            hasShield = ViewDataBinding.safeUnbox(hasShieldData != null ? hasShieldData.getValue() : hasShieldValue);
            if ((dirtyFlags & 0x2e008L) != 0L) {
                dirtyFlags = hasShield ? dirtyFlags | 0x800000L : dirtyFlags | 0x400000L;
            }
        }
        // contentWithShield is contentVisible && hasShield. Bit 37 records true and bit 36 false.
        long contentFlags = dirtyFlags & 0x2e028L;
        boolean contentWithShield;
        if (contentFlags != 0L) {
            if (contentVisible) {
                contentWithShield = hasShield;
            } else {
                contentWithShield = false;
            }
            if (contentFlags != 0L) {
                dirtyFlags |= contentWithShield ? 137438953472L : 68719476736L;
            }
        } else {
            contentWithShield = false;
        }
        // textWithShield is speedLimitVisible && hasShield. Bit 35 records true and bit 34 false.
        long textFlags = dirtyFlags & 0x2e00cL;
        boolean textWithShield;
        if (textFlags != 0L) {
            if (speedLimitVisible) {
                textWithShield = hasShield;
            } else {
                textWithShield = false;
            }
            if (textFlags != 0L) {
                dirtyFlags |= textWithShield ? 34359738368L : 17179869184L;
            }
        } else {
            textWithShield = false;
        }
        // The card shows only when cardVisible and the navigation mode are both true. Otherwise it
        // gets 8 (View.GONE). Bits 33 and 32 record the outcome.
        long cardFlags = dirtyFlags & 0x2d008L;
        int cardVisibility;
        if (cardFlags != 0L) {
            boolean showCard;
            if (cardVisible) {
                showCard = loaded;
            } else {
                showCard = false;
            }
            if (cardFlags != 0L) {
                dirtyFlags |= showCard ? 8589934592L : 4294967296L;
            }
            if (!showCard) {
                cardVisibility = 8;
            } else {
                cardVisibility = 0;
            }
        } else {
            cardVisibility = 0;
        }
        // 0x2800800000 is bits 37, 35 and 23. The navigation mode is re-read whenever
        // contentWithShield, textWithShield or hasShield is true, because the three visibilities
        // below each combine one of them with it.
        if ((dirtyFlags & 0x2800800000L) != 0L) {
            if (loadingState != null) {
                loadedData = loadingState.getNavigationMode();
            }
            updateLiveDataRegistration(3, loadedData);
            loaded = ViewDataBinding.safeUnbox(loadedData != null ? loadedData.getValue() : loadedValue);
        }
        // The speed-limit view is VISIBLE (0) only when hasShield and the navigation mode are both
        // true, and GONE (8) otherwise.
        long shieldFlags = dirtyFlags & 0x2e008L;
        int speedLimitViewVisibility;
        if (shieldFlags != 0L) {
            boolean showShield;
            if (hasShield) {
                showShield = loaded;
            } else {
                showShield = false;
            }
            if (shieldFlags != 0L) {
                dirtyFlags |= showShield ? 134217728L : 67108864L;
            }
            if (!showShield) {
                speedLimitViewVisibility = 8;
            } else {
                speedLimitViewVisibility = 0;
            }
        } else {
            speedLimitViewVisibility = 0;
        }
        // For example, speedLimitVisible true, hasShield true and navigation mode true gives
        // showText true and visibility 0. A null navigation mode unboxes to false and gives 8.
        long textVisibilityFlags = dirtyFlags & 0x2e00cL;
        int textVisibility;
        if (textVisibilityFlags != 0L) {
            boolean showText;
            if (textWithShield) {
                showText = loaded;
            } else {
                showText = false;
            }
            if (textVisibilityFlags != 0L) {
                dirtyFlags |= showText ? 2097152L : 1048576L;
            }
            if (!showText) {
                textVisibility = 8;
            } else {
                textVisibility = 0;
            }
        } else {
            textVisibility = 0;
        }
        // This step must stay last because it overwrites loaded. The inner layout shows only when
        // contentVisible, hasShield and the navigation mode are all true.
        long contentVisibilityFlags = dirtyFlags & 0x2e028L;
        int contentVisibility;
        if (contentVisibilityFlags != 0L) {
            if (!contentWithShield) {
                loaded = false;
            }
            if (contentVisibilityFlags != 0L) {
                dirtyFlags |= loaded ? 33554432L : 16777216L;
            }
            contentVisibility = loaded ? 0 : 8;
        } else {
            contentVisibility = 0;
        }
        // From here on the code only applies results. Each setter runs only when one of its source
        // bits or the full-rebind bit is in the snapshot.
        if ((dirtyFlags & 0x30010L) != 0L) {
            ImageViewExtKt.setTint(limitImage, layoutRingColor);
        }
        if ((dirtyFlags & 0x2d008L) != 0L) {
            speedLimitCard.setVisibility(cardVisibility);
        }
        if ((dirtyFlags & 0x30400L) != 0L) {
            speedLimitCard.setCardBackgroundColor(layoutPrimaryColor);
        }
        // One theme text colour is shared by the label TextView and the speed-limit view.
        if ((dirtyFlags & 0x30100L) != 0L) {
            mboundView4.setTextColor(layoutTextColor);
            speedLimitView.setTextColor(layoutTextColor);
        }
        if ((dirtyFlags & 0x2e00cL) != 0L) {
            mboundView4.setVisibility(textVisibility);
        }
        // The disabled colour both tints borderImage and sets the background ring of the
        // speed-limit view.
        if ((dirtyFlags & 0x30040L) != 0L) {
            ImageViewExtKt.setTint(borderImage, layoutBackgroundColor);
            speedLimitView.setBackgroundRingColor(layoutBackgroundColor);
        }
        if ((dirtyFlags & 0x2e028L) != 0L) {
            speedLimitLayout.setVisibility(contentVisibility);
        }
        // setAlpha on a View needs API level 11 or later, so older builds skip it.
        if ((dirtyFlags & 0x24002L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            speedLimitLayout.setAlpha(speedLimitCardAlpha);
        }
        // These values come from no source, so they are applied only on a full rebind: the click
        // listener, the fixed maximum value and the ring width read from a dimension resource.
        if ((dirtyFlags & 0x20000L) != 0L) {
            insetLayout.setOnClickListener(mCallback134);
            speedLimitView.setMaxValue(60);
            SpeedLimitView view = speedLimitView;
            view.setRingWidth(view.getResources().getDimension(R.dimen.navigation_speed_limit_ring_width));
        }
        if ((dirtyFlags & 0x24001L) != 0L) {
            TextViewHelper.setTextIfChanged(speedLimitView, speedLimitLabel);
        }
        if ((dirtyFlags & 0x2e008L) != 0L) {
            speedLimitView.setVisibility(speedLimitViewVisibility);
        }
        if ((dirtyFlags & 0x30800L) != 0L) {
            // Both rings take the same error colour, which the theme source has in observer slot
            // 11.
            speedLimitView.setPrimaryRingColor(layoutSecondaryRingColor);
            speedLimitView.setSecondaryRingColor(layoutSecondaryRingColor);
        }
        if ((dirtyFlags & 0x24080L) != 0L) {
            // Both values take the same progress value, which is 0 when the LiveData or its value
            // is null.
            speedLimitView.setPrimaryValue(speedLimitValue);
            speedLimitView.setSecondaryValue(speedLimitValue);
        }
        if ((dirtyFlags & 0x30200L) != 0L) {
            speedLimitView.setShieldColor(layoutShieldColor);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {

        // The index and view are not used. With no presenter set the click does nothing; otherwise
        // refresh is called.
        SpeedUpdatePresenter viewModel = this.viewModel;

        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be bound through this method.
        return false;
    }
}
