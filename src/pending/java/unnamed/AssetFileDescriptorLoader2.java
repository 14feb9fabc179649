/*
 * Opens a content URI as an AssetFileDescriptor for the ContentUriFetcher base, which receives the
 * resolver, URI and thumbnail flag. A null descriptor becomes a FileNotFoundException naming the
 * URI, and closeData closes what openData returned.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorLoader2 extends ContentUriFetcher<AssetFileDescriptor> {
  public AssetFileDescriptorLoader2(ContentResolver resolver, Uri uri, boolean loadThumbnailOnly) {
    super(resolver, uri, loadThumbnailOnly);
  }

  @Override
  public AssetFileDescriptor openData(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException {
    AssetFileDescriptor afd = openFileDescriptor(uri);
    if (afd == null) {
      throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }
    return afd;
  }

  @Override
  public void closeData(AssetFileDescriptor afd) throws IOException {
    afd.close();
  }

  @Override
  public Class<AssetFileDescriptor> getResultType() {
    return AssetFileDescriptor.class;
  }
}
