/*
 * Polynomials over a GaloisField, stored as coefficient arrays ordered from the highest power to
 * the lowest. They are normalized so the leading coefficient is non-zero, except for the zero
 * polynomial {0}. Addition combines right-aligned coefficients with GaloisField.addOrSubtract, and
 * multiplication convolves the two coefficient arrays. Division repeatedly adds scaled, shifted
 * copies of the divisor to produce a quotient and a remainder. Every operation rejects operands
 * from different fields, and field.getZero and field.buildMonomial supply the helper polynomials.
 */
package unnamed;

/**
 * <p>Represents a polynomial whose coefficients are elements of a Galois Field.</p>
 */
public final class GfPolynomial {

    public final GaloisField field;
    /**
     * Index 0 holds the highest-degree coefficient. The array is never empty, and its first
     * element is zero only for the zero polynomial.
     */
    public final int[] coefficients;

    /**
     * @param field        the {@link GaloisField} instance representing the field to use
     *                     to perform computations
     * @param coefficients coefficients as ints representing elements of GF(size), arranged
     *                     from most significant (highest-power term) coefficient to least significant
     * @throws IllegalArgumentException if coefficients is empty
     */
    public GfPolynomial(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        // Example: {0, 0, 3, 1} trims to {3, 1} with degree 1, and {0, 0} becomes {0}. A single
        // {0} passes straight through as the zero polynomial.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                // All coefficients are zero
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(
                        coefficients,
                        firstNonZero,
                        this.coefficients,
                        0,
                        this.coefficients.length);
            }
        } else {
            // The caller's array is kept without copying, so later changes to it change this
            // polynomial.
            this.coefficients = coefficients;
        }
    }

    public boolean isZero() {
        // Checking only index 0 is enough because normalization leaves a leading zero only in the
        // constant {0}.
        return coefficients[0] == 0;
    }

    public int[] getCoefficients() {
        // Returns the internal array itself, so writing to it alters this polynomial.
        return coefficients;
    }

    public GfPolynomial add(GfPolynomial other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // Zero is the additive identity, so the other operand is returned as is rather than
        // copied.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }

        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        // The longer operand's extra high-order terms are copied unchanged, and the remaining
        // terms are paired from the right. Example: with lengths 4 and 2, lengthDiff is 2, so
        // sum[2] combines small[0] with large[2] and sum[3] combines small[1] with large[3].
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = GaloisField.addOrSubtract(smallerCoefficients[i - lengthDiff], largerCoefficients[i]);
        }

        // The constructor trims the leading zeros that appear when equal-degree leading terms
        // cancel.
        return new GfPolynomial(field, sumDiff);
    }

    public GfPolynomial[] divide(GfPolynomial other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (other.isZero()) {
            throw new IllegalArgumentException("Divide by 0");
        }

        // Long division. Each pass sets scale to the remainder's leading coefficient times the
        // inverse of the divisor's leading coefficient. It then adds the divisor shifted by
        // degreeDifference and multiplied by scale to the remainder, relying on add to cancel the
        // leading term. The monomial scale·x^degreeDifference is added to the quotient at the same
        // time. Example: a remainder of degree 5 and a divisor of degree 2 give degreeDifference
        // 3. The loop stops once the remainder's degree falls below the divisor's or the remainder
        // is zero.
        GfPolynomial quotient = field.getZero();
        GfPolynomial remainder = this;

        // The divisor's leading coefficient, which getCoefficient(getDegree()) reads from index 0.
        int denominatorLeadingTerm = other.getCoefficient(other.getDegree());
        int inverseDenominatorLeadingTerm = field.inverse(denominatorLeadingTerm);

        while (remainder.getDegree() >= other.getDegree() && !remainder.isZero()) {
            int degreeDifference = remainder.getDegree() - other.getDegree();
            int scale = field.multiply(remainder.getCoefficient(remainder.getDegree()), inverseDenominatorLeadingTerm);
            GfPolynomial term = other.multiplyByMonomial(degreeDifference, scale);
            GfPolynomial iterationQuotient = field.buildMonomial(degreeDifference, scale);
            quotient = quotient.add(iterationQuotient);
            remainder = remainder.add(term);
        }

        // Index 0 holds the quotient and index 1 the remainder.
        return new GfPolynomial[]{quotient, remainder};
    }

    public int getDegree() {
        // The zero polynomial {0} reports degree 0, the same as a non-zero constant.
        return coefficients.length - 1;
    }

    public int getCoefficient(int degree) {
        // Converts a degree to an array index counted from the end, so degree 0 is the last
        // element. A degree outside 0..getDegree() throws ArrayIndexOutOfBoundsException.
        return coefficients[coefficients.length - 1 - degree];
    }

    public GfPolynomial multiply(GfPolynomial other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (isZero() || other.isZero()) {
            return field.getZero();
        }
        int[] aCoefficients = this.coefficients;
        int aLength = aCoefficients.length;
        int[] bCoefficients = other.coefficients;
        int bLength = bCoefficients.length;
        // Degrees add, so the product needs aLength + bLength − 1 slots, and each coefficient
        // pair's product accumulates at index i + j. Example: lengths 2 and 3 give a product of
        // length 4.
        int[] product = new int[aLength + bLength - 1];
        int i;
        for (i = 0; i < aLength; i++) {
            int aCoeff = aCoefficients[i];
            int j;
            for (j = 0; j < bLength; j++) {
                product[i + j] = GaloisField.addOrSubtract(product[i + j], field.multiply(aCoeff, bCoefficients[j]));
            }
        }
        return new GfPolynomial(field, product);
    }

    @Override
    public String toString() {
        // Reserves about eight characters per degree. For degree 0 the builder starts with zero
        // capacity and grows as needed.
        StringBuilder result = new StringBuilder(8 * getDegree());
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                // The minus branch applies only to negative coefficient values. Every other
                // non-zero term after the first is joined with " + ".
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else {
                    if (result.length() > 0) {
                        result.append(" + ");
                    }
                }
                // A coefficient of 1 is omitted before x terms but printed as 1 for the constant
                // term. Other coefficients print as a power of a taken from field.log; for
                // example, a log of 3 prints a^3.
                if (degree == 0 || coefficient != 1) {
                    int alphaPower = field.log(coefficient);
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }

    /**
     * @return a {@link GfPolynomial} representing this {@link GfPolynomial} times a monomial
     * term of a given degree
     */
    public GfPolynomial multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        // A zero coefficient returns the field's zero polynomial instead of an all-zero array.
        if (coefficient == 0) {
            return field.getZero();
        }
        int size = coefficients.length;
        // The extra trailing slots stay 0, which is what multiplying by x^degree does. Example:
        // {2, 1} times 5x^2 becomes {2·5, 1·5, 0, 0}, with the products taken by field.multiply.
        int[] product = new int[size + degree];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GfPolynomial(field, product);
    }
}
