/*
 * Static setters write a DownloadAlarm, MapDataUpdateViewModel or ThemeViewModel straight into a
 * MapDataUpdateDialog field; setSegment writes downloadAlarm and setOffset writes the view model.
 */
package unnamed;

public final class MapDataUpdateDialogWriter {

  public static void setSegment(final MapDataUpdateDialog instance, final DownloadAlarm downloadAlarm) {
    instance.downloadAlarm = downloadAlarm;
  }

  public static void setOffset(final MapDataUpdateDialog instance, final MapDataUpdateViewModel viewModel) {
    instance.mapDataUpdateDialogViewModel = viewModel;
  }

  public static void setOwner(final MapDataUpdateDialog instance, final ThemeViewModel themeViewModel) {
    instance.themeViewModel = themeViewModel;
  }

}
