/*
 * Maps view state sets to RectMeasurer values, the way a color state list maps states to colours.
 * A selector is built either from a single attribute value or from an XML selector resource whose
 * item children each carry state attributes and a size. A lookup takes the first matching entry in
 * insertion order, then a wildcard entry, then the default.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ColorStateSelector {
  /**
   * These are parallel arrays: slot i pairs stateSpecs[i] with states[i]. Only the first size
   * slots are used, and capacity starts at 10 and grows in steps of 10.
   */
  public int[][] stateSpecs = new int[10][];
  public RectMeasurer[] states = new RectMeasurer[10];
  public int size;
  /**
   * Set by the first entry added and replaced by any later entry whose spec is empty.
   */
  public RectMeasurer defaultState;

  public static ColorStateSelector fromDefault(RectMeasurer defaultMeasure) {
    ColorStateSelector selector = new ColorStateSelector();
    selector.addState(StateSet.WILD_CARD, defaultMeasure);
    return selector;
  }

  /**
   * A resource id of 0 means the attribute holds a plain value, and a non-xml resource is treated
   * the same way. Both give a one-entry wildcard selector. Parse or lookup errors fall back to
   * defaultMeasure itself, not to the attribute.
   */
  public static  ColorStateSelector inflate(Context context, TypedArray t, int style, RectMeasurer defaultMeasure) {
    int resId = t.getResourceId(style, 0);
    if (resId == 0) {
      return fromDefault(MeasureUtils.parseMeasure(t, style, defaultMeasure));
    } else if (!context.getResources().getResourceTypeName(resId).equals("xml")) {
      return fromDefault(MeasureUtils.parseMeasure(t, style, defaultMeasure));
    } else {
      try {
        XmlResourceParser parser = context.getResources().getXml(resId);

        ColorStateSelector stateSelector;
        try {

          stateSelector = new ColorStateSelector();
          AttributeSet attrs = Xml.asAttributeSet(parser);

          int type;
          // Skips events until the first START_TAG (2) or END_DOCUMENT (1).
          do {
            type = parser.next();
          } while(type != 2 && type != 1);

          if (type != 2) {
            throw new XmlPullParserException("No start tag found");
          }
          else if (parser.getName().equals("selector")) {
            stateSelector.parseSelector(context, parser, attrs, context.getTheme());
          }

        } catch (Throwable throwable1) {
          // On failure the parser is closed, any error from closing is attached as suppressed, and
          // the original error is rethrown. The success path closes the parser below.
          if (parser != null) {
            try {
              parser.close();
            } catch (Throwable throwable2) {
              throwable1.addSuppressed(throwable2);
            }
          }

          throw throwable1;
        }

        parser.close();
        return stateSelector;
      } catch (XmlPullParserException | IOException | android.content.res.Resources.NotFoundException e) {
        return fromDefault(defaultMeasure);
      }
    }
  }

  /**
   * Copies the first currentSize entries of both arrays into new arrays of length newSize.
   */
  public final void grow(int currentSize, int newSize) {
    int[][] ss = new int[newSize][];
    System.arraycopy(stateSpecs, 0, ss, 0, currentSize);
    stateSpecs = ss;
    RectMeasurer[] ms = new RectMeasurer[newSize];
    System.arraycopy(states, 0, ms, 0, currentSize);
    states = ms;
  }

  /**
   * Example: with entries [{state_pressed}, {}] and an unpressed state set, the empty second spec
   * matches, so states[1] is returned.
   */
  public RectMeasurer getStateFor(int[] stateSet) {
    int idx = indexOfMatch(stateSet);
    if (idx < 0) {
      idx = indexOfMatch(StateSet.WILD_CARD);
    }
    if (idx < 0) {
      return defaultState;
    }
    return states[idx];
  }

  public final void addState(int[] stateSet, RectMeasurer state) {
    if (size == 0 || stateSet.length == 0) {
      this.defaultState = state;
    }
    if (size >= stateSpecs.length) {
      grow(size, size + 10);
    }
    stateSpecs[size] = stateSet;
    states[size] = state;
    size++;
  }

  public RectMeasurer getDefaultState() {
    return defaultState;
  }

  /**
   * A linear scan in insertion order, so earlier entries take priority. Returns -1 when nothing
   * matches.
   */
  public final int indexOfMatch(int[] stateSet) {
    int[][] stateSpec = stateSpecs;
    final int N = size;
    for (int i = 0; i < N; i++) {
      if (StateSet.stateSetMatches(stateSpec[i], stateSet)) {
        return i;
      }
    }
    return -1;
  }

  public boolean hasMultipleStates() {
    return size > 1;
  }

  /**
   * Reads item children directly under the selector. It stops at END_DOCUMENT or at an end tag
   * that closes the selector, meaning a depth below innerDepth.
   */
  public final void parseSelector(Context context, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException {
    int innerDepth = parser.getDepth() + 1;
    while (true) {
      int type = parser.next();
      if (type == 1) {
        return;
      }
      int depth = parser.getDepth();
      if (depth >= innerDepth || type != 3) {
        if (type == 2 && depth <= innerDepth && parser.getName()
            .equals("item")) {
          Resources r = context.getResources();
          TypedArray typedArray;
          if (theme == null) {
            typedArray = r.obtainAttributes(
                attrs,
                StyleableAttrs.measureItem
            );
          } else {
            typedArray = theme.obtainStyledAttributes(
                attrs,
                StyleableAttrs.measureItem,
                0,
                0
            );
          }
          // An item with no size attribute gets a zero pixel size.
          RectMeasurer state = MeasureUtils.parseMeasure(
              typedArray,
              StyleableAttrs.measureItemSize,
              new PixelSize(0.0F)
          );
          typedArray.recycle();
          int numAttrs = attrs.getAttributeCount();
          int[] stateSpec = new int[numAttrs];
          int j = 0;

          // States set to false are stored as negated attribute ids.
          for (int i = 0; i < numAttrs; i++) {
            int changingConfigs = attrs.getAttributeNameResource(i);
            // The size attribute is left out, so only state attributes go into the spec, and j
            // counts them.
            if (changingConfigs != AttrIds.measureAttr) {
              int j2 = j + 1;
              stateSpec[j] = attrs.getAttributeBooleanValue(i, false) ? changingConfigs : -changingConfigs;
              j = j2;
            }
          }
          // Example: state_pressed="true", state_enabled="false" and a size give the spec
          // [pressed, -enabled], trimmed to length 2.
          addState(StateSet.trimStateSet(stateSpec, j), state);
        }
      } else {
        return;
      }
    }
  }
}
