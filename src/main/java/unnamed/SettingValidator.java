package unnamed;

/**
 * A setting that can refuse a value before it is chosen.
 */
public interface SettingValidator {
    boolean isValid(NamedItem2 item);
}
