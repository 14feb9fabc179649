/*
 * Adapts an OkHttp Response to the Apache HttpResponse interface, so code written against Apache's
 * HTTP API can read an OkHttp result. The status line is built once in the constructor. Header
 * reads go to the wrapped response on every call and turn each value into a new BasicHeader.
 * Setters for the status line, locale and headers throw UnsupportedOperationException, so only the
 * entity and params can be replaced. The body is exposed through the nested ResponseEntity, whose
 * consumed flag lets getContent succeed only once.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import org.apache.http.Header;
import org.apache.http.HeaderIterator;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicStatusLine;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CachedHttpResponse implements HttpResponse {
    /**
     * The wrapped response; every header method below reads from it rather than from a copied
     * header list.
     */
    public final Response source;
    public final StatusLine statusLine;
    public HttpEntity entity;
    public HttpParams params;

    public CachedHttpResponse(Response response) throws IOException {
        this.source = response;
        // The protocol is fixed at HTTP/1.1 whatever the wrapped response used, and
        // getProtocolVersion returns this same value.
        ProtocolVersion protocolVersion = new ProtocolVersion("HTTP", 1, 1);
        this.statusLine = new BasicStatusLine(protocolVersion, response.code(),
                response.message());
        // The entity holds the response body; setEntity later swaps only this field and does not
        // close the original body.
        this.entity = new ResponseEntity(response);
    }

    @Override
    public StatusLine getStatusLine() {
        return statusLine;
    }

    @Override
    public void setStatusLine(StatusLine statusLine) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setStatusLine(ProtocolVersion protocolVersion, int statusCode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setStatusLine(ProtocolVersion protocolVersion, int statusCode, String reasonPhrase) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setStatusCode(int statusCode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setReasonPhrase(String reasonPhrase) {
        throw new UnsupportedOperationException();
    }

    @Override
    public HttpEntity getEntity() {
        return entity;
    }

    @Override
    public void setEntity(HttpEntity entity) {
        this.entity = entity;
    }

    @Override
    public Locale getLocale() {
        // Locale is not stored: each call returns the JVM default at that moment, and setLocale
        // throws.
        return Locale.getDefault();
    }

    @Override
    public void setLocale(Locale locale) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ProtocolVersion getProtocolVersion() {
        return statusLine.getProtocolVersion();
    }

    @Override
    public boolean containsHeader(String name) {
        // True when the wrapped response returns any value for the name.
        return source.header(name) != null;
    }

    @Override
    public Header[] getHeaders(String name) {
        List<Header> headers = new ArrayList<>();
        // Each value becomes its own header, so two lines with the same name give an array of two;
        // an absent name gives an empty array, not null.
        for (String value : source.headers().values(name)) {
            headers.add(new BasicHeader(name, value));
        }
        return headers.toArray(new Header[0]);
    }

    @Override
    public Header getFirstHeader(String name) {
        // Null is returned for an absent header rather than an empty Header.
        String value = source.header(name);
        if (value != null) {
            return new BasicHeader(name, value);
        }
        return null;
    }

    @Override
    public Header getLastHeader(String name) {
        List<String> values = source.headers().values(name);
        // The empty check comes first so the index size() - 1 is never -1; values [a, b] give b.
        if (values.isEmpty()) {
            return null;
        }
        return new BasicHeader(name, values.get(values.size() - 1));
    }

    @Override
    public Header[] getAllHeaders() {
        List<Header> headers = new ArrayList<>();
        // Flattens every name and each of its values into one array; a name with three values adds
        // three headers in a row.
        for (String name : source.headers().names()) {
            for (String value : source.headers().values(name)) {
                headers.add(new BasicHeader(name, value));
            }
        }
        return headers.toArray(new Header[0]);
    }

    @Override
    public void addHeader(Header header) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void addHeader(String name, String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setHeader(Header header) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setHeader(String name, String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setHeaders(Header[] headers) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void removeHeader(Header header) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void removeHeaders(String name) {
        throw new UnsupportedOperationException();
    }

    @Override
    public HeaderIterator headerIterator() {
        // The iterator walks an array built now, so headers are fixed at the time of this call.
        final Header[] headers = getAllHeaders();
        return new HeaderIterator() {
            // Index of the next header to return; nextHeader advances it by one.
            public int index = 0;

            @Override
            public boolean hasNext() {
                return index < headers.length;
            }

            @Override
            public Object next() {
                return nextHeader();
            }

            @Override
            public Header nextHeader() {
                // Reading past the end throws NoSuchElementException, as the Iterator contract
                // requires, instead of an array index error.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return headers[index++];
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public HeaderIterator headerIterator(String name) {
        // Same snapshot iterator, limited to the values of the given name.
        final Header[] headers = getHeaders(name);
        return new HeaderIterator() {
            public int index = 0;

            @Override
            public boolean hasNext() {
                return index < headers.length;
            }

            @Override
            public Object next() {
                return nextHeader();
            }

            @Override
            public Header nextHeader() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return headers[index++];
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public HttpParams getParams() {
        // Params are created lazily on first read; after setParams(null) the next read creates a
        // fresh empty set.
        if (params == null) {
            params = new BasicHttpParams();
        }
        return params;
    }

    @Override
    public void setParams(HttpParams params) {
        this.params = params;
    }

    /**
     * Body view of the wrapped response. Its content can be streamed at most once, and a null body
     * is treated as empty.
     */
    public static class ResponseEntity implements HttpEntity {
        public final Response source;
        public final ResponseBody body;
        /**
         * Set by getContent and consumeContent; once true, getContent throws
         * IllegalStateException.
         */
        public boolean consumed = false;

        public ResponseEntity(Response response) {
            this.source = response;
            this.body = response.body();
        }

        @Override
        public boolean isRepeatable() {
            // Not repeatable, because the body stream can be read only once.
            return false;
        }

        @Override
        public boolean isChunked() {
            String transferEncoding = source.header("Transfer-Encoding");
            // Compares without regard to case, so "Chunked" also counts; an absent header or any
            // other value gives false.
            return transferEncoding != null && transferEncoding.equalsIgnoreCase("chunked");
        }

        @Override
        public long getContentLength() {
            if (body == null) {
                return 0;
            }
            long contentLength = body.contentLength();
            // OkHttp reports -1 when the length is unknown; any negative value maps to -1, the
            // HttpEntity marker for unknown. A null body gives 0.
            return contentLength >= 0 ? contentLength : -1;
        }

        @Override
        public Header getContentType() {
            String contentType = source.header("Content-Type");
            if (contentType != null) {
                return new BasicHeader("Content-Type", contentType);
            }
            return null;
        }

        @Override
        public Header getContentEncoding() {
            String contentEncoding = source.header("Content-Encoding");
            if (contentEncoding != null) {
                return new BasicHeader("Content-Encoding", contentEncoding);
            }
            return null;
        }

        @Override
        public InputStream getContent() throws IOException {
            // This check runs before the null-body check, so after consumeContent even an entity
            // with no body throws.
            if (consumed) {
                throw new IllegalStateException("Content has already been consumed");
            }
            if (body == null) {
                // A null body gives a fresh empty stream each call and leaves consumed false.
                return new ByteArrayInputStream(new byte[0]);
            }
            consumed = true;
            return body.byteStream();
        }

        @Override
        public void writeTo(OutputStream outstream) throws IOException {
            if (body == null) {
                // A null body writes nothing and leaves consumed false.
                return;
            }
            // Goes through getContent, so it marks the entity consumed and throws if it already
            // was. The stream closes after copying in 8192-byte chunks; a 20000-byte body is
            // written as 8192, 8192, then 3616.
            try (InputStream is = getContent()) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    outstream.write(buffer, 0, len);
                }
            }
        }

        @Override
        public boolean isStreaming() {
            return true;
        }

        @Override
        public void consumeContent() throws IOException {
            if (body != null) {
                // Closing the body ends its stream; consumed is set even with no body, so any
                // later getContent throws.
                body.close();
            }
            consumed = true;
        }
    }
}
