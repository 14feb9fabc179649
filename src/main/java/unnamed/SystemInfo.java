/*
 * Gives the processor count, read once when the class is initialised, and system property lookups
 * that return null when a security manager denies access.
 */
package unnamed;

public final class SystemInfo {
   public static final int processorCount = Runtime.getRuntime().availableProcessors();

   public static final int getProcessorCount() {
      return processorCount;
   }

   public static final String getSystemProperty(String key) {
      try {
         key = System.getProperty(key);
      } catch (SecurityException e) {
         return null;
      }

      return key;
   }
}
