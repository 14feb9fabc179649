/*
 * Decodes an image from the app's assets into a Bitmap and can shrink it toward a requested size.
 * Unless sizing is skipped, loadBitmap first decodes only the image bounds. It then asks
 * calculateInSampleSize for a power-of-two factor and decodes again with that factor. The
 * synthetic constructor fills in defaults from the screen size.
 */
package unnamed;

import kotlin.Pair;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapLoader {
	public final String assetPath;
	public final int requestedWidth;
	public final int requestedHeight;
	public final boolean skipSizing;

	public BitmapLoader(String assetPath, int width, int height, boolean skipSizing) {
		Intrinsics.checkNotNullParameter(assetPath, "path");
		this.assetPath = assetPath;
		this.requestedWidth = width;
		this.requestedHeight = height;
		this.skipSizing = skipSizing;
	}

	public final Bitmap loadBitmap() throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();

		if (!skipSizing) {
			// A bounds-only decode returns no pixels, but it fills outWidth and outHeight, which
			// the sample-size calculation reads.
			options.inJustDecodeBounds = true;
			InputStream is = LibCore.getAppContext().getAssets().open(assetPath);
			BitmapFactory.decodeStream(is, null, options);
			is.close();

			// Calculate inSampleSize
			options.inSampleSize = calculateInSampleSize(options, requestedWidth, requestedHeight);
		}
		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		// The asset is opened a second time because the bounds pass has already consumed and
		// closed the first stream.
		InputStream is = LibCore.getAppContext().getAssets().open(assetPath);
		Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
		is.close();
		return bitmap;
	}

	public final int calculateInSampleSize(BitmapFactory.Options options, int requestedWidth, int requestedHeight) {
		// Raw height and width of image
		Pair<Integer, Integer> dimensions = PairFactoryKt.pairOf(options.outHeight, options.outWidth);
		int height = dimensions.getFirst();
		int width = dimensions.getSecond();
		int inSampleSize = 1;

		// An image that already fits the requested size keeps a factor of 1. Example: 4000 wide by
		// 3000 high, with 1000 by 1000 requested, gives halves of 2000 and 1500. The loop doubles
		// the factor to 2 because both halves are at least 1000, then stops because 750 is below
		// 1000, so it returns 2.
		if (height > requestedHeight || width > requestedWidth) {
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			// Calculate the largest inSampleSize value that is a power of 2 and keeps both
			// height and width larger than the requested height and width.
			while ((halfHeight / inSampleSize) >= requestedHeight
					&& (halfWidth / inSampleSize) >= requestedWidth) {
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}

	// Bits in defaultsMask select default values: 2 = screen width, 4 = screen height, 8 = no skipping
	public BitmapLoader(String assetPath, int width, int height, boolean skipSizing, int defaultsMask, DefaultConstructorMarker marker) {
		// Each default bit looks up the screen bounds again from the app context, while a clear
		// bit keeps the value that was passed.
		this(assetPath, (defaultsMask & 2) != 0 ? ScreenBounds.getScreenBounds(LibCore.getAppContext()).width() : width,
				(defaultsMask & 4) != 0 ? ScreenBounds.getScreenBounds(LibCore.getAppContext()).height() : height,
				(defaultsMask & 8) != 0 ? false : skipSizing);
	}

}
