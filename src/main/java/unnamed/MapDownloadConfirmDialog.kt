/*
 * Confirmation dialog with an empty title whose message joins two brand strings with a space.
 * Confirming restarts through MapActivity, deleting the files named by the current map item's
 * second line.
 */
package unnamed

import pl.galnovex.automapa.R
import pl.galnovex.common.download.ui.DownloadActivity
import pl.galnovex.common.map.ui.MapActivity

internal class MapDownloadConfirmDialog : BrandedDialogFragment() {

    override fun getTitle(): String = ""

    override fun getMessage(): String =
        getBrandResources().getString(R.string.am_download_question_del_map) +
                " " + getBrandResources().getString(R.string.app_sholud_be_restarted)


    override fun onConfirm() {
        // Assumes the hosting activity is a DownloadActivity; a different or null host makes the
        // cast throw.
        activity.let { activity ->
            (activity as DownloadActivity).let { convertToAdapter ->
                val selectedMap =
                    convertToAdapter.getDownloadViewModel().currentMapItem
                MapActivity.restartAndDeleteFiles(convertToAdapter, listOf(selectedMap.secondLine()))
            }
        }
    }
}
