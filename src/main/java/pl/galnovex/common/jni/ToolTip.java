/*
 * Holds the data of one map tooltip and turns its numeric type into icon appearance. The type
 * field is read as an ordinal of MapIconType, and each constant may override background colour,
 * drawable and alpha; the defaults are 0, null and 255. MapIcon is an inner class, so each
 * instance calls its type with the ToolTip that created it. For traffic events, data2 packs the
 * event kind in its lowest byte and the icon shape in the next byte, which EventType.get and
 * AMTEventIconType.get extract.
 */
package pl.galnovex.common.jni;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

import unnamed.DrawableTinter;

public class ToolTip
{
	public enum EventType { Others, RoadWorks, Accident, Catastrophe, Block, TrafficJam, Tolls, SpeedCamera;

	public static EventType get(ToolTip tt) {
		// The mask keeps only the lowest byte, so tet is 0 to 255 and is never negative; values
		// from 8 upwards give null. Example: data2 0x0105 gives 5, which is TrafficJam.
		int tet = tt.data2 & 0x000000FF;

		EventType[] values = EventType.values();
		if(tet >= 0 && tet < values.length)
			return values[tet];

		return null;
	}
	}

	public enum AMTEventIconType { Begin, End, Point, UpArrow, DownArrow;

	public static AMTEventIconType get(final ToolTip tt) {
		// The second byte selects the shape. Example: 0x0105 >>> 8 gives 1, which is End, so the
		// same tooltip draws the end variant of the traffic-jam icon.
		int aett = (tt.data2 >>> 8 ) & 0x000000FF;

		AMTEventIconType[] values = AMTEventIconType.values();
		if(aett >= 0 && aett < values.length)
			return values[aett];

		return null;
	}

	public boolean isEnd() {
		return this == End;
	}

	}

	public enum MapIconType {
		USERPOI,
		INTERNAL_POI {
			@Override
			public int getBackgroundColor(final ToolTip tt) {
				// The packed colour has red in the lowest byte, green in the next and blue in the
				// third. Example: 0x00FF8040 gives red 0x40, green 0x80 and blue 0xFF, fully
				// opaque.
				return Color.rgb((int)(tt.iconBackColor & 0xFF  ),(int)(tt.iconBackColor >>> 8 ) & 0xFF,(int)(tt.iconBackColor >>> 16) & 0xFF);
			}

			@Override
			public Drawable getIcon(final ToolTip tt, final Context ctx) {
				final Resources res = ctx.getResources();
				// A result of -1 means no drawable for this icon id, so the category id is tried
				// next. usingCategoryIcon is set only when that fallback is taken and the two ids
				// differ.
				int iconResId = AppBase.getPOIDawableResourceIdValue(tt.iconId);
				boolean usingCategoryIcon = false;
				if (iconResId == -1) {
					iconResId = AppBase.getPOIDawableResourceIdValue(tt.iconCategoryID);
					usingCategoryIcon = tt.iconId != tt.iconCategoryID;
				}
				if (iconResId != -1) {
					final Drawable icon = ctx.getResources().getDrawable(iconResId);
					((BitmapDrawable)icon).getBitmap();
					long backColor = tt.iconBackColor;

					// Apply tint
					if (tt.invertIconColors && !usingCategoryIcon)
					{
						DrawableTinter.invertColors(icon);
					}
					return icon;
				}
				return null;
			}
			@Override
			public int getIconAlpha(final ToolTip tt) {
				// Internal POI icons are drawn slightly translucent, at 200, against the default
				// 255.
				return 200;
			}
		},
		FAVORITE {
			@Override
			public Drawable getIcon(final ToolTip tt, final Context ctx) {
				return ResourcesCompat.getDrawable(ctx.getResources(), R.drawable.favorites_other, null);
			}
		},
		HOME {
			@Override
			public Drawable getIcon(final ToolTip tt, final Context ctx) {
				return ResourcesCompat.getDrawable(ctx.getResources(), R.drawable.favorites_home, null);
			}
		},
		WORK {
			@Override
			public Drawable getIcon(final ToolTip tt, final Context ctx) {
				return ResourcesCompat.getDrawable(ctx.getResources(), R.drawable.favorites_work, null);
			}
		},
		CAR {
			@Override
			public Drawable getIcon(final ToolTip tt, final Context ctx) {
				return ResourcesCompat.getDrawable(ctx.getResources(), R.drawable.favorites_car, null);
			}
		},
		AUTORADAR {
			@Override
			public Drawable getIcon(final ToolTip tt, final Context ctx) {
				// Speed-camera-style points look exactly like internal POIs, because all three
				// appearance methods delegate to INTERNAL_POI.
				return INTERNAL_POI.getIcon(tt, ctx);
			}
			@Override
			public int getBackgroundColor(final ToolTip tt) {
				return INTERNAL_POI.getBackgroundColor(tt);
			}
			@Override
			public int getIconAlpha(final ToolTip tt) {
				return INTERNAL_POI.getIconAlpha(tt);
			}
		},
		ROAD_POINT,
		AMT_EVENT {
			@Override
			public Drawable getIcon(final ToolTip tt, final Context ctx) {
				AMTEventIconType aett = AMTEventIconType.get(tt);
				EventType et = EventType.get(tt);

				// This is the fallback for a null event type and for Others, Tolls and
				// SpeedCamera, which no case below handles.
				int resourceId = R.drawable.traffic_3;

				if (et != null)
				{
					switch(et)
					{
						case RoadWorks:
							// Only road works and traffic jams have a separate end-of-section
							// drawable, chosen when the shape byte is End.
							resourceId = (aett != null && aett.isEnd()) ? R.drawable.traffic_1a : R.drawable.traffic_1;
							break;
						case Accident:
							resourceId = R.drawable.traffic_2;
							break;
						case Catastrophe:
							resourceId = R.drawable.traffic_5;
							break;
						case Block:
							resourceId = R.drawable.traffic_4;
							break;
						case TrafficJam:
							resourceId = (aett != null && aett.isEnd()) ? R.drawable.traffic_6a : R.drawable.traffic_6;
							break;
					}
				}
				return ResourcesCompat.getDrawable(ctx.getResources(), resourceId, null);
			}
		},
		ICON_GROUP,
		ICON_BATCH, CACHED_USERPOI,
		INVALID;

