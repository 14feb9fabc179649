package unnamed;

/**
 * Member-less interface whose only content is the Nmx annotation.
 */
@Nmx
public interface Marker17 {
}
