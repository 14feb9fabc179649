package unnamed;

public class FeatureFlags {
  public static final boolean FEATURE_1;

  public static final boolean FEATURE_2;

  public static final boolean FEATURE_3;

  static {
      FEATURE_1 = true;
      FEATURE_2 = false;
      FEATURE_3 = true;
  }

  public static boolean isEnabled() {
      return true;
  }

}
