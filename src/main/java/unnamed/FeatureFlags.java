package unnamed;

public class FeatureFlags {
  public static final FeatureFlags INSTANCE = new FeatureFlags();

  public static final boolean FEATURE_1;

  public static final boolean FEATURE_2;

  public static final boolean FEATURE_3;

  /** Development build: extra debug hosts and links are accepted. This is a release build. */
  public static final boolean devMode = false;

  static {
      FEATURE_1 = true;
      FEATURE_2 = false;
      FEATURE_3 = true;
  }

  public static boolean isEnabled() {
      return true;
  }

}
