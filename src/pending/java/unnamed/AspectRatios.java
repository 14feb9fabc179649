package unnamed;

import android.graphics.RectF;
import android.util.Rational;
import android.util.Size;

import java.util.Comparator;

/**
 * Helpers for aspect ratios. Two aspect ratios are "matching" if they are
 * within a small threshold.
 */
public final class AspectRatios {
  public static final Rational fourThree = new Rational(4, 3);
  public static final Rational threeFour = new Rational(3, 4);
  public static final Rational sixteenNine = new Rational(16, 9);
  public static final Rational nineSixteen = new Rational(9, 16);

  /**
   * Height must be a multiple of 16. True when width scaled by the ratio lies strictly within 16
   * pixels of height.
   */
  public static boolean isNearAspect(int width, int height, Rational aspectRatio) {
    Checks.checkArgument(height % 16 == 0);
    // Example: width 480 at 4:3 gives 640, which matches any height from 624 through 656
    // exclusive.
    double multiplier = (double) (width * aspectRatio.getNumerator()) / aspectRatio.getDenominator();
    // The lower bound is clamped to 0 so very small heights still have a valid window.
    return (multiplier > Math.max(0, height - 16) && multiplier < (height + 16));
  }

  /** @see #matchesAspectWithin(Size, Rational, Size) */
  public static boolean matchesAspect(Size size, Rational desiredAspect) {
    // Only sizes with at least the VGA pixel count get the looser 16-pixel grid check.
    return matchesAspectWithin(size, desiredAspect, CameraResolutions.VGA_SIZE);
  }

  /**
   * Returns whether the supplied size is within a small threshold of the desired aspect.
   * Sizes with at least as many pixels as pixelThreshold are also compared on a 16-pixel grid.
   */
  public static boolean matchesAspectWithin(
      Size size, Rational desiredAspect, Size pixelThreshold) {
    if (desiredAspect == null) return false;

    // Rational keeps its value in lowest terms, so 640x480 equals 4:3 exactly here.
    if (desiredAspect.equals(new Rational(size.getWidth(), size.getHeight()))) return true;

    // Large enough sizes may still match within one 16-pixel step of padding or cropping.
    if (CameraResolutions.pixelCount(size) >= CameraResolutions.pixelCount(pixelThreshold)) {
      return fitsAspectGrid(size, desiredAspect);
    }

    return false;
  }

  /**
   * Whether the provided size fits a grid of pixels that includes the desired aspect,
   * in either direction.
   *
   * <p>Pixel dimensions are assumed to come in increments of 16 pixels.
   */
  public static boolean fitsAspectGrid(Size size, Rational desiredAspect) {
    int width = size.getWidth();
    int height = size.getHeight();
    Rational inverseDesiredAspect = new Rational(desiredAspect.getDenominator(), desiredAspect.getNumerator());

    if (width % 16 == 0 && height % 16 == 0) {
      // Trims one 16-pixel step from height before comparing. Example: 1920x1088 at 16:9 gives
      // 1072*16/9 = 1905.8, inside (1904, 1936).
      boolean inGrid = isNearAspect(Math.max(0, height - 16), width, desiredAspect);
      inGrid = inGrid ||
          isNearAspect(Math.max(0, width - 16), height, inverseDesiredAspect);

      return inGrid;
    } else if (width % 16 == 0) {
      return isNearAspect(height, width, desiredAspect);
    } else if (height % 16 == 0) {
      return isNearAspect(width, height, inverseDesiredAspect);
    } else {
      // With neither dimension on the 16-pixel grid, the size never matches here.
      return false;
    }
  }

  /**
   * Orders aspect ratios by how their rects, scaled to the default ratio, relate to the
   * target ratio's rect: rects containing the target come first (smaller area first),
   * the rest follow by larger overlap with the target.
   */
  public static final class AspectRatioComparator implements Comparator<Rational> {
    public final Rational ratio;
    public final Rational defaultRatio;
    public final RectF targetRect;

    /**
     * @param ratio the target aspect ratio.
     * @param defaultRatio the reference aspect ratio; 4:3 is used when null.
     */
    public AspectRatioComparator(Rational ratio, Rational defaultRatio) {
      this.ratio = ratio;
      // A null default falls back to 4:3, which fixes the reference rect every candidate is scaled
      // into.
      this.defaultRatio = defaultRatio == null ? new Rational(4, 3) : defaultRatio;
      this.targetRect = toRectF(ratio);
    }

    /**
     * Translates a candidate aspect ratio into a rect that fits the default ratio's
     * width or height.
     */
    public final RectF toRectF(Rational otherRatio) {
      if (otherRatio.floatValue() == defaultRatio.floatValue()) {
        return new RectF(0, 0, defaultRatio.getNumerator(), defaultRatio.getDenominator());
      } else if (otherRatio.floatValue() > defaultRatio.floatValue()) {
        // Wider than the default: keeps the full default width and shrinks the height. Example:
        // 4:3 default, 16:9 candidate gives 4 x 2.25.
        return new RectF(0, 0,
            defaultRatio.getNumerator(),
            (float) defaultRatio.getNumerator() * otherRatio.getDenominator() / otherRatio.getNumerator());
      } else {
        // Narrower than the default: keeps the full default height. Example: 4:3 default, 1:1
        // candidate gives 3 x 3.
        return new RectF(0, 0,
            (float) defaultRatio.getDenominator() * otherRatio.getNumerator() / otherRatio.getDenominator(),
            defaultRatio.getDenominator());
      }
    }

    @Override
    public int compare(Rational leftRatio, Rational rightRatio) {
      // Equal ratios return 0 before any float rect math.
      if (leftRatio.equals(rightRatio)) {
        return 0;
      }

      RectF leftRect = toRectF(leftRatio);
      RectF rightRect = toRectF(rightRatio);
      boolean leftContains = contains(leftRect, targetRect);
      boolean rightContains = contains(rightRect, targetRect);
      if (leftContains && rightContains) {
        // Both contain: smaller area first.
        return (int) Math.signum(area(leftRect) - area(rightRect));
      } else if (leftContains) {
        return -1;
      } else if (rightContains) {
        return 1;
      } else {
        // Neither contains: larger overlap first.
        return -(int) Math.signum(overlapArea(leftRect, targetRect) - overlapArea(rightRect, targetRect));
      }
    }

    public final float area(RectF rect) {
      return rect.width() * rect.height();
    }

    public final boolean contains(RectF left, RectF right) {
      // All rects start at the origin, so comparing sizes is enough to test containment.
      return left.width() >= right.width() && left.height() >= right.height();
    }

    public final float overlapArea(RectF left, RectF right) {
      // Both rects are anchored at the origin, so the overlap is the smaller width times the
      // smaller height.
      return Math.min(left.width(), right.width()) * Math.min(left.height(), right.height());
    }
  }
}
