package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Hands each item of a stream to a Kotlin function.
 */
public final class FunctionConsumer implements Consumer<Object> {

    private final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public void accept(Object item) {
        function.invoke(item);
    }
}
