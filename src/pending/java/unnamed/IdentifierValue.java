/*
 * Wrapper around one non-null value whose equality compares that value with the getValue of any
 * IdentifierBase.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class IdentifierValue extends IdentifierBase {
  public final @NonNull Object value;

  public IdentifierValue(@NonNull Object value) {
    // Checks at runtime as well, since the annotation alone does not stop a null argument.
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
  }

  @Override
  public @NonNull Object getValue() {
    return value;
  }

  @Override
  public String toString() {
    return "Identifier{" +
        "value=" + value +
        "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IdentifierBase) {
      IdentifierBase that = (IdentifierBase) o;
      return (this.value.equals(that.getValue()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // 1000003 XOR the value's hash. Two IdentifierValue objects with equal values therefore hash
    // alike.
    int h = 1000003;
    h ^= value.hashCode();
    return h;
  }
}
