/*
 * Holds the data a point options menu needs: road segment info, navigation info, route distances,
 * an optional blockade, optional favourite dialog params and a map-browsing flag. All fields are
 * final, so an instance is fixed once built. It is Parcelable: writeToParcel and ParamsCreator
 * must read and write the fields in the same order, and any new field must be added to both, and
 * to equals, hashCode and toString, at the same position.
 */
package pl.galnovex.common.map.ui.mvvm.pointoptionsbar.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import pl.galnovex.common.flutter.methodchannel.favorites.data.FavoriteDialogParams;
import pl.galnovex.common.jni.BlockadeInfo;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint;
import pl.galnovex.common.jni.SegmentRoadPointInfo;

import kotlin.jvm.internal.Intrinsics;

public final class PointOptionsBarMenuParams implements Parcelable {

    public final SegmentRoadPointInfo segmentInfo;
    public final NavigationInfo navigationInfo;

    public final BlockadeInfo blockadeInfo;

    public final FavoriteDialogParams favoriteDialogParams;

    public final RouteDistancesBasingOnNewRoutePoint routeDistances;



    public final boolean mapBrowsing;

    /**
     * The parameter order (route distances before blockade, flag before favourite params) matches
     * the parcel order, which lets createFromParcel pass its reads straight in.
     */
    public PointOptionsBarMenuParams(
            SegmentRoadPointInfo segmentRoadPointInfo,
            NavigationInfo navigationInfo,
            RouteDistancesBasingOnNewRoutePoint routeDistance,
            BlockadeInfo blockadeInfo,
            boolean isMapBrowsing,
            FavoriteDialogParams params
    ) {
        // These three throw NullPointerException with the given name when null; blockadeInfo and
        // params may be null.
        Intrinsics.checkNotNull(segmentRoadPointInfo, "segmentInfo");
        Intrinsics.checkNotNull(navigationInfo, "navigationInfo");
        Intrinsics.checkNotNull(routeDistance, "routeDistancesBasingOnNewRoutePoint");
        this.segmentInfo = segmentRoadPointInfo;
        this.navigationInfo = navigationInfo;
        this.routeDistances = routeDistance;
        this.blockadeInfo = blockadeInfo;
        this.mapBrowsing = isMapBrowsing;
        this.favoriteDialogParams = params;
    }


    public final SegmentRoadPointInfo getSegmentInfo() {
        return this.segmentInfo;
    }

    public final NavigationInfo getNavigationInfo() {
        return this.navigationInfo;
    }

    public final BlockadeInfo getBlockadeInfo() {
        return this.blockadeInfo;
    }

    public final FavoriteDialogParams getFavoriteDialogParams() {
        return this.favoriteDialogParams;
    }




    public final RouteDistancesBasingOnNewRoutePoint getRouteDistances() {
        return this.routeDistances;
    }



    public final boolean isMapBrowsing() {
        return this.mapBrowsing;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNull(dest, "dest");
        // The four objects go in as Java serialization, so their types must be Serializable; a
        // null blockadeInfo is written as null and reads back as null.
        dest.writeSerializable(this.segmentInfo);
        dest.writeSerializable(this.navigationInfo);
        dest.writeSerializable(this.routeDistances);
        dest.writeSerializable(this.blockadeInfo);
        // The flag is stored as 1 or 0 and read back as true for any non-zero value.
        dest.writeInt(this.mapBrowsing ? 1 : 0);
        // A presence marker precedes the favourite params: 0 means null with nothing after it, 1
        // means the object's own parcel data follows.
        if (this.favoriteDialogParams == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.favoriteDialogParams.writeToParcel(dest, flags);
        }

    }

    @Override
    public final int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<PointOptionsBarMenuParams> CREATOR = new PointOptionsBarMenuParams.ParamsCreator();

    public static final class ParamsCreator implements Parcelable.Creator<PointOptionsBarMenuParams> {
        @Override
        public final PointOptionsBarMenuParams createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNull(parcel, "parcel");
            // Java evaluates arguments left to right, so these reads run in the same order the
            // values were written. A null read for any of the first three fails in the constructor
            // checks.
            return new PointOptionsBarMenuParams(
                    (SegmentRoadPointInfo) parcel.readSerializable(),
                    (NavigationInfo) parcel.readSerializable(),
                    (RouteDistancesBasingOnNewRoutePoint) parcel.readSerializable(),
                    (BlockadeInfo) parcel.readSerializable(),
                    parcel.readInt() != 0,
                    parcel.readInt() == 0 ? null : FavoriteDialogParams.CREATOR.createFromParcel(parcel)
            );
        }

        @Override
        public final PointOptionsBarMenuParams[] newArray(int size) {
            return new PointOptionsBarMenuParams[size];
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointOptionsBarMenuParams)) {
            return false;
        }

        PointOptionsBarMenuParams otherParams = (PointOptionsBarMenuParams) other;

        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
        // nullable fields compare without a null check.
        if (!Intrinsics.areEqual(segmentInfo, otherParams.segmentInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(navigationInfo, otherParams.navigationInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(routeDistances, otherParams.routeDistances)) {
            return false;
        }
        if (!Intrinsics.areEqual(blockadeInfo, otherParams.blockadeInfo)) {
            return false;
        }

        if (mapBrowsing != otherParams.mapBrowsing) {
            return false;
        }

        if (!Intrinsics.areEqual(this.favoriteDialogParams, otherParams.favoriteDialogParams)) {
            return false;
        }


        return true;
    }

    @Override
    public int hashCode() {
        // The first three fields are dereferenced without a null check because the constructor
        // rejects null for them; the two nullable fields count as 0. Boolean.hashCode gives 1231
        // for true and 1237 for false, so with every other part 0 and mapBrowsing true the result
        // is 31 × 0 + 1231 = 1231, then 31 × 1231 + 0 = 38161.
        int result = segmentInfo.hashCode();

        result = 31 * result + navigationInfo.hashCode();
        result = 31 * result + routeDistances.hashCode();
        result = 31 * result + (blockadeInfo == null ? 0 : blockadeInfo.hashCode());
        result = 31 * result + Boolean.hashCode(mapBrowsing);
        result = 31 * result + (favoriteDialogParams != null ? favoriteDialogParams.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // The route distances label uses the constructor check name
        // routeDistancesBasingOnNewRoutePoint, not the field name.
        return "PointOptionsBarMenuParams(" +
                "segmentInfo=" + segmentInfo +
                ", navigationInfo=" + navigationInfo +
                ", routeDistancesBasingOnNewRoutePoint=" + routeDistances +
                ", blockadeInfo=" + blockadeInfo +
                ", mapBrowsing=" + mapBrowsing +
                ", favoriteDialogParams=" + favoriteDialogParams +
                ")";
    }
}
