/*
 * A timer task that speaks its fixed text through the shared TtsManager when it runs.
 */
package unnamed;

import java.util.TimerTask;

public final class SpeakTask extends TimerTask {
    public final String text;

    public SpeakTask(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        TtsManager.INSTANCE.speak(this.text);
    }
}
