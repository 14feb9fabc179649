/*
 * Abstract task that holds a fixed width and height and is carried out by execute against a
 * SupportDatabase.
 */
package unnamed;

public abstract class RequestTask {
    public final int width;
    public final int height;

    public RequestTask(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract void execute(SupportDatabase mbDb);
}
