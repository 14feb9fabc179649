package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.places.VoiceRecognition;

public final class VoiceRecognitionFactory implements Provider2<VoiceRecognition> {

  /**
   * Creates the recognizer through AppHelper and returns it passed through Wrappers.wrap.
   */
  public static VoiceRecognition voiceRecognition(AppBase app) {
    VoiceRecognition recognition;
    recognition = AppHelper.createVoiceRecognition(app);
    return Wrappers.wrap(recognition);
  }

}
