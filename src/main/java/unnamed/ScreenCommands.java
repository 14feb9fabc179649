package unnamed;

/**
 * The commands a download screen takes: pause, resume, retry and cancel, and the named commands
 * ("start", "startWhileRetry") its DefaultDownloadStarter hands on.
 */
public interface ScreenCommands {

    void onPauseRequested();

    void onResumeRequested();

    void onRetryRequested();

    void onCancelRequested();

    void onCommand(String command);
}
