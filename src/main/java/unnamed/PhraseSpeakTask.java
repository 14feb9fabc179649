package unnamed;

/**
 * Plays one list of phrases through the voice archive's player. It also carries when the previous
 * message of several phrases was queued (0: none).
 */
public class PhraseSpeakTask implements Runnable {
    public final SessionListener player;
    public final String[] phrases;
    public final long previousMessageTime;

    public PhraseSpeakTask(SessionListener player, String[] phrases, long previousMessageTime) {
        this.player = player;
        this.phrases = phrases;
        this.previousMessageTime = previousMessageTime;
    }

    @Override
    public void run() {
        player.setNames(phrases);
    }
}
