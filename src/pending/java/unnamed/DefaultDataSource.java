/*
 * Sends each opened DataSpec to a stream chosen from its URI. Local file URIs go to the asset or
 * file stream. The asset, content, rtmp, udp, data, rawresource and android.resource schemes go to
 * matching streams, and any other URI goes to the wrapped base stream. The per-scheme streams are
 * built on first use and cached in fields. Listeners passed to addTransferListener are stored in a
 * list, added to streams that already exist, and replayed onto streams built later. open records
 * the chosen stream in currentDataSource, read, getUri and getResponseHeaders delegate to it, and
 * close clears it.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.UdpDataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import androidx.media3.datasource.DataSpec;

public final class DefaultDataSource implements HttpStream {
    /**
     * Each per-scheme stream stays null until its getter first runs, and is reused after that.
     */
    public HttpStream assetDataSource;
    /**
     * This stream serves any URI that matches no branch in open. It also stands in for RTMP when
     * the extension class cannot be found.
     */
    public final HttpStream baseDataSource;
    public HttpStream contentDataSource;
    /**
     * Holds the stream chosen by the last open. It is null before open and after close, and open
     * checks that it is null.
     */
    public HttpStream currentDataSource;
    public HttpStream dataUriDataSource;
    public HttpStream fileDataSource;
    public HttpStream rawResourceDataSource;
    public HttpStream rtmpDataSource;
    public HttpStream udpDataSource;
    public final Context appContext;
    /**
     * Holds every listener added so far, so streams created later can receive all of them.
     */
    public final List<SegmentListener> transferListeners;

    public DefaultDataSource(Context context, HttpStream dataSource) {
        // Only the application context is kept. It is passed to the asset, content and raw
        // resource streams.
        this.appContext = context.getApplicationContext();
        this.baseDataSource = Preconditions3.requireNonNull(dataSource);
        this.transferListeners = new ArrayList<>();
    }

    @Override
    public void addTransferListener(SegmentListener listener) {
        Preconditions3.requireNonNull(listener);
        // The listener goes on the base stream right away and is stored for streams not built yet.
        // addListenerTo then adds it to each per-scheme stream that already exists and skips the
        // null ones. Duplicates are not checked, so adding a listener twice stores it twice.
        this.baseDataSource.addTransferListener(listener);
        this.transferListeners.add(listener);
        addListenerTo(this.fileDataSource, listener);
        addListenerTo(this.assetDataSource, listener);
        addListenerTo(this.contentDataSource, listener);
        addListenerTo(this.rtmpDataSource, listener);
        addListenerTo(this.udpDataSource, listener);
        addListenerTo(this.dataUriDataSource, listener);
        addListenerTo(this.rawResourceDataSource, listener);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // Reads go straight to the stream chosen by open. No stream is current before open or
        // after close.
        return Preconditions3.requireNonNull(this.currentDataSource).read(buffer, offset, length);
    }

    @Override
    public Uri getUri() {
        HttpStream dataSource = this.currentDataSource;
        // Returns null when no stream is open.
        return dataSource == null ? null : dataSource.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        HttpStream dataSource = this.currentDataSource;
        // Returns an empty map when no stream is open, without delegating.
        return dataSource == null ? Collections.emptyMap() : dataSource.getResponseHeaders();
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // The check is that currentDataSource is null, a state that only the constructor and close
        // produce.
        Preconditions3.checkState(this.currentDataSource == null);
        String scheme = dataSpec.uri.getScheme();
        // The local-file test runs before any scheme comparison. For example, a local path
        // /android_asset/a.mp3 goes to the asset stream, while /sdcard/a.mp3 goes to the file
        // stream.
        if (Util2.isLocalFileUri(dataSpec.uri)) {
            String path = dataSpec.uri.getPath();
            if (path != null && path.startsWith("/android_asset/")) {
                this.currentDataSource = getAssetDataSource();
            } else {
                this.currentDataSource = getFileDataSource();
            }
        } else if ("asset".equals(scheme)) {
            this.currentDataSource = getAssetDataSource();
        } else if ("content".equals(scheme)) {
            this.currentDataSource = getContentDataSource();
        } else if ("rtmp".equals(scheme)) {
            this.currentDataSource = getRtmpDataSource();
        } else if ("udp".equals(scheme)) {
            this.currentDataSource = getUdpDataSource();
        } else if ("data".equals(scheme)) {
            this.currentDataSource = getDataUriDataSource();
        } else if ("rawresource".equals(scheme) || "android.resource".equals(scheme)) {
            this.currentDataSource = getRawResourceDataSource();
        } else {
            // Any other scheme, or none at all, uses the base stream passed to the constructor.
            this.currentDataSource = this.baseDataSource;
        }
        // The stream is recorded before its open runs. If open throws, currentDataSource stays
        // set, and close is still needed before another open.
        return this.currentDataSource.open(dataSpec);
    }

    @Override
    public void close() throws IOException {
        if (this.currentDataSource != null) {
            try {
                this.currentDataSource.close();
            } finally {
                this.currentDataSource = null;
            }
        }
    }

    /**
     * Tolerates null because per-scheme streams may not have been built yet.
     */
    public final void addListenerTo(HttpStream dataSource, SegmentListener transferListener) {
        if (dataSource != null) {
            dataSource.addTransferListener(transferListener);
        }
    }

    /**
     * Each getter below builds its stream on the first call, replays the stored listeners onto it,
     * and returns the cached instance on later calls.
     */
    public final HttpStream getAssetDataSource() {
        if (this.assetDataSource == null) {
            this.assetDataSource = new AssetDataSource(this.appContext);
            addTransferListeners(this.assetDataSource);
        }
        return this.assetDataSource;
    }

    public final HttpStream getContentDataSource() {
        if (this.contentDataSource == null) {
            this.contentDataSource = new ContentDataSource(this.appContext);
            addTransferListeners(this.contentDataSource);
        }
        return this.contentDataSource;
    }

    public final HttpStream getRtmpDataSource() {
        if (this.rtmpDataSource == null) {
            try {
                // The RTMP stream is built by reflection through a public no-argument constructor,
                // so its class is looked up only at runtime.
                HttpStream dataSource = (HttpStream) Class.forName("androidx.media3.datasource.rtmp.RtmpDataSource").getConstructor(new Class[0]).newInstance(new Object[0]);
                this.rtmpDataSource = dataSource;
                addTransferListeners(dataSource);
            } catch (ClassNotFoundException e) {
                Logger2.warn("DefaultDataSource", "Attempting to play RTMP stream without depending on the RTMP extension");
            } catch (Exception e2) {
                throw new RuntimeException("Error instantiating RTMP extension", e2);
            }
            if (this.rtmpDataSource == null) {
                this.rtmpDataSource = this.baseDataSource;
            }
        }
        return this.rtmpDataSource;
    }

    public final HttpStream getUdpDataSource() {
        if (this.udpDataSource == null) {
            this.udpDataSource = new UdpDataSource();
            addTransferListeners(this.udpDataSource);
        }
        return this.udpDataSource;
    }

    public final HttpStream getFileDataSource() {
        if (this.fileDataSource == null) {
            this.fileDataSource = new FileDataSource();
            addTransferListeners(this.fileDataSource);
        }
        return this.fileDataSource;
    }

    public final HttpStream getDataUriDataSource() {
        if (this.dataUriDataSource == null) {
            this.dataUriDataSource = new DataUriStream();
            addTransferListeners(this.dataUriDataSource);
        }
        return this.dataUriDataSource;
    }

    public final HttpStream getRawResourceDataSource() {
        if (this.rawResourceDataSource == null) {
            this.rawResourceDataSource = new RawResourceDataSource(this.appContext);
            addTransferListeners(this.rawResourceDataSource);
        }
        return this.rawResourceDataSource;
    }

    /**
     * Called on a newly built stream so it receives every earlier listener, in the order they were
     * added.
     */
    public final void addTransferListeners(HttpStream dataSource) {
        for (int i = 0; i < this.transferListeners.size(); i++) {
            dataSource.addTransferListener(this.transferListeners.get(i));
        }
    }

    /**
     * Creates DefaultDataSource instances, each around a fresh stream from the wrapped factory.
     */
    public static final class Factory implements HttpStream.Factory {
        public final Context appContext;
        public final HttpStream.Factory dataSourceFactory;
        /**
         * Stays null unless assigned, because no constructor sets it. When set, it is added to
         * each created source.
         */
        public SegmentListener transferListener;

        public Factory(Context context) {
            // Without an explicit factory, base streams come from a new DefaultHttpStream.Factory.
            this(context, new DefaultHttpStream.Factory());
        }

        public Factory(Context context, HttpStream.Factory factory) {
            this.appContext = context.getApplicationContext();
            this.dataSourceFactory = Preconditions3.requireNonNull(factory);
        }

        @Override
        public DefaultDataSource createDataSource() {
            // Each call yields a separate instance with its own base stream and its own cached
            // per-scheme streams.
            DefaultDataSource defaultDataSource = new DefaultDataSource(this.appContext, this.dataSourceFactory.createDataSource());
            SegmentListener transferListener = this.transferListener;
            if (transferListener != null) {
                defaultDataSource.addTransferListener(transferListener);
            }
            return defaultDataSource;
        }
    }
}
