/*
 * A NamedValue2 whose name is fixed by its constructor to the string traffic.
 */
package unnamed;

public class TrafficLayerSource extends NamedValue2 {

    public TrafficLayerSource() {
        super("traffic");
    }
}
