/*
 * Serializable record of one road point's address: its longitude and latitude, country, locality,
 * post code, street, house number with that number's source, a charset code and a validity flag.
 * The single constructor sets all ten public fields once, with no checks.
 */
package pl.galnovex.common.jni.address;

import java.io.Serializable;

import pl.galnovex.common.util.PrefKeys;

public class RoadPointAddressInfo implements Serializable {

	private static final String LOG_TAG = PrefKeys.classTag(RoadPointAddressInfo.class);

	public String sCountry;

	public String sLocality;

	public String sPostCode;

	public String sStreet;

	public String sNumber;

	public String sNumberSource;

	public double longitude;

	public double latitude;

	public int charset;

	public boolean bValid;

	/**
	 * Longitude comes before latitude here. Both are double, so swapping them at a call site
	 * compiles and fails silently.
	 */
	public RoadPointAddressInfo(double longitude, double latitude,
			String sCountry, String sLocality, String sPostCode,
			String sStreet, String sNumber, String sNumberSource, int charset, boolean bValid) {
		super();
		this.longitude = longitude;
		this.latitude = latitude;
		this.sCountry = sCountry;
		this.sLocality = sLocality;
		this.sPostCode = sPostCode;
		this.sStreet = sStreet;
		this.sNumber = sNumber;
		this.sNumberSource = sNumberSource;
		this.charset = charset;
		this.bValid = bValid;
	}

}
