package unnamed;

/**
 * An option item whose value is kept apart from its title, such as a stored setting text.
 */
public class SettingValue<T> extends OptionItem {

    public SettingValue(String title, String value, boolean checked) {
        super(title, value, checked);
    }
}
