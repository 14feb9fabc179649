/*
 * Static forwarders to StringUtils and SystemInfo; each passes its arguments through unchanged and
 * returns the callee's result.
 */
package unnamed;

public final class StringUtilsKt {
  public static final boolean getBooleanSetting(final String key, final boolean fallbackValue) {
    return StringUtils.getBooleanSetting(key, fallbackValue);
  }

  /**
   * Returns the system property named by key; the text itself is not changed here.
   */
  public static final String normalizeText(final String key) {
    return SystemInfo.getSystemProperty(key);
  }

  /**
   * Returns the processor count from SystemInfo.
   */
  public static final int getPlatformCode() {
    return SystemInfo.getProcessorCount();
  }

  public static final int getIntInRange(final String value, final int defaultValue, final int min,
      final int max) {
    return StringUtils.getIntInRange(value, defaultValue, min, max);
  }

  public static final String combineText(final String first, final String second) {
    return StringUtils.combineText(first, second);
  }

  /**
   * Argument order differs from getIntInRange: min and max come before the default here.
   */
  public static final long getLongInRange(final String value, final long min, final long max,
      final long defaultValue) {
    return StringUtils.getLongInRange(value, min, max, defaultValue);
  }

  /**
   * Kotlin default-argument bridge; mask and skip go to StringUtils untouched.
   */
  public static int getIntWithDefault$default(final String value, final int defaultValue,
      final int min, final int max, final int mask, final Object skip) {
    return StringUtils.getIntWithDefault(value, defaultValue, min, max, mask, skip);
  }

  public static long getLongWithDefault$default(final String value, final long min,
      final long max, final long defaultValue, final int mask, final Object skip) {
    return StringUtils.getLongWithDefault(value, min, max, defaultValue, mask, skip);
  }
}
