/*
 * A one-method interface whose onCompleted hook takes no arguments and returns nothing.
 */
package unnamed;

public interface Callback {

    void onCompleted();

}
