/*
 * Declares callbacks for a Facebook operation that ends in a typed result, a cancellation or a
 * FacebookException.
 */
package unnamed;

import com.facebook.FacebookException;

public interface FacebookCallback<RESULT> {

    void onError(FacebookException exception);

    void onCancel();

    void onSuccess(RESULT result);
}
