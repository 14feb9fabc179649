/*
 * List row model for one saved favourite location, shown through the shared list-holder adapter
 * types. The constructor fixes every field except index. For home and work entries it replaces the
 * given name with a localized label. The favourite type drives the icon, the home/work/car checks
 * and whether renaming is allowed, while isOnMap decides both enabled and faded state. The index
 * tracks the entry's place in the engine's list and must be set and adjusted by the caller through
 * setIndex and decreaseIndex.
 */
package pl.galnovex.common.jni.favorites;

import android.graphics.drawable.Drawable;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

import pl.galnovex.common.util.adapter.DefaultListItem;
import pl.galnovex.common.util.adapter.DefaultListHolder;
import pl.galnovex.common.util.adapter.DefaultListSubMenuItem;

public class FavoriteLocation extends DefaultListHolder {

    private FavoriteType favoriteType;
    private int nameCharset;
    public boolean withStar;
    private long id;
    private String sLatitude;
    private String sLongitude;
    private double latitude;
    private double longitude;
    private String country;
    private String city;
    private String name;
    private boolean isOnMap;
    private String description;
    private int nativeType;
    private int index;

    @Override
    public boolean hasSubItemPopupMenu() {
        return true;
    }

    /**
     * Each call builds a new sub-item, which the list shows as the popup menu row that
     * hasSubItemPopupMenu always enables.
     */
    @Override
    public DefaultListSubMenuItem createSubItemPopupMenuItem() {
        return new FavoriteListSubItem();
    }

    /**
     * @param name
     *            name of the location enter by the user
     * @param nameCharset
     *            charset of name of the location
     * @param latitude
     *            - latitude for location
     * @param nativeType
     *            - native type for location
     * @param isOnMap
     *            - True when location is on the map, false otherwise.
     * @param country
     *            - Country location is in
     * @param city
     *            - City location is in
     */
    public FavoriteLocation(String name, int nameCharset, String description, int id, int nativeType, FavoriteType favoriteType,
            boolean withStar, double latitude, double longitude, String sLatitude, String sLongitude, boolean isOnMap, String country,
            String city) {
        super();
        this.nameCharset = nameCharset;
        this.description = description;
        // Masks the int into an unsigned long so engine ids above the signed range stay positive,
        // e.g. an id of -1 becomes 4294967295.
        this.id = 0xFFFFFFFFL & id;
        this.nativeType = nativeType;
        this.favoriteType = favoriteType;
        this.withStar = withStar;
        this.latitude = latitude;
        this.longitude = longitude;
        this.sLatitude = sLatitude;
        this.sLongitude = sLongitude;
        // Home and work favourites always show the localized type label and drop the passed name.
        // This is why isRenamingAllowed refuses those two types.
        if (isHome()) {
            this.name = AppBase.getStringByResId(R.string.s_recentlocations_type_home);
        } else if (isWork()) {
            this.name = AppBase.getStringByResId(R.string.s_recentlocations_type_work);
        } else {
            this.name = name;
        }
        this.isOnMap = isOnMap;
        this.country = country;
        this.city = city;
    }

    /**
     * favoriteType is stored without a null check, so it must be non-null before the icon methods
     * here and in imageResource are called.
     */
    public Drawable getIconDrawable() {
        return this.favoriteType.getIconDrawable();
    }

    public double getLatitude() {
        return this.latitude;
    }

    public String getLatituteAsString() {
        return this.sLatitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getName() {
        return this.name;
    }

    public int getNameCharset() {
        return this.nameCharset;
    }

    public long getId() {
        return this.id;
    }

    /** Position of the favourite on the engine's list it was read from. */
    public int getIndex() {
        // Not set by the constructor, so it reads 0 until setIndex is called.
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** A favourite before it on the engine's list was removed. */
    public void decreaseIndex() {
        this.index--;
    }

    @Override
    public DefaultListItem.IconStatus getIconStatus() {
        return DefaultListItem.IconStatus.NONE;
    }

    public String getDescription() {
        return description;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public int getNativeType() {
        return nativeType;
    }

    public boolean isOnMap() {
        return this.isOnMap;
    }

    public boolean isWithStar() {
        return withStar;
    }

    /**
     * Kept in line with the constructor: a home or work name is a fixed label, so renaming is
     * refused for exactly those types.
     */
    public boolean isRenamingAllowed() {
        return !(isHome() || isWork());
    }

    public boolean isHome() {
        // The constant is the receiver of equals, so a null favourite type gives false here and in
        // isWork and isCar instead of throwing.
        return FavoriteType.HOME.equals(this.favoriteType);
    }

    public boolean isWork() {
        return FavoriteType.WORK.equals(this.favoriteType);
    }

    public boolean isCar() {
        return FavoriteType.CAR.equals(this.favoriteType);
    }

    public FavoriteType getFavoriteType() {
        return this.favoriteType;
    }

    public String getsLongitudeAsString() {
        return this.sLongitude;
    }

    @Override
    public int imageResource() {
        return this.favoriteType.getResourceId();
    }

    @Override
    public String firstLine() {
        return getName();
    }

    @Override
    public String secondLine() {
        return getDescription();
    }

    /**
     * isEnabled and isFade are exact opposites, both taken from isOnMap: a location off the map is
     * disabled and drawn faded.
     */
    @Override
    public boolean isEnabled() {
        return isOnMap;
    }

    @Override
    public boolean isFade() {
        return !isOnMap;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_recent_location_item;
    }
}
