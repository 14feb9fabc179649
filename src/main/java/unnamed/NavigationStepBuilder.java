/*
 * Turns navigation state and road-sign tokens into Android Auto Trip and Step models. updateTrip
 * is the entry point: it adds the destination with a whole-route arrival estimate, then a first
 * step from buildCurrentStep or buildStep and a plain second step from buildStep, each with its
 * own distance estimate. The first step's cue starts from the street name and is then merged with
 * a billboard from createRoadSignsSpannable. In that billboard each sign token becomes a bitmap
 * shown by a CarIconSpan over a placeholder space, after limitRoadNumbers and
 * reorderBillboardTokens have shaped the token list. A panel background color read from the tokens
 * is kept both per instance and in a static field shared by every instance, and WhiteRoadBox
 * outlines read it back later; lane entries and an optional lanes image are added to the step
 * last.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.car.app.CarContext;
import androidx.car.app.model.CarColor;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarIconSpan;
import androidx.car.app.model.DateTimeWithZone;
import androidx.car.app.model.Distance;
import androidx.car.app.navigation.model.Destination;
import androidx.car.app.navigation.model.LaneDirection;
import androidx.car.app.navigation.model.Step;
import androidx.car.app.navigation.model.TravelEstimate;
import androidx.car.app.navigation.model.Trip;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Regex;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.Maneuver;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.map.navigation.model.ManeuverInfo;
import pl.galnovex.common.map.navigation.model.ManeuversInfo;
import pl.galnovex.common.jni.laneassist.Lane;
import pl.galnovex.common.jni.roadsigns.RoadSign;
import pl.galnovex.common.jni.roadsigns.RoadSignToken;
import pl.galnovex.common.jni.roadsigns.RoadSigns;
import pl.galnovex.common.jni.route.RouteDestination;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import pl.galnovex.common.map.ui.mvvm.laneassistant.model.LaneCode;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builder for Android Auto navigation steps and trips.
 * Handles creation of Steps with maneuvers, lane guidance, and road sign displays.
 */
public final class NavigationStepBuilder {

	/**
	 * Cached panel background color for road signs.
	 */
	public static volatile Integer panelBackgroundColor;
	/**
	 * Single Companion instance; the static access$ helpers below route through it for the DPI
	 * scale and the shared panel background.
	 */
	public static final Companion companion = new Companion(null);
	public static final Logger4 logger = null;

	/**
	 * Panel background color taken from the last Flutter tokens.
	 */
	public Integer panelBackgroundOverride;

	/**
	 * Used to resolve maneuver icons and distance units; buildCurrentStep takes its own context
	 * argument, and updateTrip passes this field into it.
	 */
	public final CarContext carContext;
	/**
	 * Maps a LaneCode to a drawable resource; the drawable itself is only loaded when
	 * buildCurrentStep draws the old-style lanes image.
	 */
	public final LaneAssistResourceProvider laneAssistantResourceProvider;
	/**
	 * When true, buildCurrentStep uses the caller's lanes bitmap instead of drawing one, and calls
	 * createRoadSignsSpannable whenever road sign text is enabled, even with no caller tokens.
	 */
	public final boolean flutterLanesEnabled;
	/**
	 * When true, a road number already shown in the cue is still drawn on the billboard.
	 */
	public final boolean allowDuplicateRoadNumbers;
	/**
	 * When true, buildStep's cue check does not look for U+FFFC, so a cue made of icon placeholder
	 * characters is still kept.
	 */
	public final boolean checkReplacementChar;
	/**
	 * Road number tokens beyond this count are trimmed by limitRoadNumbers.
	 */
	public final int roadNumberLimit;

	/**
	 * Every instance gets the same fixed settings; only the context and the lane resource provider
	 * differ between instances.
	 */
	public NavigationStepBuilder(CarContext carContext, LaneAssistResourceProvider laneAssistantResourceProvider) {
		this.carContext = carContext;
		this.laneAssistantResourceProvider = laneAssistantResourceProvider;
		flutterLanesEnabled = true;
		allowDuplicateRoadNumbers = true;
		checkReplacementChar = true;
		roadNumberLimit = 2;
	}

	/**
	 * Applies defaults by bitmask: bit 4 sets useRoadSignsText to false and bit 8 sets roadSigns
	 * to null. A mask of 12 drops both passed values, and a mask of 0 forwards them unchanged.
	 */
	public static Step getNextStep$default(NavigationStepBuilder builder, NavigationInfo navigationInfo, Function0 dpiGetter,
			boolean useRoadSignsText, List roadSigns, int mask, Object marker) {
		return builder.getNextStep(navigationInfo, dpiGetter, (mask & 4) != 0 ? false : useRoadSignsText,
				(mask & 8) != 0 ? null : roadSigns);
	}

	/**
	 * Read by the companion as the fallback when an instance has no panel override of its own.
	 */
	public static final Integer getPanelBackgroundColor() {
		return panelBackgroundColor;
	}

	/**
	 * Writes the field shared by all instances; createRoadSignsSpannable reaches it through the
	 * companion's synchronized setPanelBackground.
	 */
	public static final void setPanelBackgroundColor(Integer color) {
		NavigationStepBuilder.panelBackgroundColor = color;
	}

	/**
	 * Short single-line description of a token for logging.
	 */
	public static final CharSequence summarizeToken(RoadSignToken token) {
		String text = token.getText();
		// Trims the text, then flattens line breaks to spaces so each token logs on a single line.
		String singleLine = StringsKt.replace(StringsKt.trim(text).toString(), "\n", " ", false);
		// Example: a 50-character text becomes its first 40 characters plus "...", 43 characters
		// in all.
		String shortened = singleLine.length() > 40 ? StringsKt.take(singleLine, 40) + "..." : singleLine;
		return token.getType() + ":" + shortened;
	}

	public static Step buildStep$default(NavigationStepBuilder builder, String streetName, Maneuver maneuver,
			NavigationInfo navigationInfo, Function0 dpiGetter, boolean useRoadSignsText, List roadSigns, int mask,
			Object marker) {
		// Same bitmask scheme as getNextStep$default, using bits 0x10 and 0x20. updateTrip passes
		// 48, which sets both bits, so useRoadSignsText becomes false and roadSigns null whatever
		// values are given.
		return builder.buildStep(streetName, maneuver, navigationInfo, dpiGetter,
				(mask & 0x10) != 0 ? false : useRoadSignsText, (mask & 0x20) != 0 ? null : roadSigns);
	}

	public final TravelEstimate getTravelEstimate(NavigationInfo navigationInfo) {
		// Uses the whole-route distance and the seconds to finish, so the destination's arrival
		// time is the current time plus that ETA.
		double travelDistance = navigationInfo.getDistanceToFinish();
		String distanceToFinishUnits = navigationInfo.getDistanceToFinishUnits();
		// Units default to meters when the navigation state gives none.
		return createTravelEstimate(travelDistance, distanceToFinishUnits == null ? "m" : distanceToFinishUnits,
				navigationInfo.getEtaToFinishInSeconds());
	}

	public final boolean isLabelToken(RoadSignToken token) {
		// WhiteRoadBox counts as a label here, so every label count in this class includes white
		// boards; each type match ignores case.
		return StringsKt.equals(token.getType(), "StreetName", true)
				|| StringsKt.equals(token.getType(), "RegularName", true)
				|| StringsKt.equals(token.getType(), "DirectionName", true)
				|| StringsKt.equals(token.getType(), "WhiteRoadBox", true);
	}

	public final boolean isLightColor(int color) {
		// Works on an ARGB int. A mostly transparent color (alpha below 64) is never light;
		// otherwise the weighted luminance of red, green and blue must reach 200.
		if ((color >>> 24 & 0xff) < 64) {
			return false;
		}
		// Example: opaque white 0xFFFFFFFF scores 255 and is light; opaque mid grey 0xFF808080
		// scores 128 and is not.
		return (color >>> 16 & 0xff) * 0.299F + (color >>> 8 & 0xff) * 0.587F + (color & 0xff) * 0.114F >= 200.0F;
	}

	/**
	 * Keeps the first label right after the first road number and moves white boards to the end.
	 */
	public final List<RoadSignToken> reorderBillboardTokens(List<? extends RoadSignToken> list) {
		Iterable iterable = (Iterable) list;
		boolean isCollection = iterable instanceof Collection;
		// Counts label tokens, white boards included; the overflow check only guards the int
		// counter.
		int labelCount;
		if (isCollection && ((Collection) iterable).isEmpty()) {
			labelCount = 0;
		} else {
			labelCount = 0;
			for (RoadSignToken token : (Iterable<RoadSignToken>) iterable) {
				if (isLabelToken(token) && ++labelCount < 0) {
					CollectionsKt.throwCountOverflow();
				}
			}
		}
		// An empty list is returned unchanged.
		if (isCollection && ((Collection) iterable).isEmpty()) {
			return (List<RoadSignToken>) list;
		}
		// Reordering starts only at the first white board found; a list with none falls through
		// the loop and is returned as is.
		for (RoadSignToken token : (Iterable<RoadSignToken>) iterable) {
			if (isWhiteRoadBox(token)) {
				// With fewer than two labels, where the white board itself counts as one, the list
				// is returned unchanged.
				if (labelCount < 2) {
					return (List<RoadSignToken>) list;
				}
				// Splits the tokens into non-white tokens and white boards, each group in its
				// original order, so the white boards can be appended last.
				Collection nonWhiteBillboards = new ArrayList<>();
				for (Object element : iterable) {
					if (!isWhiteRoadBox((RoadSignToken) element)) {
						nonWhiteBillboards.add(element);
					}
				}
				Collection whiteBillboards = new ArrayList<>();
				for (Object element : iterable) {
					if (isWhiteRoadBox((RoadSignToken) element)) {
						whiteBillboards.add(element);
					}
				}
				List reordered = CollectionsKt.toMutableList(nonWhiteBillboards);
				Iterator iterator = reordered.iterator();
				// Finds the index of the first road number in the non-white list, or -1 when it
				// has none.
				int roadNumberIndex = 0;
				int labelIndex = -1;
				while (true) {
					if (!iterator.hasNext()) {
						roadNumberIndex = -1;
						break;
					}
					if (isRoadNumber((RoadSignToken) iterator.next())) {
						break;
					}
					roadNumberIndex++;
				}
				int index = 0;
				// Finds the first non-white label, that is, a StreetName, RegularName or
				// DirectionName token.
				for (RoadSignToken candidate : (List<RoadSignToken>) reordered) {
					if (isLabelToken(candidate) && !isWhiteRoadBox(candidate)) {
						labelIndex = index;
						break;
					}
					index++;
				}
				// Moves that label to sit right after the road number. When the label comes first,
				// removing it shifts the road number left, so inserting at the old road number
				// index lands just after it. Example: [StreetName B, RoadNumber 7, DirectionName
				// C] has road number index 1 and label index 0; removing B gives [7, C], and
				// inserting at 1 gives [7, B, C].
				if (roadNumberIndex >= 0 && labelIndex >= 0) {
					int afterRoadNumber = roadNumberIndex + 1;
					if (labelIndex != afterRoadNumber) {
						// For a label after the road number, e.g. [7, PanelBackground, B], the
						// label at index 2 is removed and reinserted at 1, giving [7, B,
						// PanelBackground].
						reordered.add(labelIndex >= roadNumberIndex ? afterRoadNumber : roadNumberIndex,
								(RoadSignToken) reordered.remove(labelIndex));
					}
				}
				// White boards go after the rearranged tokens. Both lists are copies, so the
				// caller's list is left as it was.
				List result = CollectionsKt.plus((Collection) reordered, whiteBillboards);
				if (!Intrinsics.areEqual(result, list)) {
					if (logger != null) {
						logger.info("er47043: reordered billboard tokens to keep labels with road numbers and white boards last");
					}
				}
				return result;
			}
		}
		return (List<RoadSignToken>) list;
	}

