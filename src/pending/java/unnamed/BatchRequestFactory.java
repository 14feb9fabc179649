/*
 * Builds HTTP request packets for lists of keys against one base URL. createRequests is the entry
 * point. It sends a lone key through createRequest, which puts the key on the URL. Larger lists
 * are cut into slices, and each slice goes to createBatchRequest as a JSON body, or to
 * createRequest if the slice holds a single key. Any packet that comes back null is dropped, so
 * the result can be shorter than the number of slices.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BatchRequestFactory {
   public static final String TAG = LogTags.forClass(BatchRequestFactory.class);
   public final String baseUrl;
   
   public BatchRequestFactory(String baseUrl) {
      this.baseUrl = baseUrl;
   }

   /**
    * Produces a body of the form {"requests": [key, ...]} together with the key count; an empty
    * list yields null.
    */
   public final Packet createBatchRequest(List<RequestKey> list) {
      if (list.isEmpty()) {
         return null;
      } else {
         try {
            JSONObject body = new JSONObject();
            JSONArray ids = new JSONArray();
            for (RequestKey key : list) {
               ids.put(key.getKey());
            }

            body.put("requests", ids);
            return new Packet(this.baseUrl, body, list.size());
         } catch (JSONException e) {
            LogDispatcher.tagged(TAG).error(e, "Cannot create json object:\n%s", new Object[]{TextUtils.join(", ", list)});
            return null;
         }
      }
   }

   public final Packet createRequest(RequestKey key) {
      // An empty key yields null; otherwise the key's string form is appended directly to baseUrl.
      return key.getKey().isEmpty() ? null : new Packet(this.baseUrl + key);
   }

   public List<Packet> createRequests(List<RequestKey> keys) {
      if (keys.isEmpty()) {
         return Collections.emptyList();
      } else {
         Packet request;
         if (keys.size() == 1) {
            request = this.createRequest(keys.get(0));
            return request == null ? Collections.emptyList() : Collections.singletonList(request);
         } else {
            // Keys are sent in batches of at most 20
            int batchCount = (int)Math.ceil((double)keys.size() * 1.0D / 20.0D);
            // batchCount only sizes the list; for example, 45 keys give ceil(2.25) = 3 slices:
            // [0,20), [20,40) and [40,45).
            List<Packet> requests = new ArrayList<>(batchCount);

            for(int start = 0; start < keys.size(); start += 20) {
               List<RequestKey> batch = keys.subList(start, Math.min(start + 20, keys.size()));
               // A final slice of one key, for example key 21 of 21, is sent as a single URL
               // request rather than a batch.
               if (batch.size() == 1) {
                  request = this.createRequest(batch.get(0));
               } else {
                  request = this.createBatchRequest(batch);
               }

               if (request != null) {
                  requests.add(request);
               }
            }

            return requests;
         }
      }
   }
}
