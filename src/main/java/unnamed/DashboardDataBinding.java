/*
 * Keeps a dashboard layout of buttons, texts, an icon, a progress bar and tinted views in step
 * with LiveData exposed by a DashboardViewModel and a ThemeViewModel. Each of the 24 observed
 * LiveData slots owns one bit in dirtyFlags; onFieldChange sets that bit, and executeBindings
 * later snapshots and clears the flags, reads only the sources whose bits call for it, and writes
 * the results into the views. While reading, executeBindings adds higher branch bits to its local
 * copy so that a later stage fetches only the colour or value the chosen branch needs. Clicks on
 * three views return through onItemClick and are forwarded to the view model.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import pl.galnovex.automapa.R;
import pl.galnovex.common.map.ui.mvvm.dashboard.viewmodel.DashboardViewModel;

/**
 * Receives its views through the BaseBinding2 constructor call below. Implementing
 * ItemClickCallback lets the three ItemClickListener objects report clicks back to this class by
 * source id.
 */
public class DashboardDataBinding extends BaseBinding2 implements ItemClickListener.ItemClickCallback {

    /**
     * No included sub-layouts are passed to mapBindings, so every view is looked up in the root
     * layout itself.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array that mapBindings fills. The four guidelines land in
     * slots 13 to 16, which the second constructor then casts to Guideline.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.guideDashboardCollapsed, 13);
        sViewIds.put(R.id.guideline4, 14);
        sViewIds.put(R.id.guideline5, 15);
        sViewIds.put(R.id.guideline6, 16);
    }

    /**
     * Each listener is created once in the constructor with source id 1, 2 or 3, and it routes its
     * click to onItemClick with that id.
     */
    public final View.OnClickListener onClickListener1;
    public final View.OnClickListener onClickListener2;
    public final View.OnClickListener onClickListener3;
    // field dirty flag
    public long dirtyFlags = -1;

