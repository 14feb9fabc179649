/*
 * Parses an RTP-Info style value into one RtpPayloadInfo per comma-separated entry, each holding a
 * timestamp, a sequence number and a resolved URI. An entry holds semicolon-separated key=value
 * attributes, and only rtptime, seq and url are accepted; any other key, or a value that fails to
 * parse, raises ParserException. resolveUri turns each url into an absolute rtsp URI against the
 * request URI.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.ParserException;

import com.google.common.collect.ImmutableList;

public final class RtpPayloadInfo {
    public final long rtpTimestamp;
    public final int sequenceNumber;
    public final Uri uri;

    public RtpPayloadInfo(long rtpTimestamp, int sequenceNumber, Uri uri) {
        this.rtpTimestamp = rtpTimestamp;
        this.sequenceNumber = sequenceNumber;
        this.uri = uri;
    }

    public static ImmutableList<RtpPayloadInfo> parseRtpInfo(String rtpInfo, Uri uri) throws ParserException {
        ImmutableList.Builder builder = new ImmutableList.Builder();
        for (String entry : MediaUtil.split(rtpInfo, ",")) {
            // -1 marks a missing seq; an entry may omit seq or rtptime, but not both.
            int sequenceNumber = -1;
            Uri entryUri = null;
            // -9223372036854775807L marks an unset timestamp
            long rtpTimestamp = -9223372036854775807L;
            for (String attribute : MediaUtil.split(entry, ";")) {
                try {
                    String[] splitKeyValue = MediaUtil.splitKeyValue(attribute, "=");
                    String key = splitKeyValue[0];
                    String value = splitKeyValue[1];
                    // 65535 means an unknown key; each hash branch is confirmed with equals before
                    // a key type is set.
                    char keyType = 65535;
                    int hashCode = key.hashCode();
                    if (hashCode != 113759) {
                        if (hashCode != 116079) {
                            if (hashCode == 1524180539 && key.equals("rtptime")) {
                                keyType = 0;
                            }
                        } else if (key.equals("url")) {
                            keyType = 2;
                        }
                    } else if (key.equals("seq")) {
                        keyType = 1;
                    }
                    if (keyType != 0) {
                        if (keyType != 1) {
                            if (keyType != 2) {
                                throw ParserException.createForMalformedManifest(key, null);
                            }
                            entryUri = resolveUri(value, uri);
                        } else {
                            sequenceNumber = Integer.parseInt(value);
                        }
                    } else {
                        rtpTimestamp = Long.parseLong(value);
                    }
                } catch (Exception e) {
                    throw ParserException.createForMalformedManifest(attribute, e);
                }
            }
            if (entryUri == null || entryUri.getScheme() == null || (sequenceNumber == -1 && rtpTimestamp == -9223372036854775807L)) {
                throw ParserException.createForMalformedManifest(entry, null);
            }
            builder.add(new RtpPayloadInfo(rtpTimestamp, sequenceNumber, entryUri));
        }
        return builder.build();
    }

    public static Uri resolveUri(String url, Uri uri) {
        // The base URI must use the rtsp scheme.
        Preconditions3.checkArgument(((String) Preconditions3.requireNonNull(uri.getScheme())).equals("rtsp"));
        Uri parsed = Uri.parse(url);
        if (parsed.isAbsolute()) {
            return parsed;
        }
        // A relative url is first tried as a host name, and it is kept if that host equals the
        // base host.
        Uri withScheme = Uri.parse("rtsp://" + url);
        String baseUri = uri.toString();
        if (((String) Preconditions3.requireNonNull(withScheme.getHost())).equals(uri.getHost())) {
            return withScheme;
        }
        if (baseUri.endsWith("/")) {
            return UriPaths.resolveUri(baseUri, url);
        }
        return UriPaths.resolveUri(baseUri + "/", url);
    }
}
