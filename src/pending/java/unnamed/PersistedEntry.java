/*
 * Stores a name and index pair and converts it to and from an Android Bundle under two keys taken
 * from Util2.getKey.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

public final class PersistedEntry {
  public static final String KEY_NAME = Util2.getKey(0);
  public static final String KEY_INDEX = Util2.getKey(1);
  public final String name;
  public final int index;

  public PersistedEntry(String name, int index) {
    this.name = name;
    this.index = index;
  }

  public static PersistedEntry fromBundle(Bundle bundle) {
    // A missing name makes checkNotNull throw, while a missing index reads as the Bundle default
    // of 0.
    String name = Intrinsics.checkNotNull(bundle.getString(KEY_NAME));
    int index = bundle.getInt(KEY_INDEX);
    return new PersistedEntry(name, index);
  }

  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putString(KEY_NAME, name);
    bundle.putInt(KEY_INDEX, index);
    return bundle;
  }
}
