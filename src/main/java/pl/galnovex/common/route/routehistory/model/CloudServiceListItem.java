/*
 * Holds one row of a routes-history list: a title, a subtitle, a RoutesHistoryType and an optional
 * route id, served through the DefaultListHolder callbacks. The route id alone decides the icon.
 * getIconStatus and imageResource both test it with TextUtils.isEmpty, so rows without an id show
 * no icon and rows with one show the favorites drawable.
 */
package pl.galnovex.common.route.routehistory.model;

import android.text.TextUtils;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.routeshistory.RoutesHistoryType;
import pl.galnovex.common.util.adapter.DefaultListHolder;
import pl.galnovex.common.util.adapter.DefaultListItem;

public class CloudServiceListItem extends DefaultListHolder {

	private String name;
	private String description;
	private RoutesHistoryType type;
	private String targeoRouteId;

	/**
	 * Leaves targeoRouteId null, so rows built this way report IconStatus.NONE and image -1.
	 */
	public CloudServiceListItem(String tittle, String subtitle, RoutesHistoryType type) {
		this.name = tittle;
		this.description = subtitle;
		this.type = type;
	}

	public CloudServiceListItem(String name, String description, RoutesHistoryType type, String routeId) {
		this.name = name;
		this.description = description;
		this.type = type;
		this.targeoRouteId = routeId;
	}

	@Override
	public String firstLine() {
		return this.name;
	}

	@Override
	public DefaultListItem.IconStatus getIconStatus() {
		if ( TextUtils.isEmpty(targeoRouteId)){
			return DefaultListItem.IconStatus.NONE;
		}else{
			return DefaultListItem.IconStatus.CUSTOM;
		}
	}

	public RoutesHistoryType getType() {
		return this.type;
	}

	@Override
	public int imageResource() {
		// -1 goes with IconStatus.NONE above, so both methods must keep testing the same condition
		// or the status and the image disagree.
		if ( TextUtils.isEmpty(targeoRouteId)){
			return -1;
		}else{
			return R.drawable.ic_favorites;
		}
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public boolean isFade() {
		return false;
	}

	@Override
	public String secondLine() {
		return this.description;
	}

	public String getTargeoRouteId() {
		return targeoRouteId;
	}

}
