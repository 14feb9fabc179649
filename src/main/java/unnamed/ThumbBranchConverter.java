/*
 * Rewrites branch targets in a byte buffer from absolute back to position-relative form over
 * successive calls. ipBase is the stream position of buf[off], and each call advances it by the
 * bytes it consumed. Callers must resubmit the unconsumed tail. Two patterns are handled: a
 * four-byte form starting with 0xEF, and an eight-byte pair whose first byte has 0x17 in its low
 * seven bits.
 */
package unnamed;

public final class ThumbBranchConverter implements ByteReader {
    public int ipBase;

    public ThumbBranchConverter(int ipBase) {
        this.ipBase = ipBase;
    }

    @Override
    public int read(byte[] buf, int off, int len) {
        // Leaves the last 8 bytes unscanned because a pair needs 8. With off 0 and len 20, pc runs
        // from 0 to 12. A len under 8 scans nothing and returns 0.
        int limit = off + len - 8;
        int pc;

        for (pc = off; pc <= limit; pc += 2) {
            byte opcode = buf[pc];
            int b0 = opcode & 0xFF;

            if (b0 == 0xEF) {
                byte b1 = buf[pc + 1];
                if ((b1 & 0x0D) == 0) {
                    // Reassemble the scattered jump offset and make it relative to the current position again
                    int imm = ((b1 & 0xF0) << 13 | (buf[pc + 2] & 0xFF) << 9 | (buf[pc + 3] & 0xFF) << 1)
                            - (this.ipBase + pc - off);

                    buf[pc + 1] = (byte) (b1 & 0x0F | imm >>> 8 & 0xF0);
                    buf[pc + 2] = (byte) (imm >>> 16 & 0x0F | imm >>> 7 & 0x10 | imm << 4 & 0xE0);
                    buf[pc + 3] = (byte) (imm >>> 13 & 0x80 | imm >>> 4 & 0x7F);
                    // Together with the loop step, this skips the whole four-byte instruction.
                    pc += 2;
                }
            } else if ((opcode & 0x7F) == 0x17) {
                int v = b0 | (buf[pc + 1] & 0xFF) << 8 | (buf[pc + 2] & 0xFF) << 16 | (buf[pc + 3] & 0xFF) << 24;
                int first;
                int second;
                if ((v & 0xE80) != 0) {
                    int nextIp = pc + 4;
                    int diff = ByteUtils3.readIntLE(buf, nextIp);
                    if (((v << 8 ^ diff) & 0xF8003) != 3) {
                        // Not a matching pair: with the loop step, this moves 6 bytes on.
                        pc += 4;
                        continue;
                    }
                    second = (v & ~0xFFF) + (diff >>> 20);
                    first = diff << 12 | 0x117;
                } else {
                    int reg = v >>> 27;
                    if ((v - 12544 & 0x3F80) >= (reg & 0x1D)) {
                        pc += 2;
                        continue;
                    }
                    int addr = ByteUtils3.readIntBE(buf, pc + 4) - (this.ipBase + pc - off);
                    second = v >>> 12 | addr << 20;
                    first = addr + 2048 & ~0xFFF | (0x17 | reg << 7);
                }

                ByteUtils3.writeIntLE(buf, pc, first);
                ByteUtils3.writeIntLE(buf, pc + 4, second);
                // With the loop step, this skips the full 8 bytes just rewritten.
                pc += 6;
            }
        }

        // Bytes actually scanned, which can be less than len.
        int len2 = pc - off;
        this.ipBase += len2;
        return len2;
    }
}
