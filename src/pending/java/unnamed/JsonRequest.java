/*
 * Holds the parts of one outgoing request. send builds an OutgoingRequest from transport,
 * endpoint, encoder, headers and the callback as payload, then passes it with an error callback to
 * the RequestScheduler.
 */
package unnamed;

public final class JsonRequest<T> implements ConvertedBody<T> {
    public final SerializerBase transport;
    public final String endpoint;
    public final PayloadEncoding headers;
    public final ValueMapper<T, byte[]> encoder;
    public final RequestScheduler dispatcher;

    public JsonRequest(SerializerBase transport, String endpoint, PayloadEncoding headers, ValueMapper<T, byte[]> encoder, RequestScheduler dispatcher) {
        this.transport = transport;
        this.endpoint = endpoint;
        this.headers = headers;
        this.encoder = encoder;
        this.dispatcher = dispatcher;
    }

    public SerializerBase getTransport() {
        return this.transport;
    }

    @Override
    public void send(TransportEvent<T> callback) {
        // The error callback here does nothing, so any failure passed to it is dropped.
        send(callback, e -> {});
    }

    @Override
    public void send(TransportEvent<T> callback, ErrorCallback errorCallback) {
        this.dispatcher.onResult(OutgoingRequest.create().transport(this.transport).payload(callback).endpoint(this.endpoint).encoder(this.encoder).headers(this.headers).build(), errorCallback);
    }
}
