package unnamed;

/**
 * Renames the route file of a history entry; name is the new file path.
 */
public class RenameRequest {
    public final long id;
    public final String name;

    public RenameRequest(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
