/*
 * Abstract property reference whose reflected form comes from ClassNames.reflect(this). Invoking
 * it with no arguments returns whatever get() returns.
 */
package unnamed;

public abstract class ReflectiveProperty extends ReflectiveBase implements ValueHolder2 {
    public ReflectiveProperty(Object obj, Class declaringClass, String name, String signature, int flags) {
        super(obj, declaringClass, name, signature, flags);
    }

    @Override
    public ReflectedProperty computeReflected() {
        return ClassNames.reflect(this);
    }

    @Override
    public Object invoke() {
        return this.get();
    }
}
