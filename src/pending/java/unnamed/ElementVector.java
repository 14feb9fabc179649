/*
 * An immutable-style sequence of Producer2 elements whose node equality and hash are computed from
 * the nodes each producer creates. toString, however, prints the producers themselves.
 */
package unnamed;

import java.util.Iterator;

public abstract class ElementVector extends IdentifiedNode implements Iterable<Producer2> {
   public static final ArgumentHolder elementType = new ArgumentHolder(ElementVector.class, 16) {
   };

   public Producer2[] elements;

   public ElementVector() {
      this.elements = ElementArrayBuffer.EMPTY;
   }

   public ElementVector(Producer2[] elements, boolean clone) {
      // With clone false, the caller's array is shared, so later writes to it show through this
      // vector.
      this.elements = (clone ? ElementArrayBuffer.cloneOrEmpty(elements) : elements);
   }

   public ElementVector(ElementArrayBuffer elementVector) {
      // Rejects null explicitly, before toArray is called.
      if (elementVector == null) {
         throw new NullPointerException("'elementVector' cannot be null");
      }
      this.elements = elementVector.toArray();
   }

   @Override
   public int hashCode() {
      // The hash starts at length + 1 and folds elements from last to first as (code * 257) ^
      // hash. An empty vector hashes to 1, and one element with hash h gives 514 ^ h.
      int code = this.elements.length + 1;

      for (int i = this.elements.length; --i >= 0; ) {
         // The producer's create() is called again on each hash computation.
         code = code * 257 ^ this.elements[i].create().hashCode();
      }
      return code;
   }

   @Override
   public Iterator<Producer2> iterator() {
      return new ArraySupport.ArrayIterator<>(this.elements);
   }

   @Override
   public boolean isEqualTo(final IdentifiedNode other) {
      if (!(other instanceof ElementVector)) {
         return false;
      }
      final ElementVector that = (ElementVector) other;
      final int nElements = this.size();
      if (that.size() != nElements) {
         return false;
      }
      IdentifiedNode e1;
      IdentifiedNode e2;
      for (int i = 0; i < nElements; i++) {
         e1 = this.elements[i].create();
         e2 = that.elements[i].create();
         // Elements match when the created nodes are the same object or are equal by isEqualTo.
         // Vectors of different sizes or types have already been rejected.
         if (e1 != e2 && !e1.isEqualTo(e2)) {
            return false;
         }
      }
      return true;
   }

   public int size() {
      return this.elements.length;
   }

   @Override
   public String toString() {
      final int nElements = this.size();

      if (nElements == 0) {
         return "[]";
      }
      final StringBuffer buf = new StringBuffer();
      buf.append('[');
      int i = 0;
      while (true) {
         buf.append(this.elements[i]);
         if (++i >= nElements) {
            break;
         }
         buf.append(", ");
      }
      buf.append(']');
      return buf.toString();
   }

   @Override
   public IdentifiedNode copy() {
      // The copy shares this vector's array instead of cloning it.
      return new ElementVectorCopy(this.elements, false);
   }
}
