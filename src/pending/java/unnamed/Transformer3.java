package unnamed;

/**
 * Maps one Pipeline to another. Input and result share a type, so calls chain.
 */
public interface Transformer3 {
  /**
   * Transforms the given input.
   *
   * @param input the value to transform
   * @return the transformed value
   */
  Pipeline transform(Pipeline input);
}
