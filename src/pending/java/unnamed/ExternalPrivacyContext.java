/*
 * Immutable ConfigHolder that wraps one PrivacyRequest, which may be null. The nested Builder
 * stores the request through setConfig, and build creates a new holder from it. equals compares
 * against any ConfigHolder by its getConfig result, and hashCode is 1000003 XOR the request's
 * hash, or 1000003 XOR 0 when the request is null.
 */
package unnamed;

/**
 * Value holder for a {@link PrivacyRequest}.
 *
 */
public final class ExternalPrivacyContext extends ConfigHolder {
  public final PrivacyRequest prequest;


  /**
   * Create config holder object.
   *
   * @param prequest The configuration object.
   */
  public ExternalPrivacyContext(PrivacyRequest prequest) {
    this.prequest = prequest;
  }

  @Override
  public PrivacyRequest getConfig() {
    return prequest;
  }

  @Override
  public String toString() {
    return "ExternalPrivacyContext{"
        + "prequest=" + prequest + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ConfigHolder subclass qualifies, so an object of a different subclass holding an equal
    // request compares equal.
    if (o instanceof ConfigHolder) {
      ConfigHolder that = (ConfigHolder) o;
      return (this.prequest == null
          ? that.getConfig() == null
          : this.prequest.equals(that.getConfig()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (prequest == null) ? 0 : prequest.hashCode();
    return h;
  }

  /**
   * Builder for {@link ExternalPrivacyContext}.
   */
  public static final class Builder extends ConfigHolder.ConfigBuilder {
    public PrivacyRequest prequest;

    public Builder() {
    }

    @Override
    public ConfigHolder build() {
      // Each call creates a new holder, so building again after setConfig yields a holder with the
      // newer request.
      return new ExternalPrivacyContext(this.prequest);
    }

    @Override
    public ConfigHolder.ConfigBuilder setConfig(PrivacyRequest prequest) {
      this.prequest = prequest;
      return this;
    }
  }
}
