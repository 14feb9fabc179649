/*
 * Interface for a settings entry: it exposes the entry's items, identity and text, and its active
 * and visible state. It also takes option selection and enabling, plus refresh, save and close
 * calls.
 */
package unnamed;

import java.util.List;

public interface SettingsModel {
    List<License> getItems();

    boolean isActive();

    void setLabel(SettingsOptions.Option option);

    boolean isVisible();

    void setEnabled(boolean isEnabled);

    void clearItems();

    String getId();

    void setOption(SettingsOptions.Option option, boolean isSelected);

    String getTitle();

    void refresh();

    void select(String label);

    void save();

    String getValue();

    void close();

    String getName();
}
