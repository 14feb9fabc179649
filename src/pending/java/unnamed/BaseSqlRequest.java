/*
 * Default SqlRequest behaviour that reads every property from named arguments through getArgument.
 * This covers the SQL text, its argument list, transaction details and flags. getResult packs the
 * SQL and its arguments into a SqlCommand.
 */
package unnamed;

import java.util.List;

public abstract class BaseSqlRequest implements SqlRequest {
   @Override
   public boolean isValid() {
      // True only when noResult is exactly Boolean.TRUE; a missing or non-Boolean value gives
      // false.
      return Boolean.TRUE.equals(this.getArgument("noResult"));
   }

   @Override
   public Boolean getInTransaction() {
      return this.getBooleanArgument("inTransaction");
   }

   @Override
   public Integer getTransactionId() {
      // A value that is present but not an Integer fails this cast with ClassCastException.
      return (Integer)this.getArgument("transactionId");
   }

   @Override
   public boolean isNullable() {
      // True when the transactionId key exists but holds null; an absent key gives false.
      return this.hasArgument("transactionId") && this.getTransactionId() == null;
   }

   public boolean isContinueOnError() {
      return Boolean.TRUE.equals(this.getArgument("continueOnError"));
   }

   public final String getSql() {
      return (String)this.getArgument("sql");
   }

   public final List<Object> getArguments() {
      return (List<Object>)this.getArgument("arguments");
   }

   @Override
   public SqlCommand getResult() {
      return new SqlCommand(this.getSql(), this.getArguments());
   }

   public final Boolean getBooleanArgument(String argumentName) {
      Object value = this.getArgument(argumentName);
      Boolean result;
      // Any non-Boolean value, including a missing one, is reported as null rather than false.
      if (value instanceof Boolean) {
         result = (Boolean)value;
      } else {
         result = null;
      }

      return result;
   }

   @Override
   public String toString() {
      return this.getMethod() + " " + this.getSql() + " " + this.getArguments();
   }
}
