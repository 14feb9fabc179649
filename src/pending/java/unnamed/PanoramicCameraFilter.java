/*
 * Camera filter that returns a new list of the entries whose getUnsetValue equals the configured
 * cameraType, in input order. Each entry is first passed to Checks.require with whether it is a
 * CameraCharacteristicsProvider.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PanoramicCameraFilter implements CameraInfoFilter {
  public final int cameraType;

  @Override public List<ProfileSource> filterByType(List<ProfileSource> list) {
    // The input list is left unchanged; an empty input gives an empty result.
    List<ProfileSource> list1 = new ArrayList<ProfileSource>();
    for(ProfileSource profileSource: list) {
      Checks.require(profileSource instanceof CameraCharacteristicsProvider, "The camera info doesn't contain internal implementation.");
      if(profileSource.getUnsetValue() == cameraType) {
        list1.add(profileSource);
      }
    }
    return list1;
  }

  public int getCameraType() {
    return this.cameraType;
  }

  public PanoramicCameraFilter(int cameraType) {
    this.cameraType = cameraType;
  }
}
