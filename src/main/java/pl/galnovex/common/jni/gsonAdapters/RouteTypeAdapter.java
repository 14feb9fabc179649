/*
 * Gson adapter that stores a RouteType as its native integer id. Reading maps the id back through
 * RouteType's lookup, and writing emits JSON null for a null value.
 */
package pl.galnovex.common.jni.gsonAdapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import pl.galnovex.common.jni.route.RouteType;

public class RouteTypeAdapter extends TypeAdapter<RouteType> {
    @Override
    public RouteType read(JsonReader reader) throws IOException {
        if (reader == null)
            return null;
        // Reading relies on getRoadTypeByNativeId being the inverse of nativeRouteType, which
        // write uses, so a value survives a round trip.
        return RouteType.getRoadTypeByNativeId(reader.nextInt());
    }

    @Override
    public void write(JsonWriter writer, RouteType value) throws IOException {
        if (value == null)
            writer.nullValue();
        else
            writer.value(value.nativeRouteType());
    }
}
