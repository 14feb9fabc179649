/*
 * Static setters that inject a view model into each of two MergeConflictDialog fields. The session
 * setter fills the merge-conflict user-ask field with a MapCloudMergeViewModel.
 */
package unnamed;

public final class LinkSetters {

  public static void setSession(MergeConflictDialog mergeConflictDialog, MapCloudMergeViewModel mapCloudMergeViewModel) {
    mergeConflictDialog.mergeConflictUserAskViewModel = mapCloudMergeViewModel;
  }

  public static void setThemeViewModel(MergeConflictDialog mergeConflictDialog, ThemeViewModel themeViewModel) {
    mergeConflictDialog.themeViewModel = themeViewModel;
  }

}
