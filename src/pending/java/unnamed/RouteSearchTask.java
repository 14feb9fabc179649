/*
 * Final class with no members of its own; all behaviour is inherited.
 */
package unnamed;

public final class RouteSearchTask extends MainDispatcher implements Scheduler3 {
}
