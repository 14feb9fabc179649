/*
 * Parses a MessageType from either of two protobuf input types, using an extension registry. Both
 * methods report malformed data by throwing InvalidProtocolBufferException.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

public interface MessageParser<MessageType> {
    MessageType parseFromBytes(androidx.datastore.preferences.protobuf.instanceof_ input,
                               androidx.datastore.preferences.protobuf.ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

    MessageType parseFromStream(androidx.datastore.preferences.protobuf.cOc input,
                                androidx.datastore.preferences.protobuf.ExtensionRegistryLite registry) throws InvalidProtocolBufferException;
}
