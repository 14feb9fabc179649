/*
 * Pairs a byte array with an int variant and defines equality by content: two keys match when
 * their variants are equal and ByteArrayUtils.contentEquals holds for their arrays.
 */
package unnamed;

public class ByteArrayKey {

    public ByteArrayKey(byte abyte0[], int i)
    {
        bytes = ByteArrayUtils.copy(abyte0);
        variant = i;
    }

    public boolean equals(Object obj)
    {
        if(!(obj instanceof ByteArrayKey))
            return false;
        ByteArrayKey bytearraykey = (ByteArrayKey)obj;
        // The cheap variant check comes first; the content comparison runs only when the variants
        // agree.
        if(bytearraykey.variant != variant)
            return false;
        else
            return ByteArrayUtils.contentEquals(bytes, bytearraykey.bytes);
    }

    public int hashCode()
    {
        return variant ^ ByteArrayUtils.contentHashCode(bytes);
    }

    public byte bytes[];
    public int variant;
}
