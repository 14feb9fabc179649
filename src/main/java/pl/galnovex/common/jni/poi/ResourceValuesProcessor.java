package pl.galnovex.common.jni.poi;

import android.content.Context;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.galnovex.common.AppBase;
import pl.galnovex.automapa.R;

/**
 * The engine writes names of the app's strings into the texts it hands over, in upper case
 * (M_S_TO_MANY_RESULTS1 stands for the string s_m_s_to_many_results1). These helpers put the
 * string's text in their place; names with no such string stay as they are.
 */
public class ResourceValuesProcessor {

    private static final Pattern RESOURCE_NAME = Pattern.compile("[A-Z][A-Z0-9]*(?:_[A-Z0-9]+)+");
    private static final String SEARCH_MORE_MARKER = "#";

    /** Every resource name in the text replaced by its string. */
    public static String replaceValueResources(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = RESOURCE_NAME.matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String value = stringFor(matcher.group());
            matcher.appendReplacement(result, Matcher.quoteReplacement(value != null ? value : matcher.group()));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    /** The whole text is the name of one of the app's strings. */
    public static boolean isResourceName(String text) {
        return text != null && RESOURCE_NAME.matcher(text).matches() && stringFor(text) != null;
    }

    /** The string the text names, or the text itself when it names none. */
    public static String getValueFromResourcesIfNeeded(String text) {
        String value = isResourceName(text) ? stringFor(text) : null;
        return value != null ? value : text;
    }

    /** The "#" that marks the "search more" entry of a POI list replaced by its label. */
    public static String replaceSearchMoreValueIfPresent(String text) {
        if (text == null || !text.contains(SEARCH_MORE_MARKER)) {
            return text;
        }
        return text.replace(SEARCH_MORE_MARKER, AppBase.getStringByResId(R.string.search_more_results));
    }

    private static String stringFor(String name) {
        Context context = AppBase.getAppCtx();
        int id = context.getResources().getIdentifier("s_" + name.toLowerCase(Locale.ROOT), "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
