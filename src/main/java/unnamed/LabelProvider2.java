/*
 * Interface that supplies a title, a subtitle and a summary as strings.
 */
package unnamed;

public interface LabelProvider2 {
   String getTitle();

   String getSubtitle();

   String getSummary();
}
