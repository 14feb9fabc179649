package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.places.VoiceRecognition;
import dagger.internal.Preconditions;

public final class VoiceRecognitionFactory implements Provider2<VoiceRecognition> {

  /**
   * Creates the recognizer through AppHelper and returns it passed through Preconditions.checkNotNullFromProvides.
   */
  public static VoiceRecognition voiceRecognition(AppBase app) {
    VoiceRecognition recognition;
    recognition = FeatureFactory.createVoiceRecognition(app);
    return Preconditions.checkNotNullFromProvides(recognition);
  }

}
