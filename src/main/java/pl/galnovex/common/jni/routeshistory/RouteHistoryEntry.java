/*
 * Wraps one saved route history record as a two-line list row. The constructors set the first
 * line, which can be replaced by the pin-or-name text. setFileName then rebuilds the second line
 * from the file's base name and adds a Targeo label when the entry is Targeo-related. While an
 * update is pending, firstLine shows a wait string in place of the stored name.
 */
package pl.galnovex.common.jni.routeshistory;

import android.text.TextUtils;

import java.io.File;

import pl.galnovex.automapa.R;

import pl.galnovex.common.util.adapter.DefaultListHolder;
import unnamed.AppResources;

public class RouteHistoryEntry extends DefaultListHolder
{
	private long					id;
	private String					line1;
	private String					line2;
	private boolean					ispinned;
	private long					timestamp;
	private String					filePath;
	private boolean					updateIsRequired;

	private RoutesHistoryType		type;

	private String					targeoPinOrName;
	private boolean					isOutsideMap;

	public RouteHistoryEntry(RouteHistoryEntry src)
	{
		// Delegates to the full constructor, so the source entry's type must be non-null for
		// getId() to work.
		this(src.line1, src.line2, src.targeoPinOrName, src.filePath, src.id, src.type.getId(), src.timestamp, src.ispinned, src.updateIsRequired, src.isOutsideMap);
		setFileName(filePath);
	}

	/**
	 * Does not call setFileName, so filePath stays null and the second line is l2 exactly as
	 * passed.
	 */
	public RouteHistoryEntry(String l1, String l2, long id, RoutesHistoryType routeFromCache)
	{
		this.line1 = l1;
		this.line2 = l2;
		this.id = id;
		this.type = routeFromCache;
	}

	public RouteHistoryEntry(String l1, String l2, String l3, String path, long id, int type, long timestamp, boolean ispinned, boolean updateIsRequired, boolean isOutsideMap)
	{
		this.id = id;
		// l1 must be non-null. A lone "-" is shown as the no-name string only for entries outside
		// the map.
		line1 = l1.trim();
		if (line1.equals("-") && isOutsideMap)
			line1 = AppResources.getString(R.string.s_noname);
		this.line2 = l2;
		this.filePath = path;
		this.targeoPinOrName = l3;
		this.type = RoutesHistoryType.fromId(type);
		this.timestamp = timestamp;
		this.ispinned = ispinned;
		this.updateIsRequired = updateIsRequired;
		this.isOutsideMap = isOutsideMap;

		// The pin-or-name text replaces line1 only if it is non-empty, differs from the untrimmed
		// l1, and is not purely digits (unless the type is ROUTE_FROM_TARGEO). For example, l3
		// "12345" with another type keeps l1, while l3 "Home" replaces it.
		boolean hasTargeoPinOrName = !TextUtils.isEmpty(l3) &&
									 (this.type == RoutesHistoryType.ROUTE_FROM_TARGEO || !TextUtils.isDigitsOnly(l3)) &&
									 !l1.equals(l3);

		if (hasTargeoPinOrName) line1 = l3;

		// Overwrites the l2 just stored. path must be non-null, because new File(null) throws.
		setFileName(path);
	}

	// from shared item
	@Override public int imageResource() { return isPinned() ? R.drawable.ic_favorites_spec : R.drawable.ic_favorites; }
	@Override public String firstLine() { return isUpdateIsRequired() ? AppResources.getString(R.string.s_wait) : line1; }
	@Override public String secondLine() { return line2; }
	@Override public boolean isEnabled() { return true; }
	@Override public boolean useDecorator() { return false; }
	@Override public boolean isFade() { return false; }

	public String getFilePath() { return filePath; }
	public boolean isUpdateIsRequired() { return updateIsRequired; }
	public boolean isPinned() { return ispinned; }
	public long getTimestamp() { return timestamp; }
	public long getID() { return id; }
	public RoutesHistoryType getType() { return type; }

	public void setFileName(String filePath) {
		this.filePath = filePath;
		File file = new File(filePath);
		line2 = file.getName();

		// For example, "a/b/trip.rte" becomes "trip.rte (label)" if the type is Targeo-related or
		// a pin-or-name text exists.
		boolean isChildOfTargeo = type == RoutesHistoryType.ROUTE_FROM_TARGEO || type == RoutesHistoryType.TARGEO;
		if (isChildOfTargeo || !TextUtils.isEmpty(targeoPinOrName))
			line2 += String.format(" (%s)", AppResources.getString(R.string.s_dlg_my_routes_targeo));
	}

	public void setPinned(boolean pinned) { ispinned = pinned; }

}
