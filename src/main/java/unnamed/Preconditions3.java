package unnamed;

import com.google.common.base.Strings;

/**
 * Failure messages are formatted only when a check fails, and the primitive overloads avoid boxing
 * arguments while checks pass.
 */
public final class Preconditions3 {

    /**
     * Ensures that {@code index} specifies a valid <i>position</i> in an array, list or string of
     * size {@code size}. A position index may range from zero to {@code size}, inclusive.
     *
     * @param index a user-supplied index identifying a position in an array, list or string
     * @param size the size of that array, list or string
     * @return the value of {@code index}
     * @throws IndexOutOfBoundsException if {@code index} is negative or is greater than {@code size}
     * @throws IllegalArgumentException if {@code size} is negative
     */
    public static int checkPositionIndex(int index, int size) {
        // Reports the value as "index" in the message, e.g. "index (5) must not be greater than
        // size (3)".
        return checkPositionIndex(index, size, "index");
    }

    /**
     * Ensures that {@code index} specifies a valid <i>position</i> in an array, list or string of
     * size {@code size}. A position index may range from zero to {@code size}, inclusive.
     *
     * @param index a user-supplied index identifying a position in an array, list or string
     * @param size the size of that array, list or string
     * @param desc the text to use to describe this index in an error message
     * @return the value of {@code index}
     * @throws IndexOutOfBoundsException if {@code index} is negative or is greater than {@code size}
     * @throws IllegalArgumentException if {@code size} is negative
     */
    public static int checkPositionIndex(int index, int size, String desc) {
        // Positions run from 0 to size inclusive, so index == size passes; e.g. size 3 accepts 0
        // through 3.
        if (index < 0 || index > size) {
            // With a non-negative index and a negative size, the message builder throws
            // IllegalArgumentException instead.
            throw new IndexOutOfBoundsException(badPositionIndex(index, size, desc));
        }
        return index;
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail. The
     *     message is formed by replacing {@code %s} placeholders in the template with successive
     *     {@code errorMessageArgs}.
     * @param errorMessageArgs the argument to be substituted into the message template.
     * @throws IllegalArgumentException if {@code expression} is false
     * @see Strings#lenientFormat
     */
    public static void checkArgument(
            boolean expression, String errorMessageTemplate, char errorMessageArgs) {
        // The char stays unboxed until a message is actually needed.
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, errorMessageArgs));
        }
    }

    /**
     * Ensures the truth of an expression involving a state.
     *
     * @param expression a boolean expression
     * @throws IllegalStateException if {@code expression} is false
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail. The
     *     message is formed by replacing {@code %s} placeholders in the template with successive
     *     {@code errorMessageArgs}.
     * @param errorMessageArgs the arguments to be substituted into the message template.
     * @throws IllegalArgumentException if {@code expression} is false
     * @see Strings#lenientFormat
     */
    public static void checkArgument(
            boolean expression, String errorMessageTemplate, Object errorMessageArgs) {
        if (!expression) {
            // The template is formatted only on failure, so passing checks cost no string
            // building.
            throw new IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, errorMessageArgs));
        }
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        // Returns the same reference so the check can be used inline, e.g. this.x =
        // checkNotNull(x).
        return reference;
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T> T checkNotNull(
            T reference, String errorMessageTemplate, Object errorMessageArgs) {
        if (reference == null) {
            // The message is built only when the reference is null.
            throw new NullPointerException(Strings.lenientFormat(errorMessageTemplate, errorMessageArgs));
        }
        return reference;
    }


    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail. The
     *     message is formed by replacing {@code %s} placeholders in the template with successive
     *     {@code errorMessageArgs}.
     * @param errorMessageArgs the arguments to be substituted into the message template.
     * @throws IllegalArgumentException if {@code expression} is false
     * @see Strings#lenientFormat
     */
    public static void checkArgument(
            boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        // Varargs allocates an array on every call, even when the check passes; the fixed-arity
        // overloads avoid that.
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, errorMessageArgs));
        }
    }

    /**
     * Ensures that {@code index} specifies a valid <i>element</i> in an array, list or string of size
     * {@code size}. An element index may range from zero, inclusive, to {@code size}, exclusive.
     *
     * @param index a user-supplied index identifying an element of an array, list or string
     * @param size the size of that array, list or string
     * @return the value of {@code index}
     * @throws IndexOutOfBoundsException if {@code index} is negative or is not less than {@code size}
     * @throws IllegalArgumentException if {@code size} is negative
     */
    public static int checkElementIndex(int index, int size) {
        return checkElementIndex(index, size, "index");
    }

    /**
     * Ensures that {@code index} specifies a valid <i>element</i> in an array, list or string of size
     * {@code size}. An element index may range from zero, inclusive, to {@code size}, exclusive.
     *
     * @param index a user-supplied index identifying an element of an array, list or string
     * @param size the size of that array, list or string
     * @param desc the text to use to describe this index in an error message
     * @return the value of {@code index}
     * @throws IndexOutOfBoundsException if {@code index} is negative or is not less than {@code size}
     * @throws IllegalArgumentException if {@code size} is negative
     */
    public static int checkElementIndex(int index, int size, String desc) {
        // Elements exclude size, so index == size fails, and size 0 rejects every index.
        if (index < 0 || index >= size) {
            // With a non-negative index and a negative size, the message builder throws
            // IllegalArgumentException instead.
            throw new IndexOutOfBoundsException(badElementIndex(index, size, desc));
        }
        return index;
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @param errorMessage the exception message to use if the check fails
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            // String.valueOf turns a null errorMessage into the text "null" rather than failing.
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * Builds the element-index failure message. A negative index is reported before size is
     * examined, so (-1, -5) returns a message while (2, -5) throws IllegalArgumentException from
     * here.
     */
    public static String badElementIndex(int index, int size, String desc) {
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        } else { // index >= size
            return Strings.lenientFormat("%s (%s) must be less than size (%s)", desc, index, size);
        }
    }

    /**
     * Position counterpart of badElementIndex with the same check order; e.g. (4, 3) yields the
     * greater-than-size message.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        } else { // index > size
            return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail. The
     *     message is formed by replacing {@code %s} placeholders in the template with successive
     *     {@code errorMessageArgs}.
     * @param p1 the first error message argument
     * @param p2 the second error message argument
     * @throws IllegalArgumentException if {@code expression} is false
     * @see Strings#lenientFormat
     */
    public static void checkArgument(
            boolean expression,
            String errorMessageTemplate,
            long p1,
            long p2) {
        // The long overload lets callers pass long values without boxing while the check passes.
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, p1, p2));
        }
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessage the exception message to use if the check fails
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Reports the first bad bound, in the order start, end, then their ordering; e.g. (6, 1, 5)
     * reports the start index and (2, 1, 5) the end-before-start message.
     */
    public static String badPositionIndexes(int start, int end, int size) {
        if (start < 0 || start > size) {
            return badPositionIndex(start, size, "start index");
        }
        if (end < 0 || end > size) {
            return badPositionIndex(end, size, "end index");
        }
        // end < start
        return Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start);
    }

    /**
     * Ensures the truth of an expression involving the state of the calling instance, but not
     * involving any parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail. The
     *     message is formed by replacing {@code %s} placeholders in the template with successive
     *     {@code errorMessageArgs}.
     * @param errorMessageArgs the arguments to be substituted into the message template.
     * @throws IllegalStateException if {@code expression} is false
     * @see Strings#lenientFormat
     */
    public static void checkState(
            boolean expression, String errorMessageTemplate, Object errorMessageArgs) {
        if (!expression) {
            throw new IllegalStateException(Strings.lenientFormat(errorMessageTemplate, errorMessageArgs));
        }
    }

    /**
     * Ensures the truth of an expression involving the state of the calling instance, but not
     * involving any parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessage the exception message to use if the check fails
     * @throws IllegalStateException if {@code expression} is false
     */
    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail. The
     *     message is formed by replacing {@code %s} placeholders in the template with successive
     *     {@code errorMessageArgs}.
     * @param p1 the first error message argument
     * @param p2 the second error message argument
     * @throws IllegalArgumentException if {@code expression} is false
     * @see Strings#lenientFormat
     */
    public static void checkArgument(
            boolean expression, String errorMessageTemplate, int p1, int p2) {
        // Both int arguments stay unboxed until the message is needed.
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, p1, p2));
        }
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail. The
     *     message is formed by replacing {@code %s} placeholders in the template with successive
     *     {@code errorMessageArgs}.
     * @param p1 the first error message argument
     * @param p2 the second error message argument
     * @throws IllegalArgumentException if {@code expression} is false
     * @see Strings#lenientFormat
     */
    public static void checkArgument(
            boolean expression, String errorMessageTemplate, Object p1, int p2) {
        // Mixed overload: only the int is kept unboxed on the passing path.
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, p1, p2));
        }
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail. The
     *     message is formed by replacing {@code %s} placeholders in the template with successive
     *     {@code errorMessageArgs}.
     * @param p1 the first error message argument
     * @throws IllegalArgumentException if {@code expression} is false
     * @see Strings#lenientFormat
     */
    public static void checkArgument(
            boolean expression, String errorMessageTemplate, long p1) {
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, p1));
        }
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail. The
     *     message is formed by replacing {@code %s} placeholders in the template with successive
     *     {@code errorMessageArgs}.
     * @param p1 the first error message argument
     * @throws IllegalArgumentException if {@code expression} is false
     * @see Strings#lenientFormat
     */
    public static void checkArgument(
            boolean expression, String errorMessageTemplate, int p1) {
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, p1));
        }
    }

    /**
     * Ensures the truth of an expression involving the state of the calling instance, but not
     * involving any parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail. The
     *     message is formed by replacing {@code %s} placeholders in the template with successive
     *     {@code errorMessageArgs}.
     * @param p1 the first error message argument
     * @throws IllegalStateException if {@code expression} is false
     * @see Strings#lenientFormat
     */
    public static void checkState(
            boolean expression, String errorMessageTemplate, int p1) {
        // The int stays unboxed until the state check fails.
        if (!expression) {
            throw new IllegalStateException(Strings.lenientFormat(errorMessageTemplate, p1));
        }
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail. The
     *     message is formed by replacing {@code %s} placeholders in the template with successive
     *     {@code errorMessageArgs}.
     * @param p1 the first error message argument
     * @param p2 the second error message argument
     * @throws IllegalArgumentException if {@code expression} is false
     * @see Strings#lenientFormat
     */
    public static void checkArgument(
            boolean expression, String errorMessageTemplate, Object p1, Object p2) {
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, p1, p2));
        }
    }

    /**
     * Ensures the truth of an expression involving the state of the calling instance, but not
     * involving any parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail. The
     *     message is formed by replacing {@code %s} placeholders in the template with successive
     *     {@code errorMessageArgs}.
     * @param p1 the first error message argument
     * @param p2 the second error message argument
     * @throws IllegalStateException if {@code expression} is false
     * @see Strings#lenientFormat
     */
    public static void checkState(
            boolean expression, String errorMessageTemplate, Object p1, Object p2) {
        if (!expression) {
            throw new IllegalStateException(Strings.lenientFormat(errorMessageTemplate, p1, p2));
        }
    }

    /**
     * Ensures that {@code start} and {@code end} specify valid positions in an array, list or
     * string of size {@code size}, and are in order. A position index may range from zero to
     * {@code size}, inclusive.
     *
     * @param start a user-supplied index identifying a starting position in an array, list or string
     * @param end a user-supplied index identifying a ending position in an array, list or string
     * @param size the size of that array, list or string
     * @throws IndexOutOfBoundsException if either index is negative or is greater than {@code size},
     *     or if {@code end} is less than {@code start}
     * @throws IllegalArgumentException if {@code size} is negative
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        // With a negative size every call fails, since a valid start and end are at least 0; e.g.
        // (0, 0, -1) ends in IllegalArgumentException from the message builder.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(badPositionIndexes(start, end, size));
        }
    }

    /**
     * Ensures the truth of an expression involving the state of the calling instance, but not
     * involving any parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail. The
     *     message is formed by replacing {@code %s} placeholders in the template with successive
     *     {@code errorMessageArgs}.
     * @param p1 the first error message argument
     * @param p2 the second error message argument
     * @throws IllegalStateException if {@code expression} is false
     * @see Strings#lenientFormat
     */
    public static void checkState(
            boolean expression, String errorMessageTemplate, char p1, char p2) {
        // Both chars are boxed only when the message is built.
        if (!expression) {
            throw new IllegalStateException(Strings.lenientFormat(errorMessageTemplate, p1, p2));
        }
    }
}
