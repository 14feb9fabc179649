/*
 * Session that can be configured, reset and asked to create a stream by id and type; UNSUPPORTED
 * is a shared instance whose every method throws UnsupportedOperationException.
 */
package unnamed;

public interface ConfigurableSession {
    public static final ConfigurableSession UNSUPPORTED = new ConfigurableSession() {
        @Override
        public void reset() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Decoder3 createStream(int id, int type) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void configure(ConfigRequest config) {
            throw new UnsupportedOperationException();
        }
    };

    void configure(ConfigRequest configRequest);

    Decoder3 createStream(int id, int type);

    void reset();
}
