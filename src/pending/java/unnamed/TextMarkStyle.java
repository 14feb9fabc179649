/*
 * Parses a whitespace-separated style value into three codes: mark shape, fill mode and position.
 * parse trims and normalizes the text and splits it into a token set for fromValues. fromValues
 * picks the position first. Then auto or none overrides the rest. Otherwise a fill and a shape are
 * combined, with filled and circle as defaults.
 */
package unnamed;

import android.text.TextUtils;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import java.util.Set;
import java.util.regex.Pattern;

public final class TextMarkStyle
{
	static final int POSITION_OUTSIDE = -2;
	static final int POSITION_BEFORE = 1;
	static final int POSITION_AFTER = 2;

	static final int MARK_SHAPE_NONE = 0;
	static final int MARK_SHAPE_CIRCLE = 1;
	static final int MARK_SHAPE_DOT = 2;
	static final int MARK_SHAPE_SESAME = 3;

	static final int FILL_MODE_FILLED = 1;
	static final int FILL_MODE_OPEN = 2;

	public static final Pattern WHITESPACE_PATTERN = Pattern.compile("\\s+");

	public static final ImmutableSet<String> autoNoneValues =
		ImmutableSet.of("auto", "none");

	public static final ImmutableSet<String> markShapeValues =
		ImmutableSet.of("dot", "sesame", "circle");

	public static final ImmutableSet<String> fillValues =
		ImmutableSet.of("filled", "open");

	public static final ImmutableSet<String> positionValues =
		ImmutableSet.of("after", "before", "outside");

	public final int markMode;
	public final int fillMode;
	public final int position;

	public TextMarkStyle(
		final int markMode,
		final int fillMode,
		final int position)
	{
		this.markMode = markMode;
		this.fillMode = fillMode;
		this.position = position;
	}

	public static TextMarkStyle parse(
		final String value)
	{
		// Null or blank input yields null, not a default style.
		if (value == null)
		{
			return null;
		}

		final String normalized = TextNormalizer.normalize(value.trim());

		if (normalized.isEmpty())
		{
			return null;
		}

		// Duplicate tokens collapse in the set. Unknown tokens have no effect, because only
		// intersections with the known value sets are read.
		return fromValues(
			ImmutableSet.copyOf(
				TextUtils.split(normalized, WHITESPACE_PATTERN)));
	}

	public static TextMarkStyle fromValues(
		final ImmutableSet<String> values)
	{
		final int position;
		// Without a position token, outside is used. Guava's intersection iterates in
		// positionValues order, so "before after" picks after.
		switch (CollectionHelpers.firstOrDefault(Sets.intersection(positionValues, values), "outside"))
		{
			case "outside":
				position = POSITION_OUTSIDE;
				break;
			case "after":
				position = POSITION_AFTER;
				break;
			case "before":
			default:
				position = POSITION_BEFORE;
				break;
		}

		// auto or none wins over any fill or shape token, and fill mode is 0. If both appear, auto
		// comes first in autoNoneValues order and gives mark mode -1.
		final Set<String> autoNoneValues = Sets.intersection(TextMarkStyle.autoNoneValues, values);

		if (!autoNoneValues.isEmpty())
		{
			final int markMode;
			switch (autoNoneValues.iterator().next())
			{
				case "none":
					markMode = MARK_SHAPE_NONE;
					break;
				case "auto":
				default:
					markMode = -1;
					break;
			}

			return new TextMarkStyle(markMode, 0, position);
		}

		final Set<String> fillValues = Sets.intersection(TextMarkStyle.fillValues, values);
		final Set<String> shapeValues = Sets.intersection(markShapeValues, values);

		// Tokens that name only a position, such as "after", give the same result as auto: mark
		// mode -1 and fill 0.
		if (fillValues.isEmpty() && shapeValues.isEmpty())
		{
			return new TextMarkStyle(-1, 0, position);
		}

		final int fillMode;
		// A lone shape defaults to filled and a lone fill defaults to circle. For example, "open"
		// gives MARK_SHAPE_CIRCLE with FILL_MODE_OPEN, and "sesame" gives MARK_SHAPE_SESAME with
		// FILL_MODE_FILLED.
		switch (CollectionHelpers.firstOrDefault(fillValues, "filled"))
		{
			case "open":
				fillMode = FILL_MODE_OPEN;
				break;
			case "filled":
			default:
				fillMode = FILL_MODE_FILLED;
				break;
		}

		final int markMode;
		switch (CollectionHelpers.firstOrDefault(shapeValues, "circle"))
		{
			case "dot":
				markMode = MARK_SHAPE_DOT;
				break;
			case "sesame":
				markMode = MARK_SHAPE_SESAME;
				break;
			case "circle":
			default:
				markMode = MARK_SHAPE_CIRCLE;
				break;
		}

		return new TextMarkStyle(markMode, fillMode, position);
	}
}
