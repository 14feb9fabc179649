package unnamed;

/** Represents an object that holds metadata. */
public interface MetadataHolder {

  /**
   * Implementations expose both a metadata object and a label.
   */
  Metadata getMetadata();

  String getLabel();
}
