/*
 * Computes MD5 digests on top of DigestBase, over 64-byte blocks and four 32-bit chaining words.
 * reset allocates the state and scratch arrays and loads the starting words. processBlock then
 * folds each 64-byte block into state. doFinal calls finishDigest and writes the four state words
 * little-endian as 16 output bytes. Every step relies on Java int addition wrapping modulo 2^32,
 * which is the arithmetic MD5 needs.
 */
package unnamed;

/**
 * MD5 hashing methods
 */
public class Md5Digest extends DigestBase {
    /**
     * The four chaining words carried from block to block; the array is replaced on every reset.
     */
    public int[] state;
    /**
     * Scratch space for the current block's sixteen little-endian words, overwritten by every
     * processBlock call.
     */
    public int[] blockWords;

    public Md5Digest() {
        super(true, 8);
    }

    /**
     * Bitwise select: each bit comes from y where x is 1 and from z where x is 0. For example,
     * x=1100, y=1010, z=0101 gives 1001.
     */
    public static final int choose(int x, int y, int z) {
        return (x & y) | (~x & z);
    }

    /**
     * Rotates left through 32 bits. For example, 0x80000001 rotated by 1 gives 0x2 | 0x1 = 0x3.
     * The unsigned >>> keeps the sign bit from smearing into the result.
     */
    public static final int rotateLeft(int x, int n) {
        return (x << n) | (x >>> (32 - n));
    }

    /**
     * Writes the low byte first. For example, 0x01020304 becomes 04 03 02 01 at out[o] to
     * out[o+3], so out needs four bytes from o.
     */
    public static final void writeIntLittleEndian(int v, byte[] out, int o) {
        out[o] = (byte)v;
        out[o + 1] = (byte)(v >>> 8);
        out[o + 2] = (byte)(v >>> 16);
        out[o + 3] = (byte)(v >>> 24);
    }

    /**
     * Each result bit is the parity of the three input bits; used in round three.
     */
    public static final int hFunction(int x, int y, int z) {
        return x ^ y ^ z;
    }

    /**
     * Round-four mix: y XOR (x OR NOT z), computed bit by bit.
     */
    public static final int iFunction(int x, int y, int z) {
        return y ^ (x | ~z);
    }

    /**
     * Select with z as chooser: each bit comes from x where z is 1 and from y where z is 0; used
     * in round two.
     */
    public static final int gFunction(int x, int y, int z) {
        return (x & z) | (y & ~z);
    }

    /**
     * The inverse of writeIntLittleEndian. Masking with 255 keeps negative bytes from
     * sign-extending, so byte -1 adds 255 instead of setting every upper bit. The ++inOff steps
     * change only the local copy.
     */
    public static final int readLittleEndian(byte[] in, int inOff) {
        int n = in[inOff] & 255;
        n |= (in[++inOff] & 255) << 8;
        n |= (in[++inOff] & 255) << 16;
        return n | ((in[++inOff] & 255) << 24);
    }

    @Override
    public int getByteLength() {
        // 64 bytes per block, matching the sixteen four-byte words that processBlock reads.
        return 64;
    }

    @Override
    public int getDigestLength() {
        // 16 bytes, which is the four state words that doFinal writes.
        return 16;
    }

    @Override
    public void reset() {
        // Fresh arrays discard all earlier input. initState must come after this because it writes
        // into the new state array.
        state = new int[4];
        blockWords = new int[16];
        initState();
    }

