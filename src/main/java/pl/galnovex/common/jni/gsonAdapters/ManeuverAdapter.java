/*
 * Gson adapter that stores a Maneuver as its integer native code. It reads the code back by
 * scanning the enum constants and writes JSON null for a null value.
 */
package pl.galnovex.common.jni.gsonAdapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import pl.galnovex.common.jni.Maneuver;

public class ManeuverAdapter extends TypeAdapter<Maneuver> {
    @Override
    public Maneuver read(JsonReader reader) throws IOException {
        if (reader == null)
            return null;
        // Linear scan over all constants: the first one whose native code matches wins. A code
        // with no match yields null, not an exception.
        int val = reader.nextInt();
        for (Maneuver item : Maneuver.values()) {
            if (item.getNativeCode() == val)
                return item;
        }
        return null;
    }

    @Override
    public void write(JsonWriter writer, Maneuver value) throws IOException {
        if (value == null)
            writer.nullValue();
        else
            writer.value(value.getNativeCode());
    }
}
