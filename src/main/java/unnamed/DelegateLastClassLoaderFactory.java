/*
 * Wraps construction of the platform DelegateLastClassLoader, which prefers classes from its own
 * dex path over the parent's.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public final class DelegateLastClassLoaderFactory {

   public static DelegateLastClassLoader create(String dexPath, ClassLoader parent) {
      return new DelegateLastClassLoader(dexPath, parent);
   }
}
