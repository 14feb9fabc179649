/*
 * Describes content by MIME type, ETag, length and file name.
 */
package unnamed;

public interface ContentInfo {
    String getMimeType();

    String getEtag();

    long getContentLength();

    String getFileName();
}
