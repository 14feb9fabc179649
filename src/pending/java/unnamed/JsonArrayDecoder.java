/*
 * Decodes a JsonArray one element at a time for the AbstractJsonDecoder base. decodeElementIndex
 * hands out positions 0 to size - 1 in order and then -1. getElementTag turns a position into its
 * decimal string, and getElementByTag parses that string back to fetch the element. The size is
 * fixed when the decoder is built.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class JsonArrayDecoder extends AbstractJsonDecoder {
    public final JsonArray array;
    public final int size;
    public int index;

    public JsonArrayDecoder(StringFormat json, JsonArray value) {
        // The static checks run while super's arguments are evaluated, so a null json or value
        // fails before the base constructor runs.
        super(checkJson(json), checkValue(value), null, 4, null);
        this.array = value;
        this.size = getJsonArray().size();
        // Holds the last position handed out; starting at -1 makes the first call return 0.
        this.index = -1;
    }

    private static StringFormat checkJson(StringFormat json) {
        Intrinsics.checkNotNullParameter(json, "json");
        return json;
    }

    private static JsonArray checkValue(JsonArray value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value;
    }

    @Override
    public JsonArray getJsonArray() {
        return this.array;
    }

    @Override
    public int decodeElementIndex(TypeDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        int index = this.index;
        // With size 3, successive calls return 0, 1 and 2, then -1 on every call after that. An
        // empty array returns -1 at once.
        if (index < this.size - 1) {
            index++;
            this.index = index;
            return index;
        }
        return -1;
    }

    @Override
    public String getElementTag(TypeDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return String.valueOf(index);
    }

    @Override
    public SerializableBase getElementByTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // A tag that is not a decimal integer makes parseInt throw NumberFormatException.
        return getJsonArray().get(Integer.parseInt(tag));
    }
}
