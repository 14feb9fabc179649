/*
 * Binds a navigation dashboard layout to a DashboardViewModel and a ThemeViewModel through
 * androidx data binding. The constructor locates the views, LiveData observers report changes
 * through onFieldChange, and executeBindings pushes the computed text, colours, icons and
 * visibility into the views. Each of the 24 observed LiveData slots owns bit 1<<N of dirtyFlags,
 * set by the private handler that onFieldChange case N reaches. executeBindings snapshots and
 * clears those bits and reads only the LiveData whose masks meet them. It also sets higher,
 * temporary bits in its local copy to choose which conditional sources to read next. Three click
 * listeners route taps back through onItemClick to the view model.
 */
package unnamed;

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
 * Acts as the callback for its own ItemClickListener instances, so each listener's id arrives at
 * onItemClick as sourceId.
 */
public class NavigationDashboardBinding extends BaseBinding2 implements ItemClickListener.ItemClickCallback {

	/**
	 * Passed to mapBindings as the description of included layouts; null means nothing is
	 * included.
	 */
	public static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Views located by resource id rather than by binding tag, placed at indexes 13 to 16 of the
	 * array that mapBindings returns.
	 */
	public static final SparseIntArray idIndexMap = new SparseIntArray();

	static {
		idIndexMap.put(R.id.guideDashboardCollapsed, 13);
		idIndexMap.put(R.id.guideline4, 14);
		idIndexMap.put(R.id.guideline5, 15);
		idIndexMap.put(R.id.guideline6, 16);
	}

	/**
	 * Bits 0 to 23 mark a changed LiveData slot, and 0x10000000 requests a full rebind. The field
	 * is read and written only inside synchronized(this). The initial -1 is replaced by
	 * invalidateAll at the end of construction.
	 */
	public long dirtyFlags = -1L;
	/**
	 * Built with ids 1, 2 and 3; the id comes back unchanged as sourceId in onItemClick.
	 */
	public final View.OnClickListener firstClickListener;
	public final View.OnClickListener secondClickListener;
	public final View.OnClickListener thirdClickListener;

	public NavigationDashboardBinding(DataBindingComponent bindingComponent, View root) {
		// 17 is the length of the bindings array: tagged views fill indexes 0 to 12 and the
		// idIndexMap views fill 13 to 16.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, idIndexMap));
	}

