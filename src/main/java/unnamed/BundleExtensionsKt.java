/*
 * Static wrappers around Android Bundle calls that null-check each non-Bundle argument with
 * Intrinsics.checkNotNull and then delegate to the matching Bundle method; the Bundle being
 * modified is not checked.
 */
package unnamed;

import android.os.Bundle;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BundleExtensionsKt {
	/**
	 * Returns the same Bundle unchanged once the null check passes, so it can be used inline.
	 */
	public static Bundle requireBundle(Bundle source) {
		Intrinsics.checkNotNull(source, "source");
		return source;
	}

	public static final void putAll(Bundle $this$putAll, Bundle from) {
		Intrinsics.checkNotNull(from, "from");
		$this$putAll.putAll(from);
	}

	public static final void putBundle(Bundle $this$putBundle, String key, Bundle value) {
		Intrinsics.checkNotNull(key, "key");
		Intrinsics.checkNotNull(value, "value");
		$this$putBundle.putBundle(key, value);
	}

	public static final void remove(Bundle $this$remove, String key) {
		Intrinsics.checkNotNull(key, "key");
		$this$remove.remove(key);
	}

	public static final void putStringList(Bundle $this$putStringList, String key, List<String> value) {
		Intrinsics.checkNotNull(key, "key");
		Intrinsics.checkNotNull(value, "value");
		// putStringArrayList only accepts an ArrayList, so the List is converted through
		// CollectionUtils.toArrayList first.
		$this$putStringList.putStringArrayList(key, CollectionUtils.toArrayList((Collection) value));
	}
}
