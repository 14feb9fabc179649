/*
 * Singleton element that is its own key: getKey returns the instance, and get, fold, minusKey and
 * plus all delegate to ResponseListener.Element.Defaults with this as the element.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class EmptyContext implements ResponseListener.Element, ResponseListener.Key<EmptyContext> {
    public static final EmptyContext INSTANCE;

    @Override
    public <E extends ResponseListener.Element> E get(ResponseListener.Key<E> key) {
        return ResponseListener.Element.Defaults.get(this, key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super ResponseListener.Element, ? extends R> operation) {
        return ResponseListener.Element.Defaults.fold(this, initial, operation);
    }

    @Override
    public ResponseListener minusKey(ResponseListener.Key<?> key) {
        return ResponseListener.Element.Defaults.minusKey(this, key);
    }

    @Override
    public ResponseListener plus(ResponseListener context) {
        return ResponseListener.Element.Defaults.plus(this, context);
    }

    @Override
    public ResponseListener.Key<?> getKey() {
        return this;
    }

    static {
        // The only instance, created when the class initializes; getKey returns this same object.
        INSTANCE = new EmptyContext();
    }
}
