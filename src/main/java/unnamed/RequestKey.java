/*
 * Identifies a request by a URL query string built from a parameter map, paired with a timestamp
 * in milliseconds. Equality and hashing use both the key and the timestamp, so two keys built from
 * the same parameters in different milliseconds are not equal.
 */
package unnamed;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public class RequestKey
{
    public final static String TAG = LogTags.tagFor(RequestKey.class);
    public final long timestamp;
    public final String key;

    public RequestKey(String key){
        this(System.currentTimeMillis(), key);
    }

    public RequestKey(Map<String, String> parameters) {
        this(buildQuery(parameters));
    }

    public RequestKey(long timestamp, String key){
        this.timestamp = timestamp;
        this.key = key;
    }

    public static String buildQuery(Map<String, String> parameters){
        final StringBuilder builder = new StringBuilder(100);
        builder.append('?');
        Iterator<Map.Entry<String, String>> i = parameters.entrySet().iterator();
        while (i.hasNext()){
            final Map.Entry<String, String> parameter = i.next();
            builder.append(encode(parameter.getKey()))
                    .append('=')
                    .append(encode(parameter.getValue()))
                    .append('&');

        }
        // Drops the trailing '&'. For an empty map only '?' was appended, so the result is an
        // empty string. Example: a=1 and b="x y" give "?a=1&b=x%20y", in the map's iteration
        // order.
        return builder.substring(0, builder.length() - 1);
    }

    public static String encode(String input) {
        try {
            // URLEncoder applies form encoding, which turns spaces into '+'; those become %20. A
            // literal plus sign in the input was already encoded as %2B, so this replacement does
            // not touch it.
            return URLEncoder.encode(input, "UTF-8").replaceAll("\\+", "%20");
        }
        catch(Exception ex) {
            // A failure is logged and that part encodes as an empty string, so building the query
            // still completes.
            LogDispatcher.tagged(TAG).error(ex, "Cannot encode %s", input);
        }
        return "";
    }


    public String getKey() {
        return key;
    }
    public long getTimestamp() { return timestamp; }


    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        final RequestKey that = (RequestKey) o;
        return timestamp == that.timestamp && key.equals(that.key);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit timestamp into 32 bits before combining it with the key's hash,
        // matching the fields that equals compares.
        int result = (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + key.hashCode();
        return result;
    }


    @Override
    public String toString()
    {
        return getKey();
    }
}
