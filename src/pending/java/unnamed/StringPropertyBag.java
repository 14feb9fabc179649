/*
 * Keeps string properties keyed by PropertyKey text, with every method synchronized on the
 * instance. putValue removes the key for a null value and ignores an empty string. putInt and
 * putLong write only when the key is absent, while putString and putFloat overwrite. toMap hands
 * out a copy.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class StringPropertyBag {
   public final HashMap<String, String> values;

   public synchronized Map<String, String> toMap() {
      // Returns a copy, so the caller can change it without affecting the bag.
      HashMap<String, String> result = new HashMap<String, String>(this.values);
      return result;
   }

   public synchronized StringPropertyBag putString(PropertyKey key, String value) {
      this.putValue(key.toString(), value);
      return this;
   }

   public synchronized String getString(PropertyKey key) {
      return values.get(key.toString());
   }

   public synchronized boolean containsKey(PropertyKey key) {
      return this.values.containsKey(key.toString());
   }

   public synchronized StringPropertyBag putValue(String key, String value) {
      // Example: after putValue("k", "v"), putValue("k", "") keeps "v", while putValue("k", null)
      // removes the key.
      if (value == null) {
         values.remove(key);
      } else if (value.length() > 0) {
         values.put(key, value);
      }

      return this;
   }

   public synchronized StringPropertyBag putFloat(PropertyKey key, float value) {
      this.putString(key, Float.toString(value));
      return this;
   }

   public synchronized StringPropertyBag putInt(PropertyKey key, int value) {
      // Does not overwrite: a second putInt with the same key is ignored.
      return this.putStringIfAbsent(key, String.valueOf(value));
   }

   public synchronized StringPropertyBag putLong(PropertyKey key, long value) {
      return this.putStringIfAbsent(key, String.valueOf(value));
   }

   public synchronized StringPropertyBag putStringIfAbsent(PropertyKey key, String value) {
      // Re-entering the monitor through containsKey and putString is allowed because Java locks
      // are re-entrant.
      if (!this.containsKey(key)) {
         this.putString(key, value);
      }

      return this;
   }

   public StringPropertyBag(StringPropertyBag propertiesBag) {
      // Starts empty and then copies every entry of the given bag.
      values = new HashMap<String, String>(14);
      values.putAll(propertiesBag.values);
   }

   public StringPropertyBag() {
      values = new HashMap<String, String>(14);
   }
}
