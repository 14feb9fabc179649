/*
 * A component base built with a null argument and shared through INSTANCE.
 */
package unnamed;

public final class EmptyLoader extends ComponentBase {

    public static final EmptyLoader INSTANCE = new EmptyLoader();

    public EmptyLoader() {
        super(null);
    }
}
