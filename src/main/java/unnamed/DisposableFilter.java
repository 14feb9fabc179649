/*
 * Three yes/no tests that classify a Disposable as accepted, pending or rejected.
 */
package unnamed;

public interface DisposableFilter {
    boolean accepts(Disposable disposable);

    boolean isPending(Disposable disposable);

    boolean rejects(Disposable disposable);
}
