/*
 * Gson-mapped pair of a code and a list of tile download infos. The list is read from the JSON key
 * tileInfoList into the tileInfos field; the constructor takes an ArrayList, and the getter
 * returns it as a List.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public final class TileListModel {
    @SerializedName("code")
    private String code;
    @SerializedName("tileInfoList")
    private List<FileDownloadInfo> tileInfos;

    public TileListModel(String code, ArrayList<FileDownloadInfo> tileInfos) {
        this.code = code;
        this.tileInfos = tileInfos;
    }

    public final List<FileDownloadInfo> getTileInfos() {
        return tileInfos;
    }

    public final String getCode() {
        return code;
    }
}
