/*
 * Holds the file id, download URL, version and signature of a downloadable file; no shown code
 * sets the fields, so they are filled by reflection through the @SerializedName keys.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class FileDownloadInfo {
   @SerializedName("fileId")
   private String fileId;
   @SerializedName("downloadUrl")
   private String downloadUrl;
   @SerializedName("ver")
   private String version;
   @SerializedName("signature")
   private String signature;

   public final String getVersion() {
      return this.version;
   }

   public final String getSignature() {
      return this.signature;
   }

   public final String getDownloadUrl() {
      return this.downloadUrl;
   }
}
