/*
 * Parses a little-endian stream of boxes into a tree. Each box starts with an int type and an int
 * size. One reserved type starts a nested container, which is parsed recursively; other types go
 * to per-type parsers. While a box is parsed, the reader's limit is narrowed to that box and then
 * restored, so a parser cannot read past its box. The stream type from the most recent stream
 * header box is passed to the boxes that follow it.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Iterator;

public final class BoxTree implements Typed {
   public final int type;
   public final ImmutableList<Typed> children;

   public BoxTree(int type, ImmutableList<Typed> children) {
      this.type = type;
      this.children = children;
   }

   /**
    * Unknown types return null, and parseContainer then drops them.
    */
   public static Typed parseBox(int type, int streamType, ByteReader reader) {
      switch(type) {
      case 1718776947:
         return StreamFormatBox.parse(streamType, reader);
      case 1751742049:
         return MainHeaderBox.parse(reader);
      case 1752331379:
         return StreamHeaderBox.parse(reader);
      case 1852994675:
         return StreamNameBox.parse(reader);
      default:
         return null;
      }
   }

   public static BoxTree parseContainer(int type, ByteReader reader) {
      ImmutableList.Builder<Typed> builder = new ImmutableList.Builder<>();
      int containerLimit = reader.limit();
      // Stays -2 until a stream header box has been parsed.
      int streamType = -2;

      // Stops once 8 or fewer bytes remain, so a trailing header with no payload is skipped.
      while(reader.bytesLeft() > 8) {
         int boxType = reader.readLittleEndianInt();
         // The size counts the bytes after the size field, so the end is measured from the
         // position right after reading it.
         int boxEnd = reader.readLittleEndianInt() + reader.getPosition();
         reader.setLimit(boxEnd);
         Typed box;
         if (boxType == 1414744396) {
            // nested container: its own type follows the header
            boxType = reader.readLittleEndianInt();
            box = parseContainer(boxType, reader);
         } else {
            box = parseBox(boxType, streamType, reader);
         }

         if (box != null) {
            if (box.getType() == 1752331379) {
               streamType = ((StreamHeaderBox)box).getStreamType();
            }

            builder.add(box);
         }

         // The position jumps to the box end whether or not the parser consumed the whole box.
         reader.setPosition(boxEnd);
         reader.setLimit(containerLimit);
      }

      return new BoxTree(type, builder.build());
   }

   public int getType() {
      return this.type;
   }

   /**
    * Matches the exact class, not subclasses, and returns the first match or null.
    */
   public <T extends Typed> T getChild(Class<T> childClass) {
      Iterator iterator = this.children.iterator();

      Object child;
      while(true) {
         if (iterator.hasNext()) {
            child = iterator.next();
            if (((Typed)child).getClass() != childClass) {
               continue;
            }
            break;
         }

         child = null;
         break;
      }

      return (T)child;
   }
}
