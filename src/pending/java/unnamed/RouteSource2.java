/*
 * Single-method contract that exposes a SupportOpenHelper as its source.
 */
package unnamed;

public interface RouteSource2 {
   SupportOpenHelper getSource();
}
