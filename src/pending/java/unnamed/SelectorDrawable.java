/*
 * Builds a state-driven appearance selector. A Builder parses a selector XML resource into entries
 * that pair a state spec with a ShapeAppearance, and build freezes them into the selector. resolve
 * picks the first entry whose spec matches the current states. When focused, pressed, selected or
 * disabled overlays are set, it copies that appearance and applies each overlay's state for those
 * states. mutate returns the default appearance, optionally carrying the overlays' default states,
 * and toBuilder reopens a selector so more entries can be added.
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
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SelectorDrawable
{

	/**
	 * Number of used slots in stateSpecs and drawables, which may be longer than this count.
	 */
	public final int count;
	public final ShapeAppearance[] drawables;
	public final int[][] stateSpecs;
	public final StateDrawable disabled;
	public final StateDrawable selected;
	public final StateDrawable pressed;
	public final StateDrawable focused;
	/**
	 * Set by the first added entry or by the latest entry with an empty spec; mutate starts from
	 * it.
	 */
	public final ShapeAppearance defaultDrawable2;


	public SelectorDrawable(Builder builder)
	{
		count = Builder.getCount(builder);
		defaultDrawable2 = Builder.getDefaultDrawable(builder);
		stateSpecs = Builder.getStateSpecs(builder);
		drawables = Builder.getDrawables(builder);
		focused = Builder.getFocused(builder);
		pressed = Builder.getPressed(builder);
		selected = Builder.getSelected(builder);
		disabled = Builder.getDisabled(builder);

	}

	/*
	 * Xml inflation
	 * Resource inflation
	 */

	public static void inflate(Builder builder, Context context, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException
	{
		parseItems(builder, context, parser, attrs, theme);
	}

	/**
	 * Returns null when the attribute has no resource id, when the resource is of a type other
	 * than xml, or when parsing yields no item entries.
	 */
	public static SelectorDrawable inflateFromAttr(Context context, TypedArray a, int index)
	{
		int id = a.getResourceId(index, 0);

		if (id == 0)
		{
			return null;
		}

		if (!Objects.equals(context.getResources().getResourceTypeName(id), "xml"))
		{
			return null;
		}

		return new Builder(context, id).build();
	}


	// swaps each pair of adjacent bits: 1 <-> 2 and 4 <-> 8
	public static int mirrorBits(int src)
	{
		// For example, 0b0110 gives (0100 << 1) | (0010 >> 1) = 0b1001; bits above the lowest four
		// are dropped.
		return ((src & 0b0101) << 1) | ((src & 0b1010) >> 1);
	}

	public static void parseItems(Builder builder, Context context, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException
	{
		// Direct children sit one level deeper; the loop stops at the end tag that closes the
		// current tag, or at document end.
		int innerDepth = parser.getDepth() + 1;
		int type;

		while ((type = parser.next()) != XmlPullParser.END_DOCUMENT && ((parser.getDepth() >= innerDepth || type != XmlPullParser.END_TAG)))
		{
			if (type != XmlPullParser.START_TAG)
			{
				continue;
			}

			// Only item tags that are direct children are read, and deeper tags are passed over.
			if (parser.getDepth() > innerDepth || !parser.getName().equals("item"))
			{
				continue;
			}

			Resources resources = context.getResources();

			// Without a theme, attributes are read from resources alone, so theme attribute
			// references are not resolved.
			TypedArray a = theme == null ? resources.obtainAttributes(attrs, ResourceIds5.itemStyleable) : theme.obtainStyledAttributes(attrs, ResourceIds5.itemStyleable, 0, 0);


			ShapeAppearance itemAppearance = ShapeAppearance


					.fromResources(context,
							a.getResourceId(ResourceIds5.drawableAttr, 0),
							a.getResourceId(ResourceIds5.shapeAttr, 0))


					.build();
			// Recycled once both resource ids are read, because the TypedArray is not used
			// afterwards.
			a.recycle();

			// Sized for every attribute; skipped attributes leave unused slots that trimStateSet
			// cuts off.
			int nonSystemStateCount = attrs.getAttributeCount();
			int[] states = new int[nonSystemStateCount];
			int stateCount = 0;

			for (int statesIndex = 0; statesIndex < nonSystemStateCount; statesIndex++)
			{
				int stateResId = attrs.getAttributeNameResource(statesIndex);

				if (stateResId == StateAttrIds.skipAttrOne || stateResId == StateAttrIds.skipAttrTwo)
				{
					continue;
				}

				// A true value stores the attribute id and a false value stores its negation, so
				// state_pressed true with state_enabled false gives [pressed, -enabled].
				states[stateCount++] = attrs.getAttributeBooleanValue(statesIndex, false) ? stateResId : -stateResId;
			}
			builder.addState(StateSet.trimStateSet(states, stateCount), itemAppearance);

		}
	}


	/**
	 * Stateful when more than one entry exists or when any overlay reports multiple states.
	 */
	public boolean isStateful()
	{
		return count > 1
				|| (focused != null && focused.hasMultipleStates())
				|| (pressed != null && pressed.hasMultipleStates())
				|| (selected != null && selected.hasMultipleStates())
				|| (disabled != null && disabled.hasMultipleStates());
	}

	public ShapeAppearance resolve(int[] states)
	{
		int idx = findStateIndex(states);

		// When no spec matches, the search retries with the empty wildcard set, so an entry that
		// requires no present state serves as the fallback.
		if (idx < 0)
		{
			idx = findStateIndex(StateSet.WILD_CARD);
		}

		// Without overlays the stored instance is returned; otherwise each call builds a new
		// appearance.
		if (focused == null && pressed == null && selected == null && disabled == null)
		{
			return drawables[idx];
		}

		ShapeAppearance.Builder builder = drawables[idx].toBuilder();

		if (focused != null)
		{
			builder.setFocused(focused.getStateFor(states));
		}
		if (pressed != null)
		{
			builder.setPressed(pressed.getStateFor(states));
		}
		if (selected != null)
		{
			builder.setSelected(selected.getStateFor(states));
		}
		if (disabled != null)
		{
			builder.setDisabled(disabled.getStateFor(states));
		}
		return builder.build();
	}

	/**
	 * Scans in insertion order, so earlier entries take precedence over later ones that also
	 * match.
	 */
	public final int findStateIndex(int[] states)
	{
		for (int i = 0, length = count; i < length; i++)
		{
			if (StateSet.stateSetMatches(stateSpecs[i], states))
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * With keepStateful and at least one overlay, returns a copy of the default appearance
	 * carrying each overlay's default state; otherwise returns the default instance itself.
	 */
	public ShapeAppearance mutate(boolean keepStateful)
	{
		if (keepStateful && (focused != null || pressed != null || selected != null || disabled != null))
		{
			ShapeAppearance.Builder builder = defaultDrawable2.toBuilder();

			if (focused != null)
			{
				builder.setFocused(focused.getDefaultState());
			}
			if (pressed != null)
			{
				builder.setPressed(pressed.getDefaultState());
			}
			if (selected != null)
			{
				builder.setSelected(selected.getDefaultState());
			}
			if (disabled != null)
			{
				builder.setDisabled(disabled.getDefaultState());
			}
			return builder.build();
		}
		return defaultDrawable2;
	}

	public Builder toBuilder()
	{
		return new Builder(this);
	}


	/**
	 * Mutable collector of entries and overlays whose arrays are shared by reference with the
	 * selector that build creates.
	 */
	public static final class Builder
	{
		public int count;
		public int[][] stateSpecs;
		public ShapeAppearance[] drawables;
		public StateDrawable disabled;
		public StateDrawable selected;
		public StateDrawable pressed;
		public StateDrawable focused;
		public ShapeAppearance defaultDrawable;


		/**
		 * Inflates only when the first start tag is selector; any other root leaves no entries, so
		 * build returns null.
		 */
		public Builder(Context context, int id)
		{
			init();

			try (XmlResourceParser parser = context.getResources().getXml(id))
			{

				AttributeSet attrs = Xml.asAttributeSet(parser);

				int type;
				while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) ;

				// Thrown when the resource holds no start tag; the catch below turns this into an
				// empty builder.
				if (type != XmlPullParser.START_TAG)
				{
					throw new XmlPullParserException("No start tag found");
				}

				String name = parser.getName();

				if (name.equals("selector"))
				{
					inflate(this, context, parser, attrs, context.getTheme());
				}
			} catch (XmlPullParserException | IOException | Resources.NotFoundException ignored)
			{
				// On a parse or resource failure, init runs again and replaces the arrays and
				// default appearance with fresh ones.
				init();
			}
		}

		/**
		 * Adds a single entry that matches any state, and that entry also becomes the default
		 * appearance.
		 */
		public Builder(ShapeAppearance drawable)
		{
			init();

			addState(StateSet.WILD_CARD, drawable);
		}

		/**
		 * Copies only the first count slots into new arrays of the same length, so adding entries
		 * here does not write into the source selector's arrays; the appearances and overlays
		 * themselves are shared.
		 */
		public Builder(SelectorDrawable drawable)
		{
			count = drawable.count;
			defaultDrawable = drawable.defaultDrawable2;
			stateSpecs = new int[drawable.stateSpecs.length][];
			drawables = new ShapeAppearance[drawable.drawables.length];

			System.arraycopy(drawable.stateSpecs, 0, stateSpecs, 0, count);
			System.arraycopy(drawable.drawables, 0, drawables, 0, count);

			focused = drawable.focused;
			pressed = drawable.pressed;
			selected = drawable.selected;
			disabled = drawable.disabled;
		}


		/**
		 * Starts with ten slots and a new empty default appearance.
		 */
		public final void init()
		{
			defaultDrawable = new ShapeAppearance();
			stateSpecs = new int[10][];
			drawables = new ShapeAppearance[10];
		}

		/**
		 * Copies the first oldCount entries of both arrays into new arrays of length newCount.
		 */
		public final void grow(int oldCount, int newCount)
		{
			int[][] newSpecState = new int[newCount][];
			System.arraycopy(stateSpecs, 0, newSpecState, 0, oldCount);
			stateSpecs = newSpecState;

			ShapeAppearance[] newDrawablesState = new ShapeAppearance[newCount];
			System.arraycopy(drawables, 0, newDrawablesState, 0, oldCount);
			drawables = newDrawablesState;
		}

		/**
		 * Mask bits 1, 2, 4 and 8 select focused, pressed, selected and disabled; mask 3 sets the
		 * drawable as both the focused and the pressed overlay.
		 */
		public Builder setDrawable(StateDrawable drawable, int mask)
		{
			if (hasFlag(mask, 1))
				focused = drawable;
			if (hasFlag(mask, 2))
				pressed = drawable;
			if (hasFlag(mask, 4))
				selected = drawable;
			if (hasFlag(mask, 8))
				disabled = drawable;
			return this;
		}

		public Builder addState(int[] spec, ShapeAppearance drawable)
		{
			// The first entry, and any later entry with an empty spec, becomes the default
			// appearance.
			if (count == 0 || spec.length == 0)
			{
				defaultDrawable = drawable;
			}

			// Full arrays grow by ten slots, for example from 10 to 20 when the eleventh entry is
			// added.
			if (count >= stateSpecs.length)
			{
				grow(count, count + 10);
			}

			stateSpecs[count] = spec;
			drawables[count] = drawable;

			count++;
			return this;
		}

		public SelectorDrawable build()
		{
			// Returns null when no entry was added.
			return count == 0 ? null : new SelectorDrawable(this);
		}

		public static int getCount(Builder builder) {return builder.count;}

		public static int[][] getStateSpecs(Builder otherBuilder) {return otherBuilder.stateSpecs;}

		public static ShapeAppearance[] getDrawables(SelectorDrawable.Builder builder) {return builder.drawables;}

		public static StateDrawable getDisabled(SelectorDrawable.Builder builder) {return builder.disabled;}

		public static StateDrawable getSelected(SelectorDrawable.Builder builder) {return builder.selected;}

		public static StateDrawable getPressed(SelectorDrawable.Builder builder) {return builder.pressed;}

		public static StateDrawable getFocused(SelectorDrawable.Builder builder) {return builder.focused;}

		public static ShapeAppearance getDefaultDrawable(SelectorDrawable.Builder builder) {return builder.defaultDrawable;}

		/**
		 * True when every bit of mask is set in superMask: superMask 5 with mask 4 gives 5, so
		 * true; with mask 2 it gives 7, so false.
		 */
		public final boolean hasFlag(int superMask, int mask)
		{
			return (superMask | mask) == superMask;
		}

	}
}
