/*
 * Abstract Integer wrapper whose of() returns a ProductData holding the value.
 */
package unnamed;

public abstract class IntegerHolder {

    public static IntegerHolder of(Integer value) {

        return new ProductData(value);
    }

    public abstract Integer getValue();

}
