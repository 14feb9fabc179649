package unnamed;

import android.util.Pair;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits the stored recipient ("number name", kept as HTML) into the contact name and the number.
 */
public final class MsisdnParser {
    private static final Pattern NUMBER = Pattern.compile("\\+?[0-9][0-9 ()-]{7,}[0-9]");

    /**
     * first is the name (the whole text when no number is found), second the number or null.
     */
    public static Pair<String, String> parse(String html) {
        if (html == null) {
            return Pair.create(null, null);
        }
        String text = HtmlUtils.stripHtml(html).trim();
        Matcher matcher = NUMBER.matcher(text);
        if (!matcher.find()) {
            return Pair.create(text, null);
        }
        String name = (text.substring(0, matcher.start()) + text.substring(matcher.end())).trim();
        return Pair.create(name.isEmpty() ? null : name, matcher.group());
    }
}
