/*
 * Holds five texts and compares and hashes them by value, so two instances built from the same
 * texts are equal and can stand in for each other as map or set keys. Any text may be null: equals
 * and hashCode both accept null fields.
 */
package unnamed;

import java.util.Objects;

public final class ContextMenuKeys {

    public final String firstText;

    public final String secondText;

    public final String thirdText;

    public final String fourthText;

    public final String fifthText;

    public ContextMenuKeys(String firstText, String secondText, String thirdText,
                           String fourthText, String fifthText) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContextMenuKeys)) {
            return false;
        }
        ContextMenuKeys otherKeys = (ContextMenuKeys) obj;
        // Null-tolerant comparison of all five fields, the same fields hashCode reads, so equal
        // objects get equal hashes.
        return Objects.equals(this.firstText, otherKeys.firstText)
                && Objects.equals(this.secondText, otherKeys.secondText)
                && Objects.equals(this.thirdText, otherKeys.thirdText)
                && Objects.equals(this.fourthText, otherKeys.fourthText)
                && Objects.equals(this.fifthText, otherKeys.fifthText);
    }

    @Override
    public int hashCode() {
        // Folds the fields in order as h = 31 * h + fieldHash, starting from 527, with null
        // counting as zero; all five null gives 527 * 31^4 = 486695567. Field order matters, so
        // swapping two texts usually changes the hash.
        return 31 * (31 * (31 * (31 * (527 + (firstText != null ? firstText.hashCode() : 0)) +
                (secondText != null ? secondText.hashCode() : 0)) + (thirdText != null ?
                thirdText.hashCode() : 0)) + (fourthText != null ?
                fourthText.hashCode() : 0)) + (fifthText != null ?
                fifthText.hashCode() : 0);
    }
}
