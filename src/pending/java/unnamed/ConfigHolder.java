/*
 * Abstract value type holding a PrivacyRequest; builder() hands out ExternalPrivacyContext.Builder
 * as the concrete builder that sets it and builds.
 */
package unnamed;

public abstract class ConfigHolder {
    public static ConfigBuilder builder() {
        return new ExternalPrivacyContext.Builder();
    }

    public abstract PrivacyRequest getConfig();

    public static abstract class ConfigBuilder {
        public abstract ConfigBuilder setConfig(PrivacyRequest request);

        public abstract ConfigHolder build();
    }
}
