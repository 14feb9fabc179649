/*
 * A KeyValueBundle whose backing map can be written to, one entry at a time or by copying in
 * another bundle's entries.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.Map;

public class MutableValueMap extends KeyValueBundle {
    public MutableValueMap(Map<String, Object> values) {
        super(values);
    }

    public static MutableValueMap empty2(){
        return new MutableValueMap(new ArrayMap<String, Object>());
    }

    public void putAll(KeyValueBundle ab){
        // If either backing map is null, the copy is skipped without throwing.
        if(this.values != null && ab.values != null){
            this.values.putAll(ab.values);
        }
    }

    public void put(String key, Object value){
         this.values.put(key,value);
    }
}
