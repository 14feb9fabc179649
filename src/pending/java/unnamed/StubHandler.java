/*
 * Placeholder whose handle always throws NullPointerException and never returns a value.
 */
package unnamed;

public class StubHandler {

    public int handle(HandlerInput input) {
        throw null;
    }
}
