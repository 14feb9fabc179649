/*
 * Builds the road-name text for a car screen, with each shown road number drawn as a bitmap icon
 * span. createRoadNameSpannable keeps only the input road numbers that match a road-number sign in
 * the navigation info or a road-number token. It passes them through limitRoadNumbers, which
 * orders them by sign position through sortByRoadSignOrder and removes duplicates. It then writes
 * one U+FFFC placeholder per number after the road name and attaches a CarIconSpan to each
 * placeholder. All matching ignores case, and normalizeRoadNumber gives the trimmed, lower-cased
 * key used for ordering and de-duplication.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;

import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarIconSpan;
import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.roadsigns.RoadSign;
import pl.galnovex.common.jni.roadsigns.RoadSignToken;
import pl.galnovex.common.jni.roadsigns.RoadSigns;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.IndexedValue;
import kotlin.comparisons.ComparisonsKt;

public final class RoadNameSpanFactory {
  /**
   * Every log call below checks this field for null first, so while it is null nothing is logged.
   */
  public static final Logger4 logger = null;

  /**
   * Applies defaults for the arguments whose bit is set in mask, then delegates. Bit 8 resets
   * spacing to 0, bit 16 drops the tokens and bit 32 turns road numbers on. For example, mask 24
   * calls through with spacing 0 and no tokens but keeps showRoadNumbers as passed. marker is not
   * read.
   */
  public static SpannableStringBuilder createRoadNameSpannableDefaults(CueInput.CueInputData parameters, NavigationInfo navigationInfo, Function0 dpiGetter, float spacing, List tokens, boolean showRoadNumbers, int mask, Object marker) {
    if ((mask & 8) != 0) {
      spacing = 0.0f;
    }
    if ((mask & 16) != 0) {
      tokens = null;
    }
    if ((mask & 32) != 0) {
      showRoadNumbers = true;
    }
    return createRoadNameSpannable(parameters, navigationInfo, dpiGetter, spacing, tokens, showRoadNumbers);
  }

  /**
   * Returns the road name followed by one icon span per confirmed road number. When no number is
   * left to show, it returns the plain road name with no spans.
   */
  public static final SpannableStringBuilder createRoadNameSpannable(CueInput.CueInputData parameters, NavigationInfo navigationInfo, Function0<Float> dpiGetter, float spacing, List<? extends RoadSignToken> tokens, boolean showRoadNumbers) {
    Intrinsics.checkNotNullParameter(parameters, "parameters");
    Intrinsics.checkNotNullParameter(navigationInfo, "navigationInfo");
    Intrinsics.checkNotNullParameter(dpiGetter, "dpiGetter");
    TextBitmapCache instance = TextBitmapCache.Companion.getInstance();
    // A positive spacing puts one space between placeholders; otherwise they touch. The span index
    // step further down depends on this separator's length.
    String separator = spacing > 0.0f ? " " : "";
    // With road numbers turned off the candidate list is empty, so the result is just the road
    // name.
    Iterable<String> roadNumbers = showRoadNumbers ? parameters.getRoadNumbers() : CollectionsKt.<String>emptyList();
    List<String> validTokens = new ArrayList<>();
    // A number survives only if a sign or a token confirms it. Numbers with neither are dropped
    // here, since no colours could be found for them later.
    Iterator<String> it = roadNumbers.iterator();
    while (it.hasNext()) {
      String next = it.next();
      boolean isMatchingRoadSign = false;
      RoadSigns roadSigns = navigationInfo.getRoadSigns();
      if (roadSigns != null) {
        List<RoadSign> signs = roadSigns.getRoadSigns();
        if (signs != null && !signs.isEmpty()) {
          for (RoadSign sign : signs) {
            // Sign names are compared as they are, while token text is trimmed first; both
            // comparisons ignore case.
            if (StringsKt.equals(sign.getType(), "RoadNumber", true) && StringsKt.equals(sign.getName(), next, true)) {
              isMatchingRoadSign = true;
              break;
            }
          }
        }
      }
      boolean isMatchingFlutterToken = false;
      if (tokens != null) {
        Iterable<? extends RoadSignToken> iterable = tokens;
        // The Collection check only skips iterating an empty list; any other iterable is walked in
        // full.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
          Iterator<? extends RoadSignToken> tokenIterator = iterable.iterator();
          while (true) {
            if (!tokenIterator.hasNext()) {
              break;
            }
            RoadSignToken token = tokenIterator.next();
            if (StringsKt.equals(token.getType(), "RoadNumber", true)) {
              String text = token.getText();
              Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
              if (StringsKt.equals(StringsKt.trim(text).toString(), next, true)) {
                isMatchingFlutterToken = true;
                break;
              }
            }
          }
        }
      }
      // Either source is enough, and a number confirmed by both is still added only once per input
      // occurrence.
      if (isMatchingRoadSign || isMatchingFlutterToken) {
        validTokens.add(next);
      }
    }
    // Duplicates that differ only in case or surrounding spaces are collapsed here, not in the
    // loop above.
    List<String> displayTokens = limitRoadNumbers(validTokens, navigationInfo);
    Logger4 log = logger;
    if (log != null) {
      log.info("er47043: createRoadNameSpannableFromParameters roadName='" + parameters.getRoadName() + "' roadNumbers=" + parameters.getRoadNumbers() + " validTokens=" + validTokens + " displayTokens=" + displayTokens);
    }
    // There are three cases. Numbers plus a non-empty name give the name, one space, then the
    // placeholders. Numbers with an empty name give the placeholders alone. No numbers give the
    // name unchanged. Limit -1 means joinToString never truncates. Example: name "Main St",
    // numbers [A1, 7] and spacing 2 give "Main St", a space, a placeholder, a space and a
    // placeholder.
    final String finalText = displayTokens.isEmpty() ^ true ? ((CharSequence) parameters.getRoadName()).length() > 0 ? parameters.getRoadName() + " " + CollectionsKt.joinToString(displayTokens, separator, "", "", -1, "...", new Function1<String, CharSequence>() {
      @Override
      public final CharSequence invoke(String it3) {
        return RoadNameSpanFactory.placeholderForSign(it3);
      }
    }) : CollectionsKt.joinToString(displayTokens, separator, "", "", -1, "...", new Function1<String, CharSequence>() {
      @Override
      public final CharSequence invoke(String it3) {
        return RoadNameSpanFactory.placeholderForToken(it3);
      }
    }) : parameters.getRoadName();
    if (log != null) {
      log.info("er47043: createRoadNameSpannableFromParameters finalText='" + finalText + "' (length=" + finalText.length() + ")");
    }
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(finalText);
    // Rebuilds the same placeholder run without the name, so its start offset in finalText can be
    // found. All three placeholder helpers return the same single character, so forge equals the
    // run appended above.
    String forge = CollectionsKt.joinToString(displayTokens, separator, "", "", -1, "...", new Function1<String, CharSequence>() {
      @Override
      public final CharSequence invoke(String it3) {
        return RoadNameSpanFactory.placeholderForText(it3);
      }
    });
    Intrinsics.checkNotNull(finalText);
    // In the example above spanIndex is 8, the first character after "Main St ".
    int spanIndex = StringsKt.indexOf(finalText, forge, 0, false);
    // With no display tokens forge is empty, indexOf returns 0 and the loop below has nothing to
    // do.
    if (spanIndex != -1) {
      // Walks the numbers in display order, so each one pairs with the placeholder at the current
      // spanIndex.
      for (String roadNumber : displayTokens) {
        RoadSign jniSign = null;
        RoadSigns roadSigns = navigationInfo.getRoadSigns();
        if (roadSigns != null) {
          List<RoadSign> signs = roadSigns.getRoadSigns();
          if (signs != null) {
            for (RoadSign sign : signs) {
              if (StringsKt.equals(sign.getType(), "RoadNumber", true) && StringsKt.equals(sign.getName(), roadNumber, true)) {
                jniSign = sign;
                break;
              }
            }
          }
        }
        RoadSignToken flutterToken = null;
        if (tokens != null) {
          for (RoadSignToken token : tokens) {
            if (!StringsKt.equals(token.getType(), "RoadNumber", true)) {
              continue;
            }
            String text = token.getText();
            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
            if (StringsKt.equals(StringsKt.trim(text).toString(), roadNumber, true)) {
              flutterToken = token;
              break;
            }
          }
        }
        Logger4 tokenLog = logger;
        if (tokenLog != null) {
          tokenLog.info("er47043: processing token='" + roadNumber + "' jniSign=" + (jniSign != null ? jniSign.getName() : null) + " flutterSign=" + (flutterToken != null ? flutterToken.getText() : null));
        }
        Integer bkColor = null;
        Integer textColor = null;
        Integer outlineColor = null;
        // Sign colours take priority over token colours. The colour values are narrowed to int by
        // a cast.
        if (jniSign != null) {
          bkColor = Integer.valueOf((int) jniSign.getBkColor());
          textColor = Integer.valueOf((int) jniSign.getTextColor());
          outlineColor = Integer.valueOf((int) jniSign.getOutlineColor());
          if (tokenLog != null) {
            tokenLog.info("er47043: token='" + roadNumber + "' using JNI colors bk=" + Integer.toHexString(bkColor.intValue()) + " txt=" + Integer.toHexString(textColor.intValue()));
          }
        } else if (flutterToken != null) {
          bkColor = Integer.valueOf((int) flutterToken.getBackgroundColor());
          textColor = Integer.valueOf((int) flutterToken.getTextColor());
          outlineColor = Integer.valueOf((int) flutterToken.getOutlineColor());
          if (tokenLog != null) {
            tokenLog.info("er47043: token='" + roadNumber + "' using Flutter colors bk=" + Integer.toHexString(bkColor.intValue()) + " txt=" + Integer.toHexString(textColor.intValue()));
          }
        } else if (tokenLog != null) {
          tokenLog.info("er47043: token='" + roadNumber + "' NO colors found!");
        }
        // The three colours are set together or not at all, so this fails only when neither source
        // matched. Such a number keeps its bare placeholder character with no span.
        if (bkColor != null && textColor != null && outlineColor != null) {
          // The label is the number in parentheses, with a text size of 36 times the value from
          // dpiGetter, requested from the shared TextBitmapCache instance.
          Bitmap textBitmap = TextBitmapCache.getTextBitmap$default(instance, "(" + roadNumber + ")", dpiGetter.invoke().floatValue() * 36.0f, dpiGetter, 2.0f, 3.0f, 4.0f, bkColor, textColor, outlineColor, 0.0, 512, null);
          if (tokenLog != null) {
            tokenLog.info("er47043: token='" + roadNumber + "' bitmap created=" + (textBitmap != null) + " size=" + (textBitmap != null ? Integer.valueOf(textBitmap.getWidth()) : null) + "x" + (textBitmap != null ? Integer.valueOf(textBitmap.getHeight()) : null));
          }
          if (textBitmap != null) {
            CarIcon build = new CarIcon.Builder(IconCompat.createWithBitmap(textBitmap)).build();
            Intrinsics.checkNotNullExpressionValue(build, "build(...)");
            CarIconSpan create = CarIconSpan.create(build, 2);
            Intrinsics.checkNotNullExpressionValue(create, "create(...)");
            // The span covers exactly one placeholder character; flag 17 is
            // Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
            spannableStringBuilder.setSpan(create, spanIndex, spanIndex + 1, 17);
            if (tokenLog != null) {
              tokenLog.info("er47043: token='" + roadNumber + "' span set at index=" + spanIndex);
            }
          }
        } else if (tokenLog != null) {
          tokenLog.info("er47043: token='" + roadNumber + "' skipped - missing colors");
        }
        // Advances past one placeholder and one separator even when no span was set, so later
        // numbers stay aligned. In the example, 8 becomes 10.
        spanIndex += separator.length() + 1;
      }
    }
    Logger4 resultLog = logger;
    if (resultLog != null) {
      resultLog.info("er47043: createRoadNameSpannableFromParameters returning='" + spannableStringBuilder + "' (length=" + spannableStringBuilder.length() + ") class=" + spannableStringBuilder.getClass().getSimpleName());
    }
    return spannableStringBuilder;
  }

  /**
   * Orders the road numbers by the position of their road number sign in the navigation info;
   * numbers without a sign go last.
   */
  public static final List<String> sortByRoadSignOrder(List<String> list, NavigationInfo navigationInfo) {
    // Empty input or missing navigation info returns the list unchanged. So does a missing sign
    // list, or one with no road-number signs.
    if (!(!list.isEmpty()) || navigationInfo == null) {
      return list;
    }
    RoadSigns roadSigns = navigationInfo.getRoadSigns();
    if (roadSigns == null) {
      return list;
    }
    List<RoadSign> roadSigns2 = roadSigns.getRoadSigns();
    if (roadSigns2 != null) {
      Iterable<RoadSign> iterable = roadSigns2;
      ArrayList<RoadSign> roadNumberSigns = new ArrayList<>();
      Iterator<RoadSign> it = iterable.iterator();
      while (true) {
        boolean hasNext = it.hasNext();
        if (!hasNext) {
          break;
        }
        RoadSign next = it.next();
        if (StringsKt.equals(next.getType(), "RoadNumber", true)) {
          roadNumberSigns.add(next);
        }
      }
      // Sign names are normalized the same way as the list entries, so lookups below ignore case
      // and surrounding spaces.
      Collection<String> signNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(roadNumberSigns, 10));
      for (RoadSign roadSign : roadNumberSigns) {
        signNames.add(normalizeRoadNumber(roadSign.getName()));
      }
      Collection<String> orderedNames = signNames.isEmpty() ? null : signNames;
      if (orderedNames == null) {
        return list;
      }
      Iterable withIndex = CollectionsKt.withIndex(orderedNames);
      int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(withIndex, 10)), 16);
      // Maps each normalized sign name to its position. When two signs share a name the later put
      // wins, so that name sorts by its last position.
      final Map map = new LinkedHashMap(capacity);
      for (IndexedValue indexedValue : (Iterable<IndexedValue>) withIndex) {
        Pair pair = TuplesKt.to(indexedValue.getValue(), indexedValue.getIndex());
        map.put(pair.getFirst(), pair.getSecond());
      }
      // sortedWith is stable and returns a new list. Numbers with no sign all get
      // Integer.MAX_VALUE and keep their input order after every signed one. Example: signs [E40,
      // A4] and list [a4, X, e40] give [e40, a4, X].
      return CollectionsKt.sortedWith(list, new Comparator() {
        @Override
        public final int compare(Object t, Object t1) {
          Integer maxValue = Integer.MAX_VALUE;
          String s = (String) t;
          Integer value = (Integer) map.get(RoadNameSpanFactory.normalizeRoadNumber(s));
          Integer position = value == null ? maxValue : value;
          String s2 = (String) t1;
          Integer value2 = (Integer) map.get(RoadNameSpanFactory.normalizeRoadNumber(s2));
          return ComparisonsKt.compareValues(position, value2 != null ? value2 : maxValue);
        }
      });
    }
    return list;
  }

  /**
   * Drops duplicate road numbers and keeps at most two of them, or only the first purely numeric
   * one when there are more than two.
   */
  public static final List<String> limitRoadNumbers(List<String> list, NavigationInfo navigationInfo) {
    List<String> sortByRoadSignOrder = sortByRoadSignOrder(list, navigationInfo);
    Set linkedHashSet = new LinkedHashSet();
    Collection distinct = new ArrayList();
    for (String element : sortByRoadSignOrder) {
      // De-duplication by normalized key keeps the first spelling met, so " A4" and "a4" collapse
      // to whichever came first after sorting.
      if (linkedHashSet.add(normalizeRoadNumber(element))) {
        distinct.add(element);
      }
    }
    List distinctForAA = (List) distinct;
    // Two or fewer distinct numbers pass through unchanged.
    if (distinctForAA.size() <= 2) {
      return distinctForAA;
    }
    String primary = null;
    Iterator<String> it = distinctForAA.iterator();
    while (it.hasNext()) {
      String candidate = it.next();
      boolean isDigitsOnly;
      // An empty string counts as digits only, and Character.isDigit also accepts non-ASCII
      // digits.
      if (candidate.length() == 0) {
        isDigitsOnly = true;
      } else {
        int i2 = 0;
        while (true) {
          if (i2 >= candidate.length()) {
            isDigitsOnly = true;
            break;
          } else if (!Character.isDigit(candidate.charAt(i2))) {
            isDigitsOnly = false;
            break;
          } else {
            i2++;
          }
        }
      }
      if (isDigitsOnly) {
        primary = candidate;
        break;
      }
    }
    List<String> result;
    // Example: [A4, 12, E40] becomes [12]; [A4, E40, S7] has no all-digit entry and becomes [A4,
    // E40].
    if (primary != null) {
      result = CollectionsKt.listOf(primary);
    } else {
      result = CollectionsKt.take(distinctForAA, 2);
    }
    // Logs only when the list was actually cut.
    if (result.size() != distinctForAA.size()) {
      Logger4 limitLog = logger;
      if (limitLog != null) {
        limitLog.info("er47043: limiting road numbers for AA from " + distinctForAA + " to " + result);
      }
    }
    return result;
  }

  /**
   * Trims, then lower-cases with Locale.ROOT so the key does not depend on the device locale.
   */
  public static final String normalizeRoadNumber(String str) {
    String obj = StringsKt.trim(str).toString();
    Locale root = Locale.ROOT;
    String lowerCase = obj.toLowerCase(root);
    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
    return lowerCase;
  }

  public static final String access$normalizeRoadNumber(String str) {
    return normalizeRoadNumber(str);
  }

  /**
   * Trims, then caps the length at i characters including a trailing ellipsis. "Main Street" with
   * 5 keeps "Main" plus the ellipsis; with 6 it takes "Main " and trims it to the same result.
   * With i of 1 it returns the first character alone, and i of 0 or less leaves the trimmed text
   * uncut.
   */
  public static final String truncate(String str, int i) {
    str = StringsKt.trim(str).toString();
    if (i > 0 && str.length() > i) {
      int truncateAt = i - 1;
      if (truncateAt <= 0) {
        return StringsKt.take(str, i);
      }
      return StringsKt.trimEnd(StringsKt.take(str, truncateAt)).toString() + "\u2026";
    }
    return str;
  }

  public static final String access$truncate(String str, int i) {
    return truncate(str, i);
  }

  /**
   * Each of the three placeholder helpers ignores its argument and returns U+FFFC, the object
   * replacement character. The span offset arithmetic relies on it being exactly one character.
   */
  public static final CharSequence placeholderForSign(String it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return "\ufffc";
  }

  public static final CharSequence placeholderForToken(String it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return "\ufffc";
  }

  public static final CharSequence placeholderForText(String it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return "\ufffc";
  }
}
