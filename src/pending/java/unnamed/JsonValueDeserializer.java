package unnamed;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Builds a value of type {@code T} from a parsed JSON node.
 */
public interface JsonValueDeserializer<T> {

    /**
     * Should throw JsonParseException when the node cannot be turned into T.
     */
    public T deserialize(JsonTree json, Type typeOfT, Marker16 context) throws JsonParseException;

}
