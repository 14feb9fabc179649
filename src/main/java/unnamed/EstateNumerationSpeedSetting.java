/*
 * List setting for how estate numeration is drawn depending on speed. Its preference key, default
 * value and entry arrays come from resources and feed the ItemListBase base class. When an item is
 * added, its value is turned into a DrawAddressMode and broadcast as AddressModeChangedEvent on
 * EventBus2.
 */
package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.DrawAddressMode;
import kotlin.jvm.internal.Intrinsics;

public final class EstateNumerationSpeedSetting extends ItemListBase {
    public EstateNumerationSpeedSetting(PreferenceStore4 preference, ResourceAccessor resource) {
        super(preference, resource);
        Intrinsics.checkNotNullParameter(preference, "sharedPreferences");
        Intrinsics.checkNotNullParameter(resource, "resourceProvider");
    }

    @Override
    public void addItem(NamedItem2 item) {
        DrawAddressMode addressMode;
        Intrinsics.checkNotNullParameter(item, "item");
        super.addItem(item);
        // Only BaseEntry items are converted. valueOf throws IllegalArgumentException if the value
        // names no DrawAddressMode constant, and by then the base class has already taken the
        // item.
        if (item instanceof BaseEntry) {
            String key = ((BaseEntry) item).getValue();
            Intrinsics.checkNotNullExpressionValue(key, "getValue(...)");
            addressMode = DrawAddressMode.valueOf(key);
            EventBus2.getDefault().post(new AddressModeChangedEvent(addressMode));
        }
    }

    /**
     * The stored entry value, a DrawAddressMode constant name (the default when unset).
     */
    public String getDrawMode() {
        return getSessionId();
    }

    @Override
    public String getFallbackKey() {
        // Default value, used when no preference is stored; it must name a DrawAddressMode
        // constant for addItem's conversion to succeed.
        String string = resources.getString(R.string.settings_visible_elements_estate_numeration_dependent_on_speed_default_value);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public int getId() {
        // The stored values, matched by position with the display entries from getDefaultId.
        return R.array.settings_estate_numeration_dependent_on_speed_entry_values;
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_estate_numeration_dependent_on_speed_entries;
    }

    @Override
    public String getKey2() {
        // Preference key under which the selected value is stored.
        String string = resources.getString(R.string.settings_visible_elements_estate_numeration_dependent_on_speed_key);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
