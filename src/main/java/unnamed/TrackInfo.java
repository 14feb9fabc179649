/*
 * Holds a request to send: a URL, an optional JSON post body, a retry count and its creation time
 * in milliseconds.
 */
package unnamed;

import org.json.JSONObject;

public class TrackInfo {
   public final String url;
   public final JSONObject postData;
   public final int retries;
   public final long timestamp;

   public TrackInfo(String url) {
      // The URL-only form has no post body and a retry count of 1.
      this(url, null, 1);
   }

   public TrackInfo(String url, JSONObject postData, int retries) {
      this.url = url;
      this.postData = postData;
      this.retries = retries;
      this.timestamp = System.currentTimeMillis();
   }

   public int getRetries() {
      return this.retries;
   }

   public JSONObject getPostData() {
      return this.postData;
   }

   public String getUrl() {
      return this.url;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder("Packet(");
      // A non-null post body is shown as POST with the body. Otherwise the packet is shown as GET
      // with the URL.
      if (this.postData != null) {
         sb.append("type=POST, data=");
         sb.append(this.postData);
      } else {
         sb.append("type=GET, data=");
         sb.append(this.url);
      }

      sb.append(")");
      return sb.toString();
   }
}
