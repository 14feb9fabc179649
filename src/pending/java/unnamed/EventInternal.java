/*
 * Immutable value object for a transport event. It holds a transport name, an optional code, an
 * encoded payload, event and uptime clocks in milliseconds, a metadata map, optional product and
 * pseudonymous ids, and two optional experiment-id byte arrays. The nested Builder collects these
 * through chained setters, and build() rejects any missing required field before calling the
 * constructor. equals accepts any StrategyInput and compares through its getters, and hashCode
 * mixes the same ten fields, so the two stay consistent.
 */
package unnamed;

import com.google.android.datatransport.runtime.EncodedPayload;

import java.util.Arrays;
import java.util.Map;

public final class EventInternal extends StrategyInput {
    /**
     * Non-null when built through Builder. equals and hashCode dereference it without a check, as
     * they do encodedPayload and autoMetadata.
     */
    public final String transportName;

    @Override
    public Integer getCode() {
        return code;
    }

    /**
     * Optional; null is compared and hashed as a value of its own.
     */
    public final Integer code;
    public final EncodedPayload encodedPayload;

    @Override
    public long getEventMillis() {
        return eventMillis;
    }

    /**
     * Stored as a primitive; the Builder's boxed Long is unboxed only after build() has checked
     * it.
     */
    public final long eventMillis;

    @Override
    public long getUptimeMillis() {
        return uptimeMillis;
    }

    public final long uptimeMillis;
    /**
     * Required map, kept by reference as passed; the Builder rejects null.
     */
    public final Map<String, String> autoMetadata;
    public final Integer productId;
    public final String pseudonymousId;
    /**
     * Both arrays are held as passed and returned as-is by their getters, so writing into one
     * changes this event's equals and hashCode.
     */
    public final byte[] experimentIdsClear;
    public final byte[] experimentIdsEncrypted;

    @Override
    public String getTransportName() {
        return transportName;
    }

    @Override
    public EncodedPayload getEncodedPayload() {
        return encodedPayload;
    }

    @Override
    public Integer getProductId() {
        return productId;
    }

    @Override
    public Map<String, String> getAutoMetadata() {
        return autoMetadata;
    }

    @Override
    public byte[] getExperimentIdsClear() {
        return experimentIdsClear;
    }

    @Override
    public byte[] getExperimentIdsEncrypted() {
        return experimentIdsEncrypted;
    }

    @Override
    public String getPseudonymousId() {
        return pseudonymousId;
    }

