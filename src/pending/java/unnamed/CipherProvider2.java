/*
 * Names a cipher algorithm and builds a cipher engine from key bytes.
 */
package unnamed;

public interface CipherProvider2 {
  String getAlgorithm();
  CipherEngine create(ByteSource secretKey);
}
