/*
 * Holds a route point description that Gson maps from JSON, with value equality across all seven
 * fields. Getters expose six fields; the entrypoints list is used only by equals, hashCode and
 * toString. A field stays null when its key is absent from the JSON.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Description of a route point as mapped from JSON; each field is read under its SerializedName key.
 */
public final class RoutePointDescription {

    @SerializedName(value = "uid")
    private String uid;
    @SerializedName(value = "balloon_url")
    private String balloonUrl;
    @SerializedName(value = "desc")
    private String description;
    @SerializedName(value = "desc_ext")
    private List<String> descExt;
    @SerializedName(value = "routeId")
    private String routeId;
    @SerializedName(value = "idx")
    private Integer routePointIndex;

    /**
     * Gson fills each element as a map built from one JSON object under the ep key.
     */
    @SerializedName(value = "ep")
    private List<Map<Object, Object>> entrypoints;

    public final String getUid() {
        return uid;
    }

    public final String getBalloonUrl() {
        return balloonUrl;
    }

    public final String getDescription() {
        return description;
    }

    public final List<String> getDescExt() {
        return descExt;
    }

    public final String getRouteId() {
        return routeId;
    }

    public final Integer getRoutePointIndex() {
        return routePointIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof RoutePointDescription)) {
            return false;
        }
        RoutePointDescription other = (RoutePointDescription) obj;

        // Each field is compared with null-aware equality, so two descriptions that have the same
        // fields null are equal. The order differs from declaration order, but all seven fields
        // are checked, and lists and maps compare by content.
        if (!Intrinsics.areEqual(balloonUrl, other.balloonUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(routePointIndex, other.routePointIndex)) {
            return false;
        }
        if (!Intrinsics.areEqual(uid, other.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(descExt, other.descExt)) {
            return false;
        }
        if (!Intrinsics.areEqual(routeId, other.routeId)) {
            return false;
        }
        return Intrinsics.areEqual(entrypoints, other.entrypoints);
    }

    @Override
    public int hashCode() {
        // Starts at 0 and folds in each field in the same order equals checks them, with a null
        // counting as 0. For example, with only uid set to "a" (hash 97) and every other field
        // null, the result is 97 times 31 cubed, which is 2889727. Equal objects get equal hashes
        // because both methods use the same fields.
        int prime = 31;
        int result = 0;
        result = prime * result + ((balloonUrl == null) ? 0 : balloonUrl.hashCode());
        result = prime * result + ((description == null) ? 0 : description.hashCode());
        result = prime * result + ((routePointIndex == null) ? 0 : routePointIndex.hashCode());
        result = prime * result + ((uid == null) ? 0 : uid.hashCode());
        result = prime * result + ((descExt == null) ? 0 : descExt.hashCode());
        result = prime * result + ((routeId == null) ? 0 : routeId.hashCode());
        result = prime * result + ((entrypoints == null) ? 0 : entrypoints.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // balloonUrl is printed under the label url and entrypoints under entrypointsJson.
        return "RoutePointDescription(url=" + balloonUrl + ", description=" + description
                + ", routePointIndex=" + routePointIndex + ", uid=" + uid
                + ", descExt=" + descExt + ", routeId=" + routeId + ", entrypointsJson=" + entrypoints + ")";
    }
}
