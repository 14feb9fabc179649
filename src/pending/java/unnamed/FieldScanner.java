/*
 * Reflectively gathers a FieldRule for every declared field of a class and its superclasses, keeps
 * those whose isApplicable holds, and later applies the kept rules to an instance. Each rule is
 * built with a className that is the simple class name, prefixed by the given prefix and a dot
 * when one is given.
 */
package unnamed;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FieldScanner<T> {
    public final String className;

    public final List<FieldRule> fields = new ArrayList<>();

    public FieldScanner(Class<T> clz) throws KfsValidationException {
        this(null, clz);
    }

    public FieldScanner(String prefix, Class<?> clz) throws KfsValidationException {
        // Example: prefix "order" and class Item give "order.Item"; a null prefix gives just
        // "Item".
        className = prefix != null ? prefix + '.' + clz.getSimpleName() : clz.getSimpleName();
        collectFields(clz);
    }

    public final void collectFields(Class<?> clz) throws KfsValidationException {
        if (clz != null) {
            // Recursing before the loop puts superclass fields ahead of subclass ones; the chain
            // ends when getSuperclass returns null.
            collectFields(clz.getSuperclass());

            for (Field field : clz.getDeclaredFields()) {
                FieldRule fieldRule = new FieldRule(className, field);

                if (fieldRule.isApplicable()) {
                    fields.add(fieldRule);
                }
            }
        }
    }

    public boolean hasFields() {
        return fields.size() > 0;
    }

    public void applyAll(T instance) throws KfsValidationException {
        // A null instance is skipped without any exception from here.
        if (instance != null) {
            for (FieldRule rule : fields) {
                if (rule.isApplicable()) {
                    rule.apply(instance);
                }
            }
        }
    }
}
