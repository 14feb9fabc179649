/*
 * Abstract holder of common payload fields; each instance starts with two new empty JSON objects
 * for data and extras.
 */
package unnamed;

import org.json.JSONObject;

public abstract class PayloadBase {
   public String id;
   public String type;
   public String name;
   public String label;
   public int version;
   public int priority;
   public JSONObject data = new JSONObject();
   public JSONObject extras = new JSONObject();
}
