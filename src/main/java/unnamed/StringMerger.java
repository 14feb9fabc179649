package unnamed;

/**
 * Class responsible for merging two strings in `interleave` fashion.
 * I.e.: Ab merged with cD will result in AcbD.
 */
public final class StringMerger {
    /**
     *
     * @param a - the string whose character is put first at each interleave index; may be one character longer than b
     * @param b - the string whose character is put second at each interleave index
     */
    public static String interleave(String a, String b) {
        // Example: "abc" and "de" give "adbec". If b is longer, or a is longer by two or more, it
        // throws.
        int diff = a.length() - b.length();
        //just allow equal lengths or a one character longer than b
        if (diff < 0 || diff > 1){
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder result = new StringBuilder(a.length() + b.length());
        for(int i = 0; i < a.length(); i++) {
            result.append(a.charAt(i));
            // Guards the last step when a is one character longer than b.
            if (b.length() > i){
                result.append(b.charAt(i));
            }
        }
        return result.toString();
    }
}
