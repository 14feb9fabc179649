/*
 * Exposes an enabled flag and a protobuf MessageLite from the datastore preferences library.
 */
package unnamed;

public interface PreferencesProtoSource {

    boolean isEnabled();

    androidx.datastore.preferences.protobuf.MessageLite getProto();
}
