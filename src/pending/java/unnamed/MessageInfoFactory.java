/*
 * Shared binding registry that supports only protobuf-lite generated message classes: hasBinding
 * tests a class against GeneratedMessageLite, and getBinding derives message info from that
 * class's default instance.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public class MessageInfoFactory implements BindingRegistry {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    /**
     * Returns the singleton instance.
     */
    public static MessageInfoFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean hasBinding(Class<?> messageType) {
        return GeneratedMessageLite.class.isAssignableFrom(messageType);
    }

    @Override
    public CachedState getBinding(Class<?> messageType) {
        // Rejects classes outside the protobuf-lite hierarchy before any reflective work, for
        // exactly the cases where hasBinding reports false.
        if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
            throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
        }

        try {
            Class<? extends GeneratedMessageLite> generatedMessageType = messageType.asSubclass(GeneratedMessageLite.class);
            // The default instance builds the message info; any failure here, including the cast
            // to CachedState, is rethrown as a RuntimeException naming the class.
            return (CachedState) GeneratedMessageLite.getDefaultInstance(generatedMessageType).buildMessageInfo();
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for " + messageType.getName(), e);
        }
    }
}
