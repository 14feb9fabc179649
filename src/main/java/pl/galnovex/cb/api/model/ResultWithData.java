/*
 * Result with a typed payload; data stays null unless the reply sets it.
 */
package pl.galnovex.cb.api.model;

public class ResultWithData<T> extends Result implements WithData<T> {
    private T data;

    @Override
    public T getData() {
        return data;
    }
}
