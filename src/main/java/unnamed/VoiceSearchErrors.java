/*
 * Turns numeric voice recognition error codes into localized messages and a retry decision.
 */
package unnamed;

import android.content.Context;

import pl.galnovex.automapa.R;

public class VoiceSearchErrors {
    public static boolean shouldRetry(int i) {
        // Returns false only for codes 8 and 5, whose messages are the recognizer-busy and client
        // errors; every other code, unknown ones included, allows a retry.
        if (i == 8 || i == 5) {
            return false;
        }
        return true;
    }

    public static String getErrorMessage(Context context, int i) {
        // Codes 1 to 9 each map to a fixed string resource; any other value, such as 0 or 10,
        // falls back to the unknown-error message.
        switch (i) {
            case 1:
                return context.getString(R.string.voice_search_recognition_error_network_timeout);
            case 2:
                return context.getString(R.string.voice_search_recognition_error_network);
            case 3:
                return context.getString(R.string.voice_search_recognition_error_audio);
            case 4:
                return context.getString(R.string.voice_search_recognition_error_server);
            case 5:
                return context.getString(R.string.voice_search_recognition_error_client);
            case 6:
                return context.getString(R.string.voice_search_recognition_error_speech_timeout);
            case 7:
                return context.getString(R.string.voice_search_recognition_error_no_match);
            case 8:
                return context.getString(R.string.voice_search_recognition_error_recognizer_busy);
            case 9:
                return context.getString(R.string.voice_search_recognition_error_insufficient_permissions);
            default:
                return context.getString(R.string.voice_search_recognition_error_unknown);
        }
    }
}
