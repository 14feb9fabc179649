package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SettingEntries {

    private SettingEntries() {
    }

    /**
     * One BaseEntry per value, named by the pattern filled with the value; the entry whose value
     * equals defaultValue is the default one.
     */
    public static List<NamedItem2> create(String[] values, String defaultValue, String pattern) {
        List<NamedItem2> entries = new ArrayList<>(values.length);
        for (String value : values) {
            entries.add(new BaseEntry(String.format(pattern, value), value, value.equals(defaultValue)));
        }
        return entries;
    }
}
