/*
 * Data binding that colors the place selection panel from a ThemeViewModel's LiveData. dirtyFlags
 * bits: 1 menu color, 2 accent color, 4 highlight color, 8 new model, 16 full invalidation. Change
 * handlers, bindModel and invalidateAll set bits under the instance lock and request a rebind;
 * executeBindings takes and clears them, re-registers observers for affected LiveData slots and
 * updates only the views those bits touch. The included bottom navigation binding gets the same
 * model, lifecycle owner, invalidation and execution.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.DoubleTextWidgetView;
import pl.galnovex.common.poi.dialog.NearLocationPOIConfigView;
import pl.galnovex.common.poi.dialog.NearNavigationPointPOIConfigView;
import pl.galnovex.common.poi.dialog.NearRoutePOIConfigView;

public class PlaceSelectionPanelBinding extends PoiConfigBinding {
    /**
     * Twelve binding slots; the root layout in slot 0 includes the bottom navigation panel at slot
     * 6.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray VIEW_IDS;
    public final TextView filteredSummaryView;
    public final LinearLayout navigationPanel;
    public final BottomNavigationBindingBase placeSelectionPanel;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 16.
     */
    public long dirtyFlags = -1;

    static {
        INCLUDES.setIncludes(0, new String[]{"place_selection_bottom_navigation_panel"}, new int[]{6}, new int[]{R.layout.place_selection_bottom_navigation_panel});
        // Views found by id rather than by binding tag, mapped to slots 7 to 11.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.poi_main_layout, 7);
        VIEW_IDS.put(R.id.filtered_summary, 8);
        VIEW_IDS.put(R.id.near_navigation_point_poi_config, 9);
        VIEW_IDS.put(R.id.near_location_poi_config, 10);
        VIEW_IDS.put(R.id.near_route_poi_config, 11);
    }

    public PlaceSelectionPanelBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the twelve-slot array that the second constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    public PlaceSelectionPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots observed: menu, accent and highlight colors.
        super(bindingComponent, root, 3, (ImageView) bindings[1], (EditText) bindings[2], (DoubleTextWidgetView) bindings[3], (DoubleTextWidgetView) bindings[4], (TextView) bindings[8], (NearLocationPOIConfigView) bindings[10], (NearNavigationPointPOIConfigView) bindings[9], (NearRoutePOIConfigView) bindings[11], (ScrollView) bindings[7]);
        this.icon.setTag(null);
        this.placeSearchField.setTag(null);
        this.widgetSource.setTag(null);
        this.widgetTarget.setTag(null);
        this.navigationPanel = (LinearLayout) bindings[0];
        this.navigationPanel.setTag(null);
        this.placeSelectionPanel = (BottomNavigationBindingBase) bindings[6];
        setContainedBinding(this.placeSelectionPanel);
        this.filteredSummaryView = (TextView) bindings[5];
        this.filteredSummaryView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view.
        invalidateAll();
    }

    private boolean onMenuColorChanged(LiveData<Integer> observableValue, int localFieldId) {
        // Receives the fieldId from onFieldChange; only 0 marks the value dirty, other ids report
        // the change as unhandled.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onAccentColorChanged(LiveData<Integer> observableValue, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onHighlightColorChanged(LiveData<Integer> observableValue, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        LiveData<Integer> highlightColorData = null;
        synchronized (this) {
            // Reading and clearing in one locked step means changes arriving during this pass set
            // fresh bits for the next one instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer menuColor = null;
        LiveData<Integer> menuColorData = null;
        LiveData<Integer> accentColorData = null;
        ThemeViewModel model = this.model;
        Integer highlightColorValue = null;
        Integer accentColor = null;
        int highlightColor = 0;
        // 31 covers all five bits, and each color mask adds 8 and 16, so a new model or full
        // invalidation refreshes every color. Example: after bindModel only 8 is set, which
        // matches 25, 26 and 28.
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 25) != 0) {
                if (model != null) {
                    menuColorData = model.getMenuColor();
                }
                // Moves observer slot 0 to the current menu color LiveData, or to null when there
                // is no model.
                updateLiveDataRegistration(0, menuColorData);
                menuColor = menuColorData != null ? menuColorData.getValue() : null;
            }
            if ((dirtyFlags & 26) != 0) {
                if (model != null) {
                    accentColorData = model.getAccentColor();
                }
                updateLiveDataRegistration(1, accentColorData);
                accentColor = accentColorData != null ? accentColorData.getValue() : null;
            }
            if ((dirtyFlags & 28) != 0) {
                if (model != null) {
                    highlightColorData = model.getHighlightColor();
                }
                updateLiveDataRegistration(2, highlightColorData);
                highlightColorValue = highlightColorData != null ? highlightColorData.getValue() : null;
                // safeUnbox turns a missing color into 0.
                highlightColor = ViewDataBinding.safeUnbox(highlightColorValue);
            }
        }
        if ((28 & dirtyFlags) != 0) {
            ImageViewExtKt.setTint(this.icon, highlightColor);
            this.placeSearchField.setTextColor(highlightColor);
            this.filteredSummaryView.setTextColor(highlightColor);
        }
        if ((26 & dirtyFlags) != 0) {
            ViewAdapter.setBackground(this.widgetSource, ColorUtils2.toColorDrawable(accentColor));
            ViewAdapter.setBackground(this.widgetTarget, ColorUtils2.toColorDrawable(accentColor));
        }
        if ((25 & dirtyFlags) != 0) {
            ViewAdapter.setBackground(this.navigationPanel, ColorUtils2.toColorDrawable(menuColor));
        }
        // 24 passes the model down only on a new model or full invalidation.
        if ((dirtyFlags & 24) != 0) {
            this.placeSelectionPanel.setViewModel(model);
        }
        executeBindingsOn(this.placeSelectionPanel);
    }

    @Override
    public void bindModel(ThemeViewModel model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // 59 is the same variable id setVariable accepts.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or the included one still has dirty work.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.placeSelectionPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner so its LiveData observers follow this
        // lifecycle.
        this.placeSelectionPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onMenuColorChanged((LiveData) object, fieldId);
            case 1:
                return onAccentColorChanged((LiveData) object, fieldId);
            case 2:
                return onHighlightColorChanged((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: bit 16 alone suffices because every mask in executeBindings
            // includes it.
            this.dirtyFlags = 16;
        }
        this.placeSelectionPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The value must be a ThemeViewModel or the cast throws ClassCastException.
        if (59 == variableId) {
            bindModel((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
