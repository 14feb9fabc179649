/*
 * Data binding for a layout of five text views on a constraint layout, driven by a device view
 * model and a theme view model. A change to either variable, or to any of four observed LiveData
 * values, sets bits in dirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits and refreshes only the views whose inputs changed. Three of the text views send
 * clicks through ItemClickListener ids 1 to 3 to onItemClick.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

public class DetailViewBinding2 extends VehicleDataBinding implements ItemClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits of pending work: 1, 2, 4 and 8 mark the four observed LiveData slots, 16 the device
     * model, 32 the theme model and 64 a full rebind. Reads and writes happen under this object's
     * monitor.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback3;

    @Override
    public final void onItemClick(int i, View view) {
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    ChooseDeviceViewModel chooseDeviceViewModel = this.vehicleData;
                    if (chooseDeviceViewModel != null) {
                        chooseDeviceViewModel.markDeviceReady();
                        return;
                    }
                    return;
                }
                return;
            }
            ChooseDeviceViewModel chooseDeviceViewModel2 = this.vehicleData;
            if (chooseDeviceViewModel2 != null) {
                chooseDeviceViewModel2.markSpaceReady();
                return;
            }
            return;
        }
        ChooseDeviceViewModel chooseDeviceViewModel3 = this.vehicleData;
        if (chooseDeviceViewModel3 != null) {
            chooseDeviceViewModel3.markDiskReady();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public DetailViewBinding2(DataBindingComponent bindingComponent, View root) {
        // Maps six views from the layout: index 0 is the root ConstraintLayout, and indices 5 down
        // to 1 are the text views handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DetailViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 matches the LiveData slots 0 to 3 that onFieldChange dispatches on.
        super(bindingComponent, root, 4, (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // Starting with all bits set keeps hasPendingBindings true until the first pass.
        // invalidateAll then narrows the flags to 64.
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.unitView.setTag(null);
        this.hintView.setTag(null);
        this.valueView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.mCallback2 = new ItemClickListener(this, 2);
        this.mCallback1 = new ItemClickListener(this, 1);
        this.mCallback3 = new ItemClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone is enough, because every mask tested in executeBindings contains 64, so
            // the next pass refreshes every view.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onChangeModelPrice((LiveData) object, fieldId);
                }
                return onChangeModelCount((LiveData) object, fieldId);
            }
            return onChangeModelName((LiveData) object, fieldId);
        }
        return onChangeModelState((LiveData) object, fieldId);
    }

    private boolean onChangeModelState(LiveData<Integer> liveData, int fieldId) {
        // Only fieldId 0 marks the value dirty; any other id is reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeModelName(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeModelCount(LiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeModelPrice(LiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        // The bits are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another rebind instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChooseDeviceViewModel chooseDeviceViewModel = this.vehicleData;
        ThemeViewModel settings = this.settings;
        // 82 is 64 + 16 + 2, so the hint text is recomputed on a full rebind, a new device model,
        // or a change in its slot-1 LiveData.
        long j1 = flags & 82;
        Integer accentColor = null;
        String string;
        if (j1 != 0) {
            LiveData<String> deviceInfo;
            if (chooseDeviceViewModel != null) {
                deviceInfo = chooseDeviceViewModel.getDeviceInfo();
            } else {
                deviceInfo = null;
            }
            updateLiveDataRegistration(1, deviceInfo);
            if (deviceInfo != null) {
                string = deviceInfo.getValue();
            } else {
                string = null;
            }
        } else {
            string = null;
        }
        int backgroundColor = 0;
        int color;
        // 109 is the union of the three theme masks below (97, 100 and 104). When none of those
        // bits is set, all three lookups are skipped and color stays 0.
        if ((flags & 109) != 0) {
            // 97 is 64 + 32 + 1, which covers slot 0. safeUnbox turns a missing theme or an unset
            // value into 0.
            if ((flags & 97) != 0) {
                LiveData<Integer> rippleColor;
                if (settings != null) {
                    rippleColor = settings.getRippleColor();
                } else {
                    rippleColor = null;
                }
                updateLiveDataRegistration(0, rippleColor);
                color = ViewDataBinding.safeUnbox(rippleColor != null ? rippleColor.getValue() : null);
            } else {
                color = 0;
            }
            // 100 is 64 + 32 + 4, which covers slot 2.
            if ((flags & 100) != 0) {
                LiveData<Integer> buttonColor;
                if (settings != null) {
                    buttonColor = settings.getButtonColor();
                } else {
                    buttonColor = null;
                }
                updateLiveDataRegistration(2, buttonColor);
                backgroundColor = ViewDataBinding.safeUnbox(buttonColor != null ? buttonColor.getValue() : null);
            }
            // 104 is 64 + 32 + 8, which covers slot 3. Here the Integer stays boxed and may remain
            // null.
            if ((flags & 104) != 0) {
                LiveData<Integer> accentTextColor;
                if (settings != null) {
                    accentTextColor = settings.getAccentTextColor();
                } else {
                    accentTextColor = null;
                }
                updateLiveDataRegistration(3, accentTextColor);
                if (accentTextColor != null) {
                    accentColor = accentTextColor.getValue();
                }
            }
        } else {
            color = 0;
        }
        // The button colour is applied to titleView, subtitleView and unitView.
        if ((flags & 100) != 0) {
            this.titleView.setTextColor(backgroundColor);
            this.subtitleView.setTextColor(backgroundColor);
            this.unitView.setTextColor(backgroundColor);
        }
        // The listeners are final fields, so they are attached only on a full rebind.
        if ((flags & 64) != 0) {
            this.titleView.setOnClickListener(this.mCallback3);
            this.subtitleView.setOnClickListener(this.mCallback2);
            this.unitView.setOnClickListener(this.mCallback1);
        }
        // For example, after bindVehicleData alone the flags are 16: this branch runs, but none of
        // the theme branches below do.
        if (j1 != 0) {
            TextViewHelper.setTextIfChanged(this.hintView, string);
        }
        // The ripple colour is applied as the text colour of hintView and valueView.
        if ((flags & 97) != 0) {
            this.hintView.setTextColor(color);
            this.valueView.setTextColor(color);
        }
        if ((flags & 104) != 0) {
            ViewAdapter.setBackground(this.rootLayout, ColorUtils2.toColorDrawable(accentColor));
        }
    }

    @Override
    public void bindSettings(ThemeViewModel theme) {
        this.settings = theme;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void bindVehicleData(ChooseDeviceViewModel device) {
        this.vehicleData = device;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (59 == variableId) {
            bindSettings((ThemeViewModel) variable);
        } else if (5 == variableId) {
            bindVehicleData((ChooseDeviceViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