	public NavigationDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 24 is the number of LiveData observation slots, matching cases 0 to 23 of onFieldChange.
		// Null fills the constructor positions for which this binding supplies no view.
		super(bindingComponent, root, 24, (AppCompatButton) bindings[6], (AppCompatButton) bindings[7], (AppCompatButton) bindings[5],
				(AppCompatButton) bindings[2], (Guideline) bindings[13], (Guideline) bindings[14], (Guideline) bindings[15], (Guideline) bindings[16],
				null, null, (AppCompatImageView) bindings[10], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0],
				(MaterialProgressBar) bindings[12], null, (AppCompatTextView) bindings[8], (View) bindings[9], null, null,
				(AppCompatTextView) bindings[3], (View) bindings[4], (AppCompatTextView) bindings[11]);
		// mapBindings located these views by their binding tags, so the tags are cleared once the
		// views are held as fields.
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
		// Associates the root view with this binding instance.
		setRootTag(root);
		firstClickListener = new ItemClickListener(this, 1);
		secondClickListener = new ItemClickListener(this, 2);
		thirdClickListener = new ItemClickListener(this, 3);
		// Leaves only the full-rebind bit pending and schedules the first executeBindings, which
		// sees that bit in every mask.
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int fieldId, Object object, int ret) {
		// fieldId is the local slot that changed. It is dispatched to the handler that owns that
		// slot's bit, and ret is passed on as that handler's fieldId. Any slot outside 0 to 23
		// reports no change.
		switch (fieldId) {
			case 0: {
				return onNewFlag((LiveData<Boolean>) object, ret);
			}
			case 1: {
				return onTotalCount((LiveData<Integer>) object, ret);
			}
			case 2: {
				return onTitle((LiveData<DashboardViewModel.SheetState>) object, ret);
			}
			case 3: {
				return onSubtitle((LiveData<String>) object, ret);
			}
			case 4: {
				return onLabel((LiveData<Integer>) object, ret);
			}
			case 5: {
				return onTime((LiveData<Long>) object, ret);
			}
			case 6: {
				return onFlagB((LiveData<Boolean>) object, ret);
			}
			case 7: {
				return onDestination((LiveData<String>) object, ret);
			}
			case 8: {
				return onActive((LiveData<Boolean>) object, ret);
			}
			case 9: {
				return onEnabled((LiveData<Boolean>) object, ret);
			}
			case 10: {
				return onCount((LiveData<Integer>) object, ret);
			}
			case 11: {
				return onRoute((LiveData<RouteOptionsHolder.RouteType2>) object, ret);
			}
			case 12: {
				return onVisible((LiveData<Boolean>) object, ret);
			}
			case 13: {
				return onExpanded((LiveData<Boolean>) object, ret);
			}
			case 14: {
				return onDistance((LiveData<String>) object, ret);
			}
			case 15: {
				return onSpeed((LiveData<Integer>) object, ret);
			}
			case 16: {
				return onEta((LiveData<Integer>) object, ret);
			}
			case 17: {
				return onGuide((LiveData<Integer>) object, ret);
			}
			case 18: {
				return onLoading((LiveData<Boolean>) object, ret);
			}
			case 19: {
				return onProgress((LiveData<Integer>) object, ret);
			}
			case 20: {
				return onDuration((LiveData<Long>) object, ret);
			}
			case 21: {
				return onElapsed((LiveData<Long>) object, ret);
			}
			case 22: {
				return onRemaining((LiveData<Integer>) object, ret);
			}
			case 23: {
				return onStatus((LiveData<Boolean>) object, ret);
			}
		}
		return false;
	}

	@Override
	public final void onItemClick(int sourceId, View view) {
		// Each case copies viewModel into a local so the null check and the call use the same
		// reference. Taps that arrive while no view model is set are ignored. Ids 1 and 2 (title
		// and second button) both call onActionClicked, and id 3 (third button) calls
		// onArchiveClicked.
		switch(sourceId) {
			case 1: {
				DashboardViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.onActionClicked();
				}
				break;
			}
			case 2: {
				DashboardViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.onActionClicked();
				}
				break;
			}
			case 3: {
				DashboardViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.onArchiveClicked();
				}
				break;
			}
		}
	}

	@Override
	public void executeBindings() {
		long currentDirtyFlags;
		// Taking the snapshot and clearing under the lock means a change that arrives mid-pass
		// sets fresh bits and triggers a later pass instead of being lost.
		synchronized (this) {
			currentDirtyFlags = dirtyFlags;
			dirtyFlags = 0L;
		}

		ThemeViewModel themeViewModel = this.themeViewModel;
		DashboardViewModel viewModel = this.viewModel;
		Integer textColorValue;
		int backgroundColor;
		int accentColor;
		int textColor;
		LiveData<Integer> textColorData;
		Integer accentColorValue;
		Integer backgroundColorValue;
		LiveData<Integer> accentColorData;
		// Theme section: bits 10, 17 and 19 (primary text, accent and background colour slots)
		// plus 0x1000000 and the full-rebind bit.
		if ((0x110a0400L & currentDirtyFlags) != 0L) {
			// The primary text colour is needed whenever slot 10 changes. safeUnbox turns a
			// missing theme or a null value into colour 0.
			if ((currentDirtyFlags & 0x11000400L) != 0L) {
				if (themeViewModel != null) {
					textColorData = themeViewModel.getPrimaryTextColor();
				} else {
					textColorData = null;
				}
				// Points slot 10 at this LiveData so its later changes reach onFieldChange case
				// 10; passing null clears the slot.
				updateLiveDataRegistration(10, textColorData);
				if (textColorData != null) {
					textColorValue = textColorData.getValue();
				} else {
					textColorValue = null;
				}
				// Boxed and unboxed forms are both kept: the Integer is reused later as the
				// non-recalculation colour of the title.
				textColor = ViewDataBinding.safeUnbox(textColorValue);
			} else {
				textColor = 0;
				textColorData = null;
				textColorValue = null;
			}
			// Accent colour for the progress tint; the Integer form also feeds the title and
			// remaining-time colours.
			if ((currentDirtyFlags & 0x11020000L) != 0L) {
				if (themeViewModel != null) {
					accentColorData = themeViewModel.getAccentColor();
				} else {
					accentColorData = null;
				}
				updateLiveDataRegistration(17, accentColorData);
				if (accentColorData != null) {
					accentColorValue = accentColorData.getValue();
				} else {
					accentColorValue = null;
				}
				accentColor = ViewDataBinding.safeUnbox(accentColorValue);
			} else {
				accentColor = 0;
				accentColorData = null;
				accentColorValue = null;
			}
			// Background colour: the Integer form becomes a ColorDrawable and the int becomes the
			// label's text colour.
			if ((currentDirtyFlags & 0x11080000L) != 0L) {
				LiveData<Integer> backgroundColorData;
				if (themeViewModel != null) {
					backgroundColorData = themeViewModel.getBackgroundColor();
				} else {
					backgroundColorData = null;
				}
				updateLiveDataRegistration(19, backgroundColorData);
				if (backgroundColorData != null) {
					backgroundColorValue = backgroundColorData.getValue();
				} else {
					backgroundColorValue = null;
				}
				backgroundColor = ViewDataBinding.safeUnbox(backgroundColorValue);
			} else {
				backgroundColor = 0;
				backgroundColorValue = null;
			}
		} else {
			// No theme input changed, so every theme value stays at its default and no
			// theme-driven view setter below runs.
			backgroundColor = 0;
			accentColorData = null;
			textColorData = null;
			backgroundColorValue = null;
			accentColorValue = null;
			textColorValue = null;
			textColor = 0;
			accentColor = 0;
		}

		boolean flagB;
		boolean newFlag;
		RouteOptionsHolder.RouteType2 routeType;
		boolean loading;
		DashboardViewModel.SheetState routeStatus;
		boolean active;
		boolean enabled;
		String speed;
		boolean status;
		boolean visible;
		long elapsed;
		int labelVisibility;
		String label;
		String destination;
		// View-model section: its mask covers every view-model slot bit (0 to 23 except the
		// background slot 19) plus 0x8000000, 0x1000000 and the full-rebind bit.
		if ((currentDirtyFlags & 0x19f7ffffL) != 0L) {
			// The speed-exceeded flag drives the speed text colour, so this mask also includes the
			// highlight (16) and second primary-text (22) colour slots.
			long newFlagFlags = currentDirtyFlags & 0x19410001L;
			if (newFlagFlags != 0L) {
				LiveData<Boolean> newFlagData;
				if (viewModel != null) {
					newFlagData = viewModel.getSpeedExceeded();
				} else {
					newFlagData = null;
				}
				updateLiveDataRegistration(0, newFlagData);
				newFlag = ViewDataBinding.safeUnbox(newFlagData != null ? newFlagData.getValue() : null);
				if (newFlagFlags != 0L) {
					// Branch bits: true sets bit 36 so the highlight colour is read below, and
					// false sets bit 35 so the slot-22 primary text colour is read. Only the
					// colour actually used gets observed.
					if (newFlag) {
						currentDirtyFlags |= 0x1000000000L;
					} else {
						currentDirtyFlags |= 0x800000000L;
					}
				}
			} else {
				newFlag = false;
			}
			// Route sheet state, passed unconverted to setRouteStatus.
			if ((currentDirtyFlags & 0x18000004L) != 0L) {
				LiveData<DashboardViewModel.SheetState> routeStatusData;
				if (viewModel != null) {
					routeStatusData = viewModel.getSheetState();
				} else {
					routeStatusData = null;
				}
				updateLiveDataRegistration(2, routeStatusData);
				if (routeStatusData != null) {
					routeStatus = routeStatusData.getValue();
				} else {
					routeStatus = null;
				}
			} else {
				routeStatus = null;
			}
			if ((currentDirtyFlags & 0x18000010L) != 0L) {
				LiveData<Integer> labelData;
				if (viewModel != null) {
					labelData = viewModel.getMetricsCount();
				} else {
					labelData = null;
				}
				updateLiveDataRegistration(4, labelData);
				if (labelData != null) {
					// String.valueOf on the boxed Integer gives the text "null" when the LiveData
					// holds no value.
					label = String.valueOf(labelData.getValue());
				} else {
					label = null;
				}
			} else {
				label = null;
			}
			// Recalculation and time-to-destination flags are read together because both decide
			// the title's text, emphasis and colour. The mask holds every title input: slots 3, 6,
			// 9, 10, 14, 16 and 17.
			long flagBFlags = currentDirtyFlags & 0x19034648L;
			if (flagBFlags != 0L) {
				LiveData<Boolean> enabledData;
				LiveData<Boolean> flagBData;
				if (viewModel != null) {
					flagBData = viewModel.getHasRecalculation();
					enabledData = viewModel.getHasTimeToDestination();
				} else {
					enabledData = null;
					flagBData = null;
				}
				updateLiveDataRegistration(6, flagBData);
				updateLiveDataRegistration(9, enabledData);
				Boolean flagBValue = flagBData != null ? flagBData.getValue() : null;
				Boolean enabledValue = enabledData != null ? enabledData.getValue() : null;
				flagB = ViewDataBinding.safeUnbox(flagBValue);
				enabled = ViewDataBinding.safeUnbox(enabledValue);
				if (flagBFlags != 0L) {
					// True sets bits 34 and 32, which read the recalculation text and test it for
					// '+'. False sets bits 33 and 31, which re-read primary text colour slot 10
					// and read the time-to-destination text.
					if (flagB) {
						currentDirtyFlags |= 0x500000000L;
					} else {
						currentDirtyFlags |= 0x280000000L;
					}
				}
				currentDirtyFlags = (currentDirtyFlags & 0x19034648L) != 0L ? currentDirtyFlags | (enabled ? 281474976710656L : 140737488355328L) : currentDirtyFlags;
			} else {
				flagB = false;
				enabled = false;
			}
			// Arrival time text, shown unchanged in destinationText.
			if ((currentDirtyFlags & 0x18000080L) != 0L) {
				LiveData<String> destinationData;
				if (viewModel != null) {
					destinationData = viewModel.getArrivalTimeText();
				} else {
					destinationData = null;
				}
				updateLiveDataRegistration(7, destinationData);
				if (destinationData != null) {
					destination = destinationData.getValue();
				} else {
					destination = null;
				}
			} else {
				destination = null;
			}
			// Has-recalc-time decides two separate branches. The first picks the remaining value's
			// source; the second picks its colour.
			if ((currentDirtyFlags & 0x19930122L) != 0L) {
				LiveData<Boolean> activeData;
				if (viewModel != null) {
					activeData = viewModel.getHasRecalcTime();
				} else {
					activeData = null;
				}
				updateLiveDataRegistration(8, activeData);
				active = ViewDataBinding.safeUnbox(activeData != null ? activeData.getValue() : null);
				if ((currentDirtyFlags & 0x18900120L) != 0L) {
					// For the remaining value: true sets bit 40, which reads the recalc time, and
					// false sets bit 39, which reads the metric value.
					if (active) {
						currentDirtyFlags |= 0x10000000000L;
					} else {
						currentDirtyFlags |= 0x8000000000L;
					}
				}
				if ((currentDirtyFlags & 0x19030122L) != 0L) {
					// For the remaining colour: true sets bit 42, which reads the recalc time to
					// test it for positive, and false sets bit 41, which reads the disabled
					// colour.
					if (active) {
						currentDirtyFlags |= 0x40000000000L;
					} else {
						currentDirtyFlags |= 0x20000000000L;
					}
				}
			} else {
				active = false;
			}
			// Route type, passed to setRouteTypeIcon; a null value is forwarded as null.
			if ((currentDirtyFlags & 0x18000800L) != 0L) {
				LiveData<RouteOptionsHolder.RouteType2> routeTypeData;
				if (viewModel != null) {
					routeTypeData = viewModel.getRouteType();
				} else {
					routeTypeData = null;
				}
				updateLiveDataRegistration(11, routeTypeData);
				if (routeTypeData != null) {
					routeType = routeTypeData.getValue();
				} else {
					routeType = null;
				}
			} else {
				routeType = null;
			}
			// A null or missing value unboxes to false, which hides the progress bar.
			if ((currentDirtyFlags & 0x18001000L) != 0L) {
				LiveData<Boolean> visibleData;
				if (viewModel != null) {
					visibleData = viewModel.getProgressBarVisible();
				} else {
					visibleData = null;
				}
				updateLiveDataRegistration(12, visibleData);
				visible = ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : null);
			} else {
				visible = false;
			}
			// Metrics-enabled flag, which controls the label's visibility.
			long expandedFlags = currentDirtyFlags & 0x18002000L;
			if (expandedFlags != 0L) {
				LiveData<Boolean> expandedData;
				if (viewModel != null) {
					expandedData = viewModel.getMetricsEnabled();
				} else {
					expandedData = null;
				}
				updateLiveDataRegistration(13, expandedData);
				boolean expanded = ViewDataBinding.safeUnbox(expandedData != null ? expandedData.getValue() : null);
				if (expandedFlags != 0L) {
					currentDirtyFlags |= expanded ? 1073741824L : 536870912L;
				}
				// 4 is View.INVISIBLE, so a hidden label still takes up its layout space; 0 is
				// View.VISIBLE.
				if (!expanded) {
					labelVisibility = 4;
				} else {
					labelVisibility = 0;
				}
			} else {
				labelVisibility = 0;
			}
			if ((currentDirtyFlags & 0x18008000L) != 0L) {
				LiveData<Integer> speedData;
				if (viewModel != null) {
					speedData = viewModel.getSpeed();
				} else {
					speedData = null;
				}
				updateLiveDataRegistration(15, speedData);
				// The speed is unboxed before conversion, so a null value shows as "0".
				speed = String.valueOf(ViewDataBinding.safeUnbox(speedData != null ? speedData.getValue() : null));
			} else {
				speed = null;
			}
			// Has-arrival-time and arrival time are read together because setEtaText takes both. A
			// missing arrival time unboxes to 0.
			if ((currentDirtyFlags & 0x18240000L) != 0L) {
				LiveData<Boolean> loadingData;
				LiveData<Long> elapsedData;
				if (viewModel != null) {
					loadingData = viewModel.getHasArrivalTime();
					elapsedData = viewModel.getArrivalTime();
				} else {
					loadingData = null;
					elapsedData = null;
				}
				updateLiveDataRegistration(18, loadingData);
				updateLiveDataRegistration(21, elapsedData);
				Boolean loadingValue = loadingData != null ? loadingData.getValue() : null;
				Long elapsedValue = elapsedData != null ? elapsedData.getValue() : null;
				loading = ViewDataBinding.safeUnbox(loadingValue);
				elapsed = ViewDataBinding.safeUnbox(elapsedValue);
			} else {
				elapsed = 0L;
				loading = false;
			}
			// The has-metric-value flag shares the remaining-value mask because it is combined
			// with the active flag into statusOrActive.
			long statusFlags = currentDirtyFlags & 0x18900120L;
			if (statusFlags != 0L) {
				LiveData<Boolean> statusData;
				if (viewModel != null) {
					statusData = viewModel.getHasMetricValue();
				} else {
					statusData = null;
				}
				updateLiveDataRegistration(23, statusData);
				status = ViewDataBinding.safeUnbox(statusData != null ? statusData.getValue() : null);
				if (statusFlags != 0L) {
					currentDirtyFlags |= status ? 70368744177664L : 35184372088832L;
				}
			} else {
				status = false;
			}
		} else {
			elapsed = 0L;
			visible = false;
			loading = false;
			routeType = null;
			speed = null;
			routeStatus = null;
			label = null;
			destination = null;
			labelVisibility = 0;
			active = false;
			flagB = false;
			status = false;
			enabled = false;
			newFlag = false;
		}

		String subtitle;
		boolean subtitleStartsWithPlus;
		// Reached only through branch bits set when the recalculation flag is true, so the
		// recalculation text is observed only while it can be shown.
		if ((currentDirtyFlags & 0x500000000L) != 0L) {
			LiveData<String> subtitleData;
			if (viewModel != null) {
				subtitleData = viewModel.getRecalcText();
			} else {
				subtitleData = null;
			}
			updateLiveDataRegistration(3, subtitleData);
			if (subtitleData != null) {
				subtitle = subtitleData.getValue();
			} else {
				subtitle = null;
			}
			// The '+' test matters only for the title colour, which is chosen only when the
			// recalculation flag is true (bit 34).
			long plusFlags = currentDirtyFlags & 0x400000000L;
			if (plusFlags != 0L) {
				// Subtitles starting with '+' keep the highlight colour
				subtitleStartsWithPlus = (subtitle != null && !subtitle.isEmpty() ? subtitle.charAt(0) : '\0') == '+';
				if (plusFlags != 0L) {
					// True sets bit 44, which re-reads the highlight colour, and false sets bit
					// 43, which re-reads the accent colour. For example, "+5" leads to highlight
					// and "5" leads to accent.
					currentDirtyFlags |= subtitleStartsWithPlus ? 17592186044416L : 8796093022208L;
				}
			} else {
				subtitleStartsWithPlus = false;
			}
		} else {
			subtitle = null;
			subtitleStartsWithPlus = false;
		}

		Long time;
		boolean timePositive;
		// The recalc time is needed when either active branch bit, 40 or 42, is set.
		if ((currentDirtyFlags & 0x50000000000L) != 0L) {
			LiveData<Long> timeData;
			if (viewModel != null) {
				timeData = viewModel.getRecalcTime();
			} else {
				timeData = null;
			}
			updateLiveDataRegistration(5, timeData);
			if (timeData != null) {
				time = timeData.getValue();
			} else {
				time = null;
			}
			long timeFlags = currentDirtyFlags & 0x40000000000L;
			if (timeFlags != 0L) {
				// A null time unboxes to 0 and is not positive. For example, 0 sets bit 37 for the
				// accent colour, and 90 sets bit 38 for the highlight colour.
				timePositive = ViewDataBinding.safeUnbox(time) > 0L;
				if (timeFlags != 0L) {
					currentDirtyFlags |= timePositive ? 274877906944L : 137438953472L;
				}
			} else {
				timePositive = false;
			}
		} else {
			time = null;
			timePositive = false;
		}

		Integer dimmedColorValue;
		LiveData<Integer> highlightColorData;
		Integer speedColorValue;
		Integer highlightColorValue;
		// The colour sources here are chosen by branch bits 41 (disabled), 36 (highlight), 35
		// (slot-22 primary text) and 33 (slot-10 primary text).
		if ((currentDirtyFlags & 0x21a00000000L) != 0L) {
			if ((currentDirtyFlags & 0x20000000000L) != 0L) {
				LiveData<Integer> dimmedColorData;
				if (themeViewModel != null) {
					dimmedColorData = themeViewModel.getDisabledColor();
				} else {
					dimmedColorData = null;
				}
				updateLiveDataRegistration(1, dimmedColorData);
				if (dimmedColorData != null) {
					dimmedColorValue = dimmedColorData.getValue();
				} else {
					dimmedColorValue = null;
				}
			} else {
				dimmedColorValue = null;
			}
			if ((currentDirtyFlags & 0x200000000L) != 0L) {
				// Falls back to the LiveData from the theme section when there is no theme. The
				// value overwrites textColorValue only when a source exists.
				LiveData<Integer> textColorSource = themeViewModel != null ? themeViewModel.getPrimaryTextColor() : textColorData;
				updateLiveDataRegistration(10, textColorSource);
				if (textColorSource != null) {
					textColorValue = textColorSource.getValue();
				}
			}
			if ((currentDirtyFlags & 0x1000000000L) != 0L) {
				if (themeViewModel != null) {
					highlightColorData = themeViewModel.getHighlightColor();
				} else {
					highlightColorData = null;
				}
				updateLiveDataRegistration(16, highlightColorData);
				if (highlightColorData != null) {
					highlightColorValue = highlightColorData.getValue();
				} else {
					highlightColorValue = null;
				}
			} else {
				highlightColorData = null;
				highlightColorValue = null;
			}
			if ((currentDirtyFlags & 0x800000000L) != 0L) {
				LiveData<Integer> speedColorData;
				if (themeViewModel != null) {
					speedColorData = themeViewModel.getPrimaryTextColor();
				} else {
					speedColorData = null;
				}
				// Primary text colour is also registered in slot 22, a slot separate from 10, so
				// its changes set bit 0x400000, which only the speed-colour mask tests.
				updateLiveDataRegistration(22, speedColorData);
				if (speedColorData != null) {
					speedColorValue = speedColorData.getValue();
				} else {
					speedColorValue = null;
				}
			} else {
				speedColorValue = null;
			}
		} else {
			speedColorValue = null;
			highlightColorValue = null;
			highlightColorData = null;
			dimmedColorValue = null;
		}

		String distance;
		// Bit 31 is set only when the recalculation flag is false, the one case where this text is
		// shown.
		if ((currentDirtyFlags & 0x80000000L) != 0L) {
			LiveData<String> distanceData;
			if (viewModel != null) {
				distanceData = viewModel.getTimeToDestination();
			} else {
				distanceData = null;
			}
			updateLiveDataRegistration(14, distanceData);
			if (distanceData != null) {
				distance = distanceData.getValue();
			} else {
				distance = null;
			}
		} else {
			distance = null;
		}

		boolean remainingChanged = (currentDirtyFlags & 0x18900120L) != 0L;
		boolean statusOrActive;
		if (remainingChanged) {
			// True when either has-metric-value or has-recalc-time is true; passed to both
			// duration and distance adapters.
			statusOrActive = status ? true : active;
		} else {
			statusOrActive = false;
		}

		Long duration;
		// Bit 39 is set only when has-recalc-time is false, the case in which the metric value
		// becomes the remaining value.
		if ((currentDirtyFlags & 0x8000000000L) != 0L) {
			LiveData<Long> durationData;
			if (viewModel != null) {
				durationData = viewModel.getMetricValue();
			} else {
				durationData = null;
			}
			updateLiveDataRegistration(20, durationData);
			if (durationData != null) {
				duration = durationData.getValue();
			} else {
				duration = null;
			}
		} else {
			duration = null;
		}

		boolean timeToDestinationChanged = (currentDirtyFlags & 0x19034648L) != 0L;
		// The title is emphasised when either time to destination or a recalculation exists. Its
		// text is the time to destination when there is no recalculation and the recalculation
		// text when there is one.
		boolean enabledOrFlagB = timeToDestinationChanged ? enabled ? true : flagB : false;
		String statusText = timeToDestinationChanged ? !flagB ? distance : subtitle : null;
		boolean speedColorChanged = (currentDirtyFlags & 0x19410001L) != 0L;
		int speedColor;
		if (speedColorChanged) {
			// For example, speed exceeded gives the highlight colour, and otherwise the slot-22
			// primary text colour; a null colour unboxes to 0.
			speedColor = ViewDataBinding.safeUnbox(newFlag ? highlightColorValue : speedColorValue);
		} else {
			speedColor = 0;
		}
		// The recalc time is used when has-recalc-time is true, otherwise the metric value; null
		// in either case unboxes to 0.
		long remainingValue = remainingChanged ? ViewDataBinding.safeUnbox(!active ? duration : time) : 0L;
		if ((currentDirtyFlags & 0x186000000000L) != 0L) {
			// Re-reads highlight (bits 44 or 38) and accent (bits 43 or 37) because the '+' test
			// and the positive-time test need them. This re-registers the same slots 16 and 17.
			if ((currentDirtyFlags & 0x104000000000L) != 0L) {
				LiveData<Integer> highlightColorSource = themeViewModel != null ? themeViewModel.getHighlightColor() : highlightColorData;
				updateLiveDataRegistration(16, highlightColorSource);
				if (highlightColorSource != null) {
					highlightColorValue = highlightColorSource.getValue();
				}
			}
			if ((currentDirtyFlags & 0x82000000000L) != 0L) {
				if (themeViewModel != null) {
					accentColorData = themeViewModel.getAccentColor();
				}
				updateLiveDataRegistration(17, accentColorData);
				if (accentColorData != null) {
					accentColorValue = accentColorData.getValue();
				}
			}
		}
		// Must be taken before the next block reuses highlightColorValue, or the remaining colour
		// would pick up the title's colour. A positive recalc time picks highlight, and otherwise
		// accent.
		Integer activeColorValue = (currentDirtyFlags & 0x40000000000L) != 0L ? timePositive ? highlightColorValue : accentColorValue : null;
		// highlightColorValue now holds the title's recalculation colour: it keeps highlight for a
		// '+' text, takes accent otherwise, and becomes null when there is no recalculation.
		if ((currentDirtyFlags & 0x400000000L) != 0L) {
			if (!subtitleStartsWithPlus) {
				highlightColorValue = accentColorValue;
			}
		} else {
			highlightColorValue = null;
		}
		// With a recalculation, the title uses the colour chosen above; without one, it uses
		// primary text colour slot 10.
		int timeToDestinationColor = timeToDestinationChanged ? ViewDataBinding.safeUnbox(flagB ? highlightColorValue : textColorValue) : 0;
		boolean remainingColorChanged = (currentDirtyFlags & 0x19030122L) != 0L;
		// When has-recalc-time is true the colour follows the recalc time's sign; otherwise it is
		// the disabled colour.
		int remainingColor = remainingColorChanged ? ViewDataBinding.safeUnbox(active ? activeColorValue : dimmedColorValue) : 0;

		// Only the full-rebind bit attaches the listeners, so they are set once and not on every
		// data change.
		if ((currentDirtyFlags & 0x10000000L) != 0L) {
			this.secondButton.setOnClickListener(secondClickListener);
			this.thirdButton.setOnClickListener(thirdClickListener);
			this.title.setOnClickListener(this.firstClickListener);
		}
		if ((currentDirtyFlags & 0x11000400L) != 0L) {
			this.secondButton.setTextColor(textColor);
			// The primary text colour tints the icon and colours both unit texts. On the label it
			// sets the stroke, while the background colour sets the label's fill text.
			ImageViewExtKt.setTint(this.routeModeIcon, textColor);
			((AppCompatTextView) this.remainingUnitText).setTextColor(textColor);
			((AppCompatTextView) this.destinationText).setTextColor(textColor);
			ColorAdapter.setStrokeColor(this.labelText, textColor);
		}
		if ((currentDirtyFlags & 0x18240000L) != 0L) {
			// The ETA text on the second button comes from arrival time and has-arrival-time
			// together.
			DashboardBindingAdapters.setEtaText(this.secondButton, elapsed, loading);
		}
		if (timeToDestinationChanged) {
			AppCompatButton title = this.title;
			// The small text size and alpha are read from resources on each call and handed to the
			// adapter with the text, emphasis and colour.
			DashboardBindingAdapters.setTimeToDestination(title, statusText, enabledOrFlagB, timeToDestinationColor,
					title.getResources().getDimension(R.dimen.navigation_dashboard_time_to_destination_small_text_size),
					this.title.getResources()
					.getInteger(R.integer.navigation_dashboard_time_to_destination_small_text_alpha));
		}
		if ((currentDirtyFlags & 0x11080000L) != 0L) {
			// One background colour fills both views; a null colour is passed to toColorDrawable
			// as null.
			ViewAdapter.setBackground(this.backgroundView, ColorUtils2.toColorDrawable(backgroundColorValue));
			ViewAdapter.setBackground(this.routeStatusView, ColorUtils2.toColorDrawable(backgroundColorValue));
			this.labelText.setTextColor(backgroundColor);
		}
		if ((currentDirtyFlags & 0x18000800L) != 0L) {
			DashboardBindingAdapters.setRouteTypeIcon(this.routeModeIcon, routeType);
		}
		if ((currentDirtyFlags & 0x18000004L) != 0L) {
			DashboardBindingAdapters.setRouteStatus(this.routeStatusView, routeStatus);
		}
		if ((currentDirtyFlags & 0x18001000L) != 0L) {
			// Hides the progress bar with gone rather than invisible, so it frees its space.
			ViewExtensionsKt.setVisibleOrGone(this.progressBar, visible);
		}
		if ((currentDirtyFlags & 0x11020000L) != 0L) {
			ColorAdapter.setProgressTint(this.progressBar, accentColor);
		}
		if (remainingColorChanged) {
			this.remainingText.setTextColor(remainingColor);
		}
		if (remainingChanged) {
			// The same value and flag go to both texts: the duration adapter also receives the
			// active flag, and the distance adapter receives false.
			DashboardBindingAdapters.setDurationText(this.remainingText, remainingValue, statusOrActive, active);
			DashboardBindingAdapters.setDistanceText((AppCompatTextView) this.remainingUnitText, remainingValue, statusOrActive, false);
		}
		if ((currentDirtyFlags & 0x18008000L) != 0L) {
			// The speed text is replaced only when it differs from what is shown.
			TextViewHelper.setTextIfChanged(this.speedText, speed);
		}
		if (speedColorChanged) {
			this.speedText.setTextColor(speedColor);
		}
		if ((currentDirtyFlags & 0x18000080L) != 0L) {
			TextViewHelper.setTextIfChanged((AppCompatTextView) this.destinationText, destination);
		}
		if ((currentDirtyFlags & 0x18000010L) != 0L) {
			TextViewHelper.setTextIfChanged(this.labelText, label);
		}
		if ((currentDirtyFlags & 0x18002000L) != 0L) {
			// Applied only when the metrics-enabled slot or a full rebind is pending.
			this.labelText.setVisibility(labelVisibility);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		// Any pending slot bit or full-rebind bit counts as pending work.
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Replaces rather than ORs: the full-rebind bit appears in every mask, so any slot
				// bits pending before this would be redundant.
				dirtyFlags = 0x10000000L;
		}
		// Schedules executeBindings for a later pass instead of running it now.
		requestRebind();
	}

	/**
	 * Slot 0, the speed-exceeded flag. The bit is set only when the reported field id is 0, and
	 * true tells onFieldChange that a rebind is needed.
	 */
	private boolean onNewFlag(LiveData<Boolean> followingViewValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 1 (disabled colour) sets bit 0x2, which only the remaining-colour mask tests.
	 */
	private boolean onTotalCount(LiveData<Integer> followingViewValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 2 (sheet state) sets bit 0x4, which re-runs setRouteStatus.
	 */
	private boolean onTitle(LiveData<DashboardViewModel.SheetState> followingViewValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 3 (recalculation text) sets bit 0x8, which re-runs the recalculation branch and the
	 * title update.
	 */
	private boolean onSubtitle(LiveData<String> followingViewValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onLabel(LiveData<Integer> followingViewValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 5 (recalc time) sets bit 0x20, which affects both the remaining value and its colour.
	 */
	private boolean onTime(LiveData<Long> followingViewValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onFlagB(LiveData<Boolean> followingViewValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	private boolean onDestination(LiveData<String> followingViewValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 8 (has-recalc-time) sets bit 0x100, which is tested by both remaining masks.
	 */
	private boolean onActive(LiveData<Boolean> followingViewValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}
	private boolean onEnabled(LiveData<Boolean> followingViewValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 10 (primary text colour) sets bit 0x400, which updates every view that uses that colour
	 * and the title.
	 */
	private boolean onCount(LiveData<Integer> followingViewValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}
	private boolean onRoute(LiveData<RouteOptionsHolder.RouteType2> followingViewValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}
	private boolean onVisible(LiveData<Boolean> followingViewValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x1000L;
			}
			return true;
		}
		return false;
	}
	private boolean onExpanded(LiveData<Boolean> followingViewValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x2000L;
			}
			return true;
		}
		return false;
	}
	private boolean onDistance(LiveData<String> followingViewValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x4000L;
			}
			return true;
		}
		return false;
	}
	private boolean onSpeed(LiveData<Integer> followingViewValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x8000L;
			}
			return true;
		}
		return false;
	}
	private boolean onEta(LiveData<Integer> followingViewValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x10000L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 17 (accent colour) sets bit 0x20000, which updates the progress tint, the title and the
	 * remaining colour.
	 */
	private boolean onGuide(LiveData<Integer> followingViewValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x20000L;
			}
			return true;
		}
		return false;
	}
	private boolean onLoading(LiveData<Boolean> followingViewValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x40000L;
			}
			return true;
		}
		return false;
	}
	private boolean onProgress(LiveData<Integer> followingViewValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x80000L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 20 (metric value) sets bit 0x100000, which affects only the remaining value.
	 */
	private boolean onDuration(LiveData<Long> followingViewValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x100000L;
			}
			return true;
		}
		return false;
	}
	private boolean onElapsed(LiveData<Long> followingViewValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x200000L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 22 (the second primary-text-colour registration) sets bit 0x400000, which only the
	 * speed-colour mask tests.
	 */
	private boolean onRemaining(LiveData<Integer> followingViewValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x400000L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 23 (has-metric-value) sets bit 0x800000, which re-runs both remaining-text adapters.
	 */
	private boolean onStatus(LiveData<Boolean> followingViewValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x800000L;
			}
			return true;
		}
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
