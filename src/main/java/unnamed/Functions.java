/*
 * Wraps one value in a serializable Function2 that ignores its input and always returns that
 * value; two instances are equal when their held values are equal by ObjectUtil.areEqual.
 */
package unnamed;

import java.io.Serializable;

/**
 * Function helpers.
 */
public final class Functions {
 public static <E> Function2<Object, E> constant(E value) {
  return new ConstantFunction<>(value);
 }

 public static class ConstantFunction<E>
   implements Function2<Object, E>, Serializable {
  public final E value;

  public ConstantFunction(E value) {
   this.value = value;
  }

  @Override
  public E apply(Object input) {
   return value;
  }

  @Override
  public boolean equals(Object obj) {
   if (obj instanceof ConstantFunction) {
    ConstantFunction that = (ConstantFunction) obj;
    return ObjectUtil.areEqual(this.value, that.value);
   }
   return false;
  }

  @Override
  public int hashCode() {
   // A null value hashes to 0, so an instance holding null can still be hashed without throwing.
   return (this.value == null) ? 0 : this.value.hashCode();
  }

  @Override
  public String toString() {
   return "Functions.constant(" + this.value + ")";
  }
 }
}
