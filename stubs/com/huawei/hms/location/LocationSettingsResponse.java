// Stand-in for the HMS LocationSettingsResponse (not served): the device's location settings
// meet the request.
package com.huawei.hms.location;

public class LocationSettingsResponse {
}
