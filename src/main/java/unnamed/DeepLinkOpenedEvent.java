package unnamed;

/** The app was started from a deep link. */
public class DeepLinkOpenedEvent extends PageUrl {
    public DeepLinkOpenedEvent(String url) {
        super(url, "deep_link_opened");
    }
}
