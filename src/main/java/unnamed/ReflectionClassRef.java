/*
 * Wraps a Java Class for use where Kotlin reflection is absent; equality, hashing and printing all
 * come from the wrapped class alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ReflectionClassRef implements ClassProvider {
  public final Class<?> jClass;
  public final String moduleName;

  @Override
  public boolean equals(Object obj) {
    // moduleName plays no part, so two refs to the same class from different modules are equal.
    return (obj instanceof ReflectionClassRef) && Intrinsics.areEqual(getType(), ((ReflectionClassRef) obj).getType());
  }

  @Override // unnamed.ClassProvider
  public Class<?> getType() {
    return this.jClass;
  }

  @Override
  public int hashCode() {
    return getType().hashCode();
  }

  @Override
  public String toString() {
    return getType().toString() + " (Kotlin reflection is not available)";
  }

  public ReflectionClassRef(Class<?> jClass, String moduleName) {
    Intrinsics.checkNotNull(jClass, "jClass");
    Intrinsics.checkNotNull(moduleName, "moduleName");
    this.jClass = jClass;
    this.moduleName = moduleName;
  }
}
