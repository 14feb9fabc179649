/*
 * Wraps a SpeechRecognizer that start creates on first use and that release destroys, so the next
 * start builds a new one. start begins free-form listening with partial results. The recognizing
 * flag is set by start and cleared by end of speech, an error, final results, release or
 * setRecognizing(false). Recognizer events are forwarded to the callbacks, which must be set
 * before start.
 */
package pl.galnovex.common.places;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

import unnamed.VoiceRecognitionListener;

/**
 * The search window's speech input: the system SpeechRecognizer, whose events go to the view
 * model's VoiceRecognitionListener. Built once by FeatureFactory; used on the main thread.
 */
public class VoiceRecognition implements RecognitionListener {
    private final Context context;
    private SpeechRecognizer recognizer;
    private VoiceRecognitionListener callbacks;
    private boolean recognizing;

    public VoiceRecognition(Context context) {
        this.context = context;
    }

    public void setCallbacks(VoiceRecognitionListener callbacks) {
        this.callbacks = callbacks;
    }

    public boolean isRecognizing() {
        return recognizing;
    }

    /** false stops a running recognition. */
    public void setRecognizing(boolean recognizing) {
        // Listening is stopped only when a recognition is running and the recognizer exists.
        // Otherwise only the flag is stored.
        if (!recognizing && this.recognizing && recognizer != null) {
            recognizer.stopListening();
        }
        this.recognizing = recognizing;
    }

    public void start() {
        if (recognizer == null) {
            // The recognizer is reused across starts until release. The system delivers its events
            // to this object.
            recognizer = SpeechRecognizer.createSpeechRecognizer(context);
            recognizer.setRecognitionListener(this);
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        // The flag is set before initalStart and startListening, so the callbacks already see a
        // running recognition.
        recognizing = true;
        callbacks.initalStart();
        recognizer.startListening(intent);
    }

    public void release() {
        recognizing = false;
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        callbacks.onListening();
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        callbacks.onRmsChanged(rmsdB);
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        // Only whether audio arrived is passed on, not the bytes. A null or empty buffer gives
        // false.
        callbacks.onBufferReceived(buffer != null && buffer.length > 0);
    }

    @Override
    public void onEndOfSpeech() {
        recognizing = false;
        callbacks.onEndOfSpeech();
    }

    /** Nothing was recognised: the panel goes back to its idle state. */
    @Override
    public void onError(int error) {
        recognizing = false;
        callbacks.onEndOfSpeech();
    }

    @Override
    public void onResults(Bundle results) {
        recognizing = false;
        String text = firstResult(results);
        // A reply with no texts is dropped without calling onResults, but recognizing is still
        // cleared.
        if (text != null) {
            callbacks.onResults(text);
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        String text = firstResult(partialResults);
        if (text != null) {
            callbacks.onPartialResult(text);
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    private static String firstResult(Bundle results) {
        // Takes the recognizer's first candidate text. A null bundle, a missing list or an empty
        // list all give null.
        ArrayList<String> texts = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        return texts == null || texts.isEmpty() ? null : texts.get(0);
    }
}
