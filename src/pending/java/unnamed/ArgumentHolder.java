/*
 * Pairs a zero with the given sqlType in an IntPair, alongside the class kept by TypeHolder.
 */
package unnamed;

public abstract class ArgumentHolder extends TypeHolder {

    public final IntPair value;

    public ArgumentHolder(Class clazz, int sqlType) {
        super(clazz);
        this.value = IntPair.of(0, sqlType);
    }
}
