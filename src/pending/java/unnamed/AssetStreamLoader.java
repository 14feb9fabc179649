/*
 * Asset fetcher specialised to raw streams: loadData opens the path through the AssetManager, and
 * closeData closes the stream it is given.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamLoader extends AssetFetcher<InputStream> {
    public AssetStreamLoader(AssetManager assetManager, String path) {
        super(assetManager, path);
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public InputStream loadData(AssetManager assetManager, String path) throws IOException {
        // AssetManager.open throws IOException when no asset exists at that path.
        return assetManager.open(path);
    }

    @Override
    public void closeData(InputStream inputStream) throws IOException {
        inputStream.close();
    }
}
