/*
 * Asset loader that opens a named asset as an AssetFileDescriptor through AssetManager.openFd and
 * closes it when the loader is done. IOExceptions from opening or closing propagate to the caller.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;

public class AssetFileDescriptorLoader extends AssetLoader<AssetFileDescriptor> {
    public AssetFileDescriptorLoader(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    @Override
    public Class<AssetFileDescriptor> getAssetType() {
        return AssetFileDescriptor.class;
    }

    @Override
    public void close(AssetFileDescriptor assetFileDescriptor) throws IOException {
        assetFileDescriptor.close();
    }

    @Override
    public AssetFileDescriptor openAsset(AssetManager assetManager, String str) throws IOException {
        return assetManager.openFd(str);
    }
}
