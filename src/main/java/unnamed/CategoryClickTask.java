/*
 * Native-thread task that hands a click on the category at categoryIndex to the POI search
 * interface. The index is fixed when the task is built.
 */
package unnamed;

import pl.galnovex.common.jni.poi.POISearchInterface;

public class CategoryClickTask extends AbstractNativeTask {
   public final int categoryIndex;

   public CategoryClickTask(int categoryIndex) {
      this.categoryIndex = categoryIndex;
   }

   @Override
   public void runInNativeThread() {
      POISearchInterface.categoryListClick(this.categoryIndex);
   }
}
