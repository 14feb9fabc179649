/*
 * A property reference created with NO_RECEIVER. It obtains its reflected form from
 * TypeTokens.reflect, and its two-argument invoke delegates to evaluate.
 */
package unnamed;

/**
 * Property reference that is not bound to any receiver.
 */

public abstract class ReflectedPropertyBase extends PropertyReferenceBase implements ValueProperty {
    public ReflectedPropertyBase(Class owner, String name, String signature, int flags) {
        super(CallableReferenceBase.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public ReflectedCallable computeReflected() {
        return TypeTokens.reflect(this);
    }

    @Override
    public ValueProperty.Getter getGetter() {
        ((ValueProperty) getReflected()).getGetter();
        return null;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return evaluate(o, o1);
    }
}
