package unnamed;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;

public class ConstraintDescriptor {

    public final String fieldName;

    public final Annotation constraint;

    public final KfsValidator validator;

    public ConstraintDescriptor(String fieldName, Annotation constraint, Class<?> valueType) throws KfsValidationException {
        try {
            this.fieldName = fieldName;
            this.constraint = constraint;
            // The validator class depends on both the annotation type and the field's value type.
            Class<?> type = ValidatorLookup.findValidatorClass(constraint.annotationType(), valueType);
            this.validator = (KfsValidator) type.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            throw new KfsValidationException("create constraint meta data for field:" + fieldName + " failed, " + e.getMessage());
        }
    }

    /**
     * Validates the value of the field.
     *
     * @param value the value to be checked.
     * @param <T>   Type of the value.
     * @throws KfsValidationException Exception is thrown if the check failed.
     */
    public <T> void validate(T value) throws KfsValidationException {
        if (validator != null) {
            // check runs on every validate call, before isValid.
            validator.check(fieldName, constraint);
            if (!validator.isValid(value)) {
                // The failure message comes from the validator, not from this descriptor.
                throw new KfsValidationException(validator.getMessage());
            }
        }
    }
}
