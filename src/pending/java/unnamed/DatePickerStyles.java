/*
 * Resolves a calendar style resource from the theme through ThemeAttributes and opens its
 * attributes. From their style resource ids it builds an ItemStyle for each of seven roles, plus a
 * Paint set to the default color of the background color state list. Every value is read once in
 * the constructor and then stays fixed.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

/** Stores colors and styles for a date picker. */
public final class DatePickerStyles {

  public final ItemStyle startStyle;
  public final ItemStyle endStyle;
  public final ItemStyle todayStyle;
  public final ItemStyle selectedDayStyle;
  public final ItemStyle rangeStyle;
  public final ItemStyle yearStyle;
  public final ItemStyle headerStyle;
  public final Paint backgroundPaint;

  public DatePickerStyles(Context context) {
    int styleRes =
        ThemeAttributes.resolve(
            context,
            CalendarAttrs.calendarStyle,
            com.google.android.material.datepicker.MaterialCalendar.class.getCanonicalName());
    // The TypedArray is recycled only after the last read at the end of the constructor; reading
    // from it after recycle is not allowed.
    TypedArray a = context.obtainStyledAttributes(styleRes, CalendarStyleables.calendarStyleAttrs);

    // Start styles
    startStyle = ItemStyle.create(context, a.getResourceId(CalendarStyleables.startStyleIndex, 0));

    // End styles
    endStyle = ItemStyle.create(context, a.getResourceId(CalendarStyleables.endStyleIndex, 0));

    // Today styles
    todayStyle = ItemStyle.create(context, a.getResourceId(CalendarStyleables.todayStyleIndex, 0));

    // Selected day styles
    selectedDayStyle = ItemStyle.create(context, a.getResourceId(CalendarStyleables.selectedDayStyleIndex, 0));

    // Background color
    ColorStateList backgroundColor =
        ResourceUtils.resolveColorStateListFromArray(
            context, a, CalendarStyleables.backgroundColorIndex);

    // Range styles
    rangeStyle = ItemStyle.create(context, a.getResourceId(CalendarStyleables.rangeStyleIndex, 0));

    // Year styles
    yearStyle = ItemStyle.create(context, a.getResourceId(CalendarStyleables.yearStyleIndex, 0));

    // Header styles
    headerStyle = ItemStyle.create(context, a.getResourceId(CalendarStyleables.headerStyleIndex, 0));

    backgroundPaint = new Paint();
    // getDefaultColor takes the color for the default state only, so other states in the list do
    // not affect the paint.
    backgroundPaint.setColor(backgroundColor.getDefaultColor());
    a.recycle();
  }
}
