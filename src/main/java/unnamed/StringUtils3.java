package unnamed;

/**
 * Utilities used to simplify code.
 */
public final class StringUtils3
{
    public static String enumName(Enum<?> e)
    {
        return e == null ? "<null>" : e.name();
    }

    public static String[] toStringArray(CharSequence[] b)
    {
        // A String[] is returned as is, not copied, so writes show in the caller's array.
        if(b instanceof String[])
            return (String[])b;
        final String[] a = new String[b.length];
        for(int i = 0; i < b.length; i++)
            a[i] = b[i].toString();
        return a;
    }

    public static boolean isAllBlank(String... strings)
    {
        // Null and whitespace-only strings count as blank. With no arguments, the result is true.
        for(String s : strings)
        {
            if(s != null && !s.trim().isEmpty())
                return false;
        }

        return true;
    }

    /**
     * capitalizes first char and converts rest to lower case.
     *
     * @param str string to be capitalized
     * @return capitalized string
     */
    public static String capitalize(String str)
    {
        // An empty string throws from substring(0, 1). Case conversion uses the default locale.
        // For example, "hELLO" becomes "Hello".
        str = str.toLowerCase();
        return str.substring(0, 1).toUpperCase() + str.substring(1, str.length());
    }

    public static boolean isNullOrEmpty(String str)
    {
        return str == null || str.length() == 0;
    }
}
