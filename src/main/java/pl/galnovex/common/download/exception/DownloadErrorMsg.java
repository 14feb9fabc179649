/*
 * Lists the kinds of download failure, each tied to a string resource whose text becomes the
 * constant's toString. The text is fetched through AppBase.getStringByResId in the constructor,
 * which runs once when the enum class is first used, so the text stays fixed for the process.
 */
package pl.galnovex.common.download.exception;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

public enum DownloadErrorMsg {
    UNKNOWN(R.string.s_pi2g_unknown_error),
    NO_SPACE(R.string.s_loader_error_not_enough_space),
    READING_FILE(R.string.am_download_error_reading_file),
    NET_TOO_MANY_REDIRECTS(R.string.am_download_error_too_many_redirects),
    /**
     * Shares its resource with WRONG_RESPONSE_STATUS, so both print the same text.
     */
    NET_HTTP_RESPONSE_CODE(R.string.s_loader_error_server),
    NET_BACKGROUND_DATA_DISABLED(R.string.am_download_background_data_transfer_diasabled),
    NET_NETWORK_DISCONNECTED(R.string.s_loader_error_http),
    NET_UNKNOWN_CONTENT_LENGHT(R.string.s_loader_error_bad_xml),
    NO_LINKS(R.string.am_download_error_lack_of_links),
    NO_FILES(R.string.am_download_error_lack_of_files),
    NO_UPDATE_DATA(R.string.am_download_error_no_update_data),
    APP_UPDATE_IS_NULL(R.string.am_download_error_no_app_update),
    MAP_UPDATE_IS_NULL(R.string.am_download_error_no_map_update),
    ADDON_UPDATE_IS_NULL(R.string.am_download_error_no_addon_update),
    WRONG_RESPONSE_STATUS(R.string.s_loader_error_server),
    NO_PLACE_TO_WRITE(R.string.am_no_external_storage);

    private String message;

    private DownloadErrorMsg(int id) {
        this.message = AppBase.getStringByResId(id);
    }

    @Override
    public String toString() {
        return this.message;
    }
}
