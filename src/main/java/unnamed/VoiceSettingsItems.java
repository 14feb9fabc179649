/*
 * Builds the selectable entries for the straight-ahead-before-manoeuvre voice setting from
 * resources. It makes one entry per configured value in array order and marks as selected the
 * entry whose value equals the default string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.core.util.units.UnitsHelperInterface;

public final class VoiceSettingsItems
{
    public static List<BaseEntry> buildItems(final ResourceAccessor se) {
        final ArrayList<BaseEntry> list = new ArrayList<BaseEntry>();
        final UnitsConfig unitsConfig = new UnitsConfig();
        unitsConfig.setFlag(true);
        final String string = se.getString(R.string.settings_sound_navigation_commands_straight_ahead_before_manoeuvre_default_value);
        final String[] values = se.getStringArray(R.array.settings_sound_navigation_commands_straight_ahead_before_manoeuvre_entry_values);
        final String pattern = se.getString(R.string.aam_settings_sound_navigation_commands_straight_ahead_before_manoeuvre_pattern_entries);
        for (final String s : values) {
            BaseEntry baseEntry;
            // The value "0" gets a fixed ignore label instead of a distance. Any other value must
            // parse as an int, or Integer.parseInt throws NumberFormatException.
            if (s.equals("0")) {
                final String string2 = se.getString(R.string.s_voicesett_ignore_straight);
                baseEntry = new BaseEntry(string2, s, string.equals(s));
            }
            else {
                // For example, a value "500" becomes the distance quantity 500 formatted by
                // unitsConfig, and that text is inserted into the pattern by String.format.
                final String label = String.format(pattern, unitsConfig.formatQuantity(Integer.parseInt(s), UnitsHelperInterface.PhysicalQuantity.DISTANCE));
                baseEntry = new BaseEntry(label, s, string.equals(s));
            }
            list.add(baseEntry);
        }
        return list;
    }
}
