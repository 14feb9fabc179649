/*
 * Animates view properties with a repeating wave whose scale, period and offset come from a curve
 * sampled at the animation position. makeCycle picks a subclass for a built-in property name, and
 * ofCustom builds one for a custom attribute. Each applyTo call reads the coefficients for pos and
 * advances a phase between 0 and 1 by the nanoseconds since the previous call times the period. It
 * then writes the wave value at that phase, scaled and offset, to the view. The first call seeds
 * the phase from the ValueCache, and the curve must be built before applyTo runs.
 */
package unnamed;

import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ViewTimeCycle extends CurveBuilder {

  /**
   * The given array is stored, not copied, so later addAttribute calls append into the caller's
   * array.
   */
  public static ViewTimeCycle ofCustom(String attribute, SparseArray<androidx.constraintlayout.widget.ConstraintAttribute> pathRotate) {
    return new CustomAttributeCycle(attribute, pathRotate);
  }



  /**
   * Matching is exact and case-sensitive. An unknown name returns null, and a null type throws
   * NullPointerException from the string switch. A known name gets its time base set to
   * currentTime, which the first wave step measures elapsed time from.
   */
  public static ViewTimeCycle makeCycle(String type, long currentTime) {
    ViewTimeCycle viewTimeCycle;
    switch (type) {
      case "progress":
        viewTimeCycle = new ProgressCycle();
        break;
      case "alpha":
        viewTimeCycle = new AlphaCycle();
        break;
      case "elevation":
        viewTimeCycle = new ElevationCycle();
        break;
      case "rotation":
        viewTimeCycle = new RotationCycle();
        break;
      case "rotationX":
        viewTimeCycle = new RotationXCycle();
        break;
      case "rotationY":
        viewTimeCycle = new RotationYCycle();
        break;
      case "transitionPathRotate":
        viewTimeCycle = new PathRotateCycle();
        break;
      case "scaleX":
        viewTimeCycle = new ScaleXCycle();
        break;
      case "scaleY":
        viewTimeCycle = new ScaleYCycle();
        break;
      case "translationX":
        viewTimeCycle = new TranslationXCycle();
        break;
      case "translationY":
        viewTimeCycle = new TranslationYCycle();
        break;
      case "translationZ":
        viewTimeCycle = new TranslationZCycle();
        break;
      default:
        return null;
    }
    viewTimeCycle.setTimeBase(currentTime);
    return viewTimeCycle;
  }

  public float getCycleValue(float pos, long currentTime, View view, ValueCache cycleOscillator) {
    // scratch receives scale at index 0, period at index 1 and offset at index 2.
    curve.copyCoefficientsFloat(pos, scratch);
    float period = scratch[1];
    // A zero period means no oscillation. The offset is returned as it is and closed is cleared,
    // but neither the phase nor timeBase is updated, so the next call with a nonzero period
    // measures time from the last oscillating call.
    if (period == 0) {
      closed = false;
      return scratch[2];
    }
    // Only while lastValue is NaN is the phase fetched from the cache for this view and label. If
    // the cache also gives NaN, the phase starts at zero. Later calls skip the cache read.
    if (Float.isNaN(lastValue) && Float.isNaN(lastValue = cycleOscillator.getValue(view, label, 0))) {
      lastValue = 0;
    }
    // Example: phase 0.25, 500,000,000 ns elapsed and period 2 give 0.25 + 0.5 * 2 = 1.25, so dt
    // is 0.25. If currentTime is before timeBase, the Java remainder can be negative.
    float dt = (float) ((lastValue + ((currentTime - timeBase) * 1E-9 * period)) % 1);

    lastValue = dt;
    // The new phase is written back so the cache entry for this view and label matches the field.
    cycleOscillator.setValue(view, label, 0, dt);

    timeBase = currentTime;

    float scale = scratch[0];
    float offset = scratch[2];
    float v = scale * waveValue(dt) + offset;
    // Period is nonzero on this path, so closed is always true here.
    closed = scale != 0 || period != 0;

    return v;
  }

  /**
   * Each subclass shown calls the value computation at most once per call, so the phase advances
   * at most once per frame.
   */
  public abstract boolean applyTo(View view, float pos, long currentTime, ValueCache cycleOscillator);

  public static class ProgressCycle extends ViewTimeCycle {
    /**
     * Set once getMethod finds no public setProgress(float). After that, views other than
     * MotionLayout return false at once, without retrying the lookup.
     */
    public boolean reflectionFailed = false;

    @Override public boolean applyTo(View view, float pos, long currentTime, ValueCache cycleOscillator) {
      // A MotionLayout takes the progress directly. Any other view is driven through a public
      // setProgress(float) found by reflection.
      if (view instanceof MotionLayout) {
        MotionLayout ml = (MotionLayout) view;
        ml.setProgress(getCycleValue(pos, currentTime, view, cycleOscillator));
      } else {
        if (reflectionFailed) {
          return false;
        }
        Method method = null;
        try {
          // getMethod finds only public methods, inherited ones included, so a setProgress that is
          // not public counts as missing.
          method = view.getClass().getMethod("setProgress", float.class);
        } catch (NoSuchMethodException e) {
          reflectionFailed = true;
        }
        if (method != null) {
          // The argument is computed before invoke runs, so the phase advances even when invoke
          // then fails. Access and target errors are logged, not rethrown.
          try {
            method.invoke(view, getCycleValue(pos, currentTime, view, cycleOscillator));
          } catch (IllegalAccessException e) {
            Log.e("ViewTimeCycle", "unable to setProgress", e);
          } catch (InvocationTargetException e) {
            Log.e("ViewTimeCycle", "unable to setProgress", e);
          }
        }
      }
      // On the call where the lookup first fails, nothing is set and the current closed value is
      // returned. Only later calls return false.
      return closed;
    }
  }

  /**
   * Like each property cycle below, sets one view property to the cycled value and returns closed.
   */
  public static class AlphaCycle extends ViewTimeCycle {
    @Override
    public boolean applyTo(View view, float pos, long currentTime,
        ValueCache cycleOscillator) {
      view.setAlpha(getCycleValue(pos, currentTime, view, cycleOscillator));
      return closed;
    }
  }

  public static class ElevationCycle extends ViewTimeCycle {
    @Override
    public boolean applyTo(View view, float pos, long currentTime,
        ValueCache cycleOscillator) {
      view.setElevation(getCycleValue(pos, currentTime, view, cycleOscillator));
      return closed;
    }
  }

  public static class RotationCycle extends ViewTimeCycle {
    @Override
    public boolean applyTo(View view, float pos, long currentTime,
        ValueCache cycleOscillator) {
      view.setRotation(getCycleValue(pos, currentTime, view, cycleOscillator));
      return closed;
    }
  }

  /**
   * applyTo leaves the view alone and does not advance the phase. Rotation is applied only through
   * applyRotationPath, which needs the path's slope.
   */
  public static class PathRotateCycle extends ViewTimeCycle {

    @Override
    public boolean applyTo(View view, float pos, long currentTime, ValueCache cycleOscillator) {
      return closed;
    }

    /**
     * Adds the direction of travel to the wave value. Example: dvdx 1 and dvdy 1 give atan2 = 45
     * degrees on top of the cycled rotation.
     */
    public boolean applyRotationPath(View view, ValueCache cycleOscillator, float pos,
        long currentTime, double dvdx, double dvdy) {
      view.setRotation(getCycleValue(pos, currentTime, view, cycleOscillator)
          + (float) Math.toDegrees(Math.atan2(dvdy, dvdx)));
      return closed;
    }
  }

  public static class RotationXCycle extends ViewTimeCycle {
    @Override
    public boolean applyTo(View view, float pos, long currentTime,
        ValueCache cycleOscillator) {
      view.setRotationX(getCycleValue(pos, currentTime, view, cycleOscillator));
      return closed;
    }
  }

  public static class RotationYCycle extends ViewTimeCycle {
    @Override
    public boolean applyTo(View view, float pos, long currentTime,
        ValueCache cycleOscillator) {
      view.setRotationY(getCycleValue(pos, currentTime, view, cycleOscillator));
      return closed;
    }
  }

  public static class ScaleXCycle extends ViewTimeCycle {
    @Override
    public boolean applyTo(View view, float pos, long currentTime,
        ValueCache cycleOscillator) {
      view.setScaleX(getCycleValue(pos, currentTime, view, cycleOscillator));
      return closed;
    }
  }

  public static class ScaleYCycle extends ViewTimeCycle {
    @Override
    public boolean applyTo(View view, float pos, long currentTime,
        ValueCache cycleOscillator) {
      view.setScaleY(getCycleValue(pos, currentTime, view, cycleOscillator));
      return closed;
    }
  }

  public static class TranslationXCycle extends ViewTimeCycle {
    @Override
    public boolean applyTo(View view, float pos, long currentTime,
        ValueCache cycleOscillator) {
      view.setTranslationX(getCycleValue(pos, currentTime, view, cycleOscillator));
      return closed;
    }
  }

  public static class TranslationYCycle extends ViewTimeCycle {
    @Override
    public boolean applyTo(View view, float pos, long currentTime,
        ValueCache cycleOscillator) {
      view.setTranslationY(getCycleValue(pos, currentTime, view, cycleOscillator));
      return closed;
    }
  }

  public static class TranslationZCycle extends ViewTimeCycle {
      @Override
      public boolean applyTo(View view, float pos, long currentTime,
          ValueCache cycleOscillator) {
          view.setTranslationZ(getCycleValue(pos, currentTime, view, cycleOscillator));
          return closed;
      }
    }

    public static class CustomAttributeCycle extends ViewTimeCycle {
      public String mAttributeName;
      /**
       * Filled by build and applyTo with one entry per interpolated attribute value, followed by
       * period and offset.
       */
      public float[] value;
      public SparseArray<androidx.constraintlayout.widget.ConstraintAttribute> attributes;
      /**
       * Holds one [period, offset] pair per frame. build reads this array and attributes by the
       * same index, so each attribute entry needs a matching pair.
       */
      public SparseArray<float[]> valueArrays = new SparseArray<>();

      /**
       * The second comma-separated token becomes the attribute name, so "CUSTOM,textSize" gives
       * "textSize". A string with no comma throws ArrayIndexOutOfBoundsException.
       */
      public CustomAttributeCycle(String wavePoints,
          SparseArray<androidx.constraintlayout.widget.ConstraintAttribute> map) {
        String[] tokens = wavePoints.split(",");
        mAttributeName = tokens[1];
        attributes = map;
      }

      @Override
      public void addPoint(int framePosition, float value, float period, int shape, float offset) {
        // Plain points are refused, because this cycle takes its keyframes only through
        // addAttribute.
        throw new RuntimeException("Wrong call for custom attribute");
      }

      public void addAttribute(int framePosition, androidx.constraintlayout.widget.ConstraintAttribute attribute, float period, int shape, float offset) {
        // SparseArray.append keeps keys sorted even when they arrive out of order, and a repeated
        // framePosition replaces the earlier entry in both arrays. mode keeps the largest shape
        // seen.
        attributes.append(framePosition, attribute);
        valueArrays.append(framePosition, new float[]{period, offset});
        mode = Math.max(mode, shape);
      }

      @Override
      public void build(int easing) {
        int count = attributes.size();
        // Expects at least one attribute and reads the value count from the first one. Every
        // attribute is assumed to have that many values.
        int cycleLength = attributes.valueAt(0).numberOfInterpolatedValues();
        double[] times = new double[count];
        // value and each row of values hold the attribute values followed by period and offset.
        // scratch holds only the attribute values.
        value = new float[cycleLength + 2];
        scratch = new float[cycleLength];
        double[][] values = new double[count][cycleLength + 2];
        for (int i = 0; i < count; i++) {
          int key = attributes.keyAt(i);
          androidx.constraintlayout.widget.ConstraintAttribute lentry = attributes.valueAt(i);
          float[] rentry = valueArrays.valueAt(i);
          // Frame positions are hundredths, so framePosition 50 becomes curve time 0.5.
          times[i] = key * 1E-2;
          lentry.getValuesToInterpolate(value);
          // Copies all value.length entries. The last two are then overwritten with this frame's
          // period and offset.
          for (int j = 0; j < value.length; j++) {
            values[i][j] = value[j];
          }
          values[i][cycleLength] = rentry[0];
          values[i][cycleLength + 1] = rentry[1];
        }
        // The curve interpolates whole rows, so period and offset change between frames just like
        // the attribute values.
        curve = Interpolator2.create(easing, times, values);

      }

      @Override
      public boolean applyTo(View view, float pos, long currentTime,
          ValueCache cycleOscillator) {
        // Unlike getCycleValue, a zero period does not return early. The phase stays where it is,
        // timeBase still moves, and the offset is still applied.
        curve.copyCoefficientsFloat(pos, value);
        float period = value[value.length - 2];
        float offset = value[value.length - 1];
        double dt = ((currentTime - timeBase) * 1E-9);
        // The starting phase is looked up under the attribute name rather than the label. NaN
        // means none, and the phase then starts at zero.
        if (
            Float.isNaN(lastValue)
        && Float.isNaN(lastValue = cycleOscillator.getValue(view, mAttributeName, 0))) {
          lastValue = 0;
        }
        // Example: lastValue 0.9, 0.2 s elapsed and period 1 give 1.1 % 1, which is 0.1.
        float dp = (float) ((lastValue + (dt * period)) % 1);
        lastValue = dp;
        timeBase = currentTime;
        float v = waveValue(dp);
        closed = false;
        // Each attribute value acts as an amplitude around the shared offset, and closed becomes
        // true if any amplitude is nonzero. Example: amplitudes [2, 0], wave 0.5 and offset 1 give
        // [2, 1].
        for (int i = 0; i < scratch.length; i++) {
          closed |= value[i] != 0;
          scratch[i] = value[i] * v + offset;
        }
        // Applied through the stored attribute with the smallest frame position.
        ViewAttributes.applyInterpolatedValue(attributes.valueAt(0), view, scratch);
        // A nonzero period keeps the cycle active even when every amplitude is zero.
        if (period != 0) {
          closed = true;
        }
        return closed;
      }
    }
}
