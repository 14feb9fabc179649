package unnamed;

/**
 * Callbacks of a running speech recognition, in the order the recogniser reports them.
 */
public interface VoiceRecognitionListener {
    void initalStart();

    void onListening();

    void onRmsChanged(float amplitude);

    void onBufferReceived(boolean numBytes);

    void onPartialResult(String message);

    void onEndOfSpeech();

    void onResults(String toSearch);
}
