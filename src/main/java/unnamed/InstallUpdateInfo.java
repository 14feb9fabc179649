/*
 * Describes an installable update: name, size in bytes, MD5, download link, version, publish date
 * and release notes. Gson fills the fields from the JSON keys given in the annotations. The class
 * has no constructor arguments or setters, so its values come only from deserialization. Equality,
 * hashing and toString all cover all seven fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class InstallUpdateInfo {
   @SerializedName("name")
   private String name;
   @SerializedName("lengthInBytes")
   private long lengthInBytes;
   @SerializedName("md5")
   private String md5;
   @SerializedName("link")
   private String link;
   @SerializedName("version")
   private String version;
   @SerializedName("publishDate")
   private String publishDate;
   @SerializedName("releaseDescription")
   private String releaseDescription;

   public final String getReleaseDescription() {
      return this.releaseDescription;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof InstallUpdateInfo)) {
         return false;
      } else {
         InstallUpdateInfo other = (InstallUpdateInfo)o;
         if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
         } else if (this.lengthInBytes != other.lengthInBytes) {
            return false;
         } else if (!Intrinsics.areEqual(this.md5, other.md5)) {
            return false;
         } else if (!Intrinsics.areEqual(this.link, other.link)) {
            return false;
         } else if (!Intrinsics.areEqual(this.version, other.version)) {
            return false;
         } else if (!Intrinsics.areEqual(this.publishDate, other.publishDate)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.releaseDescription, other.releaseDescription);
         }
      }
   }

   public final String getName() {
      return this.name;
   }

   public final long getLengthInBytes() {
      return this.lengthInBytes;
   }

   public final String getLink() {
      return this.link;
   }

   @Override
   public int hashCode() {
      int result = this.name.hashCode();
      result = result * 31 + Long.hashCode(this.lengthInBytes);
      result = result * 31 + this.md5.hashCode();
      result = result * 31 + this.link.hashCode();
      result = result * 31 + this.version.hashCode();
      result = result * 31 + this.publishDate.hashCode();
      return result * 31 + this.releaseDescription.hashCode();
   }

   public final String getPublishDate() {
      return this.publishDate;
   }

   public final String getMd5() {
      return this.md5;
   }

   public final String getVersion() {
      return this.version;
   }

   @Override
   public String toString() {
      return "InstallUpdateInfo(name="
         + this.name
         + ", lengthInBytes="
         + this.lengthInBytes
         + ", md5="
         + this.md5
         + ", link="
         + this.link
         + ", version="
         + this.version
         + ", publishDate="
         + this.publishDate
         + ", releaseDescription="
         + this.releaseDescription
         + ')';
   }
}
