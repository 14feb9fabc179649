package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Provides access to backwards-compatible implementations of some methods of {@link Bundle}.
 */
public final class BundleCompat3 {

  /**
   * Gets the backwards-compatible value of {@link Bundle#getParcelable(String, java.lang.Class)}.
   *
   * @param bundle {@code Bundle} instance on which to call {@code getParcelable}.
   * @param key See {@link Bundle#getParcelable(String, Class)}.
   * @param type See {@link Bundle#getParcelable(String, Class)}.
   */
  public static <T> T getParcelableCompat(
      Bundle bundle, String key, Class<T> type) {
    // API 34 and later use the typed lookup; older releases filter by type below.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      return Api34.getParcelable(bundle, key, type);
    } else {
      Parcelable value = bundle.getParcelable(key);
      // A missing key or a value of another type gives null instead of a ClassCastException, since
      // isInstance is false for null.
      if (type.isInstance(value)) {
        return type.cast(value);
      } else {
        return null;
      }
    }
  }

  /**
   * Gets the backwards-compatible value of {@link Bundle#getParcelableArrayList(String,
   * java.lang.Class)}.
   *
   * <p> Note that in prior SDKs this method will not guarantee class compatibility of the given
   * type.
   *
   * @param bundle {@code Bundle} instance on which to call {@code getParcelableArrayList}.
   * @param key See {@link Bundle#getParcelableArrayList(String, Class)}.
   * @param type See {@link Bundle#getParcelableArrayList(String, Class)}.
   */
  @SuppressLint({"ConcreteCollection", "NullableCollection"})
  public static <T> ArrayList<T> getParcelableArrayListCompat(
      Bundle bundle, String key, Class<? extends T> type) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      return Api34.getParcelableArrayList(bundle, key, type);
    } else {
      // Unchecked cast on older releases: elements are not type-checked, so a mismatched element
      // fails only where it is used.
      return (ArrayList<T>) bundle.getParcelableArrayList(key);
    }
  }

  /**
   * Holds the calls that exist only from API 34; they are reached only behind the SDK check.
   */
  public static class Api34 {

    public static <T> T getParcelable(
        Bundle bundle, String key, Class<T> type) {
      return bundle.getParcelable(key, type);
    }

    public static <T> ArrayList<T> getParcelableArrayList(
        Bundle bundle, String key, Class<? extends T> type) {
      return bundle.getParcelableArrayList(key, type);
    }
  }
}
