/*
 * Non-selectable section header row: section selects the section layout in getLayoutRes, and
 * selectable false makes toggle a no-op.
 */
package pl.galnovex.common.download.model;

import pl.galnovex.common.AppBase;


public class DownloadCategoryWrapper extends DownloadItemWrapper {

  public DownloadCategoryWrapper(int catNameRes) {
    title = AppBase.getStringByResId(catNameRes);
    section = true;
    selectable = false;
    type = DownloadItemWrapperType.NONE;
  }
}
