/*
 * Immutable holder of three strings that compares by value.
 */
package unnamed;

import java.util.Objects;

public final class StringTriple {
    public final String first;
    public final String second;
    public final String third;

    public StringTriple(String str, String str2, String str3) {
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass and then each field with Objects.equals means only another
        // StringTriple can match, and a null field matches a null field.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StringTriple stringTriple = (StringTriple) obj;
        return Objects.equals(this.first, stringTriple.first) && Objects.equals(this.second, stringTriple.second) && Objects.equals(this.third, stringTriple.third);
    }

    @Override
    public int hashCode() {
        // Folds the three hashes with multiplier 31, and a null second or third counts as 0; for
        // ("a", null, null) this is 97*31*31 = 93217.
        return (((this.first.hashCode() * 31) + (this.second != null ? this.second.hashCode() : 0)) * 31) + (this.third != null ? this.third.hashCode() : 0);
    }
}
