/*
 * States a traffic service can report, from off and on to sending, receiving and error.
 */
package pl.galnovex.common.traffic;

public enum TrafficServiceState {
  OFF, ON, INIT, SEND, RECEIVE, ERROR
}
