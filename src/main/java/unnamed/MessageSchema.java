/*
 * Declares the per-type operations that let callers create, merge, compare, size, hash and
 * serialize messages of type T through the protobuf coded streams, so that this logic lives
 * outside the message objects themselves.
 */
package unnamed;

import java.io.IOException;

/** Defines the operations on messages of type {@code T}. */
public interface MessageSchema<T> {

  boolean isInitialized(T message);

  void writeTo(T message, androidx.datastore.preferences.protobuf.CodedOutputStream writer) throws IOException;

  void readFrom(T message, androidx.datastore.preferences.protobuf.CodedInputStream input,
      androidx.datastore.preferences.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException;


  void mergeFrom(T msg, T other);


  boolean isEqual(T message, T other);
  int getSerializedSize(T msg);

  T newInstance();

  void makeImmutable(T msg);

  int computeHash(T msg);
}
