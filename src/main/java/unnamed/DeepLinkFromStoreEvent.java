package unnamed;

/** The first start after an install from the store, through a deep link. */
public class DeepLinkFromStoreEvent extends PageUrl {
    public DeepLinkFromStoreEvent(String url) {
        super(url, "deep_link_from_store");
    }
}
