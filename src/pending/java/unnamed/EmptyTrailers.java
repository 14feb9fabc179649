/*
 * Shared function that returns empty headers on each call; Response.Builder uses it as the default
 * trailers source.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class EmptyTrailers extends FunctionBase<Headers> implements Function0<Headers> {

    public static final EmptyTrailers INSTANCE;

    public EmptyTrailers() {
        super(0);
    }

    @Override
    public final Headers invoke() {
        return Headers.Companion.empty();
    }

    static {
        EmptyTrailers instance = new EmptyTrailers();
        INSTANCE = instance;
    }
}
