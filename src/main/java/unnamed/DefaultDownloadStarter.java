package unnamed;

/**
 * Hands a named command ("start", "startWhileRetry") to the screen that runs it.
 */
public class DefaultDownloadStarter {

    private final ScreenCommands screen;

    public DefaultDownloadStarter(ScreenCommands screen) {
        this.screen = screen;
    }

    public void dispatch(String command) {
        screen.onCommand(command);
    }
}
