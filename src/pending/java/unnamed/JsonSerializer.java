/*
 * Serializes one value as JSON into a DataWriter: a JsonStreamWriter is created in object mode,
 * with one empty ElementState slot per JsonMode descriptor, and writes the value with the given
 * serializer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class JsonSerializer {
    public static final <T> void writeJson(StringFormat json, DataWriter dataWriter, TypedSerializer<? super T> typedSerializer, T value) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(dataWriter, "writer");
        Intrinsics.checkNotNullParameter(typedSerializer, "serializer");
        ElementState[] outputs = new ElementState[JsonMode.getDescriptors().size()];
        JsonStreamWriter output = new JsonStreamWriter(dataWriter, json, JsonMode.OBJ, outputs);
        output.writeValue(typedSerializer, value);
    }
}
