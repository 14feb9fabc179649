/*
 * Carries a location chosen by the user: a status object, longitude and latitude, and six address
 * strings, passed as a Parcelable. writeToParcel writes the status, the two doubles, then country,
 * city, postCode, street, address and addressSource. readFromParcel reads that same sequence, and
 * the full constructor takes its arguments in the same order. Only resultStatus has a setter, so
 * the other values are fixed by the constructor or by readFromParcel.
 */
package pl.galnovex.common.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserSelectedLocation implements Parcelable {
    private ResultStatus resultStatus;

    private String country;

    private String city;

    private String postCode;

    private String street;

    private String address;

    /**
     * Longitude comes before latitude throughout the class: in the constructor, the parcel layout
     * and toString. Swapping the two constructor arguments still compiles but silently exchanges
     * the coordinates.
     */
    private double longitude;

    private double latitude;
    private String addressSource;

    public String getAddress() {
        return address;
    }

    public String getAddressSource() {
        return addressSource;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPostCode() {
        return postCode;
    }

    public ResultStatus getResultStatus() {
        return resultStatus;
    }

    public String getStreet() {
        return street;
    }

    public void readFromParcel(Parcel source) {
        setResultStatus(source.<ResultStatus> readParcelable(ResultStatus.class
                .getClassLoader()));
        // The doubles must be read before any string because writeToParcel writes them first. The
        // strings may be null, since Parcel.writeString accepts null and readString returns it.
        longitude = source.readDouble();
        latitude = source.readDouble();
        country = source.readString();
        city = source.readString();
        postCode = source.readString();
        street = source.readString();
        address = source.readString();
        addressSource = source.readString();
    }

    public void setResultStatus(ResultStatus resultStatus) {
        this.resultStatus = resultStatus;
    }

    @Override
    public String toString() {
        return "UserSelectedLocation{" +
            "resultStatus=" + resultStatus +
            ", longitude='" + longitude + "'" +
            ", latitude='" + latitude + "'" +
            ", country='" + country + "'" +
            ", city='" + city + "'" +
            ", postCode='" + postCode + "'" +
            ", street='" + street + "'" +
            ", address='" + address + "'" +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A null status is written as a null marker and comes back as null.
        out.writeParcelable(getResultStatus(), flags);
        out.writeDouble(longitude);
        out.writeDouble(latitude);
        out.writeString(country);
        out.writeString(city);
        out.writeString(postCode);
        out.writeString(street);
        out.writeString(address);
        out.writeString(addressSource);
    }

    public static final Parcelable.Creator<UserSelectedLocation> CREATOR = new Parcelable.Creator<UserSelectedLocation>() {

        @Override
        public UserSelectedLocation createFromParcel(Parcel source) {
            return new UserSelectedLocation(source);
        }

        @Override
        public UserSelectedLocation[] newArray(int size) {
            return new UserSelectedLocation[size];
        }
    };

    /**
     * After the status, the arguments follow the parcel layout: longitude, latitude, then the six
     * strings in the same order as writeToParcel.
     */
    public UserSelectedLocation(
                                ResultStatus resultStatus,
                                double longitude,
                                double latitude,
                                String country,
                                String city,
                                String postCode,
                                String street,
                                String address,
                                String addressSource
    ) {
        super();
        this.longitude = longitude;
        this.latitude = latitude;
        this.resultStatus = resultStatus;
        this.country = country;
        this.city = city;
        this.postCode = postCode;
        this.street = street;
        this.address = address;
        this.addressSource = addressSource;
    }

    /**
     * This leaves every string null and both coordinates at 0.0. Nothing in the class tells an
     * unset location apart from one actually at 0.0, 0.0.
     */
    public UserSelectedLocation() {
        super();
    }

    /**
     * This constructor is private, so decoding goes through CREATOR, and readFromParcel overwrites
     * every field.
     */
    private UserSelectedLocation(Parcel source) {
        readFromParcel(source);
    }
}
