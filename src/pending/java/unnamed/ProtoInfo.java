package unnamed;

import androidx.datastore.preferences.protobuf.const_;
import androidx.datastore.preferences.protobuf.super_;

/** Caches information about a protocol buffer message. */
public final class ProtoInfo implements CachedState {

  public Mapping mapping;
  public boolean proto2;
  public const_[] fieldInfos;
  public int[] checkedFields;
  public super_ syntax;

  @Override
  public boolean isReady() {
    return this.proto2;
  }

  @Override
  public Mapping getState() {
    return this.mapping;
  }

  public int[] getFieldIndexes() {
    return this.checkedFields;
  }

  @Override
  public super_ getSettings() {
    return this.syntax;
  }

  public const_[] getFieldInfos() {
    return this.fieldInfos;
  }
}
