/*
 * Lists the three outcomes an add/edit-favorite dialog can report.
 */
package pl.galnovex.common.map.ui.mvvm.dialog.addeditfavorite.model;

public enum AddEditFavoriteDialogResult {
   UNKNOWN,
   CANCEL,
   SUCCESS;
}
