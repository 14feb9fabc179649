/*
 * isValid rejects null and empty strings via TextUtils.isEmpty. check does not test a value; it
 * only builds errorMessage from the description's message and a default naming the field.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

public class NonEmptyValidator implements KfsValidator<FieldDescription, String> {

  /**
   * Null until check runs.
   */
  public String errorMessage;

  @Override
  public boolean isValid(final String s) {
    return !TextUtils.isEmpty(s);
  }

  @Override
  public String getMessage() {
    return errorMessage;
  }

  @Override
  public void check(final String fieldName, final FieldDescription description)
      throws KfsValidationException {
    errorMessage = MessageFormatter.format(description.message(), fieldName + " can't be empty");
  }
}
