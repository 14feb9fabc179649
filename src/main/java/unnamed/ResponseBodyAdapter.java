/*
 * Immutable-style holder for an HTTP response's content type, declared length and raw bytes,
 * filled only through the nested builder. The builder's fluent setters collect values, build
 * passes the builder to the constructor, and the constructor copies the three fields through the
 * builder's static getters.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public class ResponseBodyAdapter {
   public String contentType;
   public long contentLength;
   public byte[] responseBytes;

    public ResponseBodyAdapter(ResponseBodyAdapterBuilder responseBodyAdapterBuilder) {
        contentType = ResponseBodyAdapterBuilder.getContentType(responseBodyAdapterBuilder);
        contentLength = ResponseBodyAdapterBuilder.getContentLength(responseBodyAdapterBuilder);
        // The byte array reference is stored as is, so the builder and the adapter share one
        // array.
        responseBytes = ResponseBodyAdapterBuilder.getResponseBytes(responseBodyAdapterBuilder);
    }
    public final byte[] getResponseBytes() {
        return responseBytes;
    }


    @Override
    public String toString() {
        // The body is decoded as UTF-8 for display, so responseBytes must have been set before
        // toString is called.
        return "ResponseBodyAdapter{" +
                "contentType='" + contentType + '\'' +
                ", contentLength=" + contentLength +
                ", responseByte=" + new String (responseBytes, StandardCharsets.UTF_8) +
                '}';
    }

    /**
     * Fields left unset keep Java defaults: contentType null, contentLength 0, responseBytes null.
     */
    public static final class ResponseBodyAdapterBuilder {
        public String contentType;
        public long contentLength;
        public byte[] responseBytes;

        public ResponseBodyAdapterBuilder() {
        }

        public static String getContentType(ResponseBodyAdapterBuilder responseBodyAdapterBuilder) {
            return responseBodyAdapterBuilder.contentType;
        }

        public static long getContentLength(ResponseBodyAdapterBuilder responseBodyAdapterBuilder) {
            return responseBodyAdapterBuilder.contentLength;
        }

        public static byte[] getResponseBytes(ResponseBodyAdapterBuilder responseBodyAdapterBuilder) {
            return responseBodyAdapterBuilder.responseBytes;
        }


        /**
         * Each setter returns this, so calls chain, for example new
         * ResponseBodyAdapterBuilder().setContentType(type).setResponseBytes(bytes).build().
         */
        public ResponseBodyAdapterBuilder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public ResponseBodyAdapterBuilder setContentLength(long contentLength) {
            this.contentLength = contentLength;
            return this;
        }

        public ResponseBodyAdapterBuilder setResponseBytes(byte[] responseByte) {
            this.responseBytes = responseByte;
            return this;
        }

        public ResponseBodyAdapter build() {
            return new ResponseBodyAdapter(this);
        }
    }
}
