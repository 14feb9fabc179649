/*
 * Linear membership checks over arrays: ints are compared by value, and objects by reference or by
 * equals, allowing null elements.
 */
package unnamed;

public class ArrayUtils2 {

  public static boolean containsInt(int[] array, int item) {
    for (int singleItem : array) {
      if (item == singleItem) {
        return true;
      }
    }

    return false;
  }

  public static <T> boolean containsElement(T[] arr, T targetElement) {
    for (T element : arr) {
      // A null target matches only a null element; a non-null target matches by identity or by
      // equals and skips null elements.
      if (targetElement == element
        || (targetElement != null && element != null && targetElement.equals(element))) {
        return true;
      }
    }
    return false;
  }
}
