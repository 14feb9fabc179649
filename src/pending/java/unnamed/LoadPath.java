/*
 * Tries a fixed list of decode steps in order to turn fetched data into a transcoded resource, and
 * returns the first result that is not null. load takes a throwable list from listPool and lets
 * loadWithExceptions collect each step's GlideException into it. It then passes the list to
 * listPool.matches in a finally block, so that call runs whether loading returns or throws.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.bumptech.glide.load.engine.Resource;

public class LoadPath<Data, ResourceType, Transcode> {
    public final Class<Data> dataClass;
    public final List<? extends DecodeStep<Data, ResourceType, Transcode>> decodePaths;
    public final String failureMessage;
    public final ValueHolder5<List<Throwable>> listPool;

    public LoadPath(Class<Data> cls, Class<ResourceType> cls2, Class<Transcode> cls3, List<DecodeStep<Data, ResourceType, Transcode>> list,
                    ValueHolder5<List<Throwable>> pool) {
        dataClass = cls;
        listPool = pool;
        decodePaths = Preconditions.copyOf(list);
        // Example: the classes InputStream, Bitmap and Drawable give "Failed
        // LoadPath{InputStream->Bitmap->Drawable}".
        failureMessage = "Failed LoadPath{" + cls.getSimpleName() + "->" + cls2.getSimpleName() + "->" + cls3.getSimpleName() + "}";
    }

    public Resource<Transcode> load(com.bumptech.glide.load.data.DataRewinder<Data> fetcher, Options2 options2, int i, int i2,
                                    DecodeStep.DecodeCallback<ResourceType> decodeCallback)
            throws GlideException {
        List<Throwable> exceptions = Preconditions.acquire(listPool.getValue());
        try {
            return loadWithExceptions(fetcher, options2, i, i2, decodeCallback, exceptions);
        } finally {
            listPool.matches(exceptions);
        }
    }

    public final Resource<Transcode> loadWithExceptions(com.bumptech.glide.load.data.DataRewinder<Data> fetcher, Options2 options, int width, int height,
                                                        DecodeStep.DecodeCallback<ResourceType> callback,
                                                        List<Throwable> throwableList) throws GlideException {
        Resource<Transcode> resource = null;
        int size = decodePaths.size();
        for (int i = 0; i < size; i++) {
            DecodeStep<Data, ResourceType, Transcode> path = decodePaths.get(i);
            try {
                resource = path.decode(fetcher, width, height, options, callback);
            } catch (GlideException e) {
                throwableList.add(e);
            }
            // A step that returns null without throwing is skipped silently. Exceptions other than
            // GlideException propagate at once and stop the remaining steps.
            if (resource != null) {
                break;
            }
        }
        if (resource != null) {
            return resource;
        }
        // The causes are copied into a new list, so the exception keeps its own list apart from
        // the pooled one. With no decode steps, the cause list is empty.
        throw new GlideException(failureMessage, new ArrayList<>(throwableList));
    }

    @Override
    public String toString() {
        return "LoadPath{decodePaths=" + Arrays.toString(decodePaths.toArray()) + "}";
    }
}
