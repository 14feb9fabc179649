package unnamed;

public final class JsonSerializer {
    /**
     * There is one state slot per JsonMode descriptor. Writing starts in OBJ mode and the whole
     * value goes through the given serializer.
     */
    public static final <T> void writeJson(StringFormat json, DataWriter dataWriter, TypedSerializer<? super T> typedSerializer, T value) {
        Preconditions6.checkNotNullParameter(json, "json");
        Preconditions6.checkNotNullParameter(dataWriter, "writer");
        Preconditions6.checkNotNullParameter(typedSerializer, "serializer");
        ElementState[] outputs = new ElementState[JsonMode.getDescriptors().size()];
        JsonStreamWriter output = new JsonStreamWriter(dataWriter, json, JsonMode.OBJ, outputs);
        output.writeValue(typedSerializer, value);
    }
}
