/*
 * Named item with the fixed name COMM that carries a language, a description and a text, any of
 * which may be null. equals and hashCode cover exactly those three strings, and toString prints
 * them after the name.
 */
package unnamed;

import java.util.Objects;

public final class CommentFrame extends NamedItem {

    public final String language;
    public final String description;
    public final String text;

    public CommentFrame(String language, String description, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text = text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass comparison rejects null and every object of any other class.
        if (obj == null || CommentFrame.class != obj.getClass()) {
            return false;
        }
        CommentFrame other = (CommentFrame) obj;
        return Objects.equals(this.description, other.description) && Objects.equals(this.language, other.language) && Objects.equals(this.text, other.text);
    }

    @Override
    public int hashCode() {
        String str = this.language;
        int i = 0;
        // 527 is 17*31, the seed times the multiplier. With all three strings null the result is
        // 527*31*31 = 506447, and each non-null string adds its own hash at its position.
        int i2 = (527 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.description;
        int i22 = (i2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.text;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return i22 + i;
    }


    @Override
    public String toString() {
        // For example, language "eng", description "x" and text "hi" produce the name followed by
        // ": language=eng, description=x, text=hi".
        String str = this.name;
        String str2 = this.language;
        String str3 = this.description;
        String str4 = this.text;
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(": language=");
        sb.append(str2);
        sb.append(", description=");
        sb.append(str3);
        sb.append(", text=");
        sb.append(str4);
        return sb.toString();
    }
}
