/*
 * Holds a loader and a path, and when run on the native thread hands the path to the loader's
 * setLabel.
 */
package unnamed;

public class ReadTask extends AbstractStrategy {
   public OutlineSettingsSink loader;
   public String path;

   public ReadTask(OutlineSettingsSink loader, String path) {
      this.loader = loader;
      this.path = path;
   }

   @Override
   public void runInNativeThread() {
      this.loader.setLabel(this.path);
   }
}
