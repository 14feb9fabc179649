/*
 * Validator that passes a null collection but fails an empty one; buildMessage formats and stores
 * the error text, which getMessage returns, null before any call.
 */
package unnamed;

import java.util.Collection;

public class CollectionValidator implements MessageValidator<ErrorMessage, Collection> {
   public String message;

   @Override
   public boolean isValid(Collection collection) {
      if (collection == null) {
         return true;
      } else {
         return collection.size() > 0;
      }
   }

   @Override
   public void buildMessage(String fieldName, ErrorMessage errorMessage) {
      this.message = FieldTranslator2.format(errorMessage, fieldName);
   }

   @Override
   public String getMessage() {
      return this.message;
   }
}
