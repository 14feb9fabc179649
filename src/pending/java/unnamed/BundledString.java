/*
 * Wraps one string and converts it to and from a Bundle under the single key BUNDLE_KEY;
 * fromBundle passes the string it reads through Preconditions3.requireNonNull before wrapping it.
 */
package unnamed;

import android.os.Bundle;

public final class BundledString {

	public final String value;

	public static final String BUNDLE_KEY = Util2.getKey(0);

	public BundledString(String value) {
		this.value = value;
	}

	public Bundle toBundle() {
		Bundle bundle = new Bundle();
		bundle.putString((String) BUNDLE_KEY, (String) value);
		return bundle;
	}

	public static BundledString fromBundle(Bundle bundle) {
		return new BundledString((String) Preconditions3.requireNonNull(bundle.getString(BUNDLE_KEY)));
	}
}
