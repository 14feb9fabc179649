package unnamed;

/**
 * Deletes a history entry and its route file.
 */
public class DeleteRequest {
    public final long id;

    public DeleteRequest(long id) {
        this.id = id;
    }
}
