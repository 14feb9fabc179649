// Stand-in for the HMS LocationAvailability (not served). The code only receives it.
package com.huawei.hms.location;

public class LocationAvailability {
}
