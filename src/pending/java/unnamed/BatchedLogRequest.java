/*
 * An immutable value holding a list of log requests, encoded under the field name "logRequest". It
 * rejects a null list up front, so equals and hashCode can call the list directly. equals accepts
 * any LogRequestBatch, comparing only logRequests(), and hashCode mixes in the constant 1000003 by
 * XOR.
 */
package unnamed;

import com.google.firebase.encoders.annotations.Encodable;

import java.util.List;

public final class BatchedLogRequest extends LogRequestBatch {
   public final List<LogRequest> logRequests;

   public BatchedLogRequest(List<LogRequest> logRequests) {
      if(logRequests == null) {
         throw new NullPointerException("Null logRequests");
      } else {
         this.logRequests = logRequests;
      }
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(other instanceof LogRequestBatch) {
         LogRequestBatch batch = (LogRequestBatch)other;
         return this.logRequests.equals(batch.logRequests());
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return this.logRequests.hashCode() ^ 1000003;
   }

   @Override
   @Encodable.Field(
      name = "logRequest"
   )
   public List<LogRequest> logRequests() {
      return this.logRequests;
   }

   @Override
   public String toString() {
      return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
   }
}
