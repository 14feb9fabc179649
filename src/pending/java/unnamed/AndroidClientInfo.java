/*
 * An immutable record of twelve nullable client and device fields, made through the nested
 * Builder. equals compares these fields with the getters of any AndroidClientInfo2, field by
 * field, null-safely and stopping at the first mismatch. hashCode folds every field with the
 * multiplier 1000003, and toString prints them all.
 */
package unnamed;

public final class AndroidClientInfo extends AndroidClientInfo2 {
    /**
     * Boxed, so the SDK version can be absent like the string fields.
     */
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Any AndroidClientInfo2 whose getters return equal values counts as equal, not only this
     * class. Two nulls match, but null against a value does not.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof AndroidClientInfo2)) {
            return false;
        }
        AndroidClientInfo2 other = (AndroidClientInfo2) o;
        Integer sdkVersion = this.sdkVersion;
        // Each nested test compares one field and goes deeper only on a match. The first
        // difference drops through to the final return false.
        if (sdkVersion == null ? other.getSdkVersion() == null : sdkVersion.equals(other.getSdkVersion())) {
            String model = this.model;
            if (model == null ? other.getModel() == null : model.equals(other.getModel())) {
                String hardware = this.hardware;
                if (hardware == null ? other.getHardware() == null : hardware.equals(other.getHardware())) {
                    String device = this.device;
                    if (device == null ? other.getDevice() == null : device.equals(other.getDevice())) {
                        String product = this.product;
                        if (product == null ? other.getProduct() == null : product.equals(other.getProduct())) {
                            String osBuild = this.osBuild;
                            if (osBuild == null ? other.getOsBuild() == null : osBuild.equals(other.getOsBuild())) {
                                String manufacturer = this.manufacturer;
                                if (manufacturer == null ? other.getManufacturer() == null : manufacturer.equals(other.getManufacturer())) {
                                    String fingerprint = this.fingerprint;
                                    if (fingerprint == null ? other.getFingerprint() == null : fingerprint.equals(other.getFingerprint())) {
                                        String locale = this.locale;
                                        if (locale == null ? other.getLocale() == null : locale.equals(other.getLocale())) {
                                            String country = this.country;
                                            if (country == null ? other.getCountry() == null : country.equals(other.getCountry())) {
                                                String mccMnc = this.mccMnc;
                                                if (mccMnc == null ? other.getMccMnc() == null : mccMnc.equals(other.getMccMnc())) {
                                                    String applicationBuild = this.applicationBuild;
                                                    // The last field is written out in full. A mismatch
                                                    // here also reaches the return false at the end.
                                                    if (applicationBuild == null) {
                                                        if (other.getApplicationBuild() == null) {
                                                            return true;
                                                        }
                                                    } else if (applicationBuild.equals(other.getApplicationBuild())) {
                                                        return true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        Integer sdkVersion = this.sdkVersion;
        int i = 0;
        // The first two fields are folded at once. With only sdkVersion set to 30, 30 ^ 1000003 is
        // 1000029, which is multiplied by 1000003 with int overflow wrapping, and a null model
        // adds 0 through the XOR.
        int h = (((sdkVersion == null ? 0 : sdkVersion.hashCode()) ^ 1000003) * 1000003) ^ (this.model == null ? 0 : this.model.hashCode());
        String hardware = this.hardware;
        // Each later field multiplies the running value by 1000003 and XORs in that field's hash,
        // or 0 when it is null.
        h = (h * 1000003) ^ (hardware == null ? 0 : hardware.hashCode());
        String device = this.device;
        h = (h * 1000003) ^ (device == null ? 0 : device.hashCode());
        String product = this.product;
        h = (h * 1000003) ^ (product == null ? 0 : product.hashCode());
        String osBuild = this.osBuild;
        h = (h * 1000003) ^ (osBuild == null ? 0 : osBuild.hashCode());
        String manufacturer = this.manufacturer;
        h = (h * 1000003) ^ (manufacturer == null ? 0 : manufacturer.hashCode());
        String fingerprint = this.fingerprint;
        h = (h * 1000003) ^ (fingerprint == null ? 0 : fingerprint.hashCode());
        String locale = this.locale;
        h = (h * 1000003) ^ (locale == null ? 0 : locale.hashCode());
        String country = this.country;
        h = (h * 1000003) ^ (country == null ? 0 : country.hashCode());
        String mccMnc = this.mccMnc;
        h = (h * 1000003) ^ (mccMnc == null ? 0 : mccMnc.hashCode());
        String applicationBuild = this.applicationBuild;
        // i stays 0 when applicationBuild is null. This last field is XORed in without a further
        // multiply.
        if (applicationBuild != null) {
            i = applicationBuild.hashCode();
        }
        return h ^ i;
    }

    @Override
    public String toString() {
        // Null fields print as "null". The label is the class name, even though equals accepts
        // other AndroidClientInfo2 types.
        return "AndroidClientInfo{sdkVersion=" + this.sdkVersion + ", model=" + this.model + ", hardware=" + this.hardware + ", device=" + this.device + ", product=" + this.product + ", osBuild=" + this.osBuild + ", manufacturer=" + this.manufacturer + ", fingerprint=" + this.fingerprint + ", locale=" + this.locale + ", country=" + this.country + ", mccMnc=" + this.mccMnc + ", applicationBuild=" + this.applicationBuild + "}";
    }

    /**
     * equals reads the getters of the other object, so these overrides decide how another instance
     * of this class is compared.
     */
    @Override
    public Integer getSdkVersion() {
        return this.sdkVersion;
    }

    @Override
    public String getModel() {
        return this.model;
    }

    @Override
    public String getHardware() {
        return this.hardware;
    }

    @Override
    public String getDevice() {
        return this.device;
    }

    @Override
    public String getProduct() {
        return this.product;
    }

    @Override
    public String getOsBuild() {
        return this.osBuild;
    }

    @Override
    public String getManufacturer() {
        return this.manufacturer;
    }

    @Override
    public String getFingerprint() {
        return this.fingerprint;
    }

    @Override
    public String getLocale() {
        return this.locale;
    }

    @Override
    public String getCountry() {
        return this.country;
    }

    @Override
    public String getMccMnc() {
        return this.mccMnc;
    }

    @Override
    public String getApplicationBuild() {
        return this.applicationBuild;
    }

    /**
     * Stores each argument as given, with no null checks, so any field may be null.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    /**
     * A mutable builder in which every field starts null, so fields left unset stay null in the
     * built record.
     */
    public static final class Builder extends ClientInfoBuilder {
        public String applicationBuild;
        public String country;
        public String device;
        public String fingerprint;
        public String hardware;
        public String locale;
        public String manufacturer;
        public String mccMnc;
        public String model;
        public String osBuild;
        public String product;
        public Integer sdkVersion;

        /**
         * Each setter returns this for chaining, typed as ClientInfoBuilder.
         */
        @Override
        public ClientInfoBuilder setSdkVersion(Integer sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        @Override
        public ClientInfoBuilder setModel(String model) {
            this.model = model;
            return this;
        }

        @Override
        public ClientInfoBuilder setHardware(String hardware) {
            this.hardware = hardware;
            return this;
        }

        @Override
        public ClientInfoBuilder setDevice(String device) {
            this.device = device;
            return this;
        }

        @Override
        public ClientInfoBuilder setProduct(String product) {
            this.product = product;
            return this;
        }

        @Override
        public ClientInfoBuilder setOsBuild(String osBuild) {
            this.osBuild = osBuild;
            return this;
        }

        @Override
        public ClientInfoBuilder setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        @Override
        public ClientInfoBuilder setFingerprint(String fingerprint) {
            this.fingerprint = fingerprint;
            return this;
        }

        @Override
        public ClientInfoBuilder setLocale(String locale) {
            this.locale = locale;
            return this;
        }

        @Override
        public ClientInfoBuilder setCountry(String country) {
            this.country = country;
            return this;
        }

        @Override
        public ClientInfoBuilder setMccMnc(String mccMnc) {
            this.mccMnc = mccMnc;
            return this;
        }

        @Override
        public ClientInfoBuilder setApplicationBuild(String applicationBuild) {
            this.applicationBuild = applicationBuild;
            return this;
        }

        @Override
        public AndroidClientInfo2 build() {
            return new AndroidClientInfo(this.sdkVersion, this.model, this.hardware, this.device, this.product, this.osBuild, this.manufacturer, this.fingerprint, this.locale, this.country, this.mccMnc, this.applicationBuild);
        }
    }
}
