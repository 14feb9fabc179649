/*
 * Wraps one fixed value as a provider: get returns the constructor's value on every call. The of
 * method first passes its argument through Preconditions4.requireNonNull.
 */
package unnamed;

public final class InstanceFactory<T> implements Provider4<T> {

    public static final InstanceFactory<Object> NULL_INSTANCE = new InstanceFactory<>(null);

    public final T value;

    public InstanceFactory(T value) {
        this.value = value;
    }

    public static <T> Provider4<T> of(T instance) {
        return new InstanceFactory<>(Preconditions4.requireNonNull(instance, "instance cannot be null"));
    }

    @Override
    public T get() {
        return value;
    }
}
