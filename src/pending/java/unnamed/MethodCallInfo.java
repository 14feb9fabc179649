/*
 * Declares accessors for a method call's name, arguments, transaction ID, validity, nullability
 * and SqlCommand result.
 */
package unnamed;

public interface MethodCallInfo extends Result4 {

    public boolean isValid();

    public Boolean getBooleanArgument();

    public <T> T getArgument(final String key);

    public String getMethod();

    public Integer getTransactionId();

    public boolean isNullable();

    public SqlCommand getResult();

    public boolean hasArgument(final String key);
}
