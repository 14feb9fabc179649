package unnamed;

/**
 * Traffic state as the screen shows it: on, transmitting, in error, or none.
 */
public enum TrafficUiState {
    ON,
    TRANSMIT,
    ERROR,
    NONE
}
