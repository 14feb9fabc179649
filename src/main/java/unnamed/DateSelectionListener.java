/*
 * Contract that supplies days and months as RxJava Observables of DialogEntity and receives
 * callbacks for year, month, day and range changes.
 */
package unnamed;

import io.reactivex.Observable;

public interface DateSelectionListener {
  public Observable<DialogEntity> getDays();
  public Observable<DialogEntity> getMonths();
  void onYearSelected(int year);
  void onMonthAdded(int month);
  void onMonthSelected(int month);
  void onMonthRemoved(int month);
  void onDaySelected(DialogEntity day);
  void onDayAdded(DialogEntity day);
  void onDayUpdated(DialogEntity day);
  void onDayRemoved(DialogEntity day);
  void onRangeChanged(DialogEntity weekContainer);
}
