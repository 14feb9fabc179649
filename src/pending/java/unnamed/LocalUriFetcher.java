/*
 * Loads a value of type T from a content Uri through a ContentResolver, and subclasses supply
 * openData and closeData. start opens the data synchronously, keeps it in the data field and
 * passes it to the callback. A FileNotFoundException is reported through onError instead. execute
 * closes whatever start kept and swallows any IOException, and cancel does nothing.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher<T> implements CancelableRequest<T> {
    public T data;
    public final ContentResolver resolver;
    public final boolean preferFileDescriptor;
    public final Uri uri;

    public abstract void closeData(T data) throws IOException;

    @Override
    public void cancel() {
    }

    @Override
    public void execute() {
        T current = this.data;
        // data is null when start has not succeeded, and then nothing is closed.
        if (current != null) {
            try {
                closeData(current);
            } catch (IOException ignored) {
            }
        }
    }

    public abstract T openData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    @Override
    public DataSource getRepository() {
        return DataSource.LOCAL;
    }

    public AssetFileDescriptor openFileDescriptor(Uri uri) throws FileNotFoundException {
        // The thumbnail descriptor is used only when descriptors are preferred, the Uri is a
        // MediaStore Uri and MediaStoreHelper reports photo-picker support. Otherwise the Uri is
        // opened read-only as an asset descriptor.
        return (this.preferFileDescriptor && MediaStoreHelper.isMediaStoreUri(uri) && MediaStoreHelper.supportsPhotoPicker()) ? MediaStoreHelper.openThumbnailDescriptor(uri, this.resolver) : this.resolver.openAssetFileDescriptor(uri, "r");
    }

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri, boolean z) {
        this.resolver = contentResolver;
        this.uri = uri;
        this.preferFileDescriptor = z;
    }

    @Override
    public final void start(Priority priority, CancelableRequest.Callback<? super T> callback) {
        try {
            T openData = openData(this.uri, this.resolver);
            // Kept so that execute can close it later.
            this.data = openData;
            callback.onSuccess(openData);
        } catch (FileNotFoundException e) {
            // 3 is Log.DEBUG, so the exception is logged only when debug logging is enabled for
            // this tag.
            if (Log.isLoggable("LocalUriFetcher", 3)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            callback.onError(e);
        }
    }
}
