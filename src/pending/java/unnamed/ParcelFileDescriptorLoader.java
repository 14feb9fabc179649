/*
 * Glide-style local URI fetcher that opens a content URI as a ParcelFileDescriptor. It relies on
 * LocalUriFetcher to call openData and closeData in turn.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ParcelFileDescriptorLoader extends LocalUriFetcher<ParcelFileDescriptor> {
    public ParcelFileDescriptorLoader(ContentResolver contentResolver, Uri uri, boolean isVideoThumbnailUri) {
        super(contentResolver, uri, isVideoThumbnailUri);
    }

    @Override
    public void closeData(ParcelFileDescriptor data) throws IOException {
        // Closes the descriptor handed back by openData.
        data.close();
    }

    @Override
    public Class<ParcelFileDescriptor> getResultType() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public ParcelFileDescriptor openData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        // A null descriptor from openFileDescriptor becomes a FileNotFoundException that names the
        // URI, so a successful call never returns null.
        AssetFileDescriptor fd = openFileDescriptor(uri);
        if (fd == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        return fd.getParcelFileDescriptor();
    }
}
