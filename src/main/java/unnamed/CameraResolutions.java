/*
 * Holds fixed camera frame sizes from 0x0 up to 3840x2160 and compares sizes by pixel count. For
 * example, isSmallerThan(VGA_SIZE, HD_720P_SIZE) tests 307,200 < 921,600 and returns true.
 */
package unnamed;

import android.util.Size;

public final class CameraResolutions {

  public static final Size ZERO_SIZE = new Size(0, 0);
  public static final Size QVGA_SIZE = new Size(320, 240);
  public static final Size VGA_SIZE = new Size(640, 480);

  public static final Size WIDE_480P_SIZE = new Size(720, 480);
  public static final Size HD_720P_SIZE = new Size(1280, 720);
  public static final Size FULL_HD_1080P_SIZE = new Size(1920,1080);
  public static final Size SIZE_1920X1440 = new Size(1920, 1440);
  public static final Size QHD_SIZE = new Size(2560, 1440);
  public static final Size UHD_2160P_SIZE = new Size(3840, 2160);

  /**
   * Compares area only, so two sizes of different shape with equal pixel counts are not smaller
   * than each other.
   */
  public static boolean isSmallerThan(Size size, Size than) {
    return pixelCount(size) < pixelCount(than);
  }

  public static int pixelCount(Size size) {
    return area(size.getWidth(), size.getHeight());
  }

  public static int area(int width, int height) {
    // Int product, which wraps past Integer.MAX_VALUE.
    return width * height;
  }

}
