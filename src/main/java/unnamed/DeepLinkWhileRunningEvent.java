package unnamed;

/** A deep link opened while the map was already running. */
public class DeepLinkWhileRunningEvent extends PageUrl {
    public DeepLinkWhileRunningEvent(String url) {
        super(url, "deep_link_while_running");
    }
}
