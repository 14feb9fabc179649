/*
 * Tracks the root-level XML parsers seen during layout inflation on a stack of weak references, to
 * tell when a new parser starts from an include tag in the parser before it. enterParser must be
 * called for each new attribute set. Finished or collected parsers are dropped lazily, only when
 * the stack is peeked.
 */
package unnamed;

import android.util.AttributeSet;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class IncludeParserTracker {
    public final Deque<WeakReference<XmlPullParser>> parserStack = new ArrayDeque<>();

    public boolean enterParser(AttributeSet attributeSet) {
        if (attributeSet instanceof XmlPullParser) {
            XmlPullParser pullParser = (XmlPullParser) attributeSet;
            if (pullParser.getDepth() == 1) {
                // Peeking before the push is needed, otherwise the current parser would be
                // compared with itself.
                XmlPullParser prev = peekActiveParser(parserStack);
                parserStack.push(new WeakReference<>(pullParser));
                return isIncludeStart(pullParser, prev);
            }
        }
        return false;
    }

    public static boolean isIncludeStart(XmlPullParser current, XmlPullParser prev) {
        try {
            return prev != null && current != prev && prev.getEventType() == XmlPullParser.START_TAG
                    && "include".equals(prev.getName());
        } catch (XmlPullParserException ignored) {
            return false;
        }
    }

    public static XmlPullParser peekActiveParser(Deque<WeakReference<XmlPullParser>> stack) {
        while (!stack.isEmpty()) {
            XmlPullParser parser = stack.peek().get();
            // Entries whose parser was garbage-collected, has reached an end event, or fails to
            // report its event are popped.
            if (isEndOfDocument(parser)) {
                stack.pop();
                continue;
            }
            return parser;
        }
        return null;
    }

    public static boolean isEndOfDocument(XmlPullParser parser) {
        try {
            return parser == null || parser.getEventType() == XmlPullParser.END_TAG
                    || parser.getEventType() == XmlPullParser.END_DOCUMENT;
        } catch (XmlPullParserException ignored) {
            return true;
        }
    }
}
