/*
 * A units settings item that supplies its resource key, default value and the two array ids. When
 * an item is added, it posts the chosen units mode, saves settings and updates the units
 * repository.
 */
package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.UnitsMode;

public final class UnitsPreferenceController extends ItemListBase {

    public final UnitsModeSource unitsRepository;

    public UnitsPreferenceController(PreferenceStore4 sharedPreferences, ResourceAccessor resourceProvider, UnitsModeSource unitsRepository) {
        super(sharedPreferences, resourceProvider);
        this.unitsRepository = unitsRepository;
    }

    @Override
    public String getKey2() {
        String string = this.resources.getString(R.string.settings_general_units_key);
        return string;
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_general_units_entries;
    }

    @Override
    public void addItem(NamedItem2 item) {
        super.addItem(item);
        if (item instanceof BaseEntry) {
            String s = ((BaseEntry) item).getValue();
            // valueOf throws IllegalArgumentException if the value names no UnitsMode constant;
            // then nothing is posted, saved or set.
            UnitsMode mode = UnitsMode.valueOf(s);
            UnitsChangedEvent hic = new UnitsChangedEvent(mode);
            EventBus2.getDefault().post(hic);
            AppSettings2.save();
            String s1 = getSessionId();
            // The repository is set from getSessionId, not from the item value parsed above.
            UnitsMode mode1 = UnitsMode.valueOf(s1);
            this.unitsRepository.setUnitsMode(mode1);
        }
    }

    @Override
    public int getId() {
        return R.array.settings_general_units_entry_values;
    }

    @Override
    public String getFallbackKey() {
        String string = this.resources.getString(R.string.settings_general_units_default_value);
        return string;
    }
}
