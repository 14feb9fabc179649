/*
 * Request body that writes one value as JSON. contentType reports GsonResponseConverter's media
 * type, and writeTo passes the sink, Gson, adapter and value to GsonResponseConverter.writeJson.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import okhttp3.RequestBody;
import okhttp3.MediaType;

public final class JsonRequestBody<T> extends RequestBody {
    public final Gson gson;
    public final TypeAdapter<T> adapter;
    public final T value;

    public JsonRequestBody(Gson gson, TypeAdapter<T> adapter, T value) {
        this.gson = gson;
        this.adapter = adapter;
        this.value = value;
    }

    @Override
    public MediaType contentType() {
        return GsonResponseConverter.mediaType;
    }

    @Override
    public void writeTo(ByteSink2 sink) throws IOException {
        GsonResponseConverter.writeJson(sink, gson, adapter, value);
    }
}
