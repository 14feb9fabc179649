/*
 * Contract for items exposing a title, a subtitle and a long length.
 */
package unnamed;

public interface SizedText {
   String getTitle();

   long getLength();

   String getSubtitle();
}
