/*
 * Holds a Unity version string shared across threads and reports whether it is set and starts with
 * "Unity.".
 */
package unnamed;

public final class BuildInfo  {
  public static final BuildInfo INSTANCE;
  public static volatile String unityVersion;

  public static final boolean isUnityBuild() {
    // Reading the volatile field once into a local means the null check and the prefix check see
    // the same value.
    String version = unityVersion;
    return version != null && version.startsWith("Unity.");
  }

  public static final String getUnityVersion() {
    return unityVersion;
  }

  static {
    INSTANCE = new BuildInfo();
  }
}
