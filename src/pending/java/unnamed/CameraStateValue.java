/*
 * Immutable holder for a camera state's type and optional error, with equality and hashing based
 * on both fields.
 */
package unnamed;

public final class CameraStateValue extends CameraState {
  public final Type type;
  public final State error;

  public CameraStateValue(Type type, State error) {
    // type is required, while error may be null.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.error = error;
  }

  @Override
  public Type getType() {
    return type;
  }

  @Override
  public State getError() {
    return error;
  }

  @Override
  public String toString() {
    return "CameraState{"
        + "type=" + type + ", "
        + "error=" + error + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CameraState is accepted and compared through its getters, so an instance of another
    // subclass with equal type and error counts as equal.
    if (o instanceof CameraState) {
      CameraState that = (CameraState) o;
      return (this.type.equals(that.getType()))
          && (this.error == null ? that.getError() == null : this.error.equals(that.getError()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes type and then error using the multiplier 1000003, and a null error contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= (error == null) ? 0 : error.hashCode();
    return h;
  }
}
