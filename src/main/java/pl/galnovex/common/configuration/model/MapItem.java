/*
 * Holds one entry for a map list. Title and subtitle fill the two text lines of DefaultListHolder
 * beside a fixed app icon, while a country code and a visibility flag travel with them. The parcel
 * form carries only title and subtitle, so a rebuilt item starts with a null country code and
 * visible set to true.
 */
package pl.galnovex.common.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import pl.galnovex.automapa.R;

import pl.galnovex.common.util.adapter.DefaultListHolder;

public class MapItem extends DefaultListHolder implements Parcelable {
    /**
     * Rebuilds items through the Parcel constructor, which reads the fields in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<MapItem> CREATOR = new Parcelable.Creator<MapItem>() {
        @Override
        public MapItem createFromParcel(Parcel parcel) {
            return new MapItem(parcel);
        }

        @Override
        public MapItem[] newArray(int i) {
            return new MapItem[i];
        }
    };
    public String countryCode;
    public String subtitle;
    public String title;
    /**
     * New items are shown until setVisible(false) is called.
     */
    public boolean visible = true;

    public MapItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public boolean isPolish() {
        // The check ignores case, so "pl" also matches; a null country code matches neither this
        // nor isEuropeanUnion.
        return "PL".equalsIgnoreCase(this.countryCode);
    }

    public boolean isEuropeanUnion() {
        return "EU".equalsIgnoreCase(this.countryCode);
    }

    @Override
    public String firstLine() {
        return this.title;
    }

    @Override
    public String secondLine() {
        return this.subtitle;
    }

    @Override
    public int imageResource() {
        return R.drawable.app_icon;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order must match the Parcel constructor: title first, then subtitle.
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MapItem)) {
            return false;
        }
        MapItem mapItem = (MapItem) o;
        String str = this.title;
        if (str == null ? mapItem.title != null : !str.equals(mapItem.title)) {
            return false;
        }
        String str2 = this.subtitle;
        if (str2 == null ? mapItem.subtitle != null : !str2.equals(mapItem.subtitle)) {
            return false;
        }
        String str3 = this.countryCode;
        String str4 = mapItem.countryCode;
        if (str3 != null) {
            return str3.equals(str4);
        }
        return str4 == null;
    }

    @Override
    public int hashCode() {
        String str = this.title;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.subtitle;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.countryCode;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    public MapItem(Parcel parcel) {
        this.title = parcel.readString();
        this.subtitle = parcel.readString();
    }
}
