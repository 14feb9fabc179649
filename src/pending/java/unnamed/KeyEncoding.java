/*
 * Encodes keyBytes, modulus and an optional private exponent into a sequence element that starts
 * with the integer one. The fields are read as they stand, and a null privateExponent leaves out
 * the last entry.
 */
package unnamed;

import java.math.BigInteger;

public class KeyEncoding
  extends AbstractSerializable
  implements
  ObjectIdentifiers
{
  public static final BigInteger ONE = BigInteger.valueOf(1);

  /** Builds a six-slot sequence; the second and fourth slots stay empty. */
  @Override public Result2 create()
  {
    ElementArrayBuffer v = new ElementArrayBuffer(6);

    v.add(new IntegerElement(ONE));
    v.add(null);
    v.add(new BytesElement(null, keyBytes));
    v.add(null);

    v.add(new IntegerElement(modulus));
    if (privateExponent != null) {
        v.add(new IntegerElement(privateExponent));
    }
    return new SequenceElement(v);
  }

  public byte[] keyBytes;
  public BigInteger modulus, privateExponent;

}
