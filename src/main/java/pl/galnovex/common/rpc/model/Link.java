package pl.galnovex.common.rpc.model;

/**
 * A download location of an update: the base URL its files are fetched from.
 */
public class Link {

    public final String text;

    public Link(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
