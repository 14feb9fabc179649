package unnamed;

import android.text.Html;
import android.text.Spanned;

import java.text.Normalizer;

/**
 * HTML text helpers for views and for text search.
 */
public final class HtmlUtils
{
    public static Spanned fromHtml(String html)
    {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * The plain text of html: tags dropped and entities decoded.
     */
    public static String stripHtml(String html)
    {
        return fromHtml(html).toString();
    }

    /**
     * Letters keep their base form ("zażółć" gives "zazolc"); one character stays one character, so
     * offsets in the result match the input.
     */
    public static String removeDiacritics(String text)
    {
        if (text == null)
            return null;
        final String decomposed = Normalizer.normalize(text.replace('ł', 'l').replace('Ł', 'L'), Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{M}", "");
    }
}
