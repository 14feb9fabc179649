/*
 * Extends Scheduler3 with a method that formats a millisecond time as text.
 */
package unnamed;

public interface TimeFormatter extends  Scheduler3{
  String formatTime(long timeMs);
}
