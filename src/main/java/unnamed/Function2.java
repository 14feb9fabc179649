/*
 * Single-method mapping from an F to a T.
 */
package unnamed;

public interface Function2<F, T> {
    T apply(F f);

    @Override
    boolean equals(Object obj);
}
