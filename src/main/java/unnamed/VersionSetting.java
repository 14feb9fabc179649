package unnamed;

/**
 * A setting named "version".
 */
public class VersionSetting extends NamedValue2 {

  public VersionSetting() {
    // The name is fixed, so every instance shares "version".
    super("version");
  }
}
