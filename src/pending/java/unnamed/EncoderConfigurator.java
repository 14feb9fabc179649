/*
 * Registers Firebase ObjectEncoders that turn logging request objects into named fields. configure
 * pairs each encoder with two classes, so both classes in a pair are written the same way. Each
 * nested encoder is a stateless singleton that holds one FieldDescriptor per output name. Its
 * encode method adds one getter result per descriptor in a fixed order. When an added value is
 * itself an object, the encoder context looks up the encoder registered for its class, which is
 * how nested client info and events get written.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

import java.io.IOException;

public final class EncoderConfigurator implements Configurator {
    /**
     * Shared instance to hand to an encoder builder; it holds no state, so one copy serves every
     * configuration.
     */
    public static final Configurator configurator = new EncoderConfigurator();
    @Override
    public void configure(EncoderConfig<?> encoderConfig) {
        // registerEncoder takes an encoder whose type accepts the registered class, so the second
        // class in each pair must be assignable to the encoder's type for the call to compile.
        encoderConfig.registerEncoder(LogRequestBatch.class, EncoderConfigurator.BatchedLogRequestEncoder.INSTANCE);
        encoderConfig.registerEncoder(BatchedLogRequest.class, EncoderConfigurator.BatchedLogRequestEncoder.INSTANCE);
        encoderConfig.registerEncoder(LogRequest.class, EncoderConfigurator.LogRequestEncoder.INSTANCE);
        encoderConfig.registerEncoder(LogRequestWrapper.class, EncoderConfigurator.LogRequestEncoder.INSTANCE);
        encoderConfig.registerEncoder(PlatformInfo.class, EncoderConfigurator.ClientInfoEncoder.INSTANCE);
        encoderConfig.registerEncoder(ClientInfo.class, EncoderConfigurator.ClientInfoEncoder.INSTANCE);
        encoderConfig.registerEncoder(AndroidClientInfo2.class, EncoderConfigurator.AndroidClientInfoEncoder.INSTANCE);
        encoderConfig.registerEncoder(AndroidClientInfo.class, EncoderConfigurator.AndroidClientInfoEncoder.INSTANCE);
        // Envelope and LogEventWrapper values are written under the log-event field names, which
        // do not match their getter names.
        encoderConfig.registerEncoder(Envelope.class, EncoderConfigurator.LogEventEncoder.INSTANCE);
        encoderConfig.registerEncoder(LogEventWrapper.class, EncoderConfigurator.LogEventEncoder.INSTANCE);
        encoderConfig.registerEncoder(RouteEventOverride.class, EncoderConfigurator.PrivacyContextEncoder.INSTANCE);
        encoderConfig.registerEncoder(PrivacyContextWrapper.class, EncoderConfigurator.PrivacyContextEncoder.INSTANCE);
        // PrivacyContext and ExternalPrivacyContext go to PrequestEncoder, while
        // PrivacyContextEncoder handles RouteEventOverride and PrivacyContextWrapper above.
        encoderConfig.registerEncoder(PrivacyContext.class, EncoderConfigurator.PrequestEncoder.INSTANCE);
        encoderConfig.registerEncoder(ExternalPrivacyContext.class, EncoderConfigurator.PrequestEncoder.INSTANCE);
        encoderConfig.registerEncoder(CountSource.class, EncoderConfigurator.OriginProductIdEncoder.INSTANCE);
        encoderConfig.registerEncoder(OriginProductIdWrapper.class, EncoderConfigurator.OriginProductIdEncoder.INSTANCE);
        encoderConfig.registerEncoder(NetworkInfo2.class, EncoderConfigurator.NetworkInfoEncoder.INSTANCE);
        encoderConfig.registerEncoder(NetworkInfoWrapper.class, EncoderConfigurator.NetworkInfoEncoder.INSTANCE);
        // ExperimentIds shares the blob encoder, so its values are written as clearBlob and
        // encryptedBlob.
        encoderConfig.registerEncoder(EncryptedBlob.class, EncoderConfigurator.EncryptedBlobEncoder.INSTANCE);
        encoderConfig.registerEncoder(ExperimentIds.class, EncoderConfigurator.EncryptedBlobEncoder.INSTANCE);
    }


    /**
     * Writes a LogRequest as seven fields whose names match its getters. clientInfo and logEvent
     * are handed to the context as they are, so the encoders registered for their classes decide
     * their layout.
     */
    public static final class LogRequestEncoder implements ObjectEncoder<LogRequest> {
        public static final EncoderConfigurator.LogRequestEncoder INSTANCE = new EncoderConfigurator.LogRequestEncoder();

        /**
         * Descriptors are built once and shared by every encode call; the string is the key
         * written to the output.
         */
        public static final FieldDescriptor requestTimeMsField = FieldDescriptor.of("requestTimeMs");

        public static final FieldDescriptor requestUptimeMsField = FieldDescriptor.of("requestUptimeMs");

        public static final FieldDescriptor clientInfoField = FieldDescriptor.of("clientInfo");

        public static final FieldDescriptor logSourceField = FieldDescriptor.of("logSource");

        public static final FieldDescriptor logSourceNameField = FieldDescriptor.of("logSourceName");

        public static final FieldDescriptor logEventField = FieldDescriptor.of("logEvent");

        public static final FieldDescriptor qosTierField = FieldDescriptor.of("qosTier");

        @Override
        public void encode(LogRequest value, ObjectEncoderContext encoderContext) throws IOException {
            // The order of these add calls is the order in which the fields are written.
            encoderContext.add(requestTimeMsField, value.getRequestTimeMs());
            encoderContext.add(requestUptimeMsField, value.getRequestUptimeMs());
            encoderContext.add(clientInfoField, value.getClientInfo());
            encoderContext.add(logSourceField, value.getLogSource());
            encoderContext.add(logSourceNameField, value.getLogSourceName());
            encoderContext.add(logEventField, value.getLogEvent());
            encoderContext.add(qosTierField, value.getQosTier());
        }
    }


    /**
     * Writes a batch as a single logRequest field and leaves the batch's contents to the context.
     */
    public static final class BatchedLogRequestEncoder implements ObjectEncoder<LogRequestBatch> {
        public static final EncoderConfigurator.BatchedLogRequestEncoder INSTANCE = new EncoderConfigurator.BatchedLogRequestEncoder();
        public static final FieldDescriptor logRequestField = FieldDescriptor.of("logRequest");

        @Override
        public void encode(LogRequestBatch value, ObjectEncoderContext encoderContext) throws IOException {
            encoderContext.add(logRequestField, value.getLogRequest());
        }
    }

    /**
     * Reads clientType from getPlatform and androidClientInfo from getProvider; output names come
     * from the descriptors, not the getters.
     */
    public static final class ClientInfoEncoder implements ObjectEncoder<PlatformInfo> {
        public static final EncoderConfigurator.ClientInfoEncoder INSTANCE = new EncoderConfigurator.ClientInfoEncoder();

        public static final FieldDescriptor clientTypeField = FieldDescriptor.of("clientType");

        public static final FieldDescriptor androidClientInfoField = FieldDescriptor.of("androidClientInfo");

        @Override
        public void encode(PlatformInfo value, ObjectEncoderContext encoderContext) throws IOException {
            encoderContext.add(clientTypeField, value.getPlatform());
            encoderContext.add(androidClientInfoField, value.getProvider());
        }
    }

    /**
     * Copies twelve device and build values, each under the descriptor that has the same name as
     * its getter.
     */
    public static final class AndroidClientInfoEncoder implements ObjectEncoder<AndroidClientInfo2> {
        public static final EncoderConfigurator.AndroidClientInfoEncoder INSTANCE = new EncoderConfigurator.AndroidClientInfoEncoder();

        public static final FieldDescriptor sdkVersionField = FieldDescriptor.of("sdkVersion");

        public static final FieldDescriptor modelField = FieldDescriptor.of("model");

        public static final FieldDescriptor hardwareField = FieldDescriptor.of("hardware");

        public static final FieldDescriptor deviceField = FieldDescriptor.of("device");

        public static final FieldDescriptor productField = FieldDescriptor.of("product");

        public static final FieldDescriptor osBuildField = FieldDescriptor.of("osBuild");

        public static final FieldDescriptor manufacturerField = FieldDescriptor.of("manufacturer");

        public static final FieldDescriptor fingerprintField = FieldDescriptor.of("fingerprint");

        public static final FieldDescriptor localeField = FieldDescriptor.of("locale");

        public static final FieldDescriptor countryField = FieldDescriptor.of("country");

        public static final FieldDescriptor mccMncField = FieldDescriptor.of("mccMnc");

        public static final FieldDescriptor applicationBuildField = FieldDescriptor.of("applicationBuild");

        @Override
        public void encode(AndroidClientInfo2 value, ObjectEncoderContext encoderContext) throws IOException {
            encoderContext.add(sdkVersionField, value.getSdkVersion());
            encoderContext.add(modelField, value.getModel());
            encoderContext.add(hardwareField, value.getHardware());
            encoderContext.add(deviceField, value.getDevice());
            encoderContext.add(productField, value.getProduct());
            encoderContext.add(osBuildField, value.getOsBuild());
            encoderContext.add(manufacturerField, value.getManufacturer());
            encoderContext.add(fingerprintField, value.getFingerprint());
            encoderContext.add(localeField, value.getLocale());
            encoderContext.add(countryField, value.getCountry());
            encoderContext.add(mccMncField, value.getMccMnc());
            encoderContext.add(applicationBuildField, value.getApplicationBuild());
        }
    }

    /**
     * Maps Envelope getters to log-event names: getTimestamp to eventTimeMs, getCode to eventCode,
     * getPayload to complianceData, getLength to eventUptimeMs, getBytes to sourceExtension,
     * getText to sourceExtensionJsonProto3, getOffset to timezoneOffsetSeconds, getFormat to
     * networkConnectionInfo and getSource to experimentIds.
     */
    public static final class LogEventEncoder implements ObjectEncoder<Envelope> {
        public static final EncoderConfigurator.LogEventEncoder INSTANCE = new EncoderConfigurator.LogEventEncoder();

        public static final FieldDescriptor eventTimeMsField = FieldDescriptor.of("eventTimeMs");

        public static final FieldDescriptor eventCodeField = FieldDescriptor.of("eventCode");

        public static final FieldDescriptor complianceDataField = FieldDescriptor.of("complianceData");

        public static final FieldDescriptor eventUptimeMsField = FieldDescriptor.of("eventUptimeMs");

        public static final FieldDescriptor sourceExtensionField = FieldDescriptor.of("sourceExtension");

        public static final FieldDescriptor sourceExtensionJsonProto3Field =
                FieldDescriptor.of("sourceExtensionJsonProto3");

        public static final FieldDescriptor timezoneOffsetSecondsField = FieldDescriptor.of("timezoneOffsetSeconds");

        public static final FieldDescriptor networkConnectionInfoField = FieldDescriptor.of("networkConnectionInfo");

        public static final FieldDescriptor experimentIdsField = FieldDescriptor.of("experimentIds");

        @Override
        public void encode(Envelope value, ObjectEncoderContext encoderContext) throws IOException {
            // Each key comes only from the descriptor, so pairing a different getter with a
            // descriptor changes what lands under that name without any error.
            encoderContext.add(eventTimeMsField, value.getTimestamp());
            encoderContext.add(eventCodeField, value.getCode());
            encoderContext.add(complianceDataField, value.getPayload());
            encoderContext.add(eventUptimeMsField, value.getLength());
            encoderContext.add(sourceExtensionField, value.getBytes());
            encoderContext.add(sourceExtensionJsonProto3Field, value.getText());
            encoderContext.add(timezoneOffsetSecondsField, value.getOffset());
            encoderContext.add(networkConnectionInfoField, value.getFormat());
            encoderContext.add(experimentIdsField, value.getSource());
        }
    }


    /**
     * Writes a RouteEventOverride as its privacy context and product-id origin, both handed to the
     * context unchanged.
     */
    public static final class PrivacyContextEncoder implements ObjectEncoder<RouteEventOverride> {
        public static final EncoderConfigurator.PrivacyContextEncoder INSTANCE = new EncoderConfigurator.PrivacyContextEncoder();
        public static final FieldDescriptor privacyContextField = FieldDescriptor.of("privacyContext");
        public static final FieldDescriptor productIdOriginField = FieldDescriptor.of("productIdOrigin");

        @Override
        public void encode(RouteEventOverride value, ObjectEncoderContext encoderContext) throws IOException {
            encoderContext.add(privacyContextField, value.getPrivacyContext());
            encoderContext.add(productIdOriginField, value.getProductIdOrigin());
        }
    }

    /**
     * Writes one prequest field taken from getConfig.
     */
    public static final class PrequestEncoder implements ObjectEncoder<PrivacyContext> {
        public static final EncoderConfigurator.PrequestEncoder INSTANCE = new EncoderConfigurator.PrequestEncoder();
        public static final FieldDescriptor prequestField = FieldDescriptor.of("prequest");

        @Override
        public void encode(PrivacyContext value, ObjectEncoderContext encoderContext) throws IOException {
            encoderContext.add(prequestField, value.getConfig());
        }
    }

    /**
     * Writes one field, originAssociatedProductId, taken from getCount.
     */
    public static final class OriginProductIdEncoder implements ObjectEncoder<CountSource> {
        public static final EncoderConfigurator.OriginProductIdEncoder INSTANCE = new EncoderConfigurator.OriginProductIdEncoder();
        public static final FieldDescriptor originAssociatedProductIdField = FieldDescriptor.of("originAssociatedProductId");

        @Override
        public void encode(CountSource value, ObjectEncoderContext encoderContext) throws IOException {
            encoderContext.add(originAssociatedProductIdField, value.getCount());
        }
    }


    /**
     * Copies the network type and mobile subtype under names that match their getters.
     */
    public static final class NetworkInfoEncoder implements ObjectEncoder<NetworkInfo2> {
        public static final EncoderConfigurator.NetworkInfoEncoder INSTANCE = new EncoderConfigurator.NetworkInfoEncoder();
        public static final FieldDescriptor networkTypeField = FieldDescriptor.of("networkType");
        public static final FieldDescriptor mobileSubtypeField = FieldDescriptor.of("mobileSubtype");

        @Override
        public void encode(NetworkInfo2 value, ObjectEncoderContext encoderContext) throws IOException {
            encoderContext.add(networkTypeField, value.getNetworkType());
            encoderContext.add(mobileSubtypeField, value.getMobileSubtype());
        }
    }

    /**
     * Writes clearBlob and encryptedBlob from the getters of the same names; ExperimentIds values
     * registered above go through these same two getters.
     */
    public static final class EncryptedBlobEncoder implements ObjectEncoder<EncryptedBlob> {
        public static final EncoderConfigurator.EncryptedBlobEncoder INSTANCE = new EncoderConfigurator.EncryptedBlobEncoder();
        public static final FieldDescriptor clearBlobField = FieldDescriptor.of("clearBlob");
        public static final FieldDescriptor encryptedBlobField = FieldDescriptor.of("encryptedBlob");

        @Override
        public void encode(EncryptedBlob value, ObjectEncoderContext encoderContext) throws IOException {
            encoderContext.add(clearBlobField, value.getClearBlob());
            encoderContext.add(encryptedBlobField, value.getEncryptedBlob());
        }
    }
}
