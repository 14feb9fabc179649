/*
 * Helpers for reading from a segmented Buffer2: readUtf8Line consumes one line given its newline
 * index, and select matches the buffer's leading bytes against an Options trie without consuming
 * any. select walks the trie and the buffer's circular segment list together, moving to the next
 * segment at each segment's limit and treating a return to head as the end of data. It returns the
 * matched option index, -1 when nothing matches, or -2 when the data ends inside an option and
 * selectTruncated is true.
 */
package unnamed;

import java.io.EOFException;

public final class BufferUtilKt
{
    /**
     * Lowercase hex digit characters as UTF-8 bytes, indexed by nibble value 0 to 15.
     */
    public static final byte[] HEX_DIGITS;

    static
    {
        HEX_DIGITS = StringBytesKt.toUtf8Bytes("0123456789abcdef");
    }

    public static int select(Buffer2 buffer, Options options, boolean selectTruncated, int mask, Object marker)
    {
        // When bit 2 of mask is set, the passed selectTruncated is ignored and false is used.
        if ((mask & 2) != 0)
        {
            selectTruncated = false;
        }

        return select(buffer, options, selectTruncated);
    }

    public static final byte[] getHEX_DIGITS()
    {
        return HEX_DIGITS;
    }

    public static final String readUtf8Line(Buffer2 buffer, long newline) throws EOFException
    {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        // A CR (13) just before the LF also ends the line and is dropped: for "ab\r\n" with
        // newline 3, the two bytes "ab" are read and CR and LF are both skipped.
        if (newline > 0L && buffer.getByte(newline - 1L) == 13)
        {
            String result = buffer.readUtf8(newline - 1L);
            buffer.skip(2L);
            return result;
        }
        else
        {
            // Otherwise everything before the LF is read and only the LF is skipped; newline 0
            // gives an empty string.
            String result = buffer.readUtf8(newline);
            buffer.skip(1L);
            return result;
        }
    }


    public static final int select(Buffer2 buffer, Options options, boolean selectTruncated)
    {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        Intrinsics.checkNotNullParameter(options, "options");
        Segment head = buffer.head;
        if (head == null)
        {
            // An empty buffer matches nothing, but counts as truncated input when that is
            // requested.
            return selectTruncated ? -2 : -1;
        }

        byte[] data = head.data;
        int pos = head.pos;
        int limit = head.limit;
        int[] trie = options.getTrie();
        Segment s = head;
        // scanOrSelect keeps the index of the last option found complete along the path, returned
        // if a longer path then fails.
        int scanOrSelect = -1;
        int triePos = 0;

        navigate:
        while (true)
        {
            // Each trie node starts with a byte count and a possible match index: a negative count
            // marks a scan node whose bytes must follow in order, a positive one a select node
            // listing that many alternative bytes, each followed later by its next step.
            int scanByteCount = trie[triePos];
            int possiblePrefixIndex = trie[triePos + 1];
            triePos += 2;
            if (possiblePrefixIndex != -1)
            {
                scanOrSelect = possiblePrefixIndex;
            }

            if (s == null)
            {
                break;
            }

            int nextStep;
            int nextPos;
            if (scanByteCount < 0)
            {
                // A run of bytes that must all match in sequence.
                int trieLimit = triePos + scanByteCount * -1;
                while (true)
                {
                    nextPos = pos + 1;
                    int b = data[pos] & 0xff;
                    int nextTriePos = triePos + 1;
                    if (b != trie[triePos])
                    {
                        return scanOrSelect;
                    }

                    boolean scanComplete = nextTriePos == trieLimit;

                    // At a segment's limit the walk moves to the next segment; arriving back at
                    // head means the buffer is exhausted.
                    if (nextPos == limit)
                    {
                        Intrinsics.checkNotNull(s);
                        s = s.next;
                        Intrinsics.checkNotNull(s);
                        nextPos = s.pos;
                        data = s.data;
                        limit = s.limit;
                        if (s == head)
                        {
                            // Data ran out in the middle of the scan, so the walk stops as
                            // truncated.
                            if (!scanComplete)
                            {
                                break navigate;
                            }
                            // The last buffer byte finished the scan: a result step is still
                            // returned, but a further node only records its match index before the
                            // walk stops.
                            s = null;
                        }
                    }

                    if (scanComplete)
                    {
                        nextStep = trie[nextTriePos];
                        break;
                    }

                    pos = nextPos;
                    triePos = nextTriePos;
                }
            }
            else
            {
                // A list of alternative bytes, one of which must match.
                nextPos = pos + 1;
                int b = data[pos] & 0xff;
                int selectLimit = triePos + scanByteCount;
                while (true)
                {
                    // No listed byte matched, so the best shorter match, or -1, is returned.
                    if (triePos == selectLimit)
                    {
                        return scanOrSelect;
                    }

                    if (b == trie[triePos])
                    {
                        // Each alternative's next step is stored scanByteCount slots after its
                        // byte.
                        nextStep = trie[triePos + scanByteCount];
                        if (nextPos == limit)
                        {
                            s = s.next;
                            Intrinsics.checkNotNull(s);
                            nextPos = s.pos;
                            data = s.data;
                            limit = s.limit;
                            if (s == head)
                            {
                                s = null;
                            }
                        }
                        break;
                    }

                    ++triePos;
                }
            }

            // A non-negative step is the matched option's index; a negative one is the negated
            // trie offset of the next node.
            if (nextStep >= 0)
            {
                return nextStep;
            }

            triePos = -nextStep;
            pos = nextPos;
        }

        // The buffer ended inside the trie: -2 when truncation is reported, otherwise the last
        // recorded match.
        return selectTruncated ? -2 : scanOrSelect;
    }
}
