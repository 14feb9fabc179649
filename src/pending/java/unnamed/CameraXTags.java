/*
 * The static initializer creates two typed CameraConfig option keys once, from string identifiers
 * and Kotlin class references, and static getters expose them. One key carries a KeyValueBundle
 * value and the other an Integer.
 */
package unnamed;

public final class CameraXTags {
   public static final CameraConfig.Option<KeyValueBundle> bundleTag;
   public static final CameraConfig.Option<Integer> cameraStateTag;

   static {
      CameraConfig.Option.Companion companion = CameraConfig.Option.Companion;
      bundleTag = companion.create("camerax.tag_bundle", ClassRefs.kotlinClassOf(KeyValueBundle.class));
      cameraStateTag = companion.create("use_case_camera_state.tag", ClassRefs.kotlinClassOf(Integer.class));
   }

   public static final CameraConfig.Option<KeyValueBundle> getBundleTag() {
      return bundleTag;
   }

   public static final CameraConfig.Option<Integer> getCameraStateTag() {
      return cameraStateTag;
   }
}
