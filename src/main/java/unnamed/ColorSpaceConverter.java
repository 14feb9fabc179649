/*
 * Converts between packed color ints, linear RGB on a 0–100 scale, XYZ and lightness. linearize
 * undoes the per-channel gamma curve; colorToY and rgbToXyz then weight the linear channels with
 * rows of RGB_TO_XYZ, and yToLstar maps luminance onto lightness. lstarToColor goes the other way
 * for a gray: it builds XYZ from a lightness value and hands it to ColorUtils3.xyzToRgb. Alpha is
 * never read.
 */
package unnamed;

import android.graphics.Color;

public final class ColorSpaceConverter {

	/**
	 * Row 1 holds the luminance weights, which sum to 1, so a gray with equal channels gets a Y
	 * equal to its linearized channel value.
	 */
	public static final float[][] RGB_TO_XYZ = new float[][] {
			{0.41233894f, 0.35762063f, 0.18051042f},
			{0.2126f, 0.7152f, 0.0722f},
			{0.01932141f, 0.11916382f, 0.9503448f}
	};

	public static final float[][] XYZ_TO_LMS = new float[][] {
			{0.401288f, 0.650173f, -0.0514610f},
			{-0.250268f, 1.204414f, 0.0458540f},
			{-0.002079f, 0.048952f, 0.9531270f}
	};

	public static final float[][] LMS_TO_XYZ = new float[][] {
			{1.8620678f, -1.0112547f, 0.14918678f},
			{0.38752654f, 0.62144744f, -0.00897398f},
			{-0.0158415f, -0.03412294f, 1.0499644f}
	};

	public static final float[] WHITE_POINT_D65 = new float[] { 95.047f, 100.0f, 108.883f };

	public static int lstarToColor(float lStar) {
		float y;
		float fx;
		float fz;

		if (lStar < 1f) {
			return Color.BLACK;
		} else if (lStar > 99f) {
			return Color.WHITE;
		} else {
			// With no chroma the three f values are equal, so X and Z reuse fy and the result is a
			// neutral gray. For 50, fy ≈ 0.569 and fy³ ≈ 0.184, giving X ≈ 17.5, Y ≈ 18.4 and Z ≈
			// 20.1.
			final float fy = (lStar + 16.0f) / 116.0f;
			y = (lStar > 8.0f) ? fy * fy * fy : (lStar / 903.2963f);
			final float fy_cube = fy * fy * fy;
			final boolean v2 = fy_cube > 0.008856452f;
			fx = (v2) ? fy_cube : ((116.0f * fy) - 16.0f) / 903.2963f;
			fz = (v2) ? fy_cube : ((116.0f * fy) - 16.0f) / 903.2963f;
			fx *= WHITE_POINT_D65[0];
			y *= WHITE_POINT_D65[1];
			fz *= WHITE_POINT_D65[2];
			return ColorUtils3.xyzToRgb(fx, y, fz);
		}
	}

	public static float lstarToY(float lStar) {
		return 100.0f * ((lStar > 8.0f) ? (float) Math.pow((lStar + 16.0) / 116.0, 3.0) : (lStar / 903.2963f));
	}

	public static float colorToY(int color) {
		final float r = linearize(Color.red(color));
		final float g = linearize(Color.green(color));
		final float b = linearize(Color.blue(color));
		return r * RGB_TO_XYZ[1][0] + g * RGB_TO_XYZ[1][1] + b * RGB_TO_XYZ[1][2];
	}

	public static float linearize(int color) {
		float channel = color / 255.0f;
		// The result spans 0 to 100. For channel 128, 0.502 is above the cutoff, so ((0.502 +
		// 0.055) / 1.055)^2.4 ≈ 21.6.
		return 100.0f * ((channel <= 0.04045f) ? (channel / 12.92f) : (float) Math.pow((channel + 0.055f) / 1.055f, 2.4f));
	}

	public static float yToLstar(float y) {
		final float yNormalized = y / 100.0f;
		// A gray of 128 gives Y ≈ 21.6; the cube root of 0.216 is 0.6, and 116 · 0.6 − 16 = 53.6.
		return yNormalized <= 0.008856452f ? yNormalized * 903.2963f : (float) Math.cbrt(yNormalized) * 116.0f - 16.0f;
	}

	public static float colorToLstar(int color) {
		return yToLstar(colorToY(color));
	}

	public static void rgbToXyz(int color, float[] out) {
		final float r = linearize(Color.red(color));
		final float g = linearize(Color.green(color));
		final float b = linearize(Color.blue(color));
		out[0] = RGB_TO_XYZ[0][0] * r + RGB_TO_XYZ[0][1] * g + RGB_TO_XYZ[0][2] * b;
		out[1] = RGB_TO_XYZ[1][0] * r + RGB_TO_XYZ[1][1] * g + RGB_TO_XYZ[1][2] * b;
		out[2] = RGB_TO_XYZ[2][0] * r + RGB_TO_XYZ[2][1] * g + RGB_TO_XYZ[2][2] * b;
	}

	public static float lerp(float visibleLErp, float lerp, float d) {
		// d = 0 yields the first argument and d = 1 the second; d is not clamped.
		return visibleLErp + d * (lerp - visibleLErp);
	}
}