		static public MapIconType get(final ToolTip tt) {
			// The int is used as an ordinal, so reordering or inserting constants changes which
			// type each stored value means. Out-of-range values give null, and a MapIcon built on
			// null throws NullPointerException from its getters.
			int i = tt.type;

			MapIconType[] values = MapIconType.values();
			if(i >= 0 && i < values.length)
				return values[i];

			return null;
		}

		/**
		 * Defaults used by constants that do not override them: no background, no drawable, fully
		 * opaque.
		 */
		public int getBackgroundColor(final ToolTip tt) {return 0;}
		public Drawable getIcon(final ToolTip tt, final Context ctx) {return null;}
		public int getIconAlpha(final ToolTip tt) {return 255;}
	}


	/**
	 * Non-static, so each MapIcon reads the fields of the ToolTip that created it at call time.
	 */
	public class MapIcon
	{
		private final MapIconType type;

		public MapIcon(MapIconType aType) { type = aType; }

		public int getBackgroundColor() {return type.getBackgroundColor(ToolTip.this);}
		public Drawable getIcon(final Context ctx) {return type.getIcon(ToolTip.this, ctx);}
		public int getIconAlpha() {return type.getIconAlpha(ToolTip.this);}
		public MapIconType getType() {
			return type;
		}
	}


	private boolean invertIconColors;
	private long iconBackColor;
	private int iconCategoryID;

	private String name;
	private String category;
	private String description;
	private long miploId;
	private int type;
	private int iconId;
	private long data;
	/**
	 * Packed word: event type in bits 0 to 7 and event icon shape in bits 8 to 15.
	 */
	private int data2;
	private int roadPointType;
	private int byPointIndex;

	public String getCategory()
	{
		return category;
	}

	public String getDescription()
	{
		return description;
	}

	public MapIcon getMapIcon() {
		return new MapIcon(MapIconType.get( this) );
	}

	/**
	 * False when type is INVALID or out of range.
	 */
	public boolean getIsValid() {
		MapIconType iconType = MapIconType.get(this);
		return iconType != null && iconType != MapIconType.INVALID;
	}

	/**
	 * True for a favourite's icon: a favourite, home, work or car.
	 */
	public boolean isFavoriteIcon() {
		MapIconType iconType = MapIconType.get(this);
		return iconType == MapIconType.FAVORITE || iconType == MapIconType.HOME || iconType == MapIconType.WORK || iconType == MapIconType.CAR;
	}

	public boolean isRoadPointIcon() {
		return MapIconType.get(this) == MapIconType.ROAD_POINT;
	}

	public long getMiploId()
	{
		return miploId;
	}

	public long getData()
	{
		return data;
	}

	public int getData2()
	{
		return data2;
	}

	/**
	 * For a road point: 0 start, 1 via, else the end.
	 */
	public int getRoadPointType()
	{
		return roadPointType;
	}

	/**
	 * For a via road point: its index among the via points.
	 */
	public int getByPointIndex()
	{
		return byPointIndex;
	}

	public String getName()
	{
		return name;
	}
}