    /**
     * Looks up 17 views under root, filling array slots 0 to 16, and passes that array to the
     * array-taking constructor.
     */
    public DashboardDataBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 17, sIncludes, sViewIds));
    }

    /**
     * Receives the objs array from mapBindings. Each index must hold the view type it is cast to
     * below, or the cast fails at construction.
     */
    public DashboardDataBinding(DataBindingComponent dataBindingComponent, View root,
                                Object[] objs) {
        // The 24 passed to the base is the count of LiveData slots, matching localFieldId 0 to 23
        // in onFieldChange. null is passed for base parameters that have no view in this layout.
        super(dataBindingComponent, root, 24,
                (AppCompatButton) objs[6],
                (AppCompatButton) objs[7],
                (AppCompatButton) objs[5],
                (AppCompatButton) objs[2],
                (Guideline) objs[13],
                (Guideline) objs[14],
                (Guideline) objs[15],
                (Guideline) objs[16],
                null,
                null,
                (AppCompatImageView) objs[10],
                (ConstraintLayout) objs[1],
                (ConstraintLayout) objs[0],
                (MaterialProgressBar) objs[12],
                null,
                (AppCompatTextView) objs[8],
                (View) objs[9],
                null,
                null,
                (AppCompatTextView) objs[3],
                (View) objs[4],
                (AppCompatTextView) objs[11]);
        // Clears the tag on each bound view after mapBindings has located it, and setRootTag then
        // associates root with this binding.
        secondButton.setTag(null);
        thirdButton.setTag(null);
        title.setTag(null);
        backgroundView.setTag(null);
        routeModeIcon.setTag(null);
        routeStatusView.setTag(null);
        dashboardContainer.setTag(null);
        progressBar.setTag(null);
        remainingText.setTag(null);
        remainingUnitText.setTag(null);
        speedText.setTag(null);
        destinationText.setTag(null);
        labelText.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener1 = new ItemClickListener(this, 1);
        onClickListener2 = new ItemClickListener(this, 2);
        onClickListener3 = new ItemClickListener(this, 3);
        // Runs after the listeners exist. It replaces the initial all-ones value of dirtyFlags
        // with bit 0x10000000 alone, which executeBindings treats as a full rebind, and then asks
        // for a rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is pending, including the all-ones start value of -1 that
        // holds before invalidateAll runs. The lock is the same one that writers hold when they OR
        // bits in.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags rather than ORing into them. The full-rebind bit alone is
            // enough, because every first-stage mask in executeBindings includes it.
            dirtyFlags = 0x10000000L;
        }
        requestRebind();
    }

    /**
     * Routes by source id: 1 (the listener on title) and 2 (on secondButton) both call
     * onActionClicked, and 3 (on thirdButton) calls onArchiveClicked. Other ids are ignored. The
     * view model is read once into a local and skipped when null, so a click before a view model
     * is set does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    return;
                }
                DashboardViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onArchiveClicked();
                }
                return;
            }
            DashboardViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onActionClicked();
            }
            return;
        }
        DashboardViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onActionClicked();
        }
    }

    /**
     * Called when an observed LiveData registered under localFieldId changes, and it dispatches to
     * that slot's handler. Each cast must match the type registered for the same id with
     * updateLiveDataRegistration in executeBindings. An unknown id returns false, so no rebind
     * follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object,
                                 int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChanged0((LiveData<Boolean>) object, fieldId);
            case 1:
                return onFieldChanged1((LiveData<Integer>) object, fieldId);
            case 2:
                return onFieldChanged2((LiveData<DashboardViewModel.SheetState>) object, fieldId);
            case 3:
                return onFieldChanged3((LiveData<String>) object, fieldId);
            case 4:
                return onFieldChanged4((LiveData<Integer>) object, fieldId);
            case 5:
                return onFieldChanged5((LiveData<Long>) object, fieldId);
            case 6:
                return onFieldChanged6((LiveData<Boolean>) object, fieldId);
            case 7:
                return onFieldChanged7((LiveData<String>) object, fieldId);
            case 8:
                return onFieldChanged8((LiveData<Boolean>) object, fieldId);
            case 9:
                return onFieldChanged9((LiveData<Boolean>) object, fieldId);
            case 10:
                return onFieldChanged10((LiveData<Integer>) object, fieldId);
            case 11:
                return onFieldChanged11((LiveData<RouteOptionsHolder.RouteType2>) object, fieldId);
            case 12:
                return onFieldChanged12((LiveData<Boolean>) object, fieldId);
            case 13:
                return onFieldChanged13((LiveData<Boolean>) object, fieldId);
            case 14:
                return onFieldChanged14((LiveData<String>) object, fieldId);
            case 15:
                return onFieldChanged15((LiveData<Integer>) object, fieldId);
            case 16:
                return onFieldChanged16((LiveData<Integer>) object, fieldId);
            case 17:
                return onFieldChanged17((LiveData<Integer>) object, fieldId);
            case 18:
                return onFieldChanged18((LiveData<Boolean>) object, fieldId);
            case 19:
                return onFieldChanged19((LiveData<Integer>) object, fieldId);
            case 20:
                return onFieldChanged20((LiveData<Long>) object, fieldId);
            case 21:
                return onFieldChanged21((LiveData<Long>) object, fieldId);
            case 22:
                return onFieldChanged22((LiveData<Integer>) object, fieldId);
            case 23:
                return onFieldChanged23((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler reacts only to fieldId 0, the id used when the whole value changes. It ORs in
     * its slot's bit, 1 << localFieldId (0x1 here), and returns true to report that a rebind is
     * needed. Any other fieldId leaves the flags untouched.
     */
    private boolean onFieldChanged0(LiveData<Boolean> localModeActive,
                                    int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for slot 1 and bit 0x2. Slot n maps to bit 1 << n in every handler, up to slot
     * 23 and bit 0x800000.
     */
    private boolean onFieldChanged1(LiveData<Integer> dialogColor,
                                    int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged2(LiveData<DashboardViewModel.SheetState> status,
                                    int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged3(LiveData<String> sign,
                                    int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged4(LiveData<Integer> currentTitle,
                                    int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged5(LiveData<Long> distanceMeters,
                                    int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged6(LiveData<Boolean> dashboardEnabled,
                                    int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged7(LiveData<String> description,
                                    int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged8(LiveData<Boolean> compact,
                                    int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged9(LiveData<Boolean> showNavigation,
                                    int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged10(LiveData<Integer> rippleColor,
                                     int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged11(LiveData<RouteOptionsHolder.RouteType2> routeType,
                                     int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged12(LiveData<Boolean> highlighted,
                                     int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged13(LiveData<Boolean> visible,
                                     int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged14(LiveData<String> timeLabel,
                                     int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged15(LiveData<Integer> distanceValue,
                                     int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged16(LiveData<Integer> tabColor,
                                     int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged17(LiveData<Integer> accentColor,
                                     int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged18(LiveData<Boolean> timeVisible,
                                     int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged19(LiveData<Integer> backgroundColor,
                                     int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged20(LiveData<Long> durationSeconds,
                                     int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged21(LiveData<Long> etaTime,
                                     int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged22(LiveData<Integer> buttonColor,
                                     int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 23 owns the highest field bit, 0x800000. No field handler sets any bit above it.
     */
    private boolean onFieldChanged23(LiveData<Boolean> routeActive,
                                     int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs a rebind in four stages: read the theme colours, read the view-model values while
     * adding branch bits, read the values those branches ask for, then write to views only where
     * the matching bits are set. Branch bits live only in the local copy, so each pass starts from
     * what the handlers and invalidateAll recorded.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen under the lock. A change that arrives mid-pass sets a fresh
        // bit in the field and triggers another pass, so the clearing does not lose it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Either variable may be null. Every read below then falls back to a null LiveData and so
        // to a default value (0, false or null).
        ThemeViewModel colors = this.themeViewModel;
        DashboardViewModel viewModel = this.viewModel;
        Integer rippleColorValue;
        int backgroundColorInt;
        int accentColorInt;
        int rippleColorInt;
        LiveData<Integer> rippleColor;
        Integer accentColorValue;
        Integer backgroundColorValue;
        LiveData<Integer> accentColor;
        // This mask joins the ripple (slot 10), accent (slot 17) and background (slot 19) colour
        // bits with the full-rebind bit. Each colour is then read only when its own narrower mask
        // matches.
        if ((0x110a0400L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x11000400L) != 0L) {
                if (colors != null) {
                    rippleColor = colors.getRippleColor();
                } else {
                    rippleColor = null;
                }
                // Registering slot 10 on each pass keeps the observer on whichever LiveData the
                // theme currently returns. Passing null drops the observation.
                updateLiveDataRegistration(10, rippleColor);
                if (rippleColor != null) {
                    rippleColorValue = rippleColor.getValue();
                } else {
                    rippleColorValue = null;
                }
                // safeUnbox turns a null colour into 0, so the views receive colour 0 instead of
                // throwing on unboxing.
                rippleColorInt = ViewDataBinding.safeUnbox(rippleColorValue);
            } else {
                rippleColorInt = 0;
                rippleColor = null;
                rippleColorValue = null;
            }
            if ((dirtyFlags & 0x11020000L) != 0L) {
                if (colors != null) {
                    accentColor = colors.getAccentColor();
                } else {
                    accentColor = null;
                }
                updateLiveDataRegistration(17, accentColor);
                if (accentColor != null) {
                    accentColorValue = accentColor.getValue();
                } else {
                    accentColorValue = null;
                }
                accentColorInt = ViewDataBinding.safeUnbox(accentColorValue);
            } else {
                accentColorInt = 0;
                accentColor = null;
                accentColorValue = null;
            }
            if ((dirtyFlags & 0x11080000L) != 0L) {
                LiveData<Integer> backgroundColor;
                if (colors != null) {
                    backgroundColor = colors.getBackgroundColor();
                } else {
                    backgroundColor = null;
                }
                updateLiveDataRegistration(19, backgroundColor);
                if (backgroundColor != null) {
                    backgroundColorValue = backgroundColor.getValue();
                } else {
                    backgroundColorValue = null;
                }
                backgroundColorInt = ViewDataBinding.safeUnbox(backgroundColorValue);
            } else {
                backgroundColorInt = 0;
                backgroundColorValue = null;
            }
        } else {
            backgroundColorInt = 0;
            accentColor = null;
            rippleColor = null;
            backgroundColorValue = null;
            accentColorValue = null;
            rippleColorValue = null;
            rippleColorInt = 0;
            accentColorInt = 0;
        }
        boolean dashboardEnabledValue;
        boolean localModeActiveValue;
        RouteOptionsHolder.RouteType2 routeTypeValue;
        boolean timeVisibleValue;
        DashboardViewModel.SheetState statusValue;
        boolean compactValue;
        boolean showNavigationValue;
        String distanceValueText;
        boolean routeActiveValue;
        boolean highlightedValue;
        long etaTimeValue;
        int titleVisibility;
        String currentTitleValue;
        String descriptionValue;
        // 0x19f7ffff holds every field bit except slot 19 (background colour), plus the
        // full-rebind bit. When none of these is set, the whole view-model stage is skipped and
        // every value takes its default.
        if ((dirtyFlags & 0x19f7ffffL) != 0L) {
            // Mask 0x19410001 covers slots 0, 16 and 22. A change to either colour forces
            // localModeActive to be read again, because that boolean decides which colour speedText
            // uses.
            long localModeActiveFlags = dirtyFlags & 0x19410001L;
            if (localModeActiveFlags != 0L) {
                LiveData<Boolean> localModeActive;
                if (viewModel != null) {
                    localModeActive = viewModel.getSpeedExceeded();
                } else {
                    localModeActive = null;
                }
                updateLiveDataRegistration(0, localModeActive);
                // A null speed-exceeded value counts as false. That sets the branch bit that later
                // selects the button colour for speedText.
                localModeActiveValue = ViewDataBinding.safeUnbox(localModeActive != null ? localModeActive.getValue() : null);
                if (localModeActiveFlags != 0L) {
                    // True sets 0x1000000000, which later reads the tab colour. False sets
                    // 0x800000000, which later reads the button colour.
                    if (localModeActiveValue) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
            } else {
                localModeActiveValue = false;
            }
            // Sheet state is read again only for its own slot or a full rebind. The title,
            // description, route type and speed reads below use the same shape.
            if ((dirtyFlags & 0x18000004L) != 0L) {
                LiveData<DashboardViewModel.SheetState> status;
                if (viewModel != null) {
                    status = viewModel.getSheetState();
                } else {
                    status = null;
                }
                updateLiveDataRegistration(2, status);
                if (status != null) {
                    statusValue = status.getValue();
                } else {
                    statusValue = null;
                }
            } else {
                statusValue = null;
            }
            if ((dirtyFlags & 0x18000010L) != 0L) {
                LiveData<Integer> currentTitle;
                if (viewModel != null) {
                    currentTitle = viewModel.getMetricsCount();
                } else {
                    currentTitle = null;
                }
                updateLiveDataRegistration(4, currentTitle);
                if (currentTitle != null) {
                    currentTitleValue = String.valueOf(currentTitle.getValue());
                } else {
                    currentTitleValue = null;
                }
            } else {
                currentTitleValue = null;
            }
            // 0x19034648 covers slots 3 (recalc text), 6 (recalculation flag), 9
            // (time-to-destination flag), 10 (ripple), 14 (time-to-destination text), 16 (tab) and
            // 17 (accent). The title button's text, size and colour can depend on any of these.
            long dashboardFlags = dirtyFlags & 0x19034648L;
            if (dashboardFlags != 0L) {
                LiveData<Boolean> showNavigation;
                LiveData<Boolean> dashboardEnabled;
                if (viewModel != null) {
                    dashboardEnabled = viewModel.getHasRecalculation();
                    showNavigation = viewModel.getHasTimeToDestination();
                } else {
                    showNavigation = null;
                    dashboardEnabled = null;
                }
                updateLiveDataRegistration(6, dashboardEnabled);
                updateLiveDataRegistration(9, showNavigation);
                Boolean dashboardEnabledBoxed = dashboardEnabled != null ? dashboardEnabled.getValue() : null;
                Boolean showNavigationBoxed = showNavigation != null ? showNavigation.getValue() : null;
                dashboardEnabledValue = ViewDataBinding.safeUnbox(dashboardEnabledBoxed);
                showNavigationValue = ViewDataBinding.safeUnbox(showNavigationBoxed);
                // When hasRecalculation is true, 0x500000000 asks for the recalc text and its sign
                // colour. When it is false, 0x280000000 asks for the time-to-destination text (bit
                // 0x80000000) and the ripple colour (bit 0x200000000), so those two reads below
                // run instead.
                if (dashboardFlags != 0L) {
                    if (dashboardEnabledValue) {
                        dirtyFlags |= 0x500000000L;
                    } else {
                        dirtyFlags |= 0x280000000L;
                    }
                }
                dirtyFlags = (dirtyFlags & 0x19034648L) != 0L ? dirtyFlags | (showNavigationValue ? 281474976710656L : 140737488355328L) : dirtyFlags;
            } else {
                dashboardEnabledValue = false;
                showNavigationValue = false;
            }
            if ((dirtyFlags & 0x18000080L) != 0L) {
                LiveData<String> description;
                if (viewModel != null) {
                    description = viewModel.getArrivalTimeText();
                } else {
                    description = null;
                }
                updateLiveDataRegistration(7, description);
                if (description != null) {
                    descriptionValue = description.getValue();
                } else {
                    descriptionValue = null;
                }
            } else {
                descriptionValue = null;
            }
            // 0x19930122 lists every slot whose output depends on hasRecalcTime: 1 (dialog
            // colour), 5 (recalc time), 8 (the flag itself), 16 and 17 (tab and accent colours),
            // 20 (metric value) and 23 (has-metric flag). Two pairs of branch bits follow.
            if ((dirtyFlags & 0x19930122L) != 0L) {
                LiveData<Boolean> compact;
                if (viewModel != null) {
                    compact = viewModel.getHasRecalcTime();
                } else {
                    compact = null;
                }
                updateLiveDataRegistration(8, compact);
                compactValue = ViewDataBinding.safeUnbox(compact != null ? compact.getValue() : null);
                // Number choice: true sets 0x10000000000 so that the recalc time is read, and
                // false sets 0x8000000000 so that the metric value is read.
                if ((dirtyFlags & 0x18900120L) != 0L) {
                    if (compactValue) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                // Colour choice: true sets 0x40000000000 so that the recalc time decides between
                // the tab and accent colours, and false sets 0x20000000000 so that the dialog
                // colour is read.
                if ((dirtyFlags & 0x19030122L) != 0L) {
                    if (compactValue) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
            } else {
                compactValue = false;
            }
            if ((dirtyFlags & 0x18000800L) != 0L) {
                LiveData<RouteOptionsHolder.RouteType2> routeType;
                if (viewModel != null) {
                    routeType = viewModel.getRouteType();
                } else {
                    routeType = null;
                }
                updateLiveDataRegistration(11, routeType);
                if (routeType != null) {
                    routeTypeValue = routeType.getValue();
                } else {
                    routeTypeValue = null;
                }
            } else {
                routeTypeValue = null;
            }
            if ((dirtyFlags & 0x18001000L) != 0L) {
                LiveData<Boolean> highlighted;
                if (viewModel != null) {
                    highlighted = viewModel.getProgressBarVisible();
                } else {
                    highlighted = null;
                }
                updateLiveDataRegistration(12, highlighted);
                highlightedValue = ViewDataBinding.safeUnbox(highlighted != null ? highlighted.getValue() : null);
            } else {
                highlightedValue = false;
            }
            long visibleFlags = dirtyFlags & 0x18002000L;
            if (visibleFlags != 0L) {
                LiveData<Boolean> visible;
                if (viewModel != null) {
                    visible = viewModel.getMetricsEnabled();
                } else {
                    visible = null;
                }
                updateLiveDataRegistration(13, visible);
                boolean visibleValue = ViewDataBinding.safeUnbox(visible != null ? visible.getValue() : null);
                if (visibleFlags != 0L) {
                    dirtyFlags |= visibleValue ? 1073741824L : 536870912L;
                }
                // Hidden metrics make labelText View.INVISIBLE (4), so it keeps its space in the
                // layout. Shown metrics give View.VISIBLE (0).
                if (!visibleValue) {
                    titleVisibility = 4;
                } else {
                    titleVisibility = 0;
                }
            } else {
                titleVisibility = 0;
            }
            if ((dirtyFlags & 0x18008000L) != 0L) {
                LiveData<Integer> distanceValue;
                if (viewModel != null) {
                    distanceValue = viewModel.getSpeed();
                } else {
                    distanceValue = null;
                }
                updateLiveDataRegistration(15, distanceValue);
                // A null speed becomes 0 before formatting, so speedText shows "0" rather than the
                // word null.
                distanceValueText = String.valueOf(ViewDataBinding.safeUnbox(distanceValue != null ? distanceValue.getValue() : null));
            } else {
                distanceValueText = null;
            }
            // The arrival-time flag (slot 18) and the arrival time (slot 21) are read together
            // because setEtaText on secondButton takes both.
            if ((dirtyFlags & 0x18240000L) != 0L) {
                LiveData<Boolean> timeVisible;
                LiveData<Long> etaTime;
                if (viewModel != null) {
                    timeVisible = viewModel.getHasArrivalTime();
                    etaTime = viewModel.getArrivalTime();
                } else {
                    timeVisible = null;
                    etaTime = null;
                }
                updateLiveDataRegistration(18, timeVisible);
                updateLiveDataRegistration(21, etaTime);
                Boolean timeVisibleBoxed = timeVisible != null ? timeVisible.getValue() : null;
                Long etaTimeBoxed = etaTime != null ? etaTime.getValue() : null;
                timeVisibleValue = ViewDataBinding.safeUnbox(timeVisibleBoxed);
                etaTimeValue = ViewDataBinding.safeUnbox(etaTimeBoxed);
            } else {
                etaTimeValue = 0L;
                timeVisibleValue = false;
            }
            // This is the same mask the duration stage uses further down: slots 5, 8, 20 and 23
            // plus the full-rebind bit. showDuration needs the has-metric flag whenever any of
            // those inputs changes.
            long routeActiveFlags = dirtyFlags & 0x18900120L;
            if (routeActiveFlags != 0L) {
                LiveData<Boolean> routeActive;
                if (viewModel != null) {
                    routeActive = viewModel.getHasMetricValue();
                } else {
                    routeActive = null;
                }
                updateLiveDataRegistration(23, routeActive);
                routeActiveValue = ViewDataBinding.safeUnbox(routeActive != null ? routeActive.getValue() : null);
                if (routeActiveFlags != 0L) {
                    dirtyFlags |= routeActiveValue ? 70368744177664L : 35184372088832L;
                }
            } else {
                routeActiveValue = false;
            }
        } else {
            // When nothing relevant is dirty, defaults are assigned so that every local is
            // definitely assigned. Each view write guarded by the same bits is skipped.
            etaTimeValue = 0L;
            highlightedValue = false;
            timeVisibleValue = false;
            routeTypeValue = null;
            distanceValueText = null;
            statusValue = null;
            currentTitleValue = null;
            descriptionValue = null;
            titleVisibility = 0;
            compactValue = false;
            dashboardEnabledValue = false;
            routeActiveValue = false;
            showNavigationValue = false;
            localModeActiveValue = false;
        }
        String signValue;
        boolean signPositive;
        // The recalc text is read only when hasRecalculation was true on this pass. That is a
        // branch bit set above, not a field bit.
        if ((dirtyFlags & 0x500000000L) != 0L) {
            LiveData<String> sign;
            if (viewModel != null) {
                sign = viewModel.getRecalcText();
            } else {
                sign = null;
            }
            updateLiveDataRegistration(3, sign);
            if (sign != null) {
                signValue = sign.getValue();
            } else {
                signValue = null;
            }
            // Example: "+4 min" starts with '+', so signPositive is true, bit 0x100000000000 is
            // set and the tab colour is read. "-4 min" sets 0x80000000000 and the accent colour is
            // used instead. A null text is compared as the null character and counts as not
            // positive.
            long signColorFlags = dirtyFlags & 0x400000000L;
            if (signColorFlags != 0L) {
                // a leading '+' selects the tab colour for the sign text
                signPositive = (signValue != null ? signValue.charAt(0) : '\0') == '+';
                if (signColorFlags != 0L) {
                    dirtyFlags |= signPositive ? 17592186044416L : 8796093022208L;
                }
            } else {
                signPositive = false;
            }
        } else {
            signValue = null;
            signPositive = false;
        }
        Long distanceMetersValue;
        boolean hasDistance;
        // Runs only when hasRecalcTime was true. The value feeds the duration text and, through
        // hasDistance, chooses remainingText's colour.
        if ((dirtyFlags & 0x50000000000L) != 0L) {
            LiveData<Long> distanceMeters;
            if (viewModel != null) {
                distanceMeters = viewModel.getRecalcTime();
            } else {
                distanceMeters = null;
            }
            updateLiveDataRegistration(5, distanceMeters);
            if (distanceMeters != null) {
                distanceMetersValue = distanceMeters.getValue();
            } else {
                distanceMetersValue = null;
            }
            long distanceFlags = dirtyFlags & 0x40000000000L;
            if (distanceFlags != 0L) {
                // Example: a recalc time of 120 gives hasDistance true, which later picks the tab
                // colour. A time of 0 or null gives false, which picks the accent colour.
                hasDistance = ViewDataBinding.safeUnbox(distanceMetersValue) > 0L;
                if (distanceFlags != 0L) {
                    dirtyFlags |= hasDistance ? 274877906944L : 137438953472L;
                }
            } else {
                hasDistance = false;
            }
        } else {
            distanceMetersValue = null;
            hasDistance = false;
        }
        Integer dialogColorValue;
        LiveData<Integer> tabColor;
        Integer buttonColorValue;
        Integer tabColorValue;
        // 0x21a00000000 gathers the four colour branch bits set above: dialog (hasRecalcTime
        // false), ripple (no recalculation), tab (speed exceeded) and button (speed not exceeded).
        if ((dirtyFlags & 0x21a00000000L) != 0L) {
            if ((dirtyFlags & 0x20000000000L) != 0L) {
                LiveData<Integer> dialogColor;
                if (colors != null) {
                    dialogColor = colors.getDialogColor();
                } else {
                    dialogColor = null;
                }
                updateLiveDataRegistration(1, dialogColor);
                if (dialogColor != null) {
                    dialogColorValue = dialogColor.getValue();
                } else {
                    dialogColorValue = null;
                }
            } else {
                dialogColorValue = null;
            }
            // Reads the ripple colour for the title button when no recalculation is shown. If this
            // source is null, rippleColorValue keeps its first-stage value.
            if ((dirtyFlags & 0x200000000L) != 0L) {
                LiveData<Integer> rippleColorSource = colors != null ? colors.getRippleColor() : rippleColor;
                updateLiveDataRegistration(10, rippleColorSource);
                if (rippleColorSource != null) {
                    rippleColorValue = rippleColorSource.getValue();
                }
            }
            // tabColor is kept in a local so that the later tab read can fall back to it when the
            // theme is null.
            if ((dirtyFlags & 0x1000000000L) != 0L) {
                if (colors != null) {
                    tabColor = colors.getTabColor();
                } else {
                    tabColor = null;
                }
                updateLiveDataRegistration(16, tabColor);
                if (tabColor != null) {
                    tabColorValue = tabColor.getValue();
                } else {
                    tabColorValue = null;
                }
            } else {
                tabColor = null;
                tabColorValue = null;
            }
            if ((dirtyFlags & 0x800000000L) != 0L) {
                LiveData<Integer> buttonColor;
                if (colors != null) {
                    buttonColor = colors.getButtonColor();
                } else {
                    buttonColor = null;
                }
                updateLiveDataRegistration(22, buttonColor);
                if (buttonColor != null) {
                    buttonColorValue = buttonColor.getValue();
                } else {
                    buttonColorValue = null;
                }
            } else {
                buttonColorValue = null;
            }
        } else {
            buttonColorValue = null;
            tabColorValue = null;
            tabColor = null;
            dialogColorValue = null;
        }
        String timeLabelValue;
        // Only the no-recalculation branch sets this bit, so the time-to-destination text and the
        // recalc text are never both read in one pass.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            LiveData<String> timeLabel;
            if (viewModel != null) {
                timeLabel = viewModel.getTimeToDestination();
            } else {
                timeLabel = null;
            }
            updateLiveDataRegistration(14, timeLabel);
            if (timeLabel != null) {
                timeLabelValue = timeLabel.getValue();
            } else {
                timeLabelValue = null;
            }
        } else {
            timeLabelValue = null;
        }
        long durationFlags = dirtyFlags & 0x18900120L;
        boolean durationChanged = durationFlags != 0L;
        boolean showDuration;
        // showDuration is true when hasMetricValue or hasRecalcTime is true. For example, a metric
        // value present without a recalc time gives true, and both flags false gives false.
        if (durationChanged) {
            showDuration = routeActiveValue ? true : compactValue;
        } else {
            showDuration = false;
        }
        Long durationSecondsValue;
        // The metric value is read only when hasRecalcTime was false, because durationValue uses
        // it only in that case.
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            LiveData<Long> durationSeconds;
            if (viewModel != null) {
                durationSeconds = viewModel.getMetricValue();
            } else {
                durationSeconds = null;
            }
            updateLiveDataRegistration(20, durationSeconds);
            if (durationSeconds != null) {
                durationSecondsValue = durationSeconds.getValue();
            } else {
                durationSecondsValue = null;
            }
        } else {
            durationSecondsValue = null;
        }
        long timeButtonFlags = dirtyFlags & 0x19034648L;
        boolean timeButtonChanged = timeButtonFlags != 0L;
        // The title button is large when hasTimeToDestination or hasRecalculation is true.
        boolean timeButtonLarge = timeButtonChanged ? showNavigationValue ? true : dashboardEnabledValue : false;
        // With a recalculation the title shows the recalc text, such as "+4 min". Without one it
        // shows the time-to-destination text.
        String timeButtonText = timeButtonChanged ? !dashboardEnabledValue ? timeLabelValue : signValue : null;
        long distanceColorFlags = dirtyFlags & 0x19410001L;
        int distanceColorInt;
        if (distanceColorFlags != 0L) {
            // In local mode speedText uses the tab colour, otherwise the button colour.
            distanceColorInt = ViewDataBinding.safeUnbox(localModeActiveValue ? tabColorValue : buttonColorValue);
        } else {
            distanceColorInt = 0;
        }
        // Worked case: hasRecalcTime true with a recalc time of 90 gives 90. hasRecalcTime false
        // with a null metric value gives 0 through safeUnbox.
        long durationValue = durationChanged ? ViewDataBinding.safeUnbox(!compactValue ? durationSecondsValue : distanceMetersValue) : 0L;
        // 0x186000000000 joins the sign and hasDistance branch bits. The tab colour is read for a
        // positive sign or when a distance exists, and the accent colour for a non-positive sign
        // or no distance, each at most once even when both branches ask for it.
        if ((dirtyFlags & 0x186000000000L) != 0L) {
            if ((dirtyFlags & 0x104000000000L) != 0L) {
                LiveData<Integer> tabColorSource = colors != null ? colors.getTabColor() : tabColor;
                updateLiveDataRegistration(16, tabColorSource);
                if (tabColorSource != null) {
                    tabColorValue = tabColorSource.getValue();
                }
            }
            if ((dirtyFlags & 0x82000000000L) != 0L) {
                if (colors != null) {
                    accentColor = colors.getAccentColor();
                }
                updateLiveDataRegistration(17, accentColor);
                if (accentColor != null) {
                    accentColorValue = accentColor.getValue();
                }
            }
        }
        // This must read tabColorValue before the block below reuses that variable for the sign
        // colour; moved later, it would give remainingText the sign colour. When hasDistance is
        // true (bit 0x4000000000) it takes the tab colour, otherwise the accent colour (bit
        // 0x2000000000).
        Integer durationColorValue = (dirtyFlags & 0x40000000000L) != 0L ? hasDistance ? tabColorValue : accentColorValue : null;
        // Turns tabColorValue into the sign colour. It stays the tab colour after a leading '+',
        // becomes the accent colour otherwise, and is cleared when no sign colour was requested.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            if (!signPositive) {
                tabColorValue = accentColorValue;
            }
        } else {
            tabColorValue = null;
        }
        // With a recalculation shown, the title button gets the sign colour; otherwise it gets the
        // ripple colour. A null becomes 0.
        int timeButtonColor = timeButtonChanged ? ViewDataBinding.safeUnbox(dashboardEnabledValue ? tabColorValue : rippleColorValue) : 0;
        long durationColorFlags = dirtyFlags & 0x19030122L;
        boolean durationColorChanged = durationColorFlags != 0L;
        // remainingText's colour is the distance-driven tab or accent colour when hasRecalcTime is
        // true, and the dialog colour otherwise. A null becomes 0.
        int durationColorInt = durationColorChanged ? ViewDataBinding.safeUnbox(compactValue ? durationColorValue : dialogColorValue) : 0;
        // Listeners never change, so they are attached only on a full rebind. Source ids 2 and 3
        // go to secondButton and thirdButton, and 1 goes to navigationButton.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            secondButton.setOnClickListener(onClickListener2);
            thirdButton.setOnClickListener(onClickListener3);
            this.title.setOnClickListener(onClickListener1);
        }
        // The ripple colour drives five views: text colour on three, a tint on routeModeIcon and
        // the outline of labelText.
        if ((dirtyFlags & 0x11000400L) != 0L) {
            secondButton.setTextColor(rippleColorInt);
            ImageViewExtKt.setTint(routeModeIcon, rippleColorInt);
            ((AppCompatTextView) remainingUnitText).setTextColor(rippleColorInt);
            ((AppCompatTextView) destinationText).setTextColor(rippleColorInt);
            ColorAdapter.setStrokeColor(labelText, rippleColorInt);
        }
        if ((dirtyFlags & 0x18240000L) != 0L) {
            // Guarded by the same mask used to read slots 18 and 21, so secondButton's arrival
            // text updates only when its inputs change.
            DashboardBindingAdapters.setEtaText(secondButton, etaTimeValue, timeVisibleValue);
        }
        if (timeButtonChanged) {
            AppCompatButton title = this.title;
            // Passes the chosen text, size flag and colour, together with a small text size and an
            // alpha looked up from resources on each call.
            DashboardBindingAdapters.setTimeToDestination(title, timeButtonText, timeButtonLarge, timeButtonColor,
                    title.getResources().getDimension(R.dimen.navigation_dashboard_time_to_destination_small_text_size),
                    this.title.getResources()
                    .getInteger(R.integer.navigation_dashboard_time_to_destination_small_text_alpha));
        }
        // The background colour tints the backgroundView and routeStatusView backgrounds and also
        // colours labelText's text.
        if ((dirtyFlags & 0x11080000L) != 0L) {
            ViewCompat.setBackgroundTintList(backgroundView, ColorUtils2.toColorStateList(backgroundColorValue));
            ViewCompat.setBackgroundTintList(routeStatusView, ColorUtils2.toColorStateList(backgroundColorValue));
            labelText.setTextColor(backgroundColorInt);
        }
        if ((dirtyFlags & 0x18000800L) != 0L) {
            // The route type may be null when there is no view model, and it is passed through
            // unchanged.
            DashboardBindingAdapters.setRouteTypeIcon(routeModeIcon, routeTypeValue);
        }
        if ((dirtyFlags & 0x18000004L) != 0L) {
            DashboardBindingAdapters.setRouteStatus(routeStatusView, statusValue);
        }
        if ((dirtyFlags & 0x18001000L) != 0L) {
            // progressBar visibility follows getProgressBarVisible, and a null value counts as
            // false.
            ViewExtensionsKt.setVisibleOrGone(progressBar, highlightedValue);
        }
        if ((dirtyFlags & 0x11020000L) != 0L) {
            // The accent colour tints the progress bar. This write is guarded by the accent slot
            // mask, not by the later accent branch read.
            ColorAdapter.setProgressTint(progressBar, accentColorInt);
        }
        if (durationColorChanged) {
            // Only written when a colour input of remainingText changed, which avoids resetting
            // the colour on unrelated changes.
            remainingText.setTextColor(durationColorInt);
        }
        if (durationChanged) {
            // The duration and distance texts share durationValue and showDuration. Only the
            // duration text receives compactValue; the distance text always gets false.
            DashboardBindingAdapters.setDurationText(remainingText, durationValue, showDuration, compactValue);
            DashboardBindingAdapters.setDistanceText((AppCompatTextView) remainingUnitText, durationValue, showDuration, false);
        }
        if ((dirtyFlags & 0x18008000L) != 0L) {
            // The text and the colour of speedText are guarded separately. A speed change rewrites
            // the text, while a change to speed-exceeded or to either colour recolours it.
            TextViewHelper.setTextIfChanged(speedText, distanceValueText);
        }
        if (distanceColorFlags != 0L) {
            speedText.setTextColor(distanceColorInt);
        }
        if ((dirtyFlags & 0x18000080L) != 0L) {
            TextViewHelper.setTextIfChanged((AppCompatTextView) destinationText, descriptionValue);
        }
        if ((dirtyFlags & 0x18000010L) != 0L) {
            // labelText shows the metrics count converted with String.valueOf.
            TextViewHelper.setTextIfChanged(labelText, currentTitleValue);
        }
        if ((dirtyFlags & 0x18002000L) != 0L) {
            // Guarded by the metrics-enabled slot, so visibility changes without the text being
            // rewritten.
            labelText.setVisibility(titleVisibility);
        }
    }

    /**
     * Returns false for every variableId, so no variable is set through this path.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
