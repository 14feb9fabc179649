package unnamed;

/**
 * Represents an operation on a single {@code float}-valued operand that produces
 * a {@code float}-valued result.
 */
public interface FloatUnaryOperator {

    /**
     * Applies this operator to the given operand.
     *
     * @param operand the operand
     * @return the operator result
     */
    float applyAsFloat(float operand);
}
