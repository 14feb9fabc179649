package unnamed;

/**
 * <p>
 * This class contains utility methods for performing mathematical operations over
 * the Galois Fields. Operations use a given primitive polynomial in calculations.
 * </p>
 *
 * <p>
 * Throughout this package, elements of GF are represented as an {@code int}
 * for convenience and speed (but at the cost of memory).
 * </p>
 *
 * @see GfPolynomial
 */
public final class GaloisField {

  // Primitive (binary generator) polynomials for each implemented Galois Field
  public static final GaloisField GF4201 = new GaloisField(0x1069, 4096, 1);
  public static final GaloisField GF1024 = new GaloisField(0x409, 1024, 1);
  public static final GaloisField GF64 = new GaloisField(0x43, 64, 1);
  public static final GaloisField GF16 = new GaloisField(0x13, 16, 1);
  public static final GaloisField GF256Primitive285 = new GaloisField(0x11D, 256, 0); // x^8 + x^4 + x^3 +x^2 +1
  public static final GaloisField GF256Primitive301 = new GaloisField(0x12D, 256, 1); // x^8 + x^5 + x^3 +x^2 +1

  // Aliases of the fields above
  public static final GaloisField GF256Alias = GF256Primitive301;
  public static final GaloisField GF64Alias = GF64;

  public final int[] expTable;
  public final int[] logTable;
  public final GfPolynomial zeroPoly;
  public final GfPolynomial onePoly;
  public final int size;
  public final int primitive;
  public final int generatorBase;

  /**
   * Constructs a GF instance for the given polynomial and generator base.
   *
   * @param primitive the polynomial
   * @param size the size in elements, of the field
   * @param b the factor b in the generator polynomial
   */
  public GaloisField(int primitive, int size, int b) {
      // Assumes size is a power of two and primitive is a primitive polynomial of that degree, so
      // doubling visits every nonzero element exactly once. For example, in GF16 with 0x13 the
      // sequence is 1, 2, 4, 8, then 16 ^ 0x13 & 15 = 3.
      this.primitive = primitive;
      this.size = size;
      this.generatorBase = b;

      expTable = new int[size];
      logTable = new int[size];
      int x = 1;
      for (int i = 0; i < size; i++) {
        expTable[i] = x;
        x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
        if (x >= size) {
          x ^= primitive;
          x &= size - 1;
        }
      }
      // Stops before size - 1. expTable[size - 1] wraps back to 1 and would otherwise overwrite
      // logTable[1] with size - 1.
      for (int i = 0; i < size - 1; i++) {
        logTable[expTable[i]] = i;
      }
      // logTable[0] == 0 but this should never be used
      zeroPoly = new GfPolynomial(this, new int[]{0});
      onePoly = new GfPolynomial(this, new int[]{1});
    }

  /**
   * Implements both addition and subtraction — they are the same in GF(size).
   *
   * @return sum/difference of a and b
   */
  public static int addOrSubtract(int a, int b) {
    // The field has characteristic two, so both operations are XOR, e.g. 5 + 3 = 6.
    return a ^ b;
  }

  /**
   * @return the monomial representing coefficient * x^degree
   */
  public GfPolynomial buildMonomial(int degree, int coefficient) {
    if (degree < 0) {
      throw new IllegalArgumentException();
    }
    if (coefficient == 0) {
      return zeroPoly;
    }
    // Index 0 holds the coefficient of x^degree, and the remaining entries stay zero.
    int[] coefficients = new int[degree + 1];
    coefficients[0] = coefficient;
    return new GfPolynomial(this, coefficients);
  }

  /**
   * @return the zero polynomial.
   */
  public GfPolynomial getZero() {
    return zeroPoly;
  }

  /**
   * @return 2^a in GF(size)
   */
  public int exp(int a) {
    // a must lie in [0, size). Larger exponents must be reduced by the caller first.
    return expTable[a];
  }

  /**
   * @return base 2 log of a in GF(size)
   */
  public int log(int a) {
    if (a == 0) {
      throw new IllegalArgumentException();
    }
    return logTable[a];
  }

  /**
   * @return multiplicative inverse of a
   */
  public int inverse(int a) {
    if (a == 0) {
      throw new ArithmeticException();
    }
    // Uses a^-1 = 2^(size - 1 - log a). In GF16 the inverse of 2 is exp(14).
    return expTable[size - logTable[a] - 1];
  }

  /**
   * @return product of a and b in GF(size)
   */
  public int multiply(int a, int b) {
    if (a == 0 || b == 0) {
      return 0;
    }
    // Exponents wrap modulo size - 1, the order of the multiplicative group.
    return expTable[(logTable[a] + logTable[b]) % (size - 1)];
  }

    public int getGeneratorBase() {
    return generatorBase;
  }

  @Override
  public String toString() {
    return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
  }
}
