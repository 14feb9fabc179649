package unnamed;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;

/**
 * Validates a value against the constraint described by an annotation.
 */
public interface KfsValidator<A extends Annotation, T> {

  /**
   * @param value is the value being checked.
   * @return a boolean to say whether value is okay or not.
   */
  boolean isValid(T value);

  /**
   * Return an error message to be used when the above {@link #isValid(Object)} is false.
   * @return the string containing error message.
   */
  String getMessage();

  /**
   * @param className name passed along with the annotation.
   * @param annotationValue the annotation to use.
   * @throws KfsValidationException if the check fails.
   */
  void check(String className, A annotationValue) throws KfsValidationException;
}
