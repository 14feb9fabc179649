/*
 * Caches protobuf message details in public fields and hands them out through getters: isReady
 * returns proto2, getState the mapping and getSettings the syntax message.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.FieldInfo;
import androidx.datastore.preferences.protobuf.MessageLite;

/** Caches information about a protocol buffer message. */
public final class ProtoInfo implements CachedState {

  public Mapping mapping;
  public boolean proto2;
  public FieldInfo[] fieldInfos;
  public int[] checkedFields;
  public MessageLite syntax;

  @Override
  public boolean isReady() {
    return this.proto2;
  }

  @Override
  public Mapping getState() {
    return this.mapping;
  }

  /**
   * Returns the stored array itself, so callers share it with this cache.
   */
  public int[] getFieldIndexes() {
    return this.checkedFields;
  }

  @Override
  public MessageLite getSettings() {
    return this.syntax;
  }

  public FieldInfo[] getFieldInfos() {
    return this.fieldInfos;
  }
}
