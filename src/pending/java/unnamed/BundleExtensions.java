package unnamed;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Each helper checks only the bundle and the key for null. Values are not checked, so a null
 * string or serializable is stored as given.
 */
public final class BundleExtensions {
  public static final void putBoolean(Bundle $this$putBoolean, String key, boolean value) {
    Preconditions6.checkNotNullParameter($this$putBoolean, "<this>");
    Preconditions6.checkNotNullParameter(key, "key");
    $this$putBoolean.putBoolean(key, value);
  }

  public static final void putLong(Bundle $this$putLong, String key, long value) {
    Preconditions6.checkNotNullParameter($this$putLong, "<this>");
    Preconditions6.checkNotNullParameter(key, "key");
    $this$putLong.putLong(key, value);
  }

  public static final void putSerializable(Bundle $this$putSerializable, String key,
      Serializable value) {
    Preconditions6.checkNotNullParameter($this$putSerializable, "<this>");
    Preconditions6.checkNotNullParameter(key, "key");
    $this$putSerializable.putSerializable(key, value);
  }

  public static final void putString(Bundle $this$putString, String key, String value) {
    Preconditions6.checkNotNullParameter($this$putString, "<this>");
    Preconditions6.checkNotNullParameter(key, "key");
    $this$putString.putString(key, value);
  }
}
