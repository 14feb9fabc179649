/*
 * Camera3AState is an immutable value that holds one set of camera 3A settings: the AE, AF and AWB
 * modes, the flash mode, a metering region list for each of the three, and the three lock flags.
 * The ten-argument constructor does the storing, and the two marker constructors only forward to
 * it. The masked constructor first turns the fields chosen by its bit mask into null. equals and
 * hashCode cover the same ten fields in the same order and treat null as a value of its own. copy
 * always builds a new instance and never changes this one.
 */
package unnamed;

import android.hardware.camera2.params.MeteringRectangle;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable snapshot of the 3A (auto exposure, auto focus, auto white balance) settings,
 * together with flash mode, metering regions and locks.
 */
public final class Camera3AState {
    /**
     * Any field may be null; equals, hashCode and toString all accept null in every field.
     */
    public final AeMode aeMode;
    public final AfMode afMode;
    public final AwbMode awbMode;
    public final FlashMode flashMode;
    /**
     * The region lists are kept as the references that were passed in; no copy is made here.
     */
    public final List<MeteringRectangle> aeRegions;
    public final List<MeteringRectangle> afRegions;
    public final List<MeteringRectangle> awbRegions;

    /**
     * The locks are boxed Booleans, so each one can be null as well as true or false.
     */
    public final Boolean aeLock;
    public final Boolean afLock;
    public final Boolean awbLock;

    /**
     * The DefaultConstructorMarker argument only makes this signature distinct; it is ignored, and
     * the other arguments are forwarded unchanged.
     */
    public Camera3AState(AeMode aeMode, AfMode afMode, AwbMode awbMode, FlashMode flashMode,
                         List list, List list2, List list3, Boolean bool, Boolean bool2,
                         Boolean bool3, DefaultConstructorMarker defaultConstructorMarker) {
        this(aeMode, afMode, awbMode, flashMode, list, list2, list3, bool, bool2, bool3);
    }

    public Camera3AState(AeMode aeMode, AfMode afMode,
                         AwbMode awbMode, FlashMode flashMode,
                         List<MeteringRectangle> aeRegions,
                         List<MeteringRectangle> afRegions,
                         List<MeteringRectangle> awbRegions,
                         Boolean bool, Boolean bool2, Boolean bool3) {
        this.aeMode = aeMode;
        this.afMode = afMode;
        this.awbMode = awbMode;
        this.flashMode = flashMode;
        this.aeRegions = aeRegions;
        this.afRegions = afRegions;
        this.awbRegions = awbRegions;
        this.aeLock = bool;
        this.afLock = bool2;
        this.awbLock = bool3;
    }

    /**
     * Each bit of i that is set replaces one argument with null, from bit 1 for aeMode through bit
     * 512 for awbLock. For example, i = 5 (1 + 4) nulls aeMode and awbMode and keeps the rest.
     */
    public Camera3AState(AeMode aeMode, AfMode afMode, AwbMode awbMode, FlashMode flashMode,
                         List list, List list2, List list3, Boolean bool, Boolean bool2,
                         Boolean bool3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // The last test is written as == 0 with its branches swapped, so it works the same way as
        // the others: bit 512 set gives null.
        this((i & 1) != 0 ? null : aeMode, (i & 2) != 0 ? null : afMode,
                (i & 4) != 0 ? null : awbMode, (i & 8) != 0 ? null : flashMode,
                (i & 16) != 0 ? null : list, (i & 32) != 0 ? null : list2,
                (i & 64) != 0 ? null : list3, (i & 128) != 0 ? null : bool,
                (i & 256) != 0 ? null : bool2, (i & 512) == 0 ? bool3 : null);
    }

    public final AeMode getAeMode() {
        return this.aeMode;
    }

    public final AfMode getAfMode() {
        return this.afMode;
    }

    public final AwbMode getAwbMode() {
        return this.awbMode;
    }

    public final FlashMode getFlashMode() {
        return this.flashMode;
    }

    public final List<MeteringRectangle> getAeRegions() {
        return this.aeRegions;
    }

