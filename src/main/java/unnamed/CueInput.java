package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

/**
 * Splits a street text from the engine into the street name and its road numbers. Road numbers
 * come in parentheses and segments end with ";" or ")", as in "(A4)Main;Side".
 */
public class CueInput {

    private static final Pattern NUMBER_AFTER_DIGITS = Pattern.compile("([0-9]{0,2})([a-z,A-Z]{0,2})");
    private static final Pattern NUMBER_AFTER_LETTERS = Pattern.compile("([a-z,A-Z]{0,2})([0-9]{0,4})");

    private String street;

    public CueInput withStreet(String street) {
        this.street = street;
        return this;
    }

    /** @return the road numbers of the street set by withStreet */
    public List<String> build() {
        return parse(street).getRoadNumbers();
    }

    public CueInputData applyText(String text) {
        return parse(text);
    }

    public CueInputData parse(String text) {
        List<String> roadNumbers = new ArrayList<>();
        StringBuilder name = new StringBuilder();
        if (text != null) {
            String segments = text.replaceAll("\\(", "").replaceAll("\\)", ";");
            StringTokenizer tokenizer = new StringTokenizer(segments, ";");
            while (tokenizer.hasMoreTokens()) {
                String segment = tokenizer.nextToken().trim();
                if (segment.isEmpty()) {
                    continue;
                }
                if (isRoadNumber(segment)) {
                    roadNumbers.add(segment);
                } else {
                    if (name.length() > 0) {
                        name.append(' ');
                    }
                    name.append(segment);
                }
            }
        }
        return new CueInputData(name.toString(), roadNumbers);
    }

    /** Up to five characters: digits, digits then letters, or letters then digits ("A4", "DK1"). */
    private static boolean isRoadNumber(String text) {
        if (text.length() > 5) {
            return false;
        }
        return TextUtils.isDigitsOnly(text)
                || NUMBER_AFTER_DIGITS.matcher(text).matches()
                || NUMBER_AFTER_LETTERS.matcher(text).matches();
    }

    public static class CueInputData {

        private final String street;
        private final List<String> roadNumbers;

        public CueInputData(String street, List<String> roadNumbers) {
            this.street = street;
            this.roadNumbers = roadNumbers;
        }

        public String getStreet() {
            return street;
        }

        public String getRoadName() {
            return street;
        }

        public List<String> getRoadNumbers() {
            return roadNumbers;
        }

        /** The road numbers found in the text, in their order. */
        public List<String> getItems() {
            return roadNumbers;
        }
    }
}
