/*
 * Lets Glide load from an in-memory byte array. The loader accepts every array, keys each request
 * by that array, and builds a fetcher that hands the bytes to a ByteArrayFetcher strategy and
 * reports the result synchronously. The two factories supply strategies that expose the bytes as
 * an InputStream or a ByteBuffer, and results are labelled as local data.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {

    public final ByteArrayFetcher<Data> dataFetcher;

    /**
     * Strategy that turns the raw bytes into the target type and names that type for Glide.
     */
    public interface ByteArrayFetcher<Data> {

        Class<Data> getDataClass();
        Data decode(byte[] data);
    }

    public ByteArrayLoader(ByteArrayFetcher<Data> dataFetcher) {
        this.dataFetcher = dataFetcher;
    }

    @Override
    public boolean handles(byte[] model) {
        // Every byte array is accepted, including an empty one; decode alone decides what the
        // bytes mean.
        return true;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(byte[] model, int width, int height, Options2 options) {
        // Width, height and options are ignored; the key is built from the array itself and the
        // fetcher shares the same array and strategy.
        return new ModelLoader.LoadData<>(new ModelKey(model), new ByteArrayDataFetcher<>(model, dataFetcher));
    }

    public static class ByteArrayDataFetcher<Data> implements CancelableRequest<Data> {
        public final byte[] data;
        public final ByteArrayFetcher<Data> fetcher;

        public ByteArrayDataFetcher(byte[] data, ByteArrayFetcher<Data> reader) {
            this.data = data;
            this.fetcher = reader;
        }

        @Override
        public void cancel() {
        }

        @Override
        public void onInitialized(Priority priority, Callback<? super Data> callback) {
            // Decodes on the calling thread and reports straight to the callback; an exception
            // thrown by decode propagates to the caller instead of reaching the callback.
            callback.onSuccess(fetcher.decode(data));
        }

        @Override
        public Class<Data> getResultType() {
            return fetcher.getDataClass();
        }

        @Override
        public void onInitialized() {
        }

        @Override
        public DataSource getRepository() {
            return DataSource.LOCAL;
        }
    }

    public static class ByteArrayInputStreamFactory implements ModelLoaderFactory<byte[], InputStream> {
        @Override
        public ModelLoader<byte[], InputStream> build(ModelLoaderRegistry multiFactory) {
            return new ByteArrayLoader<>(new ByteArrayFetcher<InputStream>() {
                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public InputStream decode(byte[] data) {
                    // ByteArrayInputStream reads the array in place without copying, so later
                    // changes to the array show through the stream.
                    return new ByteArrayInputStream(data);
                }
            });
        }
    }

    public static class ByteBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {
        @Override
        public ModelLoader<byte[], ByteBuffer> build(ModelLoaderRegistry multiFactory) {
            return new ByteArrayLoader<>(new ByteArrayFetcher<ByteBuffer>() {
                @Override
                public Class<ByteBuffer> getDataClass() {
                    return ByteBuffer.class;
                }

                @Override
                public ByteBuffer decode(byte[] data) {
                    // ByteBuffer.wrap shares the array, with position 0 and limit equal to the
                    // array length, so no bytes are copied.
                    return ByteBuffer.wrap(data);
                }
            });
        }
    }
}
