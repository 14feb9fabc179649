package unnamed;

import androidx.annotation.NonNull;
import dagger.internal.Preconditions;

public final class EngineSettingsChannelProvider implements ObjectProvider<EngineSettingsChannel> {
  @NonNull
  public static EngineSettingsChannel provide(@NonNull final BinaryMessengerHolder binaryMessengerHolder) {
    // Creates the engine settings channel on the given messenger holder, passed through
    // Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(MapChannelFactory.Companion.createEngineSettingsChannel(binaryMessengerHolder));
  }
}
