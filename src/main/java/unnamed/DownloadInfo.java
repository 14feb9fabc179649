/*
 * Holds download metadata that Gson fills from the JSON keys fileId, downloadUrl, ver and
 * signature; there are no setters, and downloadFileID has no getter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class DownloadInfo {

    @SerializedName("fileId")
    private String downloadFileID;

    @SerializedName("downloadUrl")
    private String downloadUrl;

    @SerializedName("ver")
    private String version;

    @SerializedName("signature")
    private String signature;

    public final String getVersion() {
        return version;
    }

    public final String getSignature() {
        return signature;
    }

    public final String getDownloadUrl() {
        return downloadUrl;
    }

}
