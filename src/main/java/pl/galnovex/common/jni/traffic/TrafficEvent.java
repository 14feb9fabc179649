/*
 * Holds one immutable traffic event for display in a decorated list. Its name resource, icon and
 * image all come from its TrafficEventType, so the type must be non-null. firstLine resolves that
 * name to text, and secondLine returns the short description.
 */
package pl.galnovex.common.jni.traffic;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

import pl.galnovex.common.AppBase;

import pl.galnovex.common.util.adapter.DefaultListHolder;

public class TrafficEvent extends DefaultListHolder implements Serializable
{
	/**
	 * Event id.
	 */
	private final int				eventID;

	/**
	 * Is event is active in the moment
	 */
	private final boolean			isActive;

	private final double			distance;

	private final TrafficEventType	trafficEventType;

	/**
	 * Description for traffic event
	 */
	private final String			shortDescription;

	public TrafficEvent(boolean active, int ID, double dist, TrafficEventType type, String desc)
	{
		isActive = active;
		eventID = ID;
		distance = dist;
		trafficEventType = type;
		shortDescription = desc;
	}

	public int getEventID() { return eventID; }
	public boolean isActive() { return isActive; }
	public double getDistance() { return distance; }
	/**
	 * Returns a string resource id, not text. firstLine turns it into text through
	 * AppBase.getStringByResId.
	 */
	public int getName() { return trafficEventType.getName(); }
	public Drawable getIconDrawable() { return trafficEventType.getIconDrawable(); }
	public String getShortDescription() { return shortDescription; }
	public TrafficEventType getTrafficEventType() { return trafficEventType; }
	/**
	 * Putting the constant first means a null type simply yields false here.
	 */
	public boolean representsRoadWorks() { return TrafficEventType.ROAD_WORKS.equals(trafficEventType); }

	@Override public boolean useDecorator() { return true; }
	@Override public int imageResource() { return trafficEventType.getResourceId(); }
	/**
	 * Identity is the event id alone: two events with the same id are equal even if their
	 * distance, type or description differ.
	 */
	@Override public boolean equals(Object to) {
		if (to == null) return false;
		if (!(to instanceof TrafficEvent)) return false;
		return getEventID() == ((TrafficEvent)to).getEventID();
	}

	@Override
	public String firstLine()
	{
		return AppBase.getStringByResId(getName());
	}

	@Override
	public String secondLine()
	{
		return getShortDescription();
	}
}