    @Override
    public void processBlock(byte[] in) {
        // Works on copies of the chaining words, so state changes only in the final four
        // additions. in must hold at least 64 bytes from index 0.
        int a = state[0];
        int b = state[1];
        int c = state[2];
        int d = state[3];
        for (int i = 0; i < 16; ++i) {
            blockWords[i] = readLittleEndian(in, i * 4);
        }
        // Round one: each step adds choose, a message word and a constant, rotates by 7, 12, 17 or
        // 22, and adds the neighbouring register. Words are taken in order 0 to 15, and the
        // registers take turns as a, d, c, b. The constants follow the MD5 standard, written as
        // signed ints.
        a = b + rotateLeft(a + choose(b, c, d) + blockWords[0] - 680876936, 7);
        d = a + rotateLeft(d + choose(a, b, c) + blockWords[1] - 389564586, 12);
        c = d + rotateLeft(c + choose(d, a, b) + blockWords[2] + 606105819, 17);
        b = c + rotateLeft(b + choose(c, d, a) + blockWords[3] - 1044525330, 22);
        a = b + rotateLeft(a + choose(b, c, d) + blockWords[4] - 176418897, 7);
        d = a + rotateLeft(d + choose(a, b, c) + blockWords[5] + 1200080426, 12);
        c = d + rotateLeft(c + choose(d, a, b) + blockWords[6] - 1473231341, 17);
        b = c + rotateLeft(b + choose(c, d, a) + blockWords[7] - 45705983, 22);
        a = b + rotateLeft(a + choose(b, c, d) + blockWords[8] + 1770035416, 7);
        d = a + rotateLeft(d + choose(a, b, c) + blockWords[9] - 1958414417, 12);
        c = d + rotateLeft(c + choose(d, a, b) + blockWords[10] - 42063, 17);
        b = c + rotateLeft(b + choose(c, d, a) + blockWords[11] - 1990404162, 22);
        a = b + rotateLeft(a + choose(b, c, d) + blockWords[12] + 1804603682, 7);
        d = a + rotateLeft(d + choose(a, b, c) + blockWords[13] - 40341101, 12);
        c = d + rotateLeft(c + choose(d, a, b) + blockWords[14] - 1502002290, 17);
        b = c + rotateLeft(b + choose(c, d, a) + blockWords[15] + 1236535329, 22);
        // Round two uses gFunction with word (1+5i) mod 16, so its second step takes word 6, and
        // rotations of 5, 9, 14 and 20.
        a = b + rotateLeft(a + gFunction(b, c, d) + blockWords[1] - 165796510, 5);
        d = a + rotateLeft(d + gFunction(a, b, c) + blockWords[6] - 1069501632, 9);
        c = d + rotateLeft(c + gFunction(d, a, b) + blockWords[11] + 643717713, 14);
        b = c + rotateLeft(b + gFunction(c, d, a) + blockWords[0] - 373897302, 20);
        a = b + rotateLeft(a + gFunction(b, c, d) + blockWords[5] - 701558691, 5);
        d = a + rotateLeft(d + gFunction(a, b, c) + blockWords[10] + 38016083, 9);
        c = d + rotateLeft(c + gFunction(d, a, b) + blockWords[15] - 660478335, 14);
        b = c + rotateLeft(b + gFunction(c, d, a) + blockWords[4] - 405537848, 20);
        a = b + rotateLeft(a + gFunction(b, c, d) + blockWords[9] + 568446438, 5);
        d = a + rotateLeft(d + gFunction(a, b, c) + blockWords[14] - 1019803690, 9);
        c = d + rotateLeft(c + gFunction(d, a, b) + blockWords[3] - 187363961, 14);
        b = c + rotateLeft(b + gFunction(c, d, a) + blockWords[8] + 1163531501, 20);
        a = b + rotateLeft(a + gFunction(b, c, d) + blockWords[13] - 1444681467, 5);
        d = a + rotateLeft(d + gFunction(a, b, c) + blockWords[2] - 51403784, 9);
        c = d + rotateLeft(c + gFunction(d, a, b) + blockWords[7] + 1735328473, 14);
        b = c + rotateLeft(b + gFunction(c, d, a) + blockWords[12] - 1926607734, 20);
        // Round three uses hFunction with word (5+3i) mod 16, starting 5, 8, 11, 14, and rotations
        // of 4, 11, 16 and 23.
        a = b + rotateLeft(a + hFunction(b, c, d) + blockWords[5] - 378558, 4);
        d = a + rotateLeft(d + hFunction(a, b, c) + blockWords[8] - 2022574463, 11);
        c = d + rotateLeft(c + hFunction(d, a, b) + blockWords[11] + 1839030562, 16);
        b = c + rotateLeft(b + hFunction(c, d, a) + blockWords[14] - 35309556, 23);
        a = b + rotateLeft(a + hFunction(b, c, d) + blockWords[1] - 1530992060, 4);
        d = a + rotateLeft(d + hFunction(a, b, c) + blockWords[4] + 1272893353, 11);
        c = d + rotateLeft(c + hFunction(d, a, b) + blockWords[7] - 155497632, 16);
        b = c + rotateLeft(b + hFunction(c, d, a) + blockWords[10] - 1094730640, 23);
        a = b + rotateLeft(a + hFunction(b, c, d) + blockWords[13] + 681279174, 4);
        d = a + rotateLeft(d + hFunction(a, b, c) + blockWords[0] - 358537222, 11);
        c = d + rotateLeft(c + hFunction(d, a, b) + blockWords[3] - 722521979, 16);
        b = c + rotateLeft(b + hFunction(c, d, a) + blockWords[6] + 76029189, 23);
        a = b + rotateLeft(a + hFunction(b, c, d) + blockWords[9] - 640364487, 4);
        d = a + rotateLeft(d + hFunction(a, b, c) + blockWords[12] - 421815835, 11);
        c = d + rotateLeft(c + hFunction(d, a, b) + blockWords[15] + 530742520, 16);
        b = c + rotateLeft(b + hFunction(c, d, a) + blockWords[2] - 995338651, 23);
        // Round four uses iFunction with word 7i mod 16, so its fourth step takes 21 mod 16 = 5,
        // and rotations of 6, 10, 15 and 21.
        a = b + rotateLeft(a + iFunction(b, c, d) + blockWords[0] - 198630844, 6);
        d = a + rotateLeft(d + iFunction(a, b, c) + blockWords[7] + 1126891415, 10);
        c = d + rotateLeft(c + iFunction(d, a, b) + blockWords[14] - 1416354905, 15);
        b = c + rotateLeft(b + iFunction(c, d, a) + blockWords[5] - 57434055, 21);
        a = b + rotateLeft(a + iFunction(b, c, d) + blockWords[12] + 1700485571, 6);
        d = a + rotateLeft(d + iFunction(a, b, c) + blockWords[3] - 1894986606, 10);
        c = d + rotateLeft(c + iFunction(d, a, b) + blockWords[10] - 1051523, 15);
        b = c + rotateLeft(b + iFunction(c, d, a) + blockWords[1] - 2054922799, 21);
        a = b + rotateLeft(a + iFunction(b, c, d) + blockWords[8] + 1873313359, 6);
        d = a + rotateLeft(d + iFunction(a, b, c) + blockWords[15] - 30611744, 10);
        c = d + rotateLeft(c + iFunction(d, a, b) + blockWords[6] - 1560198380, 15);
        b = c + rotateLeft(b + iFunction(c, d, a) + blockWords[13] + 1309151649, 21);
        a = b + rotateLeft(a + iFunction(b, c, d) + blockWords[4] - 145523070, 6);
        d = a + rotateLeft(d + iFunction(a, b, c) + blockWords[11] - 1120210379, 10);
        c = d + rotateLeft(c + iFunction(d, a, b) + blockWords[2] + 718787259, 15);
        b = c + rotateLeft(b + iFunction(c, d, a) + blockWords[9] - 343485551, 21);
        // Adding into the previous words instead of replacing them chains each block's result onto
        // all earlier blocks.
        state[0] = state[0] + a;
        state[1] = state[1] + b;
        state[2] = state[2] + c;
        state[3] = state[3] + d;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public void doFinal(byte[] out, int o) {
        finishDigest();
        // Output needs 16 bytes from o. state[0] goes first, and each word is written low byte
        // first.
        for (int i = 0; i < 4; ++i) {
            writeIntLittleEndian(state[i], out, o + i * 4);
        }
    }

    @Override
    public void initState() {
        // The fixed MD5 starting chaining words, written as signed Java ints.
        state[0] = 1732584193;
        state[1] = -271733879;
        state[2] = -1732584194;
        state[3] = 271733878;
    }
}
