package pl.galnovex.cb.api.model;

/**
 * A reply that carries data beside its status.
 */
public interface WithData<T> {
    T getData();
}
