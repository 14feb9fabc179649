/*
 * Receives characters, strings, names and long integers one call at a time.
 */
package unnamed;

public interface DataWriter {
    void writeChar(char c);

    void writeString(String str);

    void writeName(String str);

    void writeLong(long j);
}
