/*
 * Parses a PreferencesProtoMap from a stream through the shared Companion instance, turning
 * protobuf parse failures into DataStore's CorruptionException.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class PreferencesSerializer {

  public static final  Companion companion = new  Companion();

  public static final  class Companion {
    public Companion() {
    }

    public final PreferencesProtoMap readFrom( InputStream input) throws IOException {
      // Only InvalidProtocolBufferException is translated; any other IOException from the stream
      // propagates unchanged.
      try {
        PreferencesProtoMap preferences = PreferencesProtoMap.parseFrom(input);
        return preferences;
      } catch (InvalidProtocolBufferException e) {
        throw new CorruptionException("Unable to parse preferences proto.", e);
      }
    }

  }
}
