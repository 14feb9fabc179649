/*
 * NamedValue2 fixed to the name "statistics".
 */
package unnamed;

public class StatisticsFeature extends NamedValue2 {
    public StatisticsFeature() {
        super("statistics");
    }
}
