package unnamed;

public final class DownloadInfo {

    @JsonField("fileId")
    private String downloadFileID;

    @JsonField("downloadUrl")
    private String downloadUrl;

    @JsonField("ver")
    private String version;

    @JsonField("signature")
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
