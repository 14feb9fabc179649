/*
 * Classifies content URIs from the "media" authority and checks thumbnail size and photo picker
 * support. The image, video and picker checks each call isMediaStoreUri first, so a null URI
 * yields false.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;

import java.io.FileNotFoundException;

public final class MediaStoreUtils
{
    public static boolean isMediaStoreUri(Uri uri)
    {
        return (uri != null
            && "content".equals(uri.getScheme())
            && "media".equals(uri.getAuthority()));
    }

    public static boolean isImageUri(Uri uri)
    {
        // Any media URI without a "video" path segment counts as an image, including ones that are
        // neither.
        return (isMediaStoreUri(uri) && !hasVideoPath(uri));
    }

    public static boolean isVideoUri(Uri uri)
    {
        return (isMediaStoreUri(uri) && hasVideoPath(uri));
    }

    public static boolean isPickerUri(Uri uri)
    {
        // True when any single path segment equals "picker".
        return (isMediaStoreUri(uri) && uri.getPathSegments().contains("picker"));
    }

    public static boolean fitsThumbnailSize(int imageWidth, int imageHeight)
    {
        // Integer.MIN_VALUE on either side fails outright even though it is below both limits;
        // e.g. 512x384 fits, 513x100 does not.
        return (imageWidth != Integer.MIN_VALUE && imageHeight != Integer.MIN_VALUE
            && imageWidth <= 512 && imageHeight <= 384);
    }

    public static AssetFileDescriptor openThumbnailDescriptor(Uri uri, ContentResolver contentResolver)
        throws FileNotFoundException
    {
        // Opens read-only with no cancellation signal; throws FileNotFoundException when the
        // resolver cannot open it.
        return MediaStore.openAssetFileDescriptor(contentResolver, uri, "r", null);
    }

    public static boolean supportsPhotoPicker()
    {
        // The SDK check runs first, so getExtensionVersion is reached only on API 30 or higher.
        return Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(30) >= 17;
    }

    public static boolean hasVideoPath(Uri uri)
    {
        // Needs a non-null uri; isImageUri and isVideoUri call it only after isMediaStoreUri
        // passes.
        return uri.getPathSegments().contains("video");
    }
}
