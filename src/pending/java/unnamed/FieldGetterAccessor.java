/*
 * Passes the entity type, property name, field type string and arity unchanged to
 * ReflectedPropertyBase.
 */
package unnamed;

public class FieldGetterAccessor extends ReflectedPropertyBase {

    public FieldGetterAccessor(Class entityType, String property, String fieldType, int arity) {
        super(entityType, property, fieldType, arity);
    }

    @Override
    public Object evaluate(Object entity, Object argument) {
        // resolves the getter, then always fails
        getGetter();
        throw null;
    }
}
