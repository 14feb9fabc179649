// Stand-in for the HMS LocationSettingsStates (not served). The code only holds it.
package com.huawei.hms.location;

public class LocationSettingsStates {
}
