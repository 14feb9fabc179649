/*
 * Binds a next-maneuvers navigation panel of twelve mapped views to three view models: overlay
 * state, maneuver data and theme colors. Each of seventeen LiveData sources has a slot id from 0
 * to 16, and a change on slot n reaches onFieldChange, whose handler sets bit 1<<n in dirtyFlags.
 * executeBindings takes and clears those bits under the lock, then re-registers and reads only the
 * sources whose bits are set. From those values it derives visibilities, paddings and colors and
 * pushes them to the views, each write guarded by the bits it depends on. Bit 0x100000, set by
 * invalidateAll from the constructor, forces every group through once and also attaches the four
 * click listeners, which funnel into onItemClick.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.animation.AnimatorInflater;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.Maneuver;

public class NextManeuversBinding extends ViewDataBinding2 implements ItemClickListener.ItemClickCallback {

    /**
     * Passed as null to mapBindings, which then has no extra view-id map and no included layouts
     * to resolve.
     */
    public static final SparseIntArray viewIdsMap = null;
    public static final ViewDataBinding.IncludedLayouts includes = null;

    // One bit per observed field; 0x100000 requests a full rebind.
    public long dirtyFlags = -1L;

    /**
     * Root FrameLayout taken from objArr[0]; its visibility is animated from autoCbVisible.
     */
    public final FrameLayout container;
    /**
     * Four ItemClickListener instances with ids 1 to 4. They are attached only on a full rebind,
     * and each id comes back through onItemClick.
     */
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    public final View.OnClickListener thirdClickListener;
    public final View.OnClickListener fourthClickListener;

    /**
     * Maps twelve views, indices 0 to 11, from the inflated layout and hands the array to the main
     * constructor, which casts each index to its view type.
     */
    public NextManeuversBinding(DataBindingComponent cVar, View view) {
        this(cVar, view, ViewDataBinding.mapBindings(cVar, view, 12, includes, viewIdsMap));
    }

    /**
     * Handles slot 11. Every onChange handler here follows the same rule: only field id 0 marks
     * the binding dirty, any other id returns false and changes nothing, and true tells the data
     * binding runtime that a rebind is needed. Bit 0x800 makes executeBindings reload this
     * maneuver and redraw maneuverLayout's image.
     */
    private boolean onChangeNextManeuver(LiveData<Maneuver> observableValue, int i) {
        if (i != 0) {
            return false;
        }
        // The monitor guards dirtyFlags, which executeBindings reads and clears under the same
        // lock.
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        return true;
    }

    /**
     * Slot 1, bit 0x2: drives the container's animated slide in or out.
     */
    private boolean onChangeAutoCbVisible(LiveData<Boolean> observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Slot 0, bit 0x1: background color of both cards.
     */
    private boolean onChangeNavigationColor(LiveData<Integer> observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Slot 6, bit 0x40: recomputes primary visibility and the previous button's visibility.
     */
    private boolean onChangeSecondaryVisible(LiveData<Boolean> observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Slot 13, bit 0x2000: sets nextButton's maneuver image from this maneuver.
     */
    public final boolean onChangeCurrentManeuver(LiveData<Maneuver> observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2000L;
        }
        return true;
    }

    /**
     * Slot 5, bit 0x20: runs the scale up or scale down animation on scaleLayout.
     */
    public final boolean onChangeScaleUp(LiveData<Boolean> observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Slot 16, bit 0x10000: text color of all four text views.
     */
    public final boolean onChangeTextColor(LiveData<Integer> observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10000L;
        }
        return true;
    }

    /**
     * Slot 4, bit 0x10: visibility of cardSecondary, nextLayout and nextButton together.
     */
    public final boolean onChangeNextVisible(LiveData<Boolean> observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Slot 14, bit 0x4000: secondary distance padding, street name visibility and the secondary
     * distance text.
     */
    public final boolean onChangeDistanceEnabled(LiveData<Boolean> observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4000L;
        }
        return true;
    }

    /**
     * Slot 12, bit 0x1000: primary distance text only; its padding waits on the showUnit bit.
     */
    public final boolean onChangeDistance(LiveData<Double> observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1000L;
        }
        return true;
    }

    /**
     * Slot 2, bit 0x4: unit visibility, primary padding and primary distance text.
     */
    public final boolean onChangeShowUnit(LiveData<Boolean> observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Slot 8, bit 0x100: secondary distance visibility and, together with secondaryVisible, the
     * previous button.
     */
    public final boolean onChangeDistanceVisible(LiveData<Boolean> observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Slot 3, bit 0x8: tint of maneuverLayout and nextButton.
     */
    public final boolean onChangeSelectedColor(LiveData<Integer> observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Slot 15, bit 0x8000: distance unit text.
     */
    public final boolean onChangeDistanceUnit(LiveData<String> observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8000L;
        }
        return true;
    }

    /**
     * Slot 10, bit 0x400: background tint of maneuverLayout and nextButton.
     */
    public final boolean onChangeLinkColor(LiveData<Integer> observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        return true;
    }

    /**
     * Slot 7, bit 0x80: value shown in the secondary distance text.
     */
    public final boolean onChangeDistanceValue(LiveData<Double> observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Slot 9, bit 0x200: street name text.
     */
    public final boolean onChangeStreetName(LiveData<String> observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Snapshot and clear in one locked step: bits set by listeners after this point stay in
        // dirtyFlags for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // View models are read once into locals. Any of them may be null, and then every source
        // from it counts as null, which safeUnbox turns into false, 0 or 0.0.
        OverlayButtonsViewModel overlayViewModel = this.overlayViewModel;
        ManeuverViewModel maneuverViewModel = this.maneuverViewModel;
        ThemeViewModel themeViewModel = this.themeViewModel;
        // Mask 0x120002 covers bit 0x2 for autoCbVisible, the full-rebind bit 0x100000, and bit
        // 0x20000, which appears only in this group and its view update.
        long autoCbDirty = dirty & 0x120002L;
        int containerVisibility;
        if (autoCbDirty != 0L) {
            LiveData<Boolean> autoCbVisibleData;
            if (overlayViewModel != null) {
                autoCbVisibleData = overlayViewModel.getAutoCbVisible();
            } else {
                autoCbVisibleData = null;
            }
            // The slot number given here must match the case in onFieldChange, or a change on this
            // source would set the wrong dirty bit.
            updateLiveDataRegistration(1, autoCbVisibleData);
            boolean autoCbVisible = ViewDataBinding.safeUnbox(autoCbVisibleData != null ? autoCbVisibleData.getValue() : null);
            if (autoCbDirty != 0L) {
                dirty |= autoCbVisible ? 1073741824L : 536870912L;
            }
            // Example: autoCbVisible true gives 8 (GONE), so the container slides out; false or
            // null gives 0 (VISIBLE).
            if (autoCbVisible) {
                containerVisibility = 8;
            } else {
                containerVisibility = 0;
            }
        } else {
            containerVisibility = 0;
        }
        float secondaryDistancePadding = 0.0F;
        double distanceValue = 0.0;
        double distance;
        boolean showUnit;
        int secondaryDistanceVisibility;
        int streetNameVisibility;
        int primaryVisibility;
        Maneuver currentManeuver;
        boolean scaleUp;
        String distanceUnit;
        int nextVisibility;
        Boolean distanceVisibleValue;
        boolean secondaryVisible;
        Maneuver nextManeuver;
        int unitVisibility;
        boolean distanceEnabled;
        String streetName;
        LiveData<Boolean> distanceVisibleData;
        boolean distanceVisible;
        float primaryDistancePadding;
        // 0x14fbf4 is the union of every maneuver mask below: slots 2, 4 to 9 and 11 to 15, plus
        // 0x40000 and the full-rebind bit. If none is set, the else branch zeroes all maneuver
        // values, and no write using them runs because each write is gated on a subset of this
        // mask.
        if ((0x14fbf4L & dirty) != 0L) {
            // showUnit and distance are read together because setDistanceText needs both, even
            // when only one of them changed.
            if ((dirty & 0x141004L) != 0L) {
                LiveData<Boolean> showUnitData;
                LiveData<Double> distanceData;
                if (maneuverViewModel != null) {
                    showUnitData = maneuverViewModel.getShowUnit();
                    distanceData = maneuverViewModel.getDistance();
                } else {
                    distanceData = null;
                    showUnitData = null;
                }
                updateLiveDataRegistration(2, showUnitData);
                updateLiveDataRegistration(12, distanceData);
                Boolean showUnitBoxed = showUnitData != null ? showUnitData.getValue() : null;
                Double distanceBoxed = distanceData != null ? distanceData.getValue() : null;
                showUnit = ViewDataBinding.safeUnbox(showUnitBoxed);
                distance = ViewDataBinding.safeUnbox(distanceBoxed);
                // Padding and unit visibility depend on showUnit alone, so a change to distance
                // only (bit 0x1000) skips them and leaves the defaults below unused.
                if ((dirty & 0x140004L) != 0L) {
                    dirty |= showUnit ? 4362076160L : 2181038080L;
                }
                if ((dirty & 0x140004L) != 0L) {
                    // Example: showUnit true makes the unit VISIBLE (0) and pads the primary text
                    // with the padding_to_unit dimension; false makes the unit GONE (8) and uses
                    // the background horizontal padding.
                    if (showUnit) {
                        unitVisibility = 0;
                    } else {
                        unitVisibility = 8;
                    }
                    // Dimensions come from primaryDistanceText's resources in pixels and are later
                    // applied as both its start and end margin.
                    Resources resources = this.primaryDistanceText.getResources();
                    if (showUnit) {
                        primaryDistancePadding = resources.getDimension(R.dimen.navigation_next_maneuvers_distance_padding_to_unit);
                    } else {
                        primaryDistancePadding = resources.getDimension(R.dimen.navigation_next_maneuvers_distance_background_horizontal_padding);
                    }
                } else {
                    primaryDistancePadding = 0.0F;
                    unitVisibility = 0;
                }
            } else {
                primaryDistancePadding = 0.0F;
                distance = 0.0;
                unitVisibility = 0;
                showUnit = false;
            }
            long nextVisibleDirty = dirty & 0x140010L;
            if (nextVisibleDirty != 0L) {
                LiveData<Boolean> nextVisibleData;
                if (maneuverViewModel != null) {
                    nextVisibleData = maneuverViewModel.getNextVisible();
                } else {
                    nextVisibleData = null;
                }
                // Starts at INVISIBLE (4), not GONE, so the three next views keep their layout
                // space when hidden; only a true nextVisible switches them to VISIBLE (0).
                nextVisibility = 4;
                updateLiveDataRegistration(4, nextVisibleData);
                boolean nextVisible = ViewDataBinding.safeUnbox(nextVisibleData != null ? nextVisibleData.getValue() : null);
                if (nextVisibleDirty != 0L) {
                    dirty |= nextVisible ? 17179869184L : 8589934592L;
                }
                if (nextVisible) {
                    nextVisibility = 0;
                }
            } else {
                nextVisibility = 0;
            }
            // A null or false scaleUp both lead to the scale down animator, because safeUnbox maps
            // null to false.
            if ((dirty & 0x140020L) != 0L) {
                LiveData<Boolean> scaleUpData;
                if (maneuverViewModel != null) {
                    scaleUpData = maneuverViewModel.isScaleUp();
                } else {
                    scaleUpData = null;
                }
                updateLiveDataRegistration(5, scaleUpData);
                scaleUp = ViewDataBinding.safeUnbox(scaleUpData != null ? scaleUpData.getValue() : null);
            } else {
                scaleUp = false;
            }
            if ((dirty & 0x140140L) != 0L) {
                LiveData<Boolean> secondaryVisibleData;
                if (maneuverViewModel != null) {
                    secondaryVisibleData = maneuverViewModel.getSecondaryVisible();
                } else {
                    secondaryVisibleData = null;
                }
                updateLiveDataRegistration(6, secondaryVisibleData);
                secondaryVisible = ViewDataBinding.safeUnbox(secondaryVisibleData != null ? secondaryVisibleData.getValue() : null);
                if ((dirty & 0x140040L) != 0L) {
                    dirty |= secondaryVisible ? 16777216L : 8388608L;
                }
                // When secondaryVisible is true, bit 0x10000000000 is added, which triggers the
                // distanceVisible re-read further down that feeds the previous button.
                if ((dirty & 0x140140L) != 0L) {
                    if (secondaryVisible) {
                        dirty |= 0x10000000000L;
                    } else {
                        dirty |= 0x8000000000L;
                    }
                }
                // Example: secondaryVisible false hides cardPrimary and maneuverLayout with GONE
                // (8); true gives VISIBLE (0).
                if ((dirty & 0x140040L) != 0L && !secondaryVisible) {
                    primaryVisibility = 8;
                } else {
                    primaryVisibility = 0;
                }
            } else {
                secondaryVisible = false;
                primaryVisibility = 0;
            }
            // distanceValue and distanceEnabled are read together for the secondary text; mask
            // 0x144080 covers bits 0x80 and 0x4000, plus 0x40000 and the full-rebind bit.
            if ((dirty & 0x144080L) != 0L) {
                LiveData<Double> distanceValueData;
                LiveData<Boolean> distanceEnabledData;
                if (maneuverViewModel != null) {
                    distanceValueData = maneuverViewModel.getDistanceValue();
                    distanceEnabledData = maneuverViewModel.getDistanceEnabled();
                } else {
                    distanceEnabledData = null;
                    distanceValueData = null;
                }
                updateLiveDataRegistration(7, distanceValueData);
                updateLiveDataRegistration(14, distanceEnabledData);
                Double distanceValueBoxed = distanceValueData != null ? distanceValueData.getValue() : null;
                Boolean distanceEnabledBoxed = distanceEnabledData != null ? distanceEnabledData.getValue() : null;
                distanceValue = ViewDataBinding.safeUnbox(distanceValueBoxed);
                distanceEnabled = ViewDataBinding.safeUnbox(distanceEnabledBoxed);
                if ((dirty & 0x144000L) != 0L) {
                    dirty |= distanceEnabled ? 68987912192L : 34493956096L;
                }
                // Padding and street name visibility depend only on distanceEnabled, so a change
                // to the value alone leaves them untouched and secondaryDistancePadding keeps its
                // 0 default.
                if ((dirty & 0x144000L) != 0L) {
                    secondaryDistancePadding = this.secondaryDistanceText.getResources()
                            .getDimension(distanceEnabled ? R.dimen.navigation_next_maneuvers_distance_padding_to_unit
                            : R.dimen.navigation_next_maneuvers_distance_background_horizontal_padding);
                    // distanceEnabled false hides the street name with GONE (8); true shows it.
                    if (!distanceEnabled) {
                        streetNameVisibility = 8;
                    } else {
                        streetNameVisibility = 0;
                    }
                } else {
                    streetNameVisibility = 0;
                }
            } else {
                distanceEnabled = false;
                streetNameVisibility = 0;
            }
            // distanceVisibleData and distanceVisibleValue are declared outside this block so the
            // previous-button logic below can reuse them.
            long distanceVisibleDirty = dirty & 0x140100L;
            if (distanceVisibleDirty != 0L) {
                if (maneuverViewModel != null) {
                    distanceVisibleData = maneuverViewModel.getDistanceVisible();
                } else {
                    distanceVisibleData = null;
                }
                updateLiveDataRegistration(8, distanceVisibleData);
                if (distanceVisibleData != null) {
                    distanceVisibleValue = distanceVisibleData.getValue();
                } else {
                    distanceVisibleValue = null;
                }
                distanceVisible = ViewDataBinding.safeUnbox(distanceVisibleValue);
                if (distanceVisibleDirty != 0L) {
                    if (distanceVisible) {
                        dirty |= 0x4000000000L;
                    } else {
                        dirty |= 0x2000000000L;
                    }
                }
                // true gives VISIBLE (0), while false or null gives GONE (8).
                secondaryDistanceVisibility = distanceVisible ? 0 : 8;
            } else {
                distanceVisibleData = null;
                distanceVisibleValue = null;
                secondaryDistanceVisibility = 0;
                distanceVisible = false;
            }
            // Strings and maneuvers are passed on unchanged, so null reaches the view helpers when
            // the LiveData or its value is null.
            if ((dirty & 0x140200L) != 0L) {
                LiveData<String> streetNameData;
                if (maneuverViewModel != null) {
                    streetNameData = maneuverViewModel.getStreetName();
                } else {
                    streetNameData = null;
                }
                updateLiveDataRegistration(9, streetNameData);
                if (streetNameData != null) {
                    streetName = streetNameData.getValue();
                } else {
                    streetName = null;
                }
            } else {
                streetName = null;
            }
            // The maneuver from getNextManeuver feeds maneuverLayout's image (bit 0x800), while
            // the one from getCurrentManeuver at slot 13 feeds nextButton's image.
            if ((dirty & 0x140800L) != 0L) {
                LiveData<Maneuver> nextManeuverData;
                if (maneuverViewModel != null) {
                    nextManeuverData = maneuverViewModel.getNextManeuver();
                } else {
                    nextManeuverData = null;
                }
                updateLiveDataRegistration(11, nextManeuverData);
                if (nextManeuverData != null) {
                    nextManeuver = nextManeuverData.getValue();
                } else {
                    nextManeuver = null;
                }
            } else {
                nextManeuver = null;
            }
            if ((dirty & 0x142000L) != 0L) {
                LiveData<Maneuver> currentManeuverData;
                if (maneuverViewModel != null) {
                    currentManeuverData = maneuverViewModel.getCurrentManeuver();
                } else {
                    currentManeuverData = null;
                }
                updateLiveDataRegistration(13, currentManeuverData);
                if (currentManeuverData != null) {
                    currentManeuver = currentManeuverData.getValue();
                } else {
                    currentManeuver = null;
                }
            } else {
                currentManeuver = null;
            }
            if ((dirty & 0x148000L) != 0L) {
                LiveData<String> distanceUnitData;
                if (maneuverViewModel != null) {
                    distanceUnitData = maneuverViewModel.getDistanceUnit();
                } else {
                    distanceUnitData = null;
                }
                updateLiveDataRegistration(15, distanceUnitData);
                if (distanceUnitData != null) {
                    distanceUnit = distanceUnitData.getValue();
                } else {
                    distanceUnit = null;
                }
            } else {
                distanceUnit = null;
            }
        } else {
            distanceValue = 0.0;
            distance = 0.0;
            nextManeuver = null;
            currentManeuver = null;
            primaryVisibility = 0;
            streetName = null;
            secondaryDistanceVisibility = 0;
            distanceEnabled = false;
            streetNameVisibility = 0;
            unitVisibility = 0;
            scaleUp = false;
            showUnit = false;
            distanceVisibleData = null;
            secondaryVisible = false;
            distanceVisible = false;
            distanceVisibleValue = null;
            distanceUnit = null;
            primaryDistancePadding = 0.0F;
            secondaryDistancePadding = 0.0F;
            nextVisibility = 0;
        }
        int textColor;
        int linkColor;
        int cardColor;
        int selectedColor;
        // 0x190409 joins the four theme color masks, for slots 0, 3, 10 and 16, plus 0x80000 and
        // the full-rebind bit. A color unboxed from null becomes 0, which is fully transparent as
        // an ARGB value.
        if ((dirty & 0x190409L) != 0L) {
            if ((dirty & 0x180001L) != 0L) {
                LiveData<Integer> navigationColorData;
                if (themeViewModel != null) {
                    navigationColorData = themeViewModel.getNavigationColor();
                } else {
                    navigationColorData = null;
                }
                updateLiveDataRegistration(0, navigationColorData);
                cardColor = ViewDataBinding.safeUnbox(navigationColorData != null ? navigationColorData.getValue() : null);
            } else {
                cardColor = 0;
            }
            if ((dirty & 0x180008L) != 0L) {
                LiveData<Integer> selectedColorData;
                if (themeViewModel != null) {
                    selectedColorData = themeViewModel.getSelectedColor();
                } else {
                    selectedColorData = null;
                }
                updateLiveDataRegistration(3, selectedColorData);
                selectedColor = ViewDataBinding.safeUnbox(selectedColorData != null ? selectedColorData.getValue() : null);
            } else {
                selectedColor = 0;
            }
            if ((dirty & 0x180400L) != 0L) {
                LiveData<Integer> linkColorData;
                if (themeViewModel != null) {
                    linkColorData = themeViewModel.getLinkColor();
                } else {
                    linkColorData = null;
                }
                updateLiveDataRegistration(10, linkColorData);
                linkColor = ViewDataBinding.safeUnbox(linkColorData != null ? linkColorData.getValue() : null);
            } else {
                linkColor = 0;
            }
            if ((dirty & 0x190000L) != 0L) {
                LiveData<Integer> textColorData;
                if (themeViewModel != null) {
                    textColorData = themeViewModel.getPrimaryTextColor();
                } else {
                    textColorData = null;
                }
                updateLiveDataRegistration(16, textColorData);
                textColor = ViewDataBinding.safeUnbox(textColorData != null ? textColorData.getValue() : null);
            } else {
                textColor = 0;
            }
        } else {
            textColor = 0;
            selectedColor = 0;
            linkColor = 0;
            cardColor = 0;
        }
        int previousVisibility;
        // Runs only when secondaryVisible was true. distanceVisible is read again, falling back to
        // the earlier boxed value if the LiveData is now null, and previousVisibility starts at
        // GONE (8).
        if ((dirty & 0x10000000000L) != 0L) {
            if (maneuverViewModel != null) {
                distanceVisibleData = maneuverViewModel.getDistanceVisible();
            }
            previousVisibility = 8;
            updateLiveDataRegistration(8, distanceVisibleData);
            distanceVisible = ViewDataBinding.safeUnbox(distanceVisibleData != null ? distanceVisibleData.getValue() : distanceVisibleValue);
            if ((dirty & 0x140100L) != 0L) {
                if (distanceVisible) {
                    dirty |= 0x4000000000L;
                } else {
                    dirty |= 0x2000000000L;
                }
            }
        } else {
            previousVisibility = 8;
        }
        // The previous button is visible only when secondaryVisible and distanceVisible are both
        // true. Examples: both true give 0; secondary true with distance false gives 8; secondary
        // false forces distanceVisible to false and gives 8.
        long previousDirty = dirty & 0x140140L;
        if (previousDirty != 0L) {
            if (!secondaryVisible) {
                distanceVisible = false;
            }
            if (previousDirty != 0L) {
                dirty |= distanceVisible ? 4194304L : 2097152L;
            }
            if (distanceVisible) {
                previousVisibility = 0;
            }
        } else {
            // This 0 is never applied, because the previous button's setVisibility is gated on
            // this same mask.
            previousVisibility = 0;
        }
        // Write phase: each view update is guarded by the mask of the values it uses, so views
        // whose inputs did not change are not rewritten.
        if ((dirty & 0x140040L) != 0L) {
            this.cardPrimary.setVisibility(primaryVisibility);
            this.maneuverLayout.setVisibility(primaryVisibility);
        }
        if ((dirty & 0x180001L) != 0L) {
            this.cardPrimary.setCardBackgroundColor(cardColor);
            this.cardSecondary.setCardBackgroundColor(cardColor);
        }
        // Listeners are set only on a full rebind; the listener fields are final and assigned once
        // in the constructor.
        if ((dirty & 0x100000L) != 0L) {
            this.previousButton.setOnClickListener(this.firstClickListener);
            this.maneuverLayout.setOnClickListener(this.secondClickListener);
            this.nextLayout.setOnClickListener(this.thirdClickListener);
            this.nextButton.setOnClickListener(this.fourthClickListener);
        }
        if ((dirty & 0x140140L) != 0L) {
            this.previousButton.setVisibility(previousVisibility);
        }
        if ((dirty & 0x180008L) != 0L) {
            ImageViewExtKt.setTint(this.maneuverLayout, selectedColor);
            ImageViewExtKt.setTint(this.nextButton, selectedColor);
        }
        if ((dirty & 0x140800L) != 0L) {
            ManeuverViews.setManeuverImage(this.maneuverLayout, nextManeuver);
        }
        if ((dirty & 0x180400L) != 0L) {
            ColorAdapter.setBackgroundTint(this.maneuverLayout, linkColor);
            ColorAdapter.setBackgroundTint(this.nextButton, linkColor);
        }
        if ((dirty & 0x120002L) != 0L) {
            // Animators are inflated again on each pass that touches this group and handed to the
            // helper as slide-in and slide-out-right animations.
            VisibilityAnimations.setAnimatedVisibility(this.container, containerVisibility, AnimatorInflater.loadAnimator(getRoot().getContext(), R.animator.full_scr_slide_in_right), AnimatorInflater.loadAnimator(getRoot().getContext(), R.animator.full_scr_slide_out_right));
        }
        if ((dirty & 0x140020L) != 0L) {
            // Both scale animators are inflated on each pass; scaleUp selects which one the helper
            // gets to use.
            ScaleAnimator.animateScale(this.scaleLayout, scaleUp, AnimatorInflater.loadAnimator(getRoot().getContext(), R.animator.next_maneuver_scale_up), AnimatorInflater.loadAnimator(getRoot().getContext(), R.animator.next_maneuver_scale_down));
        }
        if ((dirty & 0x140010L) != 0L) {
            // One value for card, layout and button keeps the next group shown or hidden together.
            this.cardSecondary.setVisibility(nextVisibility);
            this.nextLayout.setVisibility(nextVisibility);
            this.nextButton.setVisibility(nextVisibility);
        }
        if ((dirty & 0x142000L) != 0L) {
            ManeuverViews.setManeuverImage(this.nextButton, currentManeuver);
        }
        if ((dirty & 0x144000L) != 0L) {
            // The same padding is applied as both start and end margin of the secondary distance
            // text.
            ViewAdapter.setStartMargin(this.secondaryDistanceText, secondaryDistancePadding);
            ViewAdapter.setEndMargin(this.secondaryDistanceText, secondaryDistancePadding);
            this.streetNameText.setVisibility(streetNameVisibility);
        }
        if ((dirty & 0x190000L) != 0L) {
            // All four text views share the primary text color from the theme.
            this.secondaryDistanceText.setTextColor(textColor);
            this.streetNameText.setTextColor(textColor);
            this.primaryDistanceText.setTextColor(textColor);
            this.distanceUnitText.setTextColor(textColor);
        }
        if ((dirty & 0x140100L) != 0L) {
            this.secondaryDistanceText.setVisibility(secondaryDistanceVisibility);
        }
        if ((dirty & 0x144080L) != 0L) {
            // setDistanceText gets the number plus a flag: distanceEnabled here, and showUnit for
            // the primary text below.
            ManeuverViews.setDistanceText(this.secondaryDistanceText, distanceValue, distanceEnabled);
        }
        if ((dirty & 0x140200L) != 0L) {
            // Strings go through setTextIfChanged, while distances go through setDistanceText.
            TextViewHelper.setTextIfChanged(this.streetNameText, streetName);
        }
        if ((dirty & 0x140004L) != 0L) {
            ViewAdapter.setStartMargin(this.primaryDistanceText, primaryDistancePadding);
            ViewAdapter.setEndMargin(this.primaryDistanceText, primaryDistancePadding);
            this.distanceUnitText.setVisibility(unitVisibility);
        }
        if ((dirty & 0x141004L) != 0L) {
            ManeuverViews.setDistanceText(this.primaryDistanceText, distance, showUnit);
        }
        if ((dirty & 0x148000L) != 0L) {
            TextViewHelper.setTextIfChanged(this.distanceUnitText, distanceUnit);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    public NextManeuversBinding(DataBindingComponent cVar, View view, Object[] objArr) {
        // 17 is the number of observable slots, 0 to 16, handled by onFieldChange. The superclass
        // gets eleven views from indices 1 to 11, and the root FrameLayout at index 0 is kept
        // here.
        super(cVar, view, 17, (CardView) objArr[2], (LinearLayout) objArr[3], (AppCompatImageButton) objArr[6], (ConstraintLayout) objArr[1], (CardView) objArr[7], (LinearLayout) objArr[8], (AppCompatImageButton) objArr[11], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[10]);
        this.cardPrimary.setTag(null);
        this.previousButton.setTag(null);
        this.maneuverLayout.setTag(null);
        this.container = (FrameLayout) objArr[0];
        this.container.setTag(null);
        this.scaleLayout.setTag(null);
        this.cardSecondary.setTag(null);
        this.nextLayout.setTag(null);
        this.nextButton.setTag(null);
        this.secondaryDistanceText.setTag(null);
        this.streetNameText.setTag(null);
        this.primaryDistanceText.setTag(null);
        this.distanceUnitText.setTag(null);
        setRootTag(view);
        // Listeners are built before invalidateAll, so the first full rebind finds them ready to
        // attach.
        this.thirdClickListener = new ItemClickListener(this, 3);
        this.firstClickListener = new ItemClickListener(this, 1);
        this.fourthClickListener = new ItemClickListener(this, 4);
        this.secondClickListener = new ItemClickListener(this, 2);
        // Replaces the initial all-ones dirtyFlags with the full-rebind bit alone and requests the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeNavigationColor((LiveData) obj, i2);
            case 1:
                return onChangeAutoCbVisible((LiveData) obj, i2);
            case 2:
                return onChangeShowUnit((LiveData) obj, i2);
            case 3:
                return onChangeSelectedColor((LiveData) obj, i2);
            case 4:
                return onChangeNextVisible((LiveData) obj, i2);
            case 5:
                return onChangeScaleUp((LiveData) obj, i2);
            case 6:
                return onChangeSecondaryVisible((LiveData) obj, i2);
            case 7:
                return onChangeDistanceValue((LiveData) obj, i2);
            case 8:
                return onChangeDistanceVisible((LiveData) obj, i2);
            case 9:
                return onChangeStreetName((LiveData) obj, i2);
            case 10:
                return onChangeLinkColor((LiveData) obj, i2);
            case 11:
                return onChangeNextManeuver((LiveData) obj, i2);
            case 12:
                return onChangeDistance((LiveData) obj, i2);
            case 13:
                return onChangeCurrentManeuver((LiveData) obj, i2);
            case 14:
                return onChangeDistanceEnabled((LiveData) obj, i2);
            case 15:
                return onChangeDistanceUnit((LiveData) obj, i2);
            case 16:
                return onChangeTextColor((LiveData) obj, i2);
            default:
                return false;
        }
    }

    @Override
    public final void onItemClick(int i, View view) {
        ManeuverViewModel mainVM;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4 && (mainVM = this.maneuverViewModel) != null) {
                        mainVM.onManeuverClick();
                    }
                } else {
                    ManeuverViewModel mainVM2 = this.maneuverViewModel;
                    if (mainVM2 != null) {
                        mainVM2.onManeuverClick();
                    }
                }
            } else {
                ManeuverViewModel mainVM3 = this.maneuverViewModel;
                if (mainVM3 != null) {
                    mainVM3.onManeuverClick();
                }
            }
        } else {
            ManeuverViewModel mainVM4 = this.maneuverViewModel;
            if (mainVM4 != null) {
                mainVM4.onManeuverClick();
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so pending per-field bits are dropped; 0x100000 is in each
            // main group mask, so every group is recomputed anyway.
            this.dirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id and always returns false, so no view model can be set through
        // this generic entry point.
        return false;
    }
}
