/*
 * Provides two bitmap decoders for input streams. The outer class accepts every stream, turns it
 * into an ImageDecoder source, and delegates to SourceBitmapDecoder. The nested
 * StreamBitmapDecoder defers to a BitmapDecoder. It ensures the stream is a BufferedImageStream,
 * wraps it in an ExceptionCapturingStream and an ImageStreamReader, and passes DecodeCallbacks
 * that act on the buffered stream and the captured error. It releases its wrappers in a finally
 * block whatever the outcome.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;

public final class InputStreamBitmapDecoder implements Converter<InputStream, Bitmap> {
    public final SourceBitmapDecoder decoder = new SourceBitmapDecoder();

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options)
            throws IOException {
        // Returns true without reading the stream or looking at the options.
        return true;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height,
                                        @NonNull Options options) throws IOException {
        // ImageDecoder has no stream-based source, so the stream is first converted by
        // StreamBuffers.fromStream.
        ImageDecoder.Source imageSource =
                ImageDecoder.createSource(StreamBuffers.fromStream(source));
        return decoder.decode(imageSource, width, height, options);
    }

    public static class StreamBitmapDecoder implements Converter<InputStream, Bitmap> {
        public final BitmapDecoder downsampler;
        public final ArgBinder byteArrayPool;

        public StreamBitmapDecoder(BitmapDecoder downsampler, ArgBinder byteArrayPool) {
            this.downsampler = downsampler;
            this.byteArrayPool = byteArrayPool;
        }

        @Override
        public boolean handles(InputStream source, Options2 options) {
            // Only the downsampler decides, from the stream, whether it can decode it.
            return downsampler.handles(source);
        }

        @Override
        public DecodedResource<Bitmap> decode(InputStream source, int requestedWidth,
                                              int requestedHeight, Options2 options)
                throws IOException {
            final BufferedImageStream bufferedStream;
            final boolean ownsBufferedStream;
            if (source instanceof BufferedImageStream) {
                // Already buffered.
                bufferedStream = (BufferedImageStream) source;
                // This stream is not owned, so it is not released here; the caller keeps
                // responsibility for it.
                ownsBufferedStream = false;
            } else {
                bufferedStream = new BufferedImageStream(source, byteArrayPool);
                // This stream is created here, so the finally block below must release it.
                ownsBufferedStream = true;
            }

            // Keeps any read failure so it can be rethrown after decoding.
            final ExceptionCapturingStream exceptionCatcher = ExceptionCapturingStream.obtain(bufferedStream);
            // The reader and the callbacks share exceptionCatcher, so an error recorded while
            // reading is visible to onDecodeComplete.
            ImageStreamReader reader = new ImageStreamReader(exceptionCatcher);
            DecodeCallbacks callbacks = new DecodeCallbacks(bufferedStream, exceptionCatcher);
            try {
                return downsampler.decode(reader, requestedWidth, requestedHeight, options, callbacks);
            } finally {
                // This runs both on success and when decode throws, so the capturing wrapper and
                // any owned buffer are released either way.
                exceptionCatcher.release();
                if (ownsBufferedStream) {
                    // Release after we've invalidated the reader that wraps it.
                    bufferedStream.release();
                }
            }
        }

        public static class DecodeCallbacks implements BitmapDecoder.Callbacks {
            public final BufferedImageStream bufferStream;
            public final ExceptionCapturingStream exceptionCatcher;

            public DecodeCallbacks(BufferedImageStream bufferStream, ExceptionCapturingStream exceptionCatcher) {
                this.bufferStream = bufferStream;
                this.exceptionCatcher = exceptionCatcher;
            }

            @Override
            public void onObtainBounds() {
                bufferStream.fixMarkLimit();
            }

            @Override
            public void onDecodeComplete(BitmapRecycler bitmapPool, Bitmap downsampled)
                    throws IOException {
                // A captured read error takes precedence over the decoded bitmap. Any bitmap is
                // handed back to bitmapPool and the IOException is thrown, so the caller never
                // receives a bitmap from a failed read.
                IOException e = exceptionCatcher.getException();
                if (e != null) {
                    if (downsampled != null) {
                        bitmapPool.put(downsampled);
                    }
                    throw e;
                }
            }
        }
    }
}
