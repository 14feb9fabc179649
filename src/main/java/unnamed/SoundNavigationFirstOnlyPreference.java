/*
 * Supplies the resource keys, entry values array and default for a speed-type list preference.
 * Each added BaseEntry also has its value posted on the event bus.
 */
package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.core.util.units.UnitsHelperInterface;

/**
 * Speed-type list preference whose chosen value is also sent to the engine as the speed above
 * which the first manoeuvre message is said.
 */
public class SoundNavigationFirstOnlyPreference extends AbstractListBase
{
    public SoundNavigationFirstOnlyPreference(PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor)
    {
        super(preferenceStore4, resourceAccessor);
    }

    @Override
    public UnitsConfig getRequestParams()
    {
        return new UnitsConfig();
    }

    @Override
    public String getKey2()
    {
        return resources.getString(R.string.settings_sound_navigation_commands_first_only_above_key);
    }

    @Override
    public int getDefaultId()
    {
        // Default entry id, the same for every call.
        return 0;
    }

    @Override
    public UnitsHelperInterface.PhysicalQuantity getPaging() {
        // Marks the list values as speeds, so the base class can treat them in speed units.
        return UnitsHelperInterface.PhysicalQuantity.SPEED;
    }

    @Override
    public int getId()
    {
        return R.array.settings_sound_navigation_first_command_only_above_entry_values;
    }

    @Override
    public String getFallbackKey()
    {
        return resources.getString(R.string.settings_sound_navigation_commands_first_only_above_default_value);
    }

    @Override
    public void addItem(NamedItem2 item) {
        // The base class takes the item first, so it is stored even if the parse below fails.
        super.addItem(item);
        if(item instanceof BaseEntry) {
            // The entry value must be a decimal integer string, or parseInt throws
            // NumberFormatException; for example "50" posts SequenceSizeCommand(50).
            int value = Integer.parseInt(((BaseEntry) item).getValue());
            SequenceSizeCommand event = new SequenceSizeCommand(value);
            EventBus2.getBus().post(event);
        }
    }
}
