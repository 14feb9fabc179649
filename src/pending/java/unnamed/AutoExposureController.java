/*
 * Camera 3A control contract in which every call returns a TypedSource of UpdateResult. The calls
 * cover the current result, an exposure-mode update, and a combined update of exposure, focus and
 * white-balance modes together with their metering regions.
 */
package unnamed;

import android.hardware.camera2.params.MeteringRectangle;

import java.util.List;

public interface AutoExposureController {
  TypedSource<UpdateResult> getResult();

  TypedSource<UpdateResult> update3A(AeMode aeMode);

  TypedSource<UpdateResult> update3ARegions(
      AeMode aeMode,
      AfMode afMode,
      AwbMode awbMode,
      List<MeteringRectangle> aeRegions,
      List<MeteringRectangle> afRegions,
      List<MeteringRectangle> awbRegions);

  /**
   * Default-argument bridge in which each set bit of i replaces its argument with null, from bit 1
   * for aeMode to bit 32 for the third list; i = 5 nulls aeMode and awbMode.
   */
  static TypedSource update3ARegions$default(
      AutoExposureController autoExposureController,
      AeMode aeMode,
      AfMode afMode,
      AwbMode awbMode,
      List list,
      List list2,
      List list3,
      int i,
      Object obj) {
    // A non-null obj marks a super call, and such calls are rejected.
    if (obj != null) {
      throw new UnsupportedOperationException(
          "Super calls with default arguments not supported in this target, function: update3A-ydBZfZg");
    } else {
      return autoExposureController.update3ARegions(
          (i & 1) != 0 ? null : aeMode,
          (i & 2) != 0 ? null : afMode,
          (i & 4) != 0 ? null : awbMode,
          (i & 8) != 0 ? null : list,
          (i & 16) != 0 ? null : list2,
          (i & 32) != 0 ? null : list3);
    }
  }
}
