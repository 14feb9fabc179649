package unnamed;

/**
 * Encodes a character into one or more code values, using shift sets for characters outside the
 * basic set.
 */
public final class SmsCharEncoder extends Base40Encoder {
  
  @Override
  public int getEncodingMode() {
    return 2;
  }
  
  @Override
  public int encodeChar(char c, StringBuilder sb) {
    if (c == ' ') {
      sb.append('\u0003');
      return 1;
    }
    if (c >= '0' && c <= '9') {
      sb.append((char) (c - 48 + 4));
      return 1;
    }
    if (c >= 'a' && c <= 'z') {
      sb.append((char) (c - 97 + 14));
      return 1;
    }
    if (c < ' ') {
      sb.append('\u0000');
      sb.append(c);
      return 2;
    }
    if (c <= '/') {
      sb.append('\u0001');
      sb.append((char) (c - 33));
      return 2;
    }
    if (c <= '@') {
      sb.append('\u0001');
      sb.append((char) (c - 58 + 15));
      return 2;
    } else if (c >= 'A' && c <= 'Z') {
      sb.append('\u0002');
      sb.append((char) (c - 64));
      return 2;
    } else if (c <= '_') {
      sb.append('\u0001');
      sb.append((char) (c - 91 + 22));
      return 2;
    } else if (c == '`') {
      sb.append('\u0002');
      sb.append((char) (c - 96));
      return 2;
    } else if (c <= 127) {
      sb.append('\u0002');
      sb.append((char) (c - 123 + 27));
      return 2;
    }
    // characters above 127 are prefixed with an upper shift and encoded as c - 128
    sb.append("\u0001\u001e");
    int encoded = encodeChar((char) (c - 128), sb);
    return 2 + encoded;
  }
}