    /**
     * Takes every field without null checks; Builder.build() is the path that enforces the
     * required ones.
     */
    public EventInternal(
            String transportName,
            Integer code,
            EncodedPayload encodedPayload,
            long eventMillis,
            long uptimeMillis,
            Map<String, String> autoMetadata,
            Integer productId,
            String pseudonymousId,
            byte[] experimentIdsClear,
            byte[] experimentIdsEncrypted) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
        this.productId = productId;
        this.pseudonymousId = pseudonymousId;
        this.experimentIdsClear = experimentIdsClear;
        this.experimentIdsEncrypted = experimentIdsEncrypted;
    }

    @Override
    public String toString() {
        return "EventInternal{"
                + "transportName="
                + transportName
                + ", code="
                + code
                + ", encodedPayload="
                + encodedPayload
                + ", eventMillis="
                + eventMillis
                + ", uptimeMillis="
                + uptimeMillis
                + ", autoMetadata="
                + autoMetadata
                + ", productId="
                + productId
                + ", pseudonymousId="
                + pseudonymousId
                + ", experimentIdsClear="
                + Arrays.toString(experimentIdsClear)
                + ", experimentIdsEncrypted="
                + Arrays.toString(experimentIdsEncrypted)
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any StrategyInput implementation can equal an EventInternal, because the fields are read
        // through the interface getters.
        if (o instanceof StrategyInput) {
            StrategyInput that = (StrategyInput) o;
            // Optional fields use a null-aware comparison, and Arrays.equals counts two null
            // arrays as equal. For another EventInternal, the arrays are read from its fields
            // rather than its getters.
            return this.transportName.equals(that.getTransportName())
                    && (this.code == null
                            ? that.getCode() == null
                            : this.code.equals(that.getCode()))
                    && this.encodedPayload.equals(that.getEncodedPayload())
                    && this.eventMillis == that.getEventMillis()
                    && this.uptimeMillis == that.getUptimeMillis()
                    && this.autoMetadata.equals(that.getAutoMetadata())
                    && (this.productId == null
                            ? that.getProductId() == null
                            : this.productId.equals(that.getProductId()))
                    && (this.pseudonymousId == null
                            ? that.getPseudonymousId() == null
                            : this.pseudonymousId.equals(that.getPseudonymousId()))
                    && Arrays.equals(
                            this.experimentIdsClear,
                            that instanceof EventInternal
                                    ? ((EventInternal) that).experimentIdsClear
                                    : that.getExperimentIdsClear())
                    && Arrays.equals(
                            this.experimentIdsEncrypted,
                            that instanceof EventInternal
                                    ? ((EventInternal) that).experimentIdsEncrypted
                                    : that.getExperimentIdsEncrypted());
        }
        // Anything that is not a StrategyInput, including null, is unequal.
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1; before each field it multiplies by 1000003 and then XORs in that field's
        // hash, so field order changes the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= transportName.hashCode();
        h$ *= 1000003;
        h$ ^= (code == null) ? 0 : code.hashCode();
        h$ *= 1000003;
        h$ ^= encodedPayload.hashCode();
        h$ *= 1000003;
        // Folds a long into 32 bits by XORing its high and low halves: 4294967297 (0x100000001)
        // becomes 0x100000000, which casts to 0.
        h$ ^= (int) ((eventMillis >>> 32) ^ eventMillis);
        h$ *= 1000003;
        h$ ^= (int) ((uptimeMillis >>> 32) ^ uptimeMillis);
        h$ *= 1000003;
        h$ ^= autoMetadata.hashCode();
        h$ *= 1000003;
        // Null optional objects contribute 0, and Arrays.hashCode gives 0 for a null array,
        // matching how equals treats nulls.
        h$ ^= (productId == null) ? 0 : productId.hashCode();
        h$ *= 1000003;
        h$ ^= (pseudonymousId == null) ? 0 : pseudonymousId.hashCode();
        h$ *= 1000003;
        h$ ^= Arrays.hashCode(experimentIdsClear);
        h$ *= 1000003;
        h$ ^= Arrays.hashCode(experimentIdsEncrypted);
        return h$;
    }

    /**
     * Mutable builder. Setters return the builder for chaining and may be called in any order or
     * repeated; the last value wins.
     */
    public static final class Builder extends StrategyInput.Builder {
        public String transportName;
        public Integer code;
        public EncodedPayload encodedPayload;
        /**
         * Boxed so that an unset clock stays null and build() can report it; the long setters
         * autobox.
         */
        public Long eventMillis;
        public Long uptimeMillis;
        public Map<String, String> autoMetadata;
        public Integer productId;
        public String pseudonymousId;
        public byte[] experimentIdsClear;
        public byte[] experimentIdsEncrypted;

        @Override
        public StrategyInput.Builder setTransportName(String transportName) {
            // Required string and object fields fail fast here with NullPointerException, rather
            // than at build().
            if (transportName == null) {
                throw new NullPointerException("Null transportName");
            }
            this.transportName = transportName;
            return this;
        }

        @Override
        public StrategyInput.Builder setCode(Integer code) {
            this.code = code;
            return this;
        }

        @Override
        public StrategyInput.Builder setEncodedPayload(EncodedPayload encodedPayload) {
            if (encodedPayload == null) {
                throw new NullPointerException("Null encodedPayload");
            }
            this.encodedPayload = encodedPayload;
            return this;
        }

        /**
         * A value of 0 is valid; the field is missing only if this setter is never called.
         */
        @Override
        public StrategyInput.Builder setEventMillis(long eventMillis) {
            this.eventMillis = eventMillis;
            return this;
        }

        @Override
        public StrategyInput.Builder setUptimeMillis(long uptimeMillis) {
            this.uptimeMillis = uptimeMillis;
            return this;
        }

        /**
         * Reading the map before it is set throws IllegalStateException instead of returning null.
         */
        @Override
        public Map<String, String> getAutoMetadata() {
            if (autoMetadata == null) {
                throw new IllegalStateException("Property \"autoMetadata\" has not been set");
            }
            return autoMetadata;
        }

        @Override
        public StrategyInput.Builder setAutoMetadata(Map<String, String> autoMetadata) {
            if (autoMetadata == null) {
                throw new NullPointerException("Null autoMetadata");
            }
            this.autoMetadata = autoMetadata;
            return this;
        }

        @Override
        public StrategyInput.Builder setProductId(Integer productId) {
            this.productId = productId;
            return this;
        }

        @Override
        public StrategyInput.Builder setPseudonymousId(String pseudonymousId) {
            this.pseudonymousId = pseudonymousId;
            return this;
        }

        @Override
        public StrategyInput.Builder setExperimentIdsClear(byte[] experimentIdsClear) {
            this.experimentIdsClear = experimentIdsClear;
            return this;
        }

        @Override
        public StrategyInput.Builder setExperimentIdsEncrypted(byte[] experimentIdsEncrypted) {
            this.experimentIdsEncrypted = experimentIdsEncrypted;
            return this;
        }

        @Override
        public StrategyInput build() {
            // Collects each unset required property with a leading space. If only transportName
            // and eventMillis were set, the message is "Missing required properties:
            // encodedPayload uptimeMillis autoMetadata".
            String missing = "";
            if (transportName == null) {
                missing += " transportName";
            }
            if (encodedPayload == null) {
                missing += " encodedPayload";
            }
            if (eventMillis == null) {
                missing += " eventMillis";
            }
            if (uptimeMillis == null) {
                missing += " uptimeMillis";
            }
            if (autoMetadata == null) {
                missing += " autoMetadata";
            }
            // Throws once with the full list, so a single failure reports every missing property.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Optional fields left unset pass through as null.
            return new EventInternal(
                    transportName,
                    code,
                    encodedPayload,
                    eventMillis,
                    uptimeMillis,
                    autoMetadata,
                    productId,
                    pseudonymousId,
                    experimentIdsClear,
                    experimentIdsEncrypted);
        }
    }
}
