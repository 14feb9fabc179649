/*
 * Validates a bean by getting a FieldScanner for its runtime class and applying it. Scanners are
 * built once per class and then cached in a concurrent map. A null bean is rejected with
 * KfsValidationException.
 */
package unnamed;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BeanValidator {

    public static final Map<Class<?>, FieldScanner<?>> validators = new ConcurrentHashMap<>();

    public static FieldScanner<?> getValidator(Class<?> valueType) throws KfsValidationException {
        if (validators.containsKey(valueType)) {
            return validators.get(valueType);
        }
        FieldScanner<?> validator = new FieldScanner<>(valueType);
        validators.put(valueType, validator);
        return validator;
    }

    public static <T> void validate(T bean) throws KfsValidationException {
        if (bean == null) {
            throw new KfsValidationException("validate bean is null");
        }
        FieldScanner fieldScanner = getValidator(bean.getClass());
        // A scanner that reports no fields returns early, without calling applyAll.
        if (!fieldScanner.hasFields()) {
            return;
        }
        fieldScanner.applyAll(bean);
    }
}
