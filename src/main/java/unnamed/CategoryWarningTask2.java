/*
 * Fetches category warnings on the native thread. On reset it first prepares the warning state,
 * then restores the given dialog state or initialises it anew. After that it applies the text
 * filter and reads warnings. getResult wraps the fetched list together with the dialog state
 * passed in, so it reflects real data only after runInNativeThread has run; before that the list
 * is empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.poi.CategoryWarningDialogState;
import pl.galnovex.common.jni.poi.CategoryWarningResult;
import pl.galnovex.common.jni.poi.CategoryWarningViewModel;
import pl.galnovex.common.jni.poi.POIWarningsInterface;

public class CategoryWarningTask2 extends AbstractNativeTask {

   /**
    * Starts as an empty list, so getResult never wraps null even before the task has run.
    */
   public List<CategoryWarningViewModel> warnings = new ArrayList<>();

   public final String filter;
   public final boolean reset;
   public final CategoryWarningDialogState dialogState;

   public CategoryWarningTask2(String filter, boolean reset, CategoryWarningDialogState state){
      this.filter = filter;
      this.reset = reset;
      this.dialogState = state;
   }

   @Override
   public Object getResult() {
      return new CategoryWarningResult(warnings, dialogState);
   }

   @Override
   public void runInNativeThread() {
      // On reset, warnings are prepared, then the given dialog state is restored, or warnings are
      // initialised anew when none was given.
      if (reset) {
         GpsStateAwareApplication.getAutoMapa().prepareWarnings();

         if (dialogState != null) {
            POIWarningsInterface.setCurrentDialogState(dialogState);
         } else {
            POIWarningsInterface.initPoiWarnings();
         }
      }

      // Filtering follows any reset, so the filter acts on the freshly prepared or restored
      // warning state.
      POIWarningsInterface.filterCategories(filter);

       // Replaces the initial empty list with what the native call returns for the arguments 0,
       // 15, true and false.
       warnings = POIWarningsInterface.getCategoryWarnings(0, 15, true, false);
   }
}
