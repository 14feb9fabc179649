/*
 * Gson-serializable config whose only field is written as "type", with the value AGNSS.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class AgnssConfig
{

    @SerializedName(value = "type")
    private String positioningType = "AGNSS";
}
