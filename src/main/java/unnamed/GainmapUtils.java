/*
 * Wraps a Bitmap in a new Android Gainmap through one static helper.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Gainmap;

public final class GainmapUtils {

	public static Gainmap createGainmap(Bitmap bitmap) {
		return new Gainmap(bitmap);
	}
}
