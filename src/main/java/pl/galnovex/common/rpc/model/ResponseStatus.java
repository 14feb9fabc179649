package pl.galnovex.common.rpc.model;

/**
 * Status of a server response: its name and, when the server gave one, a description.
 */
public class ResponseStatus {

    public final String name;
    public final String description;

    public ResponseStatus(String name, String description) {
        this.name = name;
        this.description = description;
    }

    /** The description, or the status name when the server gave none. */
    public String getDescription() {
        return description == null ? name : description;
    }

    @Override
    public String toString() {
        return name;
    }
}
