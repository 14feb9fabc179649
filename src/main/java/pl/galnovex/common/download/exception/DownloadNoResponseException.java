/*
 * Marker subtype of DownloadException with no members of its own.
 */
package pl.galnovex.common.download.exception;

public class DownloadNoResponseException extends DownloadException {

}
