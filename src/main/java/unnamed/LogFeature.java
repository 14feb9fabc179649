/*
 * Passes the fixed name "log" to its NamedValue2 base and adds nothing else.
 */
package unnamed;

public class LogFeature extends NamedValue2
{
    public LogFeature()
    {
        super("log");
    }
}
