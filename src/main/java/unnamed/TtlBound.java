package unnamed;

/**
 * A task that may wait for the engine only a bounded number of ticks: nextTtl counts them
 * down, calculateTtl gives the length of one tick in milliseconds.
 */
public interface TtlBound {

    int nextTtl();

    int calculateTtl();
}
