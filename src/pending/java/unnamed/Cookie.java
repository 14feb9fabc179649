/*
 * Models an HTTP cookie and turns Set-Cookie header values into it. parseAll runs each Set-Cookie
 * header through parseSetCookie, which stamps the current time and calls parse. parse splits off
 * the name=value pair, walks the attributes, turns expires or max-age into an absolute expiry,
 * checks the domain against the request host and the public suffix list, and derives a default
 * path. parseDate splits a date string into tokens with findTokenEnd and matches them against the
 * four static patterns. toHeaderString writes the cookie back in Set-Cookie form, and equality and
 * hashing cover all ten fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;

public final class Cookie {
    public static final Companion2 Companion2 = new Companion2((DefaultConstructorMarker) null);
    /**
     * Each pattern must match a whole date token in parseDate; the trailing non-digit run lets
     * digits followed by letters in the same token still match.
     */
    public static final Pattern yearPattern = Pattern.compile("(\\d{2,4})[^\\d]*");
    /**
     * Its pattern text doubles as the lookup table that parseDate uses to turn a month name into a
     * number.
     */
    public static final Pattern monthPattern = Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*");
    public static final Pattern dayPattern = Pattern.compile("(\\d{1,2})[^\\d]*");
    public static final Pattern timePattern = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*");
    public final String name;
    public final String value;
    /**
     * Epoch milliseconds; Long.MIN_VALUE marks a cookie already expired through a non-positive
     * max-age, and a cookie without expiry keeps the maximum 253402300799999.
     */
    public final long expiresAt;
    public final String domain;
    public final String path;
    public final boolean secure;
    public final boolean httpOnly;
    /**
     * True only when an expires or max-age attribute parsed; toHeaderString writes an expiry only
     * for persistent cookies.
     */
    public final boolean persistent;
    /**
     * True when no Domain attribute was accepted; domain is then the request host and
     * toHeaderString leaves the domain attribute out.
     */
    public final boolean hostOnly;
    /**
     * Null when the header had no SameSite attribute; the only field that hashCode treats as
     * nullable.
     */
    public final String sameSite;

    public Cookie(String name, String value, long expiresAt, String domain, String path, boolean secure, boolean httpOnly, boolean persistent, boolean hostOnly, String sameSite, DefaultConstructorMarker defaultConstructorMarker) {
        this(name, value, expiresAt, domain, path, secure, httpOnly, persistent, hostOnly, sameSite);
    }

    public Cookie(String name, String value, long expiresAt, String domain, String path, boolean secure, boolean httpOnly, boolean persistent, boolean hostOnly, String sameSite) {
        this.name = name;
        this.value = value;
        this.expiresAt = expiresAt;
        this.domain = domain;
        this.path = path;
        this.secure = secure;
        this.httpOnly = httpOnly;
        this.persistent = persistent;
        this.hostOnly = hostOnly;
        this.sameSite = sameSite;
    }

    public static final Pattern getYearPattern() {
        return yearPattern;
    }

    public static final Pattern getDayPattern() {
        return dayPattern;
    }

    public static final Pattern getMonthPattern() {
        return monthPattern;
    }

    public static final Pattern getTimePattern() {
        return timePattern;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Cookie)) {
            return false;
        }
        Cookie cookie = (Cookie) obj;
        // Compares all ten fields; instanceof is enough here because the class is final.
        return Intrinsics.areEqual(cookie.name, this.name) && Intrinsics.areEqual(cookie.value, this.value) && cookie.expiresAt == this.expiresAt && Intrinsics.areEqual(cookie.domain, this.domain) && Intrinsics.areEqual(cookie.path, this.path) && cookie.secure == this.secure && cookie.httpOnly == this.httpOnly && cookie.persistent == this.persistent && cookie.hostOnly == this.hostOnly && Intrinsics.areEqual(cookie.sameSite, this.sameSite);
    }

    @Override
    @IgnoreJRERequirement
    public int hashCode() {
        // Starts from 17 * 31 = 527 and folds in each field by multiplying the running value by
        // 31.
        int hashCode = (((((((((((((((((527 + this.name.hashCode()) * 31) + this.value.hashCode()) * 31) + Long.hashCode(this.expiresAt)) * 31) + this.domain.hashCode()) * 31) + this.path.hashCode()) * 31) + Boolean.hashCode(this.secure)) * 31) + Boolean.hashCode(this.httpOnly)) * 31) + Boolean.hashCode(this.persistent)) * 31) + Boolean.hashCode(this.hostOnly)) * 31;
        String str = this.sameSite;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return toHeaderString(false);
    }

    /**
     * includeDomainDot only changes the domain attribute, writing .example.com instead of
     * example.com; toString passes false.
     */
    public final String toHeaderString(boolean includeDomainDot) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.name);
        sb.append('=');
        sb.append(this.value);
        if (this.persistent) {
            // An already expired cookie is written as max-age=0 rather than as a date.
            if (this.expiresAt == Long.MIN_VALUE) {
                sb.append("; max-age=0");
            } else {
                sb.append("; expires=");
                sb.append(HttpDates.toHttpDateString(new Date(this.expiresAt)));
            }
        }
        if (!this.hostOnly) {
            sb.append("; domain=");
            if (includeDomainDot) {
                sb.append(".");
            }
            sb.append(this.domain);
        }
        sb.append("; path=");
        sb.append(this.path);
        if (this.secure) {
            sb.append("; secure");
        }
        if (this.httpOnly) {
            sb.append("; httponly");
        }
        if (this.sameSite != null) {
            sb.append("; samesite=");
            sb.append(this.sameSite);
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }

    public static final class Companion2 {

        public Companion2(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final List<Cookie> parseAll(HttpUrl httpUrl, Headers headers) {
            Intrinsics.checkNotNullParameter(httpUrl, "url");
            Intrinsics.checkNotNullParameter(headers, "headers");
            // Each Set-Cookie value is parsed on its own and values that fail are dropped; the
            // list is created only once a cookie succeeds, so a response with none returns
            // ListUtilsKt.emptyList().
            List<String> values = headers.values("Set-Cookie");
            List collection = null;
            int size = values.size();
            for (int i = 0; i < size; i++) {
                Cookie parseSetCookie = parseSetCookie(httpUrl, values.get(i));
                if (parseSetCookie != null) {
                    if (collection == null) {
                        collection = new ArrayList();
                    }
                    collection.add(parseSetCookie);
                }
            }
            if (collection != null) {
                List<Cookie> unmodifiableList = Collections.unmodifiableList(collection);
                Intrinsics.checkNotNull(unmodifiableList);
                return unmodifiableList;
            }
            return ListUtilsKt.emptyList();
        }

        public final Cookie parseSetCookie(HttpUrl httpUrl, String setCookie) {
            Intrinsics.checkNotNullParameter(httpUrl, "url");
            Intrinsics.checkNotNullParameter(setCookie, "setCookie");
            // parse takes the time as an argument; this entry point supplies the wall clock.
            return parse(System.currentTimeMillis(), httpUrl, setCookie);
        }

        public final Cookie parse(long currentTimeMillis, HttpUrl httpUrl, String setCookie) {
            Intrinsics.checkNotNullParameter(httpUrl, "url");
            Intrinsics.checkNotNullParameter(setCookie, "setCookie");
            // pairEnd is the first ';' or the end of the header; nameEnd is the first '=' before
            // pairEnd, or pairEnd when there is none.
            int pairEnd = Util2.delimiterOffsetDefault(setCookie, ';', 0, 0, 6, null);
            int nameEnd = Util2.delimiterOffsetDefault(setCookie, '=', 0, pairEnd, 2, null);
            // A first segment without '=', as in abc; path=/, has no name=value pair, so the whole
            // header is rejected.
            if (nameEnd == pairEnd) {
                return null;
            }
            String cookieName = Util2.trimSubstringDefault(setCookie, 0, nameEnd, 1, null);
            // The name must be non-empty while the value may be empty, but neither may contain
            // control or non-ASCII characters.
            if (cookieName.length() == 0 || Util2.indexOfControlOrNonAscii(cookieName) != -1) {
                return null;
            }
            String cookieValue = Util2.trimSubstring(setCookie, nameEnd + 1, pairEnd);
            if (Util2.indexOfControlOrNonAscii(cookieValue) != -1) {
                return null;
            }
            int length = setCookie.length();
            String domain = null;
            String path = null;
            String sameSite = null;
            boolean httpOnly = false;
            boolean persistent = false;
            boolean secure = false;
            boolean hostOnly = true;
            // -1 means no max-age was seen; expiresAt starts at the maximum so a session cookie
            // gets the farthest expiry.
            long deltaSeconds = -1L;
            // 9999-12-31T23:59:59.999Z, the latest supported expiry
            long expiresAt = 253402300799999L;
            int attributePairEnd;
            // Each pass handles one attribute from pos to the next ';'. A name with no '=' gets an
            // empty value, so bare flags like Secure work; unknown names are ignored and a
            // repeated attribute overwrites the earlier one.
            for (int pos = pairEnd + 1; pos < length; pos = attributePairEnd + 1) {
                attributePairEnd = Util2.delimiterOffset(setCookie, ';', pos, length);
                int attributeEqualsSign = Util2.delimiterOffset(setCookie, '=', pos, attributePairEnd);
                String attributeName = Util2.trimSubstring(setCookie, pos, attributeEqualsSign);
                String attributeValue = attributeEqualsSign < attributePairEnd ? Util2.trimSubstring(setCookie, attributeEqualsSign + 1, attributePairEnd) : "";
                if (StringUtils.equals(attributeName, "expires", true)) {
                    try {
                        // An unparseable date throws IllegalArgumentException and is skipped,
                        // leaving any earlier expiry and the persistent flag as they were.
                        expiresAt = parseDate(attributeValue, 0, attributeValue.length());
                        persistent = true;
                    } catch (IllegalArgumentException ignored) {
                    }
                } else if (StringUtils.equals(attributeName, "max-age", true)) {
                    try {
                        // A non-numeric value is skipped; parseMaxAge maps zero or negative ages
                        // to Long.MIN_VALUE.
                        deltaSeconds = parseMaxAge(attributeValue);
                        persistent = true;
                    } catch (NumberFormatException ignored) {
                    }
                } else if (StringUtils.equals(attributeName, "domain", true)) {
                    try {
                        // An invalid domain is skipped, so the cookie stays host-only unless an
                        // earlier Domain attribute was accepted.
                        domain = normalizeDomain(attributeValue);
                        hostOnly = false;
                    } catch (IllegalArgumentException ignored) {
                    }
                } else if (StringUtils.equals(attributeName, "path", true)) {
                    path = attributeValue;
                } else if (StringUtils.equals(attributeName, "secure", true)) {
                    secure = true;
                } else if (StringUtils.equals(attributeName, "httponly", true)) {
                    httpOnly = true;
                } else if (StringUtils.equals(attributeName, "samesite", true)) {
                    sameSite = attributeValue;
                }
            }
            // Max-age wins over expires whatever their order in the header.
            if (deltaSeconds == Long.MIN_VALUE) {
                expiresAt = Long.MIN_VALUE;
            } else if (deltaSeconds != -1L) {
                // 9223372036854775 is Long.MAX_VALUE / 1000, the most seconds that convert to
                // milliseconds without overflow; larger values become Long.MAX_VALUE. If adding
                // the current time then wraps negative, the sum drops below currentTimeMillis and
                // is clamped to the maximum, as is any result beyond it. Example: max-age=3600 at
                // time 1000 gives 3601000.
                long deltaMilliseconds = currentTimeMillis + (deltaSeconds <= 9223372036854775L ? deltaSeconds * 1000 : Long.MAX_VALUE);
                expiresAt = deltaMilliseconds >= currentTimeMillis && deltaMilliseconds <= 253402300799999L ? deltaMilliseconds : 253402300799999L;
            }
            String urlHost = httpUrl.host();
            // Without a Domain attribute the cookie belongs to the request host; with one, the
            // host must be that domain or a subdomain of it, or the cookie is dropped.
            if (domain == null) {
                domain = urlHost;
            } else if (!domainMatches(urlHost, domain)) {
                return null;
            }
            // A cookie set for a broader domain than the host must name a domain with a
            // registrable part above its public suffix, so a Domain that is only a public suffix
            // is rejected.
            if (urlHost.length() != domain.length() && PublicSuffixDatabase.Companion.get().getEffectiveTldPlusOne(domain) == null) {
                return null;
            }
            String defaultPath = "/";
            // A missing path, or one not starting with '/', defaults to the request path up to its
            // last '/': /a/b/c gives /a/b, while /index.html, whose last slash is at 0, keeps /.
            if (path == null || !StringUtils.startsWith(path, "/", false, 2, null)) {
                String encodedPath = httpUrl.encodedPath();
                int lastSlash = StringUtils2.lastIndexOf(encodedPath, '/', 0, false, 6, null);
                if (lastSlash != 0) {
                    defaultPath = encodedPath.substring(0, lastSlash);
                    Intrinsics.checkNotNullExpressionValue(defaultPath, "substring(...)");
                }
                path = defaultPath;
            }
            return new Cookie(cookieName, cookieValue, expiresAt, domain, path, secure, httpOnly, persistent, hostOnly, sameSite, null);
        }

        public final long parseMaxAge(String input) {
            long parsed;
            // Long.parseLong fails on out-of-range numbers as well as on text; the regex tells
            // them apart, so 99999999999999999999 gives Long.MAX_VALUE, its negative gives
            // Long.MIN_VALUE, and non-numeric input rethrows.
            try {
                parsed = Long.parseLong(input);
            } catch (NumberFormatException e) {
                if (new RegexMatcher("-?\\d+").matches(input)) {
                    return !StringUtils.startsWith(input, "-", false, 2, null) ? Long.MAX_VALUE : Long.MIN_VALUE;
                }
                throw e;
            }
            // Zero and negative ages mean the cookie is already expired, returned as
            // Long.MIN_VALUE.
            if (parsed <= 0L) {
                return Long.MIN_VALUE;
            }
            return parsed;
        }

        public final long parseDate(String input, int pos, int limit) {
            // tokenStart is the first date character at or after pos.
            int tokenStart = findTokenEnd(input, pos, limit, false);
            Matcher matcher = Cookie.getTimePattern().matcher(input);
            int second = -1;
            int year = -1;
            int dayOfMonth = -1;
            int month = -1;
            int hour = -1;
            int minute = -1;
            // Each token runs up to the next non-date character and is tried as a time, day, month
            // and year in that order, and each field is taken only from its first matching token.
            // For Wed, 09 Jun 2021 10:18:14 GMT, Wed and GMT match nothing, 09 sets the day, Jun
            // the month, 2021 the year (it is too long for the day pattern) and 10:18:14 the time.
            while (tokenStart < limit) {
                int tokenEnd = findTokenEnd(input, tokenStart + 1, limit, true);
                // One Matcher is reused: region limits it to the current token and usePattern
                // switches the pattern for each try.
                matcher.region(tokenStart, tokenEnd);
                if (hour == -1 && matcher.usePattern(Cookie.getTimePattern()).matches()) {
                    String group = matcher.group(1);
                    Intrinsics.checkNotNullExpressionValue(group, "group(...)");
                    hour = Integer.parseInt(group);
                    String group2 = matcher.group(2);
                    Intrinsics.checkNotNullExpressionValue(group2, "group(...)");
                    minute = Integer.parseInt(group2);
                    String group3 = matcher.group(3);
                    Intrinsics.checkNotNullExpressionValue(group3, "group(...)");
                    second = Integer.parseInt(group3);
                } else if (dayOfMonth == -1 && matcher.usePattern(Cookie.getDayPattern()).matches()) {
                    String group4 = matcher.group(1);
                    Intrinsics.checkNotNullExpressionValue(group4, "group(...)");
                    dayOfMonth = Integer.parseInt(group4);
                } else if (month == -1 && matcher.usePattern(Cookie.getMonthPattern()).matches()) {
                    String group5 = matcher.group(1);
                    Intrinsics.checkNotNullExpressionValue(group5, "group(...)");
                    Locale locale = Locale.US;
                    Intrinsics.checkNotNullExpressionValue(locale, "US");
                    String lowerCase = group5.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    String pattern = Cookie.getMonthPattern().pattern();
                    Intrinsics.checkNotNullExpressionValue(pattern, "pattern(...)");
                    // every month takes four characters of the pattern, so the offset gives a 1-based month
                    month = StringUtils2.indexOf(pattern, lowerCase, 0, false, 6, (Object) null) / 4;
                } else if (year == -1 && matcher.usePattern(Cookie.getYearPattern()).matches()) {
                    String group6 = matcher.group(1);
                    Intrinsics.checkNotNullExpressionValue(group6, "group(...)");
                    year = Integer.parseInt(group6);
                }
                tokenStart = findTokenEnd(input, tokenEnd + 1, limit, false);
            }
            // Two-digit years 70 to 99 map to 1970 to 1999 and 0 to 69 map to 2000 to 2069, so 21
            // becomes 2021; an unset year stays -1 and fails the next check.
            if (70 <= year && year < 100) {
                year += 1900;
            }
            if (year >= 0 && year < 70) {
                year += 2000;
            }
            if (year < 1601) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            // Every field must have been found and be in range; any failure throws
            // IllegalArgumentException, which parse catches so that it ignores the attribute.
            if (month == -1) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            boolean validDay = false;
            if (1 <= dayOfMonth && dayOfMonth < 32) {
                validDay = true;
            }
            if (!validDay) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            if (hour < 0 || hour >= 24) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            if (minute < 0 || minute >= 60) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            if (second < 0 || second >= 60) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            // A non-lenient UTC calendar rejects dates such as 31 February with
            // IllegalArgumentException when the time is computed; Calendar.MONTH is zero-based,
            // hence month - 1.
            Calendar calendar = new GregorianCalendar(Util.UTC);
            calendar.setLenient(false);
            calendar.set(1, year);
            calendar.set(2, month - 1);
            calendar.set(5, dayOfMonth);
            calendar.set(11, hour);
            calendar.set(12, minute);
            calendar.set(13, second);
            calendar.set(14, 0);
            return calendar.getTimeInMillis();
        }

        public final int findTokenEnd(String input, int pos, int limit, boolean invert) {
            for (; pos < limit; pos++) {
                char charAt = input.charAt(pos);
                // Date characters are digits, ASCII letters, ':', control characters other than
                // tab, and characters from DEL upward; anything else, such as spaces and commas,
                // separates tokens.
                boolean dateCharacter = charAt < ' ' && charAt != '\t' || charAt >= '\u007f' || '0' <= charAt && charAt < ':'
                        || 'a' <= charAt && charAt < '{' || 'A' <= charAt && charAt < '[' || charAt == ':';
                // With invert false this returns the first date character, with invert true the
                // first non-date character, and limit when none is found.
                if (dateCharacter == !invert) {
                    return pos;
                }
            }
            return limit;
        }

        public final String normalizeDomain(String input) {
            // A trailing dot is rejected and one leading dot is dropped, so .example.com and
            // example.com normalize alike; a host that canonicalizeHost returns null for also
            // throws.
            if (!(!StringUtils.endsWith(input, ".", false, 2, (Object) null))) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            String canonicalizeHost = HostNames.canonicalizeHost(StringUtils2.removePrefix(input, "."));
            if (canonicalizeHost != null) {
                return canonicalizeHost;
            }
            throw new IllegalArgumentException();
        }

        public final boolean domainMatches(String urlHost, String domain) {
            if (Intrinsics.areEqual(urlHost, domain)) {
                return true;
            }
            return StringUtils.endsWith(urlHost, domain, false, 2, (Object) null) && urlHost.charAt((urlHost.length() - domain.length()) - 1) == '.' && !HostNames.isIpAddress(urlHost);
        }

        public Companion2() {
        }
    }
}
