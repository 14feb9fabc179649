/*
 * Stores a decimal preference as a string and normalizes values to at most one fractional digit
 * with a dot separator. addItem rewrites each incoming BaseEntry through shortFloatFormat, hands
 * it to the base setting, then marks updateListener pending. getLabel reads the stored string back
 * and reformats it. getCurrent writes the fallback value when nothing is stored.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public abstract class DecimalPreference extends BaseRoadSetting implements LabeledItem2 {
  /**
   * Shared by all instances; the pattern keeps one fractional digit and uses the '.' separator set
   * in the static block, so 12.34 formats as "12.3".
   */
  public static final DecimalFormat shortFloatFormat;
  public static final NumberFormat localeNumberFormat;
  public final DeferredTrigger updateListener;
  
  static {
    DecimalFormatSymbols symbols = new DecimalFormatSymbols();
    symbols.setDecimalSeparator('.');
    DecimalFormat format;
    shortFloatFormat = format = new DecimalFormat("####.#");
    format.setDecimalFormatSymbols(symbols);
    // Used only for stored strings without a dot; grouping is off so digits are read without group
    // separators.
    localeNumberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
    localeNumberFormat.setGroupingUsed(false);
  }
  
  public DecimalPreference(PreferenceStore4 prefs, ResourceAccessor resources, NavigationCallback settings, DeferredTrigger updateListener) {
    super(prefs, resources, settings);
    this.updateListener = updateListener;
  }
  
  @Override
  public void addItem(NamedItem2 item) {
    if (item instanceof BaseEntry) {
      try {
        NumberFormat format = shortFloatFormat;
        float value = format.parse(item.getName()).floatValue();
        // A zero value becomes 0.1, so "0" and "0.0" are stored as "0.1".
        String formatted = format.format(Float.compare(value, 0.0F) == 0 ? 0.1F : value);
        item = new BaseEntry(formatted, formatted, item.isDefaultItem());
      } catch (ParseException e) {
        // Any name that cannot be parsed is replaced by the same "0.1" entry.
        String formatted = shortFloatFormat.format(0.1F);
        item = new BaseEntry(formatted, formatted, item.isDefaultItem());
      } 
    } 
    super.addItem(item);
    // Signals the listener only after the base setting has taken the item.
    updateListener.markPending();
  }
  
  @Override
  public String getLabel() {
    String value = prefs.getDefaultPreferences().getString(getKey2(), getFallbackKey());
    float number = 0.0F;
    try {
      // Dotted strings use the fixed dot format; others, such as "5", go through the
      // default-locale parser. If parsing fails, number stays 0 and the label is "0".
      if (value.contains(".")) {
        DecimalFormat format = shortFloatFormat;
        number = format.parse(value).floatValue();
      } else {
        NumberFormat format = localeNumberFormat;
        number = format.parse(value).floatValue();
      } 
    } catch (ParseException e) {}
    DecimalFormat format = shortFloatFormat;
    return format.format(number).replace(",", ".");
  }
  
  @Override
  public NamedItem2 getCurrent() {
    // An empty or missing stored value is replaced by the fallback, and the resolved item is also
    // pushed to subject so observers see it.
    if (StringUtils3.isNullOrEmpty(prefs.getDefaultPreferences().getString(getKey2(), ""))) {
      prefs.putValue(getKey2(), getFallbackKey());
      NamedItem2 current = super.getCurrent();
      subject.onNext(current);
      return current;
    } 
    return super.getCurrent();
  }
}