	public final boolean isWhiteRoadBox(RoadSignToken token) {
		// Case-insensitive match on the WhiteRoadBox type.
		return StringsKt.equals(token.getType(), "WhiteRoadBox", true);
	}

	/**
	 * Limits road number tokens: a purely numeric one if present, otherwise the last unique ones.
	 */
	public final List<RoadSignToken> limitRoadNumbers(List<? extends RoadSignToken> list) {
		Iterable iterable = (Iterable) list;
		// Collects road number tokens in order; a list with at most roadNumberLimit of them (2) is
		// returned unchanged.
		ArrayList roadNumbers = new ArrayList<>();
		for (Object element : iterable) {
			if (StringsKt.equals(((RoadSignToken) element).getType(), "RoadNumber", true)) {
				roadNumbers.add(element);
			}
		}
		if (roadNumbers.size() <= roadNumberLimit) {
			return (List<RoadSignToken>) list;
		}
		// Deduplicates by trimmed, lowercased text through normalizeText, keeping the first token
		// of each text.
		HashSet seen = new HashSet<>();
		ArrayList uniqueRoadNumbers = new ArrayList<>();
		int size = roadNumbers.size();
		int i = 0;
		while (i < size) {
			Object element = roadNumbers.get(i);
			i++;
			String text = ((RoadSignToken) element).getText();
			if (seen.add(normalizeText(text))) {
				uniqueRoadNumbers.add(element);
			}
		}
		int uniqueCount = uniqueRoadNumbers.size();
		int uniqueIndex = 0;
		Object numericCandidate;
		candidates:
		while (true) {
			if (uniqueIndex >= uniqueCount) {
				numericCandidate = null;
				break;
			}
			numericCandidate = uniqueRoadNumbers.get(uniqueIndex);
			uniqueIndex++;
			String text = ((RoadSignToken) numericCandidate).getText();
			CharSequence trimmed = StringsKt.trim(text).toString();
			for (int charIndex = 0; charIndex < trimmed.length(); charIndex++) {
				if (!Character.isDigit(trimmed.charAt(charIndex))) {
					continue candidates;
				}
			}
			break;
		}
		RoadSignToken numericOverride = (RoadSignToken) numericCandidate;
		// A numeric road number alone wins; otherwise the last roadNumberLimit unique ones are
		// kept. Example: texts A1, S7, A1, 17 give the unique list [A1, S7, 17] and select only
		// 17; texts A1, S7, E30 select [S7, E30].
		Iterable selected = (Iterable) (numericOverride != null ? CollectionsKt.listOf(numericOverride)
				: CollectionsKt.takeLast(uniqueRoadNumbers, roadNumberLimit));
		Collection selectedKeyList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
		for (RoadSignToken token : (Iterable<RoadSignToken>) selected) {
			String text = token.getText();
			selectedKeyList.add(normalizeText(text));
		}
		Set selectedKeys = CollectionsKt.toSet(selectedKeyList);
		Set addedKeys = new LinkedHashSet<>();
		List<RoadSignToken> filtered = new ArrayList<>();
		// Rebuilds the list in its original order. Every non-road-number token stays, and each
		// selected key is let through once, at its first occurrence, so later duplicates drop out.
		for (RoadSignToken token : (Iterable<RoadSignToken>) iterable) {
			if (StringsKt.equals(token.getType(), "RoadNumber", true)) {
				String text = token.getText();
				String key = normalizeText(text);
				if (selectedKeys.contains(key) && addedKeys.add(key)) {
					filtered.add(token);
				}
				continue;
			}
			filtered.add(token);
		}
		// Before and after texts are logged only when something was removed.
		if (filtered.size() != list.size()) {
			if (logger != null) {
				Collection fromTexts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(roadNumbers, 10));
				int roadNumberCount = roadNumbers.size();
				int roadNumberIndex = 0;
				while (roadNumberIndex < roadNumberCount) {
					Object element = roadNumbers.get(roadNumberIndex);
					roadNumberIndex++;
					fromTexts.add(((RoadSignToken) element).getText());
				}
				Collection toTexts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
				for (RoadSignToken token : (Iterable<RoadSignToken>) selected) {
					toTexts.add(token.getText());
				}
				logger.info("er47043: limiting road number tokens for AA from " + fromTexts + " to " + toTexts);
			}
		}
		return filtered;
	}

	/**
	 * Creates a SpannableStringBuilder with road sign icons.
	 * Combines Flutter and JNI road sign tokens if available.
	 */
	public final SpannableStringBuilder createRoadSignsSpannable(List<? extends RoadSignToken> list,
			Function0<Float> dpiGetter, CueInput.CueInputData cueInputData, NavigationInfo navigationInfo,
			boolean suppressCueText, boolean useOverridePanel, boolean allowJniAppend) {
		// Builds one line-wrapped run of sign icons. Each drawn token is a space with a
		// CarIconSpan over it, and icons are separated by thin spaces or line breaks.
		SpannableStringBuilder builder = new SpannableStringBuilder();
		// A PanelBackground token updates both this instance's override and the shared static
		// color. This has to happen before the token loop, because WhiteRoadBox outlines below
		// read the color back through resolvePanelBackground.
		Number panelBg = getPanelBackgroundFromTokens(list);
		if (panelBg != null) {
			int panelBgValue = panelBg.intValue();
			panelBackgroundOverride = panelBgValue;
			Companion.access$setPanelBackground(companion, panelBgValue);
		}
		ArrayList allTokens = new ArrayList<>();
		Collection flutterTokens = (Collection) list;
		String source;
		// Caller tokens take priority. Road numbers from NavigationInfo are only added when
		// allowJniAppend is set and they are missing from the caller's road numbers.
		if (flutterTokens != null && !flutterTokens.isEmpty()) {
			if (logger != null) {
				logger.info("er47043: creating road signs spannable with Flutter tokens (" + list.size() + ")");
			}
			allTokens.addAll(flutterTokens);
			if (allowJniAppend && navigationInfo != null) {
				List<RoadSignToken> jniTokens = extractRoadSignTokens(navigationInfo);
				if (!jniTokens.isEmpty()) {
					// Compares texts trimmed and lowercased, so "A1 " from NavigationInfo matches
					// "a1" in the caller's list and is not added again.
					ArrayList flutterRoadNumbers = new ArrayList<>();
					for (Object element : (Iterable) list) {
						if (StringsKt.equals(((RoadSignToken) element).getType(), "RoadNumber", true)) {
							flutterRoadNumbers.add(element);
						}
					}
					Collection flutterRoadNumberTexts = new ArrayList<>(
							CollectionsKt.collectionSizeOrDefault(flutterRoadNumbers, 10));
					int size = flutterRoadNumbers.size();
					int i = 0;
					while (i < size) {
						Object element = flutterRoadNumbers.get(i);
						i++;
						String text = ((RoadSignToken) element).getText();
						flutterRoadNumberTexts.add(StringsKt.trim(text).toString().toLowerCase(Locale.ROOT));
					}
					Set existingRoadSignTexts = CollectionsKt.toSet(flutterRoadNumberTexts);
					ArrayList missingFromFlutter = new ArrayList<>();
					for (RoadSignToken jniToken : jniTokens) {
						String text = jniToken.getText();
						String key = StringsKt.trim(text).toString().toLowerCase(Locale.ROOT);
						if (!existingRoadSignTexts.contains(key)) {
							missingFromFlutter.add(jniToken);
						}
					}
					if (!missingFromFlutter.isEmpty()) {
						if (logger != null) {
							logger.info("er47043: adding " + missingFromFlutter.size()
									+ " JNI road numbers missing from Flutter tokens");
						}
						// Missing road numbers go to the end; limitRoadNumbers and
						// reorderBillboardTokens below then trim and reorder the combined list.
						allTokens.addAll(missingFromFlutter);
						source = "Flutter+JNI";
					} else {
						source = "Flutter";
					}
				} else {
					source = "Flutter";
				}
			} else {
				source = "Flutter";
			}
		} else if (navigationInfo != null) {
			List<RoadSignToken> jniTokens = extractRoadSignTokens(navigationInfo);
			if (!jniTokens.isEmpty()) {
				if (logger != null) {
					logger.info("er47043: creating road signs spannable with JNI tokens (" + jniTokens.size() + ")");
				}
				allTokens.addAll(jniTokens);
				source = "JNI";
			} else {
				source = "none";
			}
		} else {
			source = "none";
		}
		// Trims road numbers on the merged list, so added road numbers count toward the limit too.
		List<RoadSignToken> limitedTokens = limitRoadNumbers(allTokens);
		if (limitedTokens.size() != allTokens.size()) {
			allTokens.clear();
			allTokens.addAll(limitedTokens);
		}
		if (!allTokens.isEmpty()) {
			Collection sortedTokens = reorderBillboardTokens(allTokens);
			// With the cue text suppressed, white boards are dropped when more than two distinct
			// non-empty normalized labels exist, white boards included in that count.
			if (suppressCueText) {
				Iterable sortedIterable = (Iterable) sortedTokens;
				ArrayList labelTokens = new ArrayList<>();
				for (Object element : sortedIterable) {
					if (isLabelToken((RoadSignToken) element)) {
						labelTokens.add(element);
					}
				}
				ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(labelTokens, 10));
				int labelTokenCount = labelTokens.size();
				int i = 0;
				while (i < labelTokenCount) {
					Object element = labelTokens.get(i);
					i++;
					String text = ((RoadSignToken) element).getText();
					labels.add(normalizeLabel(text));
				}
				Collection nonEmptyLabels = new ArrayList<>();
				int labelsCount = labels.size();
				int j = 0;
				while (j < labelsCount) {
					Object element = labels.get(j);
					j++;
					if (((String) element).length() > 0) {
						nonEmptyLabels.add(element);
					}
				}
				// Example: labels "Main St", "main  st" and "Oak" normalize to two distinct
				// values, so the white boards are kept.
				int distinctLabelCount = CollectionsKt.distinct(nonEmptyLabels).size();
				int whiteBoxCount;
				if (sortedIterable instanceof Collection && ((Collection) sortedIterable).isEmpty()) {
					whiteBoxCount = 0;
				} else {
					whiteBoxCount = 0;
					for (RoadSignToken token : (Iterable<RoadSignToken>) sortedIterable) {
						if (isWhiteRoadBox(token) && ++whiteBoxCount < 0) {
							CollectionsKt.throwCountOverflow();
						}
					}
				}
				if (whiteBoxCount > 0 && distinctLabelCount > 2) {
					if (logger != null) {
						logger.info("er47043: dropping " + whiteBoxCount + " WhiteRoadBox token(s) because distinctLabelCount="
								+ distinctLabelCount + " and suppressCueText");
					}
					sortedTokens = new ArrayList<>();
					for (Object element : sortedIterable) {
						if (!isWhiteRoadBox((RoadSignToken) element)) {
							sortedTokens.add(element);
						}
					}
				}
			}
			// PanelBackground and ClearRoadSigns tokens are never drawn.
			ArrayList<RoadSignToken> visibleTokens = new ArrayList<>();
			for (Object element : (Iterable) sortedTokens) {
				if (!isHiddenToken((RoadSignToken) element)) {
					visibleTokens.add((RoadSignToken) element);
				}
			}
			int labelCount;
			if (visibleTokens.isEmpty()) {
				labelCount = 0;
			} else {
				labelCount = 0;
				for (RoadSignToken token : visibleTokens) {
					if (isLabelToken(token) && ++labelCount < 0) {
						CollectionsKt.throwCountOverflow();
					}
				}
			}
			TextBitmapCache textBitmapCache = TextBitmapCache.Companion.getInstance();
			boolean hasRoadNumber = false;
			for (RoadSignToken token : visibleTokens) {
				if (StringsKt.equals(token.getType(), "RoadNumber", true)) {
					hasRoadNumber = true;
					break;
				}
			}
			boolean hasLabelToken = false;
			for (RoadSignToken token : visibleTokens) {
				if (isLabelToken(token)) {
					hasLabelToken = true;
					break;
				}
			}
			// Chooses the number of icons per line. With suppressed cue text it is one, unless
			// there are more than two tokens or exactly a road number and one label, which give
			// two; otherwise it is three when there are fewer than two labels, else two. Example:
			// [RoadNumber, StreetName] suppressed gives 2, and [DirectionName, WhiteRoadBox]
			// suppressed gives 1.
			boolean roadNumberAndLabelOnly = visibleTokens.size() == 2 && hasRoadNumber && hasLabelToken;
			int tokensPerLine;
			if (suppressCueText) {
				if (!roadNumberAndLabelOnly && visibleTokens.size() <= 2) {
					tokensPerLine = 1;
				} else {
					tokensPerLine = 2;
				}
			} else if (labelCount < 2) {
				tokensPerLine = 3;
			} else {
				tokensPerLine = 2;
			}
			if (tokensPerLine != 3) {
				if (logger != null) {
					logger.info("er47043: using tokensPerLine=" + tokensPerLine + " (labelCount=" + labelCount
							+ " suppressCueText=" + suppressCueText + ")");
				}
			}
			// The cue's street, normalized, is used to skip labels that would repeat it; it stays
			// empty when cue text is suppressed.
			String cueLabel = "";
			if (!suppressCueText) {
				String cueStreet;
				if (cueInputData != null) {
					cueStreet = cueInputData.getStreet();
				} else {
					cueStreet = null;
				}
				if (cueStreet != null) {
					cueLabel = cueStreet;
				}
				cueLabel = normalizeLabel(cueLabel);
			}
			// Normalized labels already drawn, so each label appears at most once.
			Set addedLabels = new LinkedHashSet<>();
			int visibleCount = visibleTokens.size();
			int tokenIndex = 0;
			int displayCount = 0;
			tokens:
			while (tokenIndex < visibleCount) {
				RoadSignToken token = visibleTokens.get(tokenIndex);
				tokenIndex++;
				String text = token.getText();
				String tokenText = StringsKt.trim(text).toString();
				// A blank token, or one that normalizes to nothing (only U+FFFD, say), is skipped
				// without using a display slot.
				if (tokenText.length() == 0) {
					continue;
				}
				CharSequence normalizedToken = normalizeLabel(tokenText);
				if (normalizedToken.length() == 0) {
					continue;
				}
				boolean isLabel = isLabelToken(token);
				// In plain-label mode a StreetName is skipped when some RegularName has the same
				// normalized text, so the RegularName is drawn instead.
				if (useOverridePanel && (StringsKt.equals(token.getType(), "StreetName", true)
						&& !visibleTokens.isEmpty())) {
					int otherIndex = 0;
					while (otherIndex < visibleCount) {
						RoadSignToken other = visibleTokens.get(otherIndex);
						otherIndex++;
						if (StringsKt.equals(other.getType(), "RegularName", true)) {
							String otherText = other.getText();
							if (Intrinsics.areEqual(normalizeLabel(otherText), normalizedToken)) {
								if (logger != null) {
									logger.info("er47043: skipping StreetName '" + tokenText + "' (RegularName preferred)");
								}
								continue tokens;
							}
						}
					}
				}
				// A label equal to the cue street or to an earlier label is skipped.
				if (isLabel) {
					if (!suppressCueText && cueLabel.length() > 0 && Intrinsics.areEqual(normalizedToken, cueLabel)) {
						if (logger != null) {
							logger.info("er47043: skipping duplicate label '" + tokenText + "' (already in cue)");
						}
						continue;
					}
					if (!addedLabels.add(normalizedToken)) {
						if (logger != null) {
							logger.info("er47043: skipping duplicate label '" + tokenText + "' (already added)");
						}
						continue;
					}
				}
				// A road number already shown in the cue that also comes from JNI or Flutter
				boolean alreadyInCue = false;
				// A road number counts as already in the cue when the cue lists it and it also
				// appears as a RoadNumber sign in NavigationInfo or as a caller RoadNumber token,
				// compared ignoring case.
				if (!suppressCueText && StringsKt.equals(token.getType(), "RoadNumber", true)
						&& cueInputData != null) {
					List<String> cueRoadNumbers = cueInputData.getRoadNumbers();
					boolean cueHasRoadNumber = false;
					for (String roadNumber : cueRoadNumbers) {
						if (StringsKt.equals(roadNumber, tokenText, true)) {
							cueHasRoadNumber = true;
							break;
						}
					}
					if (cueHasRoadNumber) {
						boolean existsInJni = false;
						if (navigationInfo != null) {
							RoadSigns roadSigns = navigationInfo.getRoadSigns();
							if (roadSigns != null) {
								List<RoadSign> signs = roadSigns.getRoadSigns();
								if (signs != null) {
									for (RoadSign sign : signs) {
										String type = sign.getType();
										if (StringsKt.equals(type, "RoadNumber", true)
												&& StringsKt.equals(sign.getName(), tokenText, true)) {
											existsInJni = true;
											break;
										}
									}
								}
							}
						}
						if (existsInJni) {
							alreadyInCue = true;
						} else if (list != null) {
							for (RoadSignToken flutterToken : list) {
								if (StringsKt.equals(flutterToken.getType(), "RoadNumber", true)) {
									String flutterText = flutterToken.getText();
									if (StringsKt.equals(StringsKt.trim(flutterText).toString(), tokenText,
											true)) {
										alreadyInCue = true;
										break;
									}
								}
							}
						}
					}
				}
				if (alreadyInCue && !allowDuplicateRoadNumbers) {
					if (logger != null) {
						logger.info("er47043: skipping duplicate RoadNumber '" + tokenText + "' (already in cue)");
					}
				} else {
					if (alreadyInCue) {
						if (logger != null) {
							logger.info("er47043: forcing duplicate RoadNumber '" + tokenText + "' in billboard");
						}
					}
					// Keeps the low 32 bits of each stored color as an ARGB int; for example
					// 0xFFFF0000L becomes -65536, opaque red.
					int backgroundColor = (int) (token.getBackgroundColor() & 0xffffffffL);
					int textColor = (int) (token.getTextColor() & 0xffffffffL);
					int outlineColor = (int) (token.getOutlineColor() & 0xffffffffL);
					Bitmap bitmap;
					if (StringsKt.equals(token.getType(), "RoadNumber", true)) {
						if (logger != null) {
							long rawBackground = token.getBackgroundColor();
							long rawText = token.getTextColor();
							String backgroundHex = Integer.toString(backgroundColor, CharacterUtils.validateRadix(16));
							String textHex = Integer.toString(textColor, CharacterUtils.validateRadix(16));
							String outlineHex = Integer.toString(outlineColor, CharacterUtils.validateRadix(16));
							logger.info("er47043: creating RoadNumber token '" + tokenText + "' colors(raw_bk="
									+ rawBackground + ", raw_txt=" + rawText + ") -> corrected(bk=" + backgroundHex
									+ ", txt=" + textHex + ", outline=" + outlineHex + ")");
						}
						// Road numbers are drawn inside parentheses at 36 times the DPI factor,
						// e.g. 72 at a factor of 2; labels below use 30 times the factor.
						bitmap = textBitmapCache.getTextBitmap("(" + tokenText + ")",
								((Number) dpiGetter.invoke()).floatValue() * 36.0F, dpiGetter, 2.0F, 3.0F, 1.0F,
								backgroundColor, textColor, outlineColor,
								Companion.access$dpiScale(companion, ((Number) dpiGetter.invoke()).floatValue()));
					} else if (!StringsKt.equals(token.getType(), "RegularName", true)
							&& (!useOverridePanel || !StringsKt.equals(token.getType(), "StreetName", true))) {
						// A WhiteRoadBox outline is replaced by the color from
						// resolvePanelBackground when one is known; otherwise the token's own
						// outline is kept.
						if (StringsKt.equals(token.getType(), "WhiteRoadBox", true)) {
							Integer panelOverride = resolvePanelBackground();
							if (panelOverride != null) {
								outlineColor = panelOverride;
							}
							if (logger != null) {
								long rawBackground = token.getBackgroundColor();
								long rawText = token.getTextColor();
								String backgroundHex = Integer.toString(backgroundColor, CharacterUtils.validateRadix(16));
								String textHex = Integer.toString(textColor, CharacterUtils.validateRadix(16));
								String outlineHex = Integer.toString(outlineColor, CharacterUtils.validateRadix(16));
								String panelHex;
								if (panelOverride != null) {
									panelHex = Integer.toString(panelOverride.intValue(), CharacterUtils.validateRadix(16));
								} else {
									panelHex = null;
								}
								logger.info("er47043: creating WhiteRoadBox token '" + tokenText + "' colors(raw_bk="
										+ rawBackground + ", raw_txt=" + rawText + ") -> corrected(bk=" + backgroundHex
										+ ", txt=" + textHex + ", outline=" + outlineHex + ", panelBg=" + panelHex + ")");
							}
							bitmap = textBitmapCache.getLabelBitmap(tokenText,
									((Number) dpiGetter.invoke()).floatValue() * 30.0F, dpiGetter, 6.0F, 3.0F, 2.0F,
									backgroundColor, textColor, outlineColor,
									Companion.access$dpiScale(companion, ((Number) dpiGetter.invoke()).floatValue()),
									((Number) dpiGetter.invoke()).floatValue() * 7.0F);
						} else {
							if (logger != null) {
								long rawBackground = token.getBackgroundColor();
								long rawText = token.getTextColor();
								String backgroundHex = Integer.toString(backgroundColor, CharacterUtils.validateRadix(16));
								String textHex = Integer.toString(textColor, CharacterUtils.validateRadix(16));
								String outlineHex = Integer.toString(outlineColor, CharacterUtils.validateRadix(16));
								logger.info("er47043: creating DirectionName token '" + tokenText + "' colors(raw_bk="
										+ rawBackground + ", raw_txt=" + rawText + ") -> corrected(bk=" + backgroundHex
										+ ", txt=" + textHex + ", outline=" + outlineHex + ")");
							}
							// For the remaining types, DirectionName among them, a background that
							// is not light forces the text to -1, which is opaque white as an ARGB
							// int.
							if (!isLightColor(backgroundColor)) {
								textColor = -1;
							}
							bitmap = textBitmapCache.getLabelBitmap(tokenText,
									((Number) dpiGetter.invoke()).floatValue() * 30.0F, dpiGetter, 6.0F, 3.0F, 2.0F,
									backgroundColor, textColor, outlineColor,
									Companion.access$dpiScale(companion, ((Number) dpiGetter.invoke()).floatValue()),
									((Number) dpiGetter.invoke()).floatValue() * 7.0F);
						}
					} else {
						if (logger != null) {
							logger.info("er47043: creating RegularName token '" + tokenText + "' as WHITE bitmap");
						}
						// RegularName tokens, and StreetName tokens in plain-label mode, are drawn
						// by getPlainTextBitmap with -1, opaque white, as the color.
						bitmap = textBitmapCache.getPlainTextBitmap(tokenText,
								((Number) dpiGetter.invoke()).floatValue() * 30.0F, dpiGetter, -1, 0,
								Companion.access$dpiScale(companion, ((Number) dpiGetter.invoke()).floatValue()));
					}
					if (bitmap != null) {
						// A separator goes before every icon but the first, and a line break
						// starts each new group of tokensPerLine. Example with two per line: icons
						// 0 and 1 share a line, a break precedes icon 2, and a thin space precedes
						// icon 3.
						if (displayCount > 0) {
							String separator;
							if (displayCount % tokensPerLine == 0) {
								separator = "\n";
							} else {
								separator = "\u2009";
							}
							builder.append(separator);
						}
						// The span covers just this single space, which the icon is shown over.
						builder.append(" ");
						int length = builder.length();
						CarIcon icon = new CarIcon.Builder(IconCompat.createWithBitmap(bitmap)).build();
						CarIconSpan span = CarIconSpan.create(icon, 2);
						builder.setSpan(span, length - 1, length, 17);
						// Only icons actually appended are counted, so a failed bitmap leaves no
						// gap in the line breaking.
						displayCount++;
						if (logger != null) {
							logger.info("er47043: successfully appended token '" + tokenText + "' (" + token.getType() + ")");
						}
					} else {
						if (logger != null) {
							logger.info("er47043: failed to create bitmap for token '" + tokenText + "' ("
									+ token.getType() + ")");
						}
					}
				}
			}
			if (logger != null) {
				int tokenCount = visibleTokens.size();
				Collection tokensData = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visibleTokens, 10));
				for (RoadSignToken token : visibleTokens) {
					tokensData.add(token.getType() + ":" + token.getText());
				}
				logger.info("er47043: created road signs spannable with " + displayCount + "/" + tokenCount
						+ " tokens; source=" + source + " tokensData="
						+ CollectionsKt.joinToString(tokensData, ", ", "", "", -1, "...", null));
			}
		}
		if (logger != null) {
			logger.info("er47043: createRoadSignsSpannable returning builder with length=" + builder.length()
					+ ", content='" + builder + "'");
		}
		return builder;
	}

	public final boolean isClearRoadSigns(RoadSignToken token) {
		return StringsKt.equals(token.getType(), "ClearRoadSigns", true);
	}

	/**
	 * Returns the next maneuver step.
	 * Builds a Step from NavigationInfo with maneuver icon and road name.
	 */
	public final Step getNextStep(NavigationInfo navigationInfo, Function0<Float> dpiGetter, boolean useRoadSignsText,
			List<? extends RoadSignToken> roadSigns) {
		if (logger != null) {
			logger.info("er47043: getNextStep street='"
					+ navigationInfo.getManeuversInfo().getSecondManeuverInfo().getStreetName() + "' tokens="
					+ useRoadSignsText + " flutterTokens=" + (roadSigns != null ? roadSigns.size() : 0));
		}
		// Takes the second maneuver, the one after the current one; a null street name is treated
		// as empty.
		String streetName = navigationInfo.getManeuversInfo().getSecondManeuverInfo().getStreetName();
		String street = streetName == null ? "" : streetName;
		Maneuver maneuver = navigationInfo.getManeuversInfo().getSecondManeuverInfo().getManeuver();
		return buildStep(street, maneuver, navigationInfo, dpiGetter, useRoadSignsText, roadSigns);
	}

	/**
	 * Extracts road sign tokens from JNI road signs.
	 * Filters for RoadNumber type signs with non-blank names.
	 */
	public final List<RoadSignToken> extractRoadSignTokens(NavigationInfo navigationInfo) {
		// Only RoadNumber signs with a non-blank name become tokens; a missing sign list gives an
		// empty list.
		RoadSigns roadSigns = navigationInfo.getRoadSigns();
		if (roadSigns != null) {
			List<RoadSign> roadSignsList = roadSigns.getRoadSigns();
			if (roadSignsList != null) {
				ArrayList roadNumberSigns = new ArrayList<>();
				for (RoadSign sign : roadSignsList) {
					if (StringsKt.equals(sign.getType(), "RoadNumber", true)) {
						String name = sign.getName();
						if (!StringsKt.isBlank(name)) {
							roadNumberSigns.add(sign);
						}
					}
				}
				ArrayList<RoadSignToken> tokens = new ArrayList<>(
						CollectionsKt.collectionSizeOrDefault(roadNumberSigns, 10));
				int size = roadNumberSigns.size();
				int i = 0;
				while (i < size) {
					RoadSign sign = (RoadSign) roadNumberSigns.get(i);
					i++;
					// Colors are widened to unsigned 32-bit values in a long, the form tokens
					// store; the later & 0xffffffffL casts recover the ARGB int.
					tokens.add(new RoadSignToken(sign.getName(), "RoadNumber", sign.getBkColor() & 0xffffffffL,
							sign.getTextColor() & 0xffffffffL, 0xffffffffL & sign.getOutlineColor()));
				}
				return tokens;
			}
		}
		return CollectionsKt.emptyList();
	}

	/**
	 * Updates a Trip from the navigation state.
	 *
	 * @param tripData            Trip data containing navigation and destination info
	 * @param currentLocation     Current location info
	 * @param dpiGetter           Function for getting DPI multiplier
	 * @param roadSigns           Road sign tokens from Flutter (optional)
	 * @param laneAssistantBitmap Lane assistant bitmap (optional)
	 * @return Trip with turn-by-turn guidance
	 */
	public final Trip updateTrip(TripData tripData, CurrentLocation currentLocation, Function0<Float> dpiGetter,
			List<? extends RoadSignToken> roadSigns, Bitmap laneAssistantBitmap) {
		NavigationInfo info = tripData.getNavigationInfo();
		tripData.getRouteDestination();
		Trip.Builder tripBuilder = new Trip.Builder();
		tripSteps:
		{
			// Steps are added only for a calculated route that is neither recalculating nor shown
			// whole, with a first maneuver to display; otherwise the trip carries only the current
			// road and the loading state.
			if (info != null && info.isRouteCalculated() && !info.isRouteCalculateInProgress()) {
				if (info.isRouteCalculated() && !info.isWholeRouteShowing()) {
					ManeuversInfo maneuversInfo = info.getManeuversInfo();
					if ((maneuversInfo != null ? maneuversInfo.getFirstManeuverInfo() : null) != null
							&& info.getManeuversInfo().getFirstManeuverInfo().hasManeuver()) {
						try {
							// The destination estimate covers the whole route, while the step
							// estimates below use each maneuver's own distance.
							tripBuilder.addDestination(buildDestination(tripData, tripBuilder), getTravelEstimate(info));
							ManeuversInfo currentManeuvers = info.getManeuversInfo();
							if (currentManeuvers != null && currentManeuvers.getFirstManeuverInfo() != null) {
								String firstStreet = currentManeuvers.getFirstManeuverInfo().getStreetName();
								String streetName = firstStreet == null ? "" : firstStreet;
								Maneuver maneuver = currentManeuvers.getFirstManeuverInfo().getManeuver();
								try {
									// The FlagHolder flag sends the first step to
									// buildCurrentStep, but only when a lanes bitmap is given or
									// the token list is non-empty; otherwise buildStep is used
									// without tokens.
									boolean useOverride = FlagHolder.INSTANCE.getEnabled();
									boolean hasOverrideRoadSign;
									if (useOverride && roadSigns != null && !roadSigns.isEmpty()) {
										hasOverrideRoadSign = true;
									} else {
										hasOverrideRoadSign = false;
									}
									Step step;
									if (useOverride) {
										if (laneAssistantBitmap == null) {
											if (roadSigns == null) {
												// Mask 48 is 0x10 plus 0x20, so both the false and
												// the null passed here are the defaults anyway.
												step = buildStep$default(this, streetName, maneuver, info, dpiGetter, false,
														null, 48, null);
											} else if (roadSigns.isEmpty()) {
												step = buildStep$default(this, streetName, maneuver, info, dpiGetter, false,
														null, 48, null);
											} else {
												step = buildCurrentStep(carContext, info, dpiGetter, laneAssistantBitmap,
														hasOverrideRoadSign, roadSigns);
											}
										} else {
											step = buildCurrentStep(carContext, info, dpiGetter, laneAssistantBitmap,
													hasOverrideRoadSign, roadSigns);
										}
									} else {
										step = buildStep$default(this, streetName, maneuver, info, dpiGetter, false, null,
												48, null);
									}
									if (logger != null) {
										ManeuverInfo firstManeuverInfo = currentManeuvers.getFirstManeuverInfo();
										int roadSignsSize = roadSigns != null ? roadSigns.size() : 0;
										boolean hasLaneAssistantBitmap = laneAssistantBitmap != null;
										logger.info("AA:updatetrip: #[1/2]step org: " + firstManeuverInfo + " override="
												+ useOverride + " tokens=" + roadSignsSize + " apr=" + hasLaneAssistantBitmap);
									}
									if (logger != null) {
										logger.info("AA:updatetrip: #[1/2]step aa: " + step);
									}
									double distance = currentManeuvers.getFirstManeuverInfo().getDistance();
									String units = currentManeuvers.getFirstManeuverInfo().getUnits();
									// Step estimates pass 0 seconds, so each step's arrival time
									// is now and its remaining time 0.
									tripBuilder.addStep(step, createTravelEstimate(distance, units == null ? "m" : units, 0));
								} catch (Exception e) {
									if (logger != null) {
										logger.warn("Error adding first maneuver step", e);
									}
								}
								// The second step is always built plainly, without sign tokens or
								// lanes.
								if (currentManeuvers.getSecondManeuverInfo() != null
										&& currentManeuvers.getSecondManeuverInfo().hasManeuver()) {
									try {
										String secondStreet = currentManeuvers.getSecondManeuverInfo().getStreetName();
										String streetName2 = secondStreet == null ? "" : secondStreet;
										Maneuver maneuver2 = currentManeuvers.getSecondManeuverInfo().getManeuver();
										Step step2 = buildStep$default(this, streetName2, maneuver2, info, dpiGetter, false,
												null, 48, null);
										if (logger != null) {
											logger.info("AA:updatetrip: #[2/2]step org: "
													+ currentManeuvers.getSecondManeuverInfo());
										}
										if (logger != null) {
											logger.info("AA:updatetrip: #[2/2]step aa: " + step2);
										}
										double distance2 = currentManeuvers.getSecondManeuverInfo().getDistance();
										String units2 = currentManeuvers.getSecondManeuverInfo().getUnits();
										tripBuilder.addStep(step2,
												createTravelEstimate(distance2, units2 != null ? units2 : "m", 0));
									} catch (Exception e) {
										if (logger != null) {
											logger.warn("AA:updatetrip: Error adding second maneuver step", e);
										}
									}
								}
							}
							// Breaking out skips the diagnostic logging below, which only covers
							// the cases where no step was attempted.
							break tripSteps;
						} catch (Exception e) {
							if (logger != null) {
								logger.warn("AA:updatetrip: Error building trip", e);
							}
							break tripSteps;
						}
					}
				}
				if (logger != null) {
					boolean routeCalculated = info.isRouteCalculated();
					boolean routeCalculateInProgress = info.isRouteCalculateInProgress();
					ManeuversInfo maneuversInfo = info.getManeuversInfo();
					ManeuverInfo firstManeuverInfo;
					boolean firstDisplayable;
					if (maneuversInfo != null && (firstManeuverInfo = maneuversInfo.getFirstManeuverInfo()) != null) {
						firstDisplayable = firstManeuverInfo.hasManeuver();
					} else {
						firstDisplayable = false;
					}
					ManeuversInfo maneuversInfo2 = info.getManeuversInfo();
					ManeuverInfo secondManeuverInfo;
					boolean secondDisplayable;
					if (maneuversInfo2 != null && (secondManeuverInfo = maneuversInfo2.getSecondManeuverInfo()) != null) {
						secondDisplayable = secondManeuverInfo.hasManeuver();
					} else {
						secondDisplayable = false;
					}
					logger.info("AA:updatetrip: No route calculated or no maneuvers to display. routeCalculated="
							+ routeCalculated + ", calculating=" + routeCalculateInProgress + ", firstDisplayable="
							+ firstDisplayable + ", secondDisplayable=" + secondDisplayable);
				}
			} else {
				if (logger != null) {
					Boolean routeCalculated = info != null ? Boolean.valueOf(info.isRouteCalculated()) : null;
					Object calculating = info != null ? Boolean.valueOf(info.isRouteCalculateInProgress()) : null;
					logger.info("AA:updatetrip: No route calculated or calculating. routeCalculated=" + routeCalculated
							+ ", calculating=" + calculating);
				}
			}
		}
		try {
			// The current road is set even when no steps were added; a null street becomes empty.
			if (currentLocation != null) {
				String currentStreetName = currentLocation.getStreet();
				tripBuilder.setCurrentRoad(currentStreetName != null ? currentStreetName : "");
			}
			boolean isRouteCalculating = info != null ? info.isRouteCalculateInProgress() : false;
			boolean isShowingWholeRoute = info.isWholeRouteShowing();
			// Loading shows only while a recalculation runs and the whole route is not on screen.
			tripBuilder.setLoading(!isRouteCalculating || isShowingWholeRoute ? false : true);
			Trip trip = tripBuilder.build();
			if (logger != null) {
				logger.info("trip: was updated");
			}
			return trip;
		} catch (Exception e) {
			if (logger != null) {
				logger.warn("Error finalizing trip", e);
			}
			// On failure an empty trip is returned instead of a partial one.
			Trip trip = new Trip.Builder().build();
			return trip;
		}
	}

	public final Integer getPanelBackgroundFromTokens(List<? extends RoadSignToken> list) {
		Collection tokens = (Collection) list;
		// Returns the background of the first PanelBackground token as an ARGB int; a null or
		// empty list, or no such token, gives null.
		if (tokens != null && !tokens.isEmpty()) {
			RoadSignToken panelToken = null;
			for (RoadSignToken token : list) {
				if (StringsKt.equals(token.getType(), "PanelBackground", true)) {
					panelToken = token;
					break;
				}
			}
			if (panelToken != null) {
				int color = (int) (panelToken.getBackgroundColor() & 0xffffffffL);
				if (logger != null) {
					String colorHex = Integer.toString(color, CharacterUtils.validateRadix(16));
					logger.info("er47043: Extracted panel background color: " + colorHex + " from Flutter tokens");
				}
				return color;
			}
			if (logger != null) {
				logger.info("er47043: No PanelBackground token found in Flutter tokens");
			}
			return null;
		}
		return null;
	}

	public final Destination buildDestination(TripData tripData, Trip.Builder tripBuilder) {
		Destination.Builder destinationBuilder = new Destination.Builder();
		try {
			// A null address becomes empty and a null name becomes "Destination" before cleaning.
			String address = tripData.getRouteDestination().getAddress();
			String streetString = address == null ? "" : address;
			String streetNameRaw = tripData.getRouteDestination().getName();
			// Both strings have U+FFFC and U+FFFD removed and are then trimmed.
			String streetNameString = StringsKt.trim(StringsKt.replace(StringsKt.replace(
					streetNameRaw == null ? "Destination" : streetNameRaw, "\ufffc", "", false), "\ufffd", "",
					false)).toString();
			String streetString2 = StringsKt.trim(StringsKt.replace(StringsKt.replace(streetString, "\ufffc", "",
					false), "\ufffd", "", false)).toString();
			// Blank values become a single space rather than empty text.
			if (StringsKt.isBlank(streetNameString)) {
				streetNameString = " ";
			}
			if (StringsKt.isBlank(streetString2)) {
				streetString2 = " ";
			}
			destinationBuilder.setAddress(streetString2);
			destinationBuilder.setImage(CarIcon.APP_ICON);
			destinationBuilder.setName(streetNameString);
			if (logger != null) {
				logger.info("AA: Created destination with name='" + streetNameString + "', address='" + streetString2 + "'");
			}
		} catch (Exception e) {
			if (logger != null) {
				logger.warn("Error setting destination data", e);
			}
			// On any exception the destination still gets a single-space name and address and the
			// app icon.
			destinationBuilder.setAddress(" ");
			destinationBuilder.setName(" ");
			destinationBuilder.setImage(CarIcon.APP_ICON);
		}
		Destination destination = destinationBuilder.build();
		return destination;
	}

	/**
	 * Normalizes a label: unifies special spaces, drops replacement characters, collapses whitespace, lowercases.
	 */
	public final String normalizeLabel(String text) {
		String trimmed = StringsKt.trim(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(
				StringsKt.replace(text, '\u00a0', ' ', false), '\u2007', ' ', false), '\u202f', ' ',
				false), "\ufffd", "", false), "\ufffc", "", false)).toString();
		String rawFormat = new Regex("\\s+").replace(trimmed, " ").toLowerCase(Locale.ROOT);
		return rawFormat;
	}

	public final boolean isPanelBackground(RoadSignToken token) {
		return StringsKt.equals(token.getType(), "PanelBackground", true);
	}

	public final boolean isRoadNumber(RoadSignToken token) {
		return StringsKt.equals(token.getType(), "RoadNumber", true);
	}

	public final Step buildStep(String streetName, Maneuver maneuver, NavigationInfo navigationInfo,
			Function0<Float> dpiGetter, boolean useRoadSignsText, List<? extends RoadSignToken> roadSigns) {
		String street;
		// A blank street becomes one space, so neither the cue nor the road is ever empty.
		if (StringsKt.isBlank(streetName)) {
			street = " ";
		} else {
			street = streetName;
		}
		// Parsed cue input; its street is later compared with StreetName and RegularName tokens to
		// skip repeats.
		CueInput.CueInputData cueInputData = new CueInput().applyText(street);
		SpannableStringBuilder spannedCue = RoadNameSpanFactory.createRoadNameSpannableDefaults(cueInputData,
				navigationInfo, dpiGetter, 0.0F, null, false, 48, null);
		if (useRoadSignsText) {
			spannedCue = new SpannableStringBuilder(spannedCue);
			Collection flutterTokens = (Collection) roadSigns;
			List tokens;
			// Only caller tokens are used here; with none the token list is empty and nothing is
			// appended.
			if (flutterTokens != null && !flutterTokens.isEmpty()) {
				if (logger != null) {
					logger.info("er47043: using Flutter tokens (" + roadSigns.size() + ") instead of JNI road signs");
				}
				tokens = roadSigns;
			} else {
				tokens = CollectionsKt.emptyList();
			}
			if (!((Collection) tokens).isEmpty()) {
				// Icons start on a new line below the cue text.
				if (spannedCue.length() > 0) {
					spannedCue.append("\n");
				}
				TextBitmapCache textBitmapCache = TextBitmapCache.Companion.getInstance();
				int appendedCount = 0;
				for (RoadSignToken token : (List<RoadSignToken>) tokens) {
					// After the first drawn icon, a separator comes before each token: a line
					// break after every third icon, otherwise a thin space.
					if (appendedCount > 0) {
						if (appendedCount % 3 == 0) {
							spannedCue.append("\n");
						} else {
							spannedCue.append("\u2009");
						}
					}
					String text = token.getText();
					String tokenText = StringsKt.trim(text).toString();
					if (tokenText.length() != 0) {
						int labelBackgroundColor = (int) (token.getBackgroundColor() & 0xffffffffL);
						int labelTextColor = (int) (token.getTextColor() & 0xffffffffL);
						int labelOutlineColor = (int) (token.getOutlineColor() & 0xffffffffL);
						Bitmap bitmap;
						// A StreetName or RegularName token equal to the cue street, ignoring
						// case, is skipped.
						if ((StringsKt.equals(token.getType(), "StreetName", true)
								|| StringsKt.equals(token.getType(), "RegularName", true))
								&& StringsKt.equals(tokenText, cueInputData.getStreet(), true)) {
							if (logger != null) {
								logger.info("er47043: skipping duplicate StreetName/RegularName '" + tokenText
										+ "' (already in cue)");
							}
							bitmap = null;
						} else if (StringsKt.equals(token.getType(), "RoadNumber", true)) {
							if (flutterTokens != null && !flutterTokens.isEmpty()) {
								if (logger != null) {
									long rawBackground = token.getBackgroundColor();
									long rawText = token.getTextColor();
									String backgroundHex = Integer.toString(labelBackgroundColor,
											CharacterUtils.validateRadix(16));
									String textHex = Integer.toString(labelTextColor, CharacterUtils.validateRadix(16));
									String outlineHex = Integer.toString(labelOutlineColor, CharacterUtils.validateRadix(16));
									logger.info("er47043: creating RoadNumber token '" + tokenText + "' colors(raw_bk="
											+ rawBackground + ", raw_txt=" + rawText + ") -> corrected(bk=" + backgroundHex
											+ ", txt=" + textHex + ", outline=" + outlineHex + ")");
								}
								bitmap = textBitmapCache.getTextBitmap("(" + tokenText + ")",
										((Number) dpiGetter.invoke()).floatValue() * 36.0F, dpiGetter, 2.0F, 3.0F, 1.0F,
										labelBackgroundColor, labelTextColor, labelOutlineColor,
										Companion.access$dpiScale(companion, ((Number) dpiGetter.invoke()).floatValue()));
							} else {
								if (logger != null) {
									logger.info("er47043: skipping duplicate RoadNumber '" + tokenText + "' (already in cue)");
								}
								bitmap = null;
							}
						} else if (StringsKt.equals(token.getType(), "RegularName", true)) {
							if (logger != null) {
								logger.info("er47043: creating RegularName token '" + tokenText + "' as WHITE bitmap");
							}
							bitmap = textBitmapCache.getPlainTextBitmap(tokenText,
									((Number) dpiGetter.invoke()).floatValue() * 30.0F, dpiGetter, -1, 0,
									Companion.access$dpiScale(companion, ((Number) dpiGetter.invoke()).floatValue()));
						} else if (StringsKt.equals(token.getType(), "WhiteRoadBox", true)) {
							Integer panelOverride = resolvePanelBackground();
							if (panelOverride != null) {
								labelOutlineColor = panelOverride;
							}
							if (logger != null) {
								long rawBackground = token.getBackgroundColor();
								long rawText = token.getTextColor();
								String backgroundHex = Integer.toString(labelBackgroundColor, CharacterUtils.validateRadix(16));
								String textHex = Integer.toString(labelTextColor, CharacterUtils.validateRadix(16));
								String outlineHex = Integer.toString(labelOutlineColor, CharacterUtils.validateRadix(16));
								String panelHex;
								if (panelOverride != null) {
									panelHex = Integer.toString(panelOverride.intValue(), CharacterUtils.validateRadix(16));
								} else {
									panelHex = null;
								}
								logger.info("er47043: creating WhiteRoadBox token '" + tokenText + "' colors(raw_bk="
										+ rawBackground + ", raw_txt=" + rawText + ") -> corrected(bk=" + backgroundHex
										+ ", txt=" + textHex + ", outline=" + outlineHex + ", panelBg=" + panelHex + ")");
							}
							bitmap = textBitmapCache.getLabelBitmap(tokenText,
									((Number) dpiGetter.invoke()).floatValue() * 30.0F, dpiGetter, 6.0F, 3.0F, 2.0F,
									labelBackgroundColor, labelTextColor, labelOutlineColor,
									Companion.access$dpiScale(companion, ((Number) dpiGetter.invoke()).floatValue()),
									((Number) dpiGetter.invoke()).floatValue() * 7.0F);
						} else {
							if (logger != null) {
								long rawBackground = token.getBackgroundColor();
								long rawText = token.getTextColor();
								String backgroundHex = Integer.toString(labelBackgroundColor, CharacterUtils.validateRadix(16));
								String textHex = Integer.toString(labelTextColor, CharacterUtils.validateRadix(16));
								String outlineHex = Integer.toString(labelOutlineColor, CharacterUtils.validateRadix(16));
								logger.info("er47043: creating DirectionName token '" + tokenText + "' colors(raw_bk="
										+ rawBackground + ", raw_txt=" + rawText + ") -> corrected(bk=" + backgroundHex
										+ ", txt=" + textHex + ", outline=" + outlineHex + ")");
							}
							int effectiveTextColor = isLightColor(labelBackgroundColor) ? labelTextColor : -1;
							bitmap = textBitmapCache.getLabelBitmap(tokenText,
									((Number) dpiGetter.invoke()).floatValue() * 30.0F, dpiGetter, 6.0F, 3.0F, 2.0F,
									labelBackgroundColor, effectiveTextColor, labelOutlineColor,
									Companion.access$dpiScale(companion, ((Number) dpiGetter.invoke()).floatValue()),
									((Number) dpiGetter.invoke()).floatValue() * 7.0F);
						}
						if (bitmap != null) {
							// Each icon also gets its own thin space in front, in addition to the
							// separator above.
							spannedCue.append("\u2009");
							int length = spannedCue.length();
							CarIcon icon = new CarIcon.Builder(IconCompat.createWithBitmap(bitmap)).build();
							CarIconSpan span = CarIconSpan.create(icon, 2);
							spannedCue.setSpan(span, length - 1, length, 17);
							// Only drawn icons advance the count, so skipped tokens do not shift
							// the line breaks.
							appendedCount++;
							if (logger != null) {
								logger.info("er47043: successfully appended token '" + tokenText + "' (" + token.getType()
										+ ")");
							}
						} else {
							if (logger != null) {
								logger.info("er47043: failed to create bitmap for token '" + tokenText + "' ("
										+ token.getType() + ")");
							}
						}
					}
				}
				if (logger != null) {
					int tokenCount = tokens.size();
					String source = flutterTokens != null && !flutterTokens.isEmpty() ? "Flutter" : "JNI";
					Iterable tokenIterable = (Iterable) tokens;
					Collection tokensData = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tokenIterable, 10));
					for (RoadSignToken token : (Iterable<RoadSignToken>) tokenIterable) {
						tokensData.add(token.getType() + ":" + token.getText());
					}
					logger.info("er47043: appended " + appendedCount + "/" + tokenCount + " tokens under cue; source="
							+ source + " tokensData="
							+ CollectionsKt.joinToString(tokensData, ", ", "", "", -1, "...", null));
				}
			}
		}
		String cueText = spannedCue.toString();
		CharSequence cue;
		// The spanned cue is kept when it has non-blank text without U+FFFD, or whenever token
		// text was requested. U+FFFC is only rejected when checkReplacementChar is false.
		// Otherwise the plain street string becomes the cue.
		if (!StringsKt.isBlank(cueText) && !StringsKt.contains(cueText, "\ufffd", false)
				&& (checkReplacementChar || !StringsKt.contains(cueText, "\ufffc", false))
				|| useRoadSignsText) {
			if (logger != null) {
				logger.info("er47043: cue spans count=" + spannedCue.getSpans(0, spannedCue.length(), Object.class).length
						+ " text='" + cueText + "' tokens=" + useRoadSignsText);
			}
			cue = new SpannableString(spannedCue);
		} else {
			if (logger != null) {
				logger.info("er47043: cue fallback used for '" + street + "' tokens=false");
			}
			cue = street;
		}
		int iconResId = new ManeuverIconMapper().map(maneuver);
		// A mapper result of 0 means no icon, so a fixed fallback drawable is used.
		if (iconResId == 0) {
			if (logger != null) {
				logger.info("Icon is 0, secondary maneuver icon id: " + maneuver.getSecondManeuverDrawableId());
			}
			iconResId = R.drawable.ic_a17;
		}
		// Passes 1 in the third slot; buildCurrentStep passes the exit number, raised to at least
		// 1, in the same slot.
		androidx.car.app.navigation.model.Maneuver coreManeuver = NavigationMappingKt.toCarManeuver(maneuver,
				NavigationMappingKt.getCachedIcon(carContext, iconResId), 1);
		// The same cue goes to the Builder and to setCue, and the street goes to setRoad.
		Step step = new Step.Builder(cue).setRoad(street).setManeuver(coreManeuver).setCue(cue).build();
		return step;
	}

	public final String normalizeText(String text) {
		// Trims and lowercases in the root locale, the key limitRoadNumbers uses; unlike
		// normalizeLabel it keeps inner spacing as is.
		String lowerCase = StringsKt.trim(text).toString().toLowerCase(Locale.ROOT);
		return lowerCase;
	}

	public final boolean isHiddenToken(RoadSignToken token) {
		// Hidden tokens carry layout data only: the panel color, or the ClearRoadSigns type.
		return isPanelBackground(token) || isClearRoadSigns(token);
	}

	/**
	 * Logs the text, line and character of each car icon span in the given text.
	 */
	public final void logSpannedText(String label, CharSequence text) {
		Spanned spanned;
		if (text instanceof Spanned) {
			spanned = (Spanned) text;
		} else {
			spanned = null;
		}
		// A text that is not Spanned gets one log line with its class and length.
		if (spanned == null) {
			if (logger != null) {
				logger.info("er47043: " + label + " not spanned class=" + text.getClass().getSimpleName() + " length="
						+ text.length());
				return;
			}
		} else {
			String plainText = text.toString();
			int visibleChars = 0;
			// Counts the characters that CharacterUtils does not treat as whitespace.
			for (int i = 0; i < plainText.length(); i++) {
				if (!CharacterUtils.isWhitespaceOrSpace(plainText.charAt(i))) {
					visibleChars++;
				}
			}
			String preview = StringsKt.replace(plainText, "\n", "\\n", false);
			if (preview.length() > 80) {
				preview = StringsKt.take(preview, 80) + "...";
			}
			if (logger != null) {
				logger.info("er47043: " + label + " textPreview='" + preview + "' visibleChars=" + visibleChars);
			}
			CarIconSpan[] spans = spanned.getSpans(0, text.length(), CarIconSpan.class);
			if (logger != null) {
				logger.info("er47043: " + label + " length=" + text.length() + " class=" + text.getClass().getSimpleName()
						+ " carIconSpans=" + spans.length);
			}
			int spanIndex = 0;
			for (CarIconSpan span : spans) {
				int nextIndex = spanIndex + 1;
				int spanStart = spanned.getSpanStart(span);
				int spanEnd = spanned.getSpanEnd(span);
				int line;
				// A span's line is the number of line breaks before its start, or -1 when the
				// start is out of range.
				if (spanStart >= 0 && spanStart <= text.length()) {
					line = 0;
					for (int i = 0; i < spanStart; i++) {
						if (text.charAt(i) == '\n') {
							line++;
						}
					}
				} else {
					line = -1;
				}
				int charCode;
				// Example: a span over a plain space reports U+0020.
				if (spanStart >= 0 && spanStart < text.length()) {
					charCode = text.charAt(spanStart);
				} else {
					charCode = -1;
				}
				String charText;
				if (charCode >= 0) {
					charText = String.format("U+%04X", Arrays.copyOf(new Object[]{Integer.valueOf(charCode)}, 1));
				} else {
					charText = "n/a";
				}
				if (logger != null) {
					logger.info("er47043: " + label + " span[" + spanIndex + "] start=" + spanStart + " end=" + spanEnd
							+ " line=" + line + " char=" + charText);
				}
				spanIndex = nextIndex;
			}
		}
	}

	/**
	 * Builds the current step with maneuver, road sign billboards and lane guidance.
	 *
	 * @param carContext          Android Auto car context
	 * @param navigationInfo      Current navigation state
	 * @param dpiGetter           Function for getting DPI multiplier
	 * @param laneAssistantBitmap Lane assistant bitmap
	 * @param useRoadSignsText    Whether road sign tokens are appended
	 * @param roadSigns           Road sign tokens from Flutter
	 * @return Step for the current maneuver
	 */
	public final Step buildCurrentStep(CarContext carContext, NavigationInfo navigationInfo, Function0<Float> dpiGetter,
			Bitmap laneAssistantBitmap, boolean useRoadSignsText, List<? extends RoadSignToken> roadSigns) {
		// Used as the size when a lane drawable cannot be loaded; intValue of 0.0F is 0.
		Number zero = 0.0F;
		ManeuversInfo maneuversInfo = navigationInfo.getManeuversInfo();
		int iconResId = new ManeuverIconMapper().map(maneuversInfo.getFirstManeuverInfo().getManeuver());
		if (iconResId == 0) {
			if (logger != null) {
				logger.info("Icon is 0, first maneuver icon id: "
						+ maneuversInfo.getFirstManeuverInfo().getManeuver().getFirstManeuverDrawableId());
			}
			iconResId = R.drawable.ic_a17;
		}
		CarIcon icon = NavigationMappingKt.getCachedIcon(carContext, iconResId);
		Maneuver maneuver = maneuversInfo.getFirstManeuverInfo().getManeuver();
		androidx.car.app.navigation.model.Maneuver coreManeuver = NavigationMappingKt.toCarManeuver(maneuver, icon,
				RangeUtilsKt.coerceAtLeast(navigationInfo.getExitNumber(), 1));
		boolean useOverride = FlagHolder.INSTANCE.getEnabled();
		Bitmap laneAssistantCustomBitmap = null;
		String streetNameOverride;
		// With the override flag and a StreetName token, the street becomes that token's text
		// followed by the caller's non-blank road numbers, joined by semicolons in parentheses.
		// Example: "Main St" with road numbers "7" and " A1 " gives "Main St (7;A1)".
		if (useOverride) {
			Collection tokenCollection = (Collection) roadSigns;
			if (tokenCollection != null && !tokenCollection.isEmpty()) {
				RoadSignToken streetToken = null;
				for (RoadSignToken token : roadSigns) {
					if (StringsKt.equals(token.getType(), "StreetName", true)) {
						streetToken = token;
						break;
					}
				}
				streetNameOverride = streetToken != null ? streetToken.getText() : null;
				if (streetNameOverride == null || StringsKt.isBlank(streetNameOverride)) {
					streetNameOverride = null;
				}
				if (streetNameOverride != null) {
					ArrayList roadNumberTokens = new ArrayList<>();
					for (RoadSignToken token : roadSigns) {
						if (StringsKt.equals(token.getType(), "RoadNumber", true)) {
							roadNumberTokens.add(token);
						}
					}
					ArrayList roadNumberTexts = new ArrayList<>(
							CollectionsKt.collectionSizeOrDefault(roadNumberTokens, 10));
					int size = roadNumberTokens.size();
					int i = 0;
					while (i < size) {
						Object element = roadNumberTokens.get(i);
						i++;
						String text = ((RoadSignToken) element).getText();
						roadNumberTexts.add(StringsKt.trim(text).toString());
					}
					Collection nonBlankTexts = new ArrayList<>();
					int textCount = roadNumberTexts.size();
					int j = 0;
					while (j < textCount) {
						Object element = roadNumberTexts.get(j);
						j++;
						if (!StringsKt.isBlank((String) element)) {
							nonBlankTexts.add(element);
						}
					}
					if (!nonBlankTexts.isEmpty()) {
						streetNameOverride = streetNameOverride + " ("
								+ CollectionsKt.joinToString(nonBlankTexts, ";", "", "", -1, "...", null) + ")";
					}
				} else {
					streetNameOverride = null;
				}
			} else {
				streetNameOverride = null;
			}
		} else {
			streetNameOverride = null;
		}
		// Without an override the first maneuver's own street name is used.
		String streetName = streetNameOverride == null ? maneuversInfo.getFirstManeuverInfo().getStreetName()
				: streetNameOverride;
		if (streetNameOverride != null) {
			if (logger != null) {
				logger.info("er47043: getCurrentStep using override streetName='" + streetNameOverride + "'");
			}
		}
		CueInput.CueInputData cueSource = new CueInput().applyText(streetName);
		List visibleTokens;
		// Visible tokens leave out hidden ones and blank texts; here they feed only the log and
		// the flags below.
		if (roadSigns != null) {
			visibleTokens = new ArrayList<>();
			for (RoadSignToken token : roadSigns) {
				if (!isHiddenToken(token)) {
					String text = token.getText();
					if (StringsKt.trim(text).toString().length() > 0) {
						visibleTokens.add(token);
					}
				}
			}
		} else {
			visibleTokens = CollectionsKt.emptyList();
		}
		if (!((Collection) visibleTokens).isEmpty()) {
			String summary = CollectionsKt.joinToString((Iterable) visibleTokens, ", ", "", "", -1, "...",
					(Function1<RoadSignToken, CharSequence>) token -> summarizeToken(token));
			if (logger != null) {
				logger.info("er47043: flutterVisibleTokens=" + visibleTokens.size() + " summary=" + summary);
			}
		} else {
			if (logger != null) {
				logger.info("er47043: flutterVisibleTokens=0");
			}
		}
		Iterable visibleIterable = (Iterable) visibleTokens;
		boolean isCollection = visibleIterable instanceof Collection;
		boolean hasRoadNumber = false;
		if (!isCollection || !((Collection) visibleIterable).isEmpty()) {
			for (RoadSignToken token : (Iterable<RoadSignToken>) visibleIterable) {
				if (isRoadNumber(token)) {
					hasRoadNumber = true;
					break;
				}
			}
		}
		boolean hasPlainLabel = false;
		if (!isCollection || !((Collection) visibleIterable).isEmpty()) {
			for (RoadSignToken token : (Iterable<RoadSignToken>) visibleIterable) {
				if (StringsKt.equals(token.getType(), "StreetName", true)
						|| StringsKt.equals(token.getType(), "RegularName", true)) {
					hasPlainLabel = true;
					break;
				}
			}
		}
		boolean hasSignLabel = false;
		if (!isCollection || !((Collection) visibleIterable).isEmpty()) {
			for (RoadSignToken token : (Iterable<RoadSignToken>) visibleIterable) {
				if (StringsKt.equals(token.getType(), "WhiteRoadBox", true)
						|| StringsKt.equals(token.getType(), "DirectionName", true)) {
					hasSignLabel = true;
					break;
				}
			}
		}
		// Classifies the tokens: plain labels are StreetName or RegularName, sign labels are
		// WhiteRoadBox or DirectionName.
		boolean plainLabelOnly = hasPlainLabel && !hasRoadNumber && !hasSignLabel;
		boolean overrideSignLabel = useOverride && hasSignLabel;
		// The cue text is dropped when sign text is on and the tokens hold a road number with any
		// label, only plain labels, or, under the override flag, any sign label. Example:
		// [RoadNumber, StreetName] suppresses, and [DirectionName] without the flag does not.
		boolean shouldSuppressCueText = useRoadSignsText
				&& (hasRoadNumber && (hasPlainLabel || hasSignLabel) || plainLabelOnly || overrideSignLabel);
		// Plain-label mode is passed to createRoadSignsSpannable as useOverridePanel, so
		// StreetName tokens are drawn as plain white text and give way to a matching RegularName.
		boolean shouldRenderPlainLabels = plainLabelOnly || (overrideSignLabel && hasPlainLabel);
		if (logger != null) {
			logger.info("er47043: flags roadNumber=" + hasRoadNumber + " plainLabel=" + hasPlainLabel + " signLabel="
					+ hasSignLabel + " suppressCueText=" + shouldSuppressCueText + " renderPlain=" + shouldRenderPlainLabels);
		}
		if (shouldSuppressCueText) {
			String reason = plainLabelOnly ? "plain street label tokens"
					: overrideSignLabel ? "override sign label tokens" : "road number and label tokens";
			if (logger != null) {
				logger.info("er47043: suppressing JNI cue text because Flutter has " + reason);
			}
		}
		// Checks caller tokens, then the signs in NavigationInfo, for any road number; it stays
		// false when sign text is off.
		boolean hasRoadNumberFlag = false;
		if (useRoadSignsText) {
			if (roadSigns != null) {
				for (RoadSignToken token : roadSigns) {
					if (StringsKt.equals(token.getType(), "RoadNumber", true)) {
						hasRoadNumberFlag = true;
						break;
					}
				}
			}
			if (!hasRoadNumberFlag) {
				RoadSigns jniRoadSigns = navigationInfo.getRoadSigns();
				if (jniRoadSigns != null) {
					List<RoadSign> signs = jniRoadSigns.getRoadSigns();
					if (signs != null) {
						for (RoadSign sign : signs) {
							if (StringsKt.equals(sign.getType(), "RoadNumber", true)) {
								hasRoadNumberFlag = true;
								break;
							}
						}
					}
				}
			}
		}
		// When the billboard will show road numbers, the cue is built without the road numbers
		// from NavigationInfo.
		boolean addJniCueRoadNumbers = !hasRoadNumberFlag;
		if (hasRoadNumberFlag) {
			if (logger != null) {
				logger.info("er47043: skipping cue road numbers because billboard has road numbers");
			}
		}
		SpannableStringBuilder combinedCuePreview = RoadNameSpanFactory.createRoadNameSpannable(cueSource,
				navigationInfo, dpiGetter, 0.0F, roadSigns, addJniCueRoadNumbers);
		// A suppressed cue starts empty, so only the billboard fills it.
		SpannableStringBuilder spannable = shouldSuppressCueText ? new SpannableStringBuilder() : combinedCuePreview;
		logSpannedText("spannedCue", spannable);
		billboard:
		{
			if (useRoadSignsText) {
				Collection tokenCollection = (Collection) roadSigns;
				// Since flutterLanesEnabled is true, the billboard is built whenever sign text is
				// on, even with no caller tokens, so road numbers from NavigationInfo can still
				// appear.
				if (tokenCollection != null && !tokenCollection.isEmpty() || flutterLanesEnabled) {
					SpannableStringBuilder billboardSpannable = createRoadSignsSpannable(roadSigns, dpiGetter, cueSource,
							navigationInfo, shouldSuppressCueText, shouldRenderPlainLabels, !shouldSuppressCueText);
					logSpannedText("billboardSpannable", billboardSpannable);
					if (billboardSpannable.length() > 0) {
						SpannableStringBuilder combined = new SpannableStringBuilder();
						// The +1 counts the line break between cue and billboard, and each icon is
						// one character. Example: a cue of 10 and a billboard of 9 give 20, so
						// both are kept; a cue of 20 and a billboard of 9 give 30, above 25, so
						// only the billboard stays.
						int combinedLength = spannable.length() + 1 + billboardSpannable.length();
						if (combinedLength > 25) {
							if (logger != null) {
								logger.info("er47043: getCurrentStep content too long (" + combinedLength
										+ " chars), using billboards only");
							}
							combined.append(billboardSpannable);
						} else {
							if (logger != null) {
								logger.info("er47043: getCurrentStep combining content (" + combinedLength
										+ " chars, spannedCue.len=" + spannable.length() + ", billboard.len="
										+ billboardSpannable.length() + ")");
							}
							// An empty cue is not followed by a line break, so no blank line comes
							// before the icons.
							if (spannable.length() > 0) {
								combined.append(spannable);
								combined.append("\n");
							}
							combined.append(billboardSpannable);
						}
						if (logger != null) {
							int length = combined.length();
							logger.info("er47043: getCurrentStep final='" + combined + "' (length=" + length + ")");
						}
						spannable = combined;
						break billboard;
					}
					if (logger != null) {
						logger.info("er47043: getCurrentStep billboard spannable is empty, using original cue");
					}
					break billboard;
				}
			}
			if (logger != null) {
				logger.info("er47043: getCurrentStep not appending billboards");
			}
		}
		logSpannedText("finalCue", spannable);
		if (logger != null) {
			int length = spannable.length();
			String simpleName = spannable.getClass().getSimpleName();
			logger.info("er47043: Step.Builder finalCue='" + spannable + "' length=" + length + " class=" + simpleName);
		}
		// Logs each span's type, range and covered text; this block does not change the cue.
		if (spannable != null) {
			Spanned spanned;
			if (spannable != null) {
				spanned = spannable;
			} else {
				spanned = null;
			}
			Object[] spans;
			if (spanned != null) {
				spans = spanned.getSpans(0, spannable.length(), Object.class);
			} else {
				spans = null;
			}
			if (logger != null) {
				int spanCount = spans != null ? spans.length : 0;
				Collection spanTypes;
				if (spans != null) {
					spanTypes = new ArrayList<>(spans.length);
					for (int i = 0; i < spans.length; i++) {
						spanTypes.add(spans[i].getClass().getSimpleName());
					}
				} else {
					spanTypes = null;
				}
				logger.info("er47043: Step.Builder finalCue has " + spanCount + " spans: " + spanTypes);
			}
			if (spans != null) {
				int spanIndex = 0;
				for (Object span : spans) {
					int nextIndex = spanIndex + 1;
					int spanStart;
					if (spanned != null) {
						spanStart = spanned.getSpanStart(span);
					} else {
						spanStart = -1;
					}
					int spanEnd;
					if (spanned != null) {
						spanEnd = spanned.getSpanEnd(span);
					} else {
						spanEnd = -1;
					}
					if (logger != null) {
						logger.info("er47043: Step.Builder span[" + spanIndex + "] type=" + span.getClass().getSimpleName()
								+ " start=" + spanStart + " end=" + spanEnd + " char='" + String.valueOf(spanStart >= 0
								&& spanEnd <= spannable.length() ? spannable.subSequence(spanStart, spanEnd) : "?") + "'");
					}
					spanIndex = nextIndex;
				}
			}
		}
		// The merged text becomes the Step's cue text; unlike buildStep, no separate road or cue
		// is set here.
		Step.Builder stepBuilder = new Step.Builder(spannable).setManeuver(coreManeuver);
		boolean useOverrideLaneAssist = FlagHolder.INSTANCE.getEnabled();
		// Under the override flag lanes are added only when a caller bitmap exists; otherwise only
		// when lane assist is visible and either a caller bitmap exists or old-style drawing is
		// on.
		if (useOverrideLaneAssist ? laneAssistantBitmap != null
				: navigationInfo.getLaneAssistant().isVisible() && (laneAssistantBitmap != null || !flutterLanesEnabled)) {
			int laneCount;
			// Flutter draws the lanes image itself; Android Auto still needs lane entries next to it
			if (useOverrideLaneAssist && flutterLanesEnabled && laneAssistantBitmap != null) {
				Lane[] navLanes = navigationInfo.getLaneAssistant().getLanes();
				// With no native lanes, four placeholder lanes of direction shape 2 are added, so
				// laneCount becomes 4 and the caller's lanes image is still set below.
				if (navLanes.length == 0) {
					if (logger != null) {
						logger.info("er39052: Override mode - Creating dummy lane data for Flutter APR (no NavigationInfo lanes)");
					}
					laneCount = 0;
					for (int i = 0; i < 4; i++) {
						stepBuilder.addLane(new androidx.car.app.navigation.model.Lane.Builder()
								.addDirection(LaneDirection.create(2, false)).build());
						laneCount++;
					}
				} else {
					laneCount = 0;
				}
			} else {
				laneCount = 0;
			}
			Lane[] lanes = navigationInfo.getLaneAssistant().getLanes();
			Canvas canvas = null;
			int laneIndex = 0;
			// Each native lane adds one lane entry, with a shape chosen from its LaneCode through
			// WhenMappings; for example LEFT is case 4 and gives shape 5, and RIGHT is case 5 and
			// gives shape 6.
			for (Lane lane : lanes) {
				int nextLaneIndex = laneIndex + 1;
				LaneCode laneDirectionType = LaneCode.fromNativeIconId(lane.getNativeIconId());
				int laneDrawableResource = laneAssistantResourceProvider.getDrawableResId(laneDirectionType);
				int directionShape;
				// A null code selects -1, which reaches the default branch and throws, as does an
				// unmapped code.
				switch (laneDirectionType == null ? -1
						: WhenMappings.$SwitchMap$unnamed$LaneDirectionType[laneDirectionType.ordinal()]) {
					case 1:
					case 2:
					case 3:
						directionShape = 1;
						break;
					case 4:
						directionShape = 5;
						break;
					case 5:
						directionShape = 6;
						break;
					case 6:
					case 7:
					case 10:
						directionShape = 2;
						break;
					case 8:
						directionShape = 7;
						break;
					case 9:
						directionShape = 8;
						break;
					default:
						throw new NoWhenBranchMatchedException();
				}
				stepBuilder.addLane(new androidx.car.app.navigation.model.Lane.Builder()
						.addDirection(LaneDirection.create(directionShape, false)).build());
				laneCount++;
				// Draws the old-style lanes image only when flutterLanesEnabled is false and the
				// DPI factor is non-zero; each lane drawable is tinted and drawn side by side into
				// one shared bitmap.
				if (!flutterLanesEnabled && ((Number) dpiGetter.invoke()).floatValue() != 0.0F) {
					Drawable laneDrawable = ContextCompat.getDrawable(AppBase.getAppCtx(), laneDrawableResource);
					int drawableWidth = (laneDrawable != null ? Integer.valueOf(laneDrawable.getIntrinsicWidth()) : zero)
							.intValue();
					int drawableHeight = (laneDrawable != null ? Integer.valueOf(laneDrawable.getIntrinsicHeight()) : zero)
							.intValue();
					// The bitmap is created on the first lane and sized for all lanes: its width
					// is lane count × drawable width × DPI factor. Example: 3 lanes 40 wide at a
					// factor of 2 give a bitmap 240 wide.
					if (laneIndex == 0) {
						laneAssistantCustomBitmap = Bitmap.createBitmap((int) (navigationInfo.getLaneAssistant().getLanes().length
								* drawableWidth * ((Number) dpiGetter.invoke()).floatValue()),
								(int) (drawableHeight * ((Number) dpiGetter.invoke()).floatValue()), Bitmap.Config.ARGB_8888);
						canvas = new Canvas(laneAssistantCustomBitmap);
						Paint paint = new Paint();
						paint.setColor(0);
						canvas.drawPaint(paint);
					}
					float width = drawableWidth;
					// Lane i spans from i × width × factor to that plus width × factor; with the
					// numbers above, lane 1 covers 80 to 160.
					float drawableLeft = ((Number) dpiGetter.invoke()).floatValue() * width * laneIndex;
					float drawableRight = width * ((Number) dpiGetter.invoke()).floatValue() + drawableLeft;
					if (laneDrawable != null) {
						laneDrawable.setBounds((int) drawableLeft, 0, (int) drawableRight,
								(int) (drawableHeight * ((Number) dpiGetter.invoke()).floatValue()));
					}
					if (laneDrawable != null) {
						laneDrawable.setAlpha(255);
					}
					if (laneDrawable != null) {
						// SRC_IN keeps the drawable's shape and replaces its color with one of two
						// fixed tints, chosen by isValid on the lane code.
						laneDrawable.setColorFilter(laneDirectionType.isValid() ? -5122708 : -1823186,
								PorterDuff.Mode.SRC_IN);
					}
					if (laneDrawable != null) {
						laneDrawable.draw(canvas);
					}
				}
				laneIndex = nextLaneIndex;
			}
			// A lanes image is set only when at least one lane entry was added.
			if (laneCount > 0) {
				if (!flutterLanesEnabled) {
					if (laneAssistantCustomBitmap != null) {
						if (logger != null) {
							logger.info("er39052: Setting old-style lanes image " + laneAssistantCustomBitmap.getWidth()
									+ "x" + laneAssistantCustomBitmap.getHeight());
						}
						IconCompat iconCompat = IconCompat.createWithBitmap(laneAssistantCustomBitmap);
						stepBuilder.setLanesImage(new CarIcon.Builder(iconCompat).build());
					}
				} else if (laneAssistantBitmap != null) {
					if (logger != null) {
						logger.info("er39052: Setting Flutter APR image " + laneAssistantBitmap.getWidth() + "x"
								+ laneAssistantBitmap.getHeight() + " with " + laneCount + " lanes");
					}
					IconCompat iconCompat = IconCompat.createWithBitmap(laneAssistantBitmap);
					stepBuilder.setLanesImage(new CarIcon.Builder(iconCompat).build());
				}
			} else {
				if (logger != null) {
					logger.info("er39052: Skipping lanes image - no lane data added (laneCount=0)");
				}
			}
		}
		Step step = stepBuilder.build();
		return step;
	}

	public final TravelEstimate createTravelEstimate(double distanceValue, String units, int remainingSeconds) {
		long currentTimeMillis = System.currentTimeMillis();
		// Negative distances are clamped to 0, and the unit string is mapped through
		// toAndroidAutoUnits.
		Distance distance = Distance.create(RangeUtilsKt.coerceAtLeast(distanceValue, 0.0),
				NavigationMappingKt.toAndroidAutoUnits(carContext, units));
		// Widening to long before the multiply by 1000 keeps large second counts from overflowing
		// int. Example: 90 seconds gives an arrival 90000 ms after now.
		long seconds = remainingSeconds;
		TravelEstimate estimate = new TravelEstimate.Builder(distance,
				DateTimeWithZone.create(currentTimeMillis + 1000 * seconds, TimeZone.getDefault()))
				.setRemainingTimeSeconds(RangeUtilsKt.coerceAtLeast(seconds, 0L)).setRemainingTimeColor(CarColor.BLUE)
				.setRemainingDistanceColor(CarColor.DEFAULT).build();
		return estimate;
	}

	/**
	 * Resolves the panel background color.
	 */
	public final Integer resolvePanelBackground() {
		Integer override = this.panelBackgroundOverride;
		// The override set by this instance's last createRoadSignsSpannable wins; otherwise the
		// static color shared by all instances is used, which may be null.
		return override == null ? Companion.access$getPanelBackground(companion) : override;
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}

		/**
		 * Static bridges so instance code can call the companion's DPI and panel-color methods.
		 */
		public static final double access$dpiScale(Companion companion, float density) {
			return companion.dpiScale(density);
		}

		public static final Integer access$getPanelBackground(Companion companion) {
			return companion.getPanelBackground();
		}

		public static final void access$setPanelBackground(Companion companion, int color) {
			companion.setPanelBackground(color);
		}

		/**
		 * Resolves the panel background color.
		 */
		public final Integer getPanelBackground() {
			return NavigationStepBuilder.getPanelBackgroundColor();
		}

		/**
		 * Creates a NavigationStepBuilder instance.
		 */
		public final NavigationStepBuilder create(CarContext carContext,
				LaneAssistResourceProvider laneAssistantResourceProvider, BitmapHolder laneAssistantBitmapRepository,
				RoadSignsCallback roadSignsBitmapRepository) {
			return new NavigationStepBuilder(carContext, laneAssistantResourceProvider);
		}

		/**
		 * Calculates DPI scaling factor.
		 */
		public final double dpiScale(float f) {
			// Maps a density factor to a size multiplier. Zero or negative gives 1.2. Up to 1, it
			// is 1.2 divided by the factor (taken as at least 0.5), clamped to [1.2, 1.5], so 0.8
			// gives 1.5. Up to 1.5 it falls linearly, so 1.25 gives 1.1. Above 1.5 it is 1.0.
			if (f <= 0.0F) {
				return 1.2;
			}
			if (f <= 1.0F) {
				return RangeUtilsKt.coerceIn(1.2 / RangeUtilsKt.coerceAtLeast(f, 0.5F), 1.2, 1.5);
			}
			if (f <= 1.5F) {
				return 1.2 - RangeUtilsKt.coerceIn((f - 1.0F) * 0.4, 0.0, 0.2);
			}
			return 1.0;
		}

		/**
		 * Sets the panel background color.
		 */
		public final synchronized void setPanelBackground(int color) {
			// Writes are synchronized on the companion, while readers use the volatile field
			// directly.
			NavigationStepBuilder.setPanelBackgroundColor(color);
		}

		public Companion() {
		}
	}

	public static final class TripData {
		/**
		 * Navigation state.
		 */
		public final NavigationInfo navigationInfo;
		/**
		 * Route destination.
		 */
		public final RouteDestination routeDestination;

		public TripData(NavigationInfo navigationInfo, RouteDestination routeDestination) {
			// Pairs the navigation state with the route destination; equals, hashCode and toString
			// cover both fields.
			this.navigationInfo = navigationInfo;
			this.routeDestination = routeDestination;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof TripData)) {
				return false;
			}
			TripData other = (TripData) obj;
			if (!Intrinsics.areEqual(navigationInfo, other.navigationInfo)) {
				return false;
			}
			if (!Intrinsics.areEqual(routeDestination, other.routeDestination)) {
				return false;
			}
			return true;
		}

		/**
		 * Gets navigation info.
		 */
		public final NavigationInfo getNavigationInfo() {
			return navigationInfo;
		}

		/**
		 * Gets route destination.
		 */
		public final RouteDestination getRouteDestination() {
			return routeDestination;
		}

		@Override
		public int hashCode() {
			// Combines the two field hashes with the usual 31 multiplier.
			return navigationInfo.hashCode() * 31 + routeDestination.hashCode();
		}

		@Override
		public String toString() {
			NavigationInfo info = navigationInfo;
			RouteDestination destination = routeDestination;
			return "TripData(navigationInfo=" + info + ", routeDestination=" + destination + ")";
		}
	}

	public static final class WhenMappings {
		public static final int[] $SwitchMap$unnamed$LaneDirectionType;

		static {
			// Maps each LaneCode ordinal to a case number from 1 to 10 for the switch in
			// buildCurrentStep; a slot left at 0 matches no case. The array is sized by
			// LaneCode.values(), so every ordinal has a slot.
			int[] mapping = new int[LaneCode.values().length];
			try {
				// Each assignment is guarded, so a constant absent at run time raises
				// NoSuchFieldError and leaves its slot at 0 instead of failing class setup.
				mapping[LaneCode.INVALID.ordinal()] = 1;
			} catch (NoSuchFieldError e) {
			}
			try {
				mapping[LaneCode.WRONG.ordinal()] = 2;
			} catch (NoSuchFieldError e) {
			}
			try {
				mapping[LaneCode.LEAVE.ordinal()] = 3;
			} catch (NoSuchFieldError e) {
			}
			try {
				mapping[LaneCode.LEFT.ordinal()] = 4;
			} catch (NoSuchFieldError e) {
			}
			try {
				mapping[LaneCode.RIGHT.ordinal()] = 5;
			} catch (NoSuchFieldError e) {
			}
			try {
				mapping[LaneCode.STRAIGHT.ordinal()] = 6;
			} catch (NoSuchFieldError e) {
			}
			try {
				mapping[LaneCode.STRAIGHT_SECONDARY.ordinal()] = 7;
			} catch (NoSuchFieldError e) {
			}
			try {
				mapping[LaneCode.LEFT_STRAIGHT.ordinal()] = 8;
			} catch (NoSuchFieldError e) {
			}
			try {
				mapping[LaneCode.RIGHT_STRAIGHT.ordinal()] = 9;
			} catch (NoSuchFieldError e) {
			}
			try {
				mapping[LaneCode.LEFT_RIGHT_STRAIGHT.ordinal()] = 10;
			} catch (NoSuchFieldError e) {
			}
			$SwitchMap$unnamed$LaneDirectionType = mapping;
		}
	}
}
