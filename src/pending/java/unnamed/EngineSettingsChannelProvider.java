package unnamed;

import androidx.annotation.NonNull;

public final class EngineSettingsChannelProvider implements ObjectProvider<EngineSettingsChannel> {
  @NonNull
  public static EngineSettingsChannel provide(@NonNull final BinaryMessengerHolder binaryMessengerHolder) {
    // Creates the engine settings channel on the given messenger holder, passed through
    // Providers.wrap.
    return Providers.wrap(MapChannelFactory.Companion.createEngineSettingsChannel(binaryMessengerHolder));
  }
}
