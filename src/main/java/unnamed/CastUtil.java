package unnamed;

/** Utility class for explicit casting. */
public final class CastUtil {

  @SuppressWarnings("unchecked")
  public static <T> T unsafeCast(Object o) {
    return (T) o;
  }
}
