/*
 * Base for serializable Jackson-mapped classes: any JSON property with no matching field or setter
 * goes to handleUnknown, which logs it instead of failing the mapping.
 */
package pl.galnovex.cb.client.api;

import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.io.Serializable;

import unnamed.Logger;

public abstract class AbstractJsonMapping implements Serializable {

   private static final String    TAG                = "AbstractJsonMapping";
   private static final long      serialVersionUID   = 100L;

   @JsonAnySetter
   protected void handleUnknown(String key, Object value) {
      // The log line names the concrete subclass, and String.valueOf keeps a null value printable
      // as "null".
      Logger.log(TAG, "%s unknown property \"%s\":%s", getClass().getSimpleName(), key, String.valueOf(value));
   }

}
