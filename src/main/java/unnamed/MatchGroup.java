/*
 * Immutable value object holding a matched string and its IntRange. Equality and hashing both use
 * exactly these two fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MatchGroup {
  public final IntRange range;

  public final String value;

  public MatchGroup(String value, IntRange range) {
    // Both arguments are checked for null here, so equals, hashCode and toString can use the
    // fields without null checks.
    Intrinsics.checkNotNullParameter(value, "value");
    Intrinsics.checkNotNullParameter(range, "range");
    this.value = value;
    this.range = range;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof MatchGroup)) {
      return false;
    }
    MatchGroup matchGroup = (MatchGroup) obj;
    if (!Intrinsics.areEqual(this.value, matchGroup.value)) {
      return false;
    }
    return Intrinsics.areEqual((Object) this.range, (Object) matchGroup.range);
  }

  public final String getValue() {
    return this.value;
  }

  public int hashCode() {
    // This matches equals, which compares the same two fields, so equal groups always hash alike.
    // For example the hash is value.hashCode() * 31 plus range.hashCode().
    return (this.value.hashCode() * 31) + this.range.hashCode();
  }

  public String toString() {
    return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
  }
}
