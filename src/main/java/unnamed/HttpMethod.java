/*
 * Three HTTP verbs; all() returns a new array on each call.
 */
package unnamed;

public enum HttpMethod {
    GET,
    POST,
    DELETE;

    public static final HttpMethod[] all() {
        return new HttpMethod[]{GET, POST, DELETE};
    }
}
