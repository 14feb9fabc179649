/*
 * Interface whose register takes a ConstraintLayoutHolder, whose unregister takes an Okw, and
 * whose clear takes no argument.
 */
package unnamed;

public interface ResultCallback3 {

    void register(ConstraintLayoutHolder presenter);
    void unregister(Okw instance);
    void clear();
}
