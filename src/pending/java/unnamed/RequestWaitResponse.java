/*
 * Reads one JSON object and returns a response for the first nextRequestWaitMillis field. The
 * value can be a number or a numeric string. Other fields are skipped, and a missing field throws
 * IOException. The finally block closes the JsonReader on every path.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

public abstract class RequestWaitResponse {

  public abstract long getNextRequestWaitMillis();

  public static RequestWaitResponse parse(Reader reader) throws IOException {
    JsonReader jsonReader = new JsonReader(reader);

    try {
      jsonReader.beginObject();

      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        if (name.equals("nextRequestWaitMillis")) {
          if (jsonReader.peek() == JsonToken.STRING) {
            // A non-numeric string throws NumberFormatException rather than IOException.
            return fromDelayMillis(Long.parseLong(jsonReader.nextString()));
          } else {
            return fromDelayMillis(jsonReader.nextLong());
          }
        } else {
          jsonReader.skipValue();
        }
      }

      throw new IOException("Response is missing nextRequestWaitMillis field.");
    } finally {
      jsonReader.close();
    }
  }

  public static RequestWaitResponse fromDelayMillis(long delayMillis) {
    return new RequestWaitResponseImpl(delayMillis);
  }
}