    public final List<MeteringRectangle> getAfRegions() {
        return this.afRegions;
    }

    public final List<MeteringRectangle> getAwbRegions() {
        return this.awbRegions;
    }

    public final Boolean getAeLock() {
        return this.aeLock;
    }

    public final Boolean getAfLock() {
        return this.afLock;
    }

    public final Boolean getAwbLock() {
        return this.awbLock;
    }

    /**
     * Unlike a copy that takes defaults, every value must be given, and none is taken from this
     * instance; passing null stores null.
     */
    public final Camera3AState copy(AeMode aeMode,
                                             AfMode afMode, AwbMode awbMode,
                                             FlashMode flashMode,
                                             List<MeteringRectangle> aeRegions,
                                             List<MeteringRectangle> afRegions,
                                             List<MeteringRectangle> awbRegions,
                                             Boolean bool, Boolean bool2,
                                             Boolean bool3) {return new Camera3AState(aeMode, afMode,
            awbMode, flashMode, aeRegions, afRegions, awbRegions, bool, bool2, bool3);}


    @Override
    public int hashCode() {
        AeMode aeMode = this.aeMode;
        int i = 0;
        // Each field's hash is added and the running total is multiplied by 31, and a null field
        // adds 0. The modes are hashed through their static hashCodeOf on the unboxed value.
        int hashCode = (aeMode == null ? 0 : AeMode.hashCodeOf(aeMode.unbox())) * 31;
        AfMode afMode = this.afMode;
        int hashCode2 = (hashCode + (afMode == null ? 0 : AfMode.hashCodeOf(afMode.unbox()))) * 31;
        AwbMode awbMode = this.awbMode;
        int hashCode3 = (hashCode2 + (awbMode == null ? 0 : AwbMode.hashCodeOf(awbMode.unbox()))) * 31;
        FlashMode flashMode = this.flashMode;
        int hashCode4 = (hashCode3 + (flashMode == null ? 0 : FlashMode.hashCodeOf(flashMode.unbox()))) * 31;
        List<MeteringRectangle> list = this.aeRegions;
        int hashCode5 = (hashCode4 + (list == null ? 0 : list.hashCode())) * 31;
        List<MeteringRectangle> list2 = this.afRegions;
        int hashCode6 = (hashCode5 + (list2 == null ? 0 : list2.hashCode())) * 31;
        List<MeteringRectangle> list3 = this.awbRegions;
        int hashCode7 = (hashCode6 + (list3 == null ? 0 : list3.hashCode())) * 31;
        Boolean bool = this.aeLock;
        int hashCode8 = (hashCode7 + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.afLock;
        int hashCode9 = (hashCode8 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Boolean bool3 = this.awbLock;
        // The last field is added without the final * 31, the usual form of the 31-based
        // combination.
        if (bool3 != null) {
            i = bool3.hashCode();
        }
        return hashCode9 + i;
    }

    /**
     * Check if this {@link Camera3AState} is equal to another {@link Camera3AState}.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Camera3AState)) {
            return false;
        }
        Camera3AState other = (Camera3AState) obj;
        // Intrinsics.areEqual is null-safe: two nulls are equal, and otherwise it calls equals on
        // the first value.
        if (!Intrinsics.areEqual(this.aeMode, other.aeMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.afMode, other.afMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.awbMode, other.awbMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flashMode, other.flashMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aeRegions, other.aeRegions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.afRegions, other.afRegions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.awbRegions, other.awbRegions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aeLock, other.aeLock)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.afLock, other.afLock)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.awbLock, other.awbLock)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The printed label is State3A, not the class name, so search logs for that prefix.
        return "State3A(aeMode=" + this.aeMode + ", afMode=" + this.afMode + ", awbMode=" + this.awbMode + ", flashMode=" + this.flashMode + ", aeRegions=" + this.aeRegions + ", afRegions=" + this.afRegions + ", awbRegions=" + this.awbRegions + ", aeLock=" + this.aeLock + ", afLock=" + this.afLock + ", awbLock=" + this.awbLock + ")";
    }
}
