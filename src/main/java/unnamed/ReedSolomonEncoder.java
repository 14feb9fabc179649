/*
 * Computes Reed-Solomon check symbols over a Galois field. Data symbols are treated as polynomial
 * coefficients and shifted up by the number of check symbols. The result is divided by a generator
 * polynomial, and the remainder becomes the check symbols. Generators are built incrementally and
 * cached, so each degree is computed once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ReedSolomonEncoder {
    public final GaloisField field;

    /**
     * Index d holds the generator of degree d; index 0 is the constant 1 added by the constructor,
     * which getGenerator extends from.
     */
    public final List<GfPolynomial> generators;

    public ReedSolomonEncoder(GaloisField field) {
        this.field = field;
        this.generators = new ArrayList<>();
        this.generators.add(new GfPolynomial(field, new int[] { 1 }));
    }

    public final GfPolynomial getGenerator(int degree) {
        if (degree >= this.generators.size()) {
            List<GfPolynomial> list = this.generators;
            GfPolynomial gfPolynomial = list.get(list.size() - 1);
            // Each new degree i multiplies the previous generator by the factor with coefficients
            // {1, exp(base + i - 1)}, so degree 2 is the degree-1 generator times the factor for i
            // = 2.
            for (int i = this.generators.size(); i <= degree; i++) {
                GaloisField galoisField = this.field;
                gfPolynomial = gfPolynomial.multiply(new GfPolynomial(galoisField, new int[] { 1, galoisField.exp(galoisField.getGeneratorBase() + i - 1) }));
                this.generators.add(gfPolynomial);
            }
        }
        return this.generators.get(degree);
    }

    /**
     * toEncode holds data symbols followed by ecBytes slots that are overwritten in place; throws
     * when ecBytes is zero or leaves no data symbols.
     */
    public void encode(int[] toEncode, int ecBytes) {
        if (ecBytes != 0) {
            int dataBytes = toEncode.length - ecBytes;
            if (dataBytes > 0) {
                GfPolynomial generator = getGenerator(ecBytes);
                int[] dataCoefficients = new int[dataBytes];
                System.arraycopy(toEncode, 0, dataCoefficients, 0, dataBytes);
                GfPolynomial[] quotientAndRemainder = (new GfPolynomial(this.field, dataCoefficients))
                        .multiplyByMonomial(ecBytes, 1)
                        .divide(generator);
                GfPolynomial remainder = quotientAndRemainder[1];
                int[] coefficients = remainder.getCoefficients();
                // The remainder can have fewer coefficients than ecBytes when its leading terms
                // are zero, so zeros fill the gap and the check symbols stay right-aligned. For
                // example, ecBytes 10 with 8 coefficients writes two zeros first.
                ecBytes -= coefficients.length;
                for (int j = 0; j < ecBytes; j++)
                    toEncode[dataBytes + j] = 0;
                System.arraycopy(coefficients, 0, toEncode, dataBytes + ecBytes, coefficients.length);
                return;
            }
            throw new IllegalArgumentException("No data bytes provided");
        }
        throw new IllegalArgumentException("No error correction bytes");
    }
}
