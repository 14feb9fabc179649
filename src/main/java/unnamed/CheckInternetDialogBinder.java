/*
 * Assigns a download-util wrapper and a state query directly onto a connection-check dialog's
 * public dataProvider and updateInfo fields.
 */
package unnamed;

import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;

public final class CheckInternetDialogBinder {
    public static void bindDataProvider(CheckInternetConnectionDialog dialog, DownloadUtilWrapper downloadUtilWrapper) {
        dialog.dataProvider = downloadUtilWrapper;
    }
    public static void bindUpdateInfo(CheckInternetConnectionDialog dialog, StateQuery stateQuery) {
        dialog.updateInfo = stateQuery;
    }
}
