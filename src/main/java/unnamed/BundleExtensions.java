/*
 * Static helpers that store one boolean, long, Serializable or String in a Bundle under a key.
 * Each first passes the bundle and the key to Intrinsics.checkNotNullParameter, which throws on
 * null, and then calls the matching Bundle put method.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class BundleExtensions {
  public static final void putBoolean(Bundle $this$putBoolean, String key, boolean value) {
    Intrinsics.checkNotNullParameter($this$putBoolean, "<this>");
    Intrinsics.checkNotNullParameter(key, "key");
    $this$putBoolean.putBoolean(key, value);
  }

  public static final void putLong(Bundle $this$putLong, String key, long value) {
    Intrinsics.checkNotNullParameter($this$putLong, "<this>");
    Intrinsics.checkNotNullParameter(key, "key");
    $this$putLong.putLong(key, value);
  }

  /**
   * Only the bundle and key are checked; a null value goes into the bundle as is, the same as in
   * putString.
   */
  public static final void putSerializable(Bundle $this$putSerializable, String key,
      Serializable value) {
    Intrinsics.checkNotNullParameter($this$putSerializable, "<this>");
    Intrinsics.checkNotNullParameter(key, "key");
    $this$putSerializable.putSerializable(key, value);
  }

  public static final void putString(Bundle $this$putString, String key, String value) {
    Intrinsics.checkNotNullParameter($this$putString, "<this>");
    Intrinsics.checkNotNullParameter(key, "key");
    $this$putString.putString(key, value);
  }
}
