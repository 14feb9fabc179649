/*
 * Implements VersionedParcel over an Android Parcel, writing each field as a size int, an id int
 * and then the value. setOutputField reserves the size slot and records its position in positions.
 * closeField, which the next setOutputField calls first, goes back and fills in the size. On
 * reading, readField walks the headers from offset, jumping by each stored size, until the wanted
 * id is found or endPosition is reached. createSubParcel bounds a nested parcel by the next
 * header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public class ParcelVersionedParcel extends VersionedParcel {

    /**
     * Maps each written field id to the parcel position of its size slot.
     */
    public final SparseIntArray positions;
    public final Parcel parcel;
    public final int startPosition;
    /**
     * Id of the last field header read, or -1 before any header.
     */
    public int currentValue;
    public final int endPosition;
    public final String prefix;

    /**
     * Position of the next field header to read. It starts at startPosition.
     */
    public int offset;
    /**
     * Id of the field being written, or -1 before the first setOutputField.
     */
    public int openPosition;

    public ParcelVersionedParcel(final Parcel parcel) {
        // Covers the parcel from its current position to its data size, with an empty prefix and
        // fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap2<>(), new ArrayMap2<>(), new ArrayMap2<>());
    }

    public ParcelVersionedParcel(final Parcel parcel, final int start, final int end, final String prefix, final ArrayMap2<String, Method> parcelReaders, final ArrayMap2<String, Method> parcelWriters, final ArrayMap2<String, Class> sParcelizerCache) {
        super(parcelReaders, parcelWriters, sParcelizerCache);
        positions = new SparseIntArray();
        openPosition = -1;
        currentValue = -1;
        this.parcel = parcel;
        startPosition = start;
        endPosition = end;
        offset = startPosition;
        this.prefix = prefix;
    }

    @Override
    public VersionedParcel createSubParcel() {
        // If no header has been read, offset still equals startPosition and the parent's end is
        // kept; otherwise the next header bounds the sub-parcel. The prefix grows by two spaces
        // and the caches are shared.
        return new ParcelVersionedParcel(parcel, parcel.dataPosition(), offset == startPosition ? endPosition : offset, prefix + "  ", mReadCache, mWriteCache, mParcelizerCache);
    }

    @Override
    public void closeField() {
        if (openPosition >= 0) {
            final int position = positions.get(openPosition);
            final int parcelSize = parcel.dataPosition();
            parcel.setDataPosition(position);
            // A size slot at 100 with the current position at 124 gives 24, which counts the size
            // int, the id int and the data.
            final int dataSize = parcelSize - position;
            parcel.writeInt(dataSize);
            parcel.setDataPosition(parcelSize);
        }
    }

    @Override
    public void setOutputField(final int id) {
        closeField();
        openPosition = id;
        positions.put(id, parcel.dataPosition());
        // Writes a placeholder size of 0 that closeField later overwrites, then the id.
        writeInt(0);
        writeInt(id);
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public void writeBoolean(final boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public void writeCharSequence(final CharSequence cs) {
        TextUtils.writeToParcel(cs, parcel, 0);
    }

    @Override
    public byte[] readByteArray() {
        final int length = parcel.readInt();

        // A length of -1, as writeByteArray writes for null, returns null.
        if (length < 0) {
            return null;
        }

        final byte[] bytes = new byte[length];
        parcel.readByteArray(bytes);

        return bytes;
    }

    @Override
    public void writeByteArray(final byte[] array) {
        if (array != null) {
            parcel.writeInt(array.length);
            parcel.writeByteArray(array);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // Class loading uses this class's loader.
        return parcel.readParcelable(getClass().getClassLoader());
    }

    @Override
    public void writeParcelable(final Parcelable p) {
        parcel.writeParcelable(p, 0);
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void writeString(final String value) {
        parcel.writeString(value);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public void writeInt(final int value) {
        parcel.writeInt(value);
    }

    @Override
    public boolean readField(final int field) {
        // Each field is stored as [size][id][data]; walk the headers until the id is found
        while (offset < endPosition && currentValue != field) {
            // Compares the ids as decimal strings. The starting -1 sorts before any id made only
            // of digits, because '-' precedes the digits, so it never stops the scan before the
            // first header.
            if (String.valueOf(currentValue).compareTo(String.valueOf(field)) > 0) {
                return false;
            }

            parcel.setDataPosition(offset);
            // A header at 100 with size 24 moves offset to 124, the start of the next header.
            offset = offset + parcel.readInt();
            currentValue = parcel.readInt();
        }

        return currentValue == field;
    }
}
