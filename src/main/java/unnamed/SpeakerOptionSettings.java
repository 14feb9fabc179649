/*
 * A boolean preference stored under a fixed key. Its values and their keys come from two array
 * resources, and its fallback is a string rather than a boolean.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class SpeakerOptionSettings extends BooleanPreference
{
    public SpeakerOptionSettings(PreferenceStore4 store, ResourceAccessor resourceAccessor)
    {
        super(store, resourceAccessor);
    }

    @Override
    public String getKey2()
    {
        return "amOptionAlwaysUseSpeaker";
    }

    @Override
    public int getDefaultId()
    {
        return R.array.settings_default_true_false_values;
    }

    @Override
    public int getId()
    {
        return R.array.settings_default_true_false_keys;
    }

    @Override
    public String getFallbackKey()
    {
        // The fallback is the text "false", the same string form Boolean.toString gives.
        return Boolean.FALSE.toString();
    }
}
