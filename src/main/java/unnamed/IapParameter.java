/*
 * An enum with one constant mapped to a string, readable through getValue, with getAll listing
 * that constant.
 */
package unnamed;

public enum IapParameter
{
    IAPParameters("iap_parameters");

    private final String value;

    IapParameter(final String value)
    {
        this.value = value;
    }

    /**
     * A new array is built on each call, so one caller changing it does not affect another.
     */
    public static final IapParameter[] getAll()
    {
        return new IapParameter[]
                {
                        IAPParameters,
                };
    }

    public final String getValue()
    {
        return value;
    }
}
