/*
 * Declares a readiness check, a protobuf settings message and a state.
 */
package unnamed;

public interface CachedState {

  boolean isReady();

  androidx.datastore.preferences.protobuf.MessageLite getSettings();

  ProtoSyntax getState();
}
