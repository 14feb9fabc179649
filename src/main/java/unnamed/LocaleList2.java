/*
 * Describes an indexed list of locales that can be read as a tag string and expose its source.
 */
package unnamed;

import java.util.Locale;

public interface LocaleList2 {
    Locale get(int index);

    boolean isEmpty();

    int size();

    String toTagString();

    Object getSource();
}
