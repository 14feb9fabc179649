/*
 * Registers under the name "sound" through NamedValue2 and keeps a State whose atomic playing flag
 * starts false and can be changed safely from several threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class SoundPlugin extends NamedValue2 {

    public final State state = new State(null);

    public SoundPlugin() {
        super("sound");
    }

    public class State {

        public final AtomicBoolean playing;

        public State() {
            playing = new AtomicBoolean(false);
        }

        public State(NoOpHolder4 holder4) {
            this();
        }
    }
}
