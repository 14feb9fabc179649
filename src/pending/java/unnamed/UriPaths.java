/*
 * URI reference resolution and relativization on strings, plus small Uri helpers. resolve splits
 * both strings with parseUriParts into scheme, path, query and fragment offsets. It joins a prefix
 * of the base with the whole reference in a StringBuilder, then lets removeDotSegments normalize
 * the path range in place.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;
import java.util.Objects;

public final class UriPaths {
    public static Uri resolveUri(String baseUri, String referenceUri) {
        return Uri.parse(resolve(baseUri, referenceUri));
    }

    public static String resolve(String baseUri, String referenceUri) {
        StringBuilder sb = new StringBuilder();
        // A null base or reference counts as empty; an empty reference resolves to the base minus
        // its fragment.
        if (baseUri == null) {
            baseUri = "";
        }
        if (referenceUri == null) {
            referenceUri = "";
        }
        int[] refIndices = parseUriParts(referenceUri);
        // A reference with a scheme stands alone; only its path is normalized.
        if (refIndices[0] != -1) {
            sb.append(referenceUri);
            return removeDotSegments(sb, refIndices[1], refIndices[2]);
        }
        int[] baseIndices = parseUriParts(baseUri);
        if (refIndices[3] == 0) {
            sb.append(baseUri, 0, baseIndices[3]);
            sb.append(referenceUri);
            return sb.toString();
        } else if (refIndices[2] == 0) {
            sb.append(baseUri, 0, baseIndices[2]);
            sb.append(referenceUri);
            return sb.toString();
        } else if (refIndices[1] != 0) {
            int schemeEnd = baseIndices[0] + 1;
            sb.append(baseUri, 0, schemeEnd);
            sb.append(referenceUri);
            return removeDotSegments(sb, refIndices[1] + schemeEnd, schemeEnd + refIndices[2]);
        } else if (referenceUri.charAt(refIndices[1]) == '/') {
            sb.append(baseUri, 0, baseIndices[1]);
            sb.append(referenceUri);
            int pathStart = baseIndices[1];
            return removeDotSegments(sb, pathStart, refIndices[2] + pathStart);
        } else {
            int authorityStart = baseIndices[0] + 2;
            int pathStart = baseIndices[1];
            if (authorityStart < pathStart && pathStart == baseIndices[2]) {
                sb.append(baseUri, 0, pathStart);
                sb.append('/');
                sb.append(referenceUri);
                int offset = baseIndices[1];
                return removeDotSegments(sb, offset, offset + 1 + refIndices[2]);
            }
            int baseSegmentEnd = baseUri.lastIndexOf(47, baseIndices[2] - 1);
            if (baseSegmentEnd == -1) {
                baseSegmentEnd = baseIndices[1];
            } else {
                baseSegmentEnd++;
            }
            sb.append(baseUri, 0, baseSegmentEnd);
            sb.append(referenceUri);
            return removeDotSegments(sb, baseIndices[1], baseSegmentEnd + refIndices[2]);
        }
    }

    /**
     * Returns the target as is when either URI is opaque or when the scheme or authority does not
     * match. Otherwise it writes one ../ per base segment past the common prefix, then the rest of
     * the target path, and drops the query and fragment. Example: /a/b/c to /a/d gives ../../d.
     */
    public static String relativize(Uri baseUri, Uri targetUri) {
        if (baseUri.isOpaque() || targetUri.isOpaque()) {
            return targetUri.toString();
        }
        String baseScheme = baseUri.getScheme();
        String targetScheme = targetUri.getScheme();
        if (baseScheme == null ? targetScheme == null : targetScheme != null && SchemeComparator.matches(baseScheme, targetScheme)) {
            if (!Objects.equals(baseUri.getAuthority(), targetUri.getAuthority())) {
                return targetUri.toString();
            }
            List<String> baseSegments = baseUri.getPathSegments();
            List<String> targetSegments = targetUri.getPathSegments();
            int min = Math.min(baseSegments.size(), targetSegments.size());
            int i = 0;
            while (i < min && baseSegments.get(i).equals(targetSegments.get(i))) {
                i++;
            }
            StringBuilder sb = new StringBuilder();
            for (int j = i; j < baseSegments.size(); j++) {
                sb.append("../");
            }
            while (i < targetSegments.size()) {
                sb.append(targetSegments.get(i));
                if (i < targetSegments.size() - 1) {
                    sb.append("/");
                }
                i++;
            }
            return sb.toString();
        }
        return targetUri.toString();
    }

    public static Uri removeQueryParam(Uri uri, String paramName) {
        // Rebuilds the query without any value of paramName. Other parameters are regrouped by
        // name, so a=1&b=2&a=3 minus c gives a=1&a=3&b=2.
        Uri.Builder builder = uri.buildUpon();
        builder.clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!name.equals(paramName)) {
                for (String value : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value);
                }
            }
        }
        return builder.build();
    }

    public static boolean isAbsolute(String uri) {
        return uri != null && parseUriParts(uri)[0] != -1;
    }

    // Returns the indices of the scheme colon, path start, query start and fragment start.
    public static int[] parseUriParts(String uri) {
        int[] indices = new int[4];
        if (TextUtils.isEmpty(uri)) {
            indices[0] = -1;
        } else {
            int length = uri.length();
            int fragmentIndex = uri.indexOf('#');
            if (fragmentIndex != -1) {
                length = fragmentIndex;
            }
            int queryIndex = uri.indexOf('?');
            if (queryIndex == -1 || queryIndex > length) {
                queryIndex = length;
            }
            int pathIndex = uri.indexOf('/');
            if (pathIndex == -1 || pathIndex > queryIndex) {
                pathIndex = queryIndex;
            }
            // A : after the first /, ? or # belongs to the path, so it gives no scheme.
            int schemeIndex = uri.indexOf(':');
            if (schemeIndex > pathIndex) {
                schemeIndex = -1;
            }
            indices[0] = schemeIndex;
            // // right after the scheme, or at positions 0 and 1 when there is no scheme, starts
            // an authority, and the path begins at the next /. The length check keeps charAt
            // within range.
            indices[1] = (schemeIndex + 2 >= queryIndex || uri.charAt(schemeIndex + 1) != '/' || uri.charAt(schemeIndex + 2) != '/') ? schemeIndex + 1 : uri.indexOf('/', schemeIndex + 3);
            if (indices[1] == -1 || indices[1] > queryIndex) {
                indices[1] = queryIndex;
            }
            indices[2] = queryIndex;
            indices[3] = length;
        }
        return indices;
    }

    /**
     * Normalizes sb[offset, limit) in place, dropping . segments and each .. together with the
     * segment before it. limit shrinks with each deletion, so the query and fragment are left
     * alone. Deletions never reach before offset, so /../a gives /a.
     */
    public static String removeDotSegments(StringBuilder sb, int offset, int limit) {
        if (offset >= limit) {
            return sb.toString();
        }
        if (sb.charAt(offset) == '/') {
            offset++;
        }
        int index = offset;
        int segmentStart = index;
        while (index <= limit) {
            int nextSegmentStart;
            if (index == limit) {
                nextSegmentStart = index;
            } else {
                if (sb.charAt(index) != '/') {
                    index++;
                    continue;
                }
                nextSegmentStart = index + 1;
            }
            int secondCharIndex = segmentStart + 1;
            if (index == secondCharIndex && sb.charAt(segmentStart) == '.') {
                // "." segment
                sb.delete(segmentStart, nextSegmentStart);
                limit -= nextSegmentStart - segmentStart;
            } else {
                if (index == segmentStart + 2 && sb.charAt(segmentStart) == '.' && sb.charAt(secondCharIndex) == '.') {
                    // ".." segment: drop it together with the previous segment
                    segmentStart -= 2;
                    // segmentStart - 2 is the last character of the previous segment, so
                    // lastIndexOf finds that segment's start; /b/../d becomes /d.
                    index = sb.lastIndexOf("/", segmentStart) + 1;
                    int removeFrom;
                    if (index > offset) {
                        removeFrom = index;
                    } else {
                        removeFrom = offset;
                    }
                    sb.delete(removeFrom, nextSegmentStart);
                    limit -= nextSegmentStart - removeFrom;
                } else {
                    index++;
                }
                segmentStart = index;
            }
            index = segmentStart;
        }
        return sb.toString();
    }
}
