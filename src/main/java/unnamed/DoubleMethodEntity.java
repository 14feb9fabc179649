/*
 * Holds a method name, an optional arguments object and two flags, and compares instances by the
 * values of all four fields. equals, hashCode and toString all read the same four fields, so two
 * instances built from equal inputs are equal and have the same hash. methodName must be non-null,
 * while arguments may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DoubleMethodEntity {

    public final java.lang.String methodName;
    public final java.lang.Object arguments;
    public final boolean onMain;
    public final boolean onMap;

    public final boolean getOnMap() {
        return this.onMap;
    }

    public final java.lang.Object getArguments() {
        return this.arguments;
    }

    public final boolean getOnMain() {
        return this.onMain;
    }
    
    /**
     * checkNotNullParameter throws if methodName is null. arguments is stored as given and may be
     * null.
     */
    public DoubleMethodEntity(java.lang.String methodName, java.lang.Object arguments, boolean onMain, boolean onMap) {
        Intrinsics.checkNotNullParameter(methodName, "methodName");
        this.methodName = methodName;
        this.arguments = arguments;
        this.onMain = onMain;
        this.onMap = onMap;
    }
    
    public final java.lang.String getMethodName() {
        return this.methodName;
    }
    
    @java.lang.Override()
    public java.lang.String toString() {
        java.lang.String methodName = this.methodName;
        java.lang.Object arguments = this.arguments;
        boolean onMain = this.onMain;
        boolean onMap = this.onMap;
        return "DoubleMethodEntity(methodName=" + methodName + ", arguments=" + arguments + ", onMain=" + onMain
                + ", onMap=" + onMap + ")";
    }
    
    @java.lang.Override()
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31, using 0 for a null
        // arguments; e.g. name hash h, null arguments, onMain false and onMap true give
        // ((h*31+0)*31+1237)*31+1231, wrapping on int overflow.
        int result = methodName.hashCode() * 31;
        java.lang.Object arguments = this.arguments;
        return ((result + (arguments == null ? 0 : arguments.hashCode())) * 31 + Boolean.hashCode(onMain)) * 31
                + Boolean.hashCode(onMap);
    }
    
    @java.lang.Override()
    public boolean equals(java.lang.Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof DoubleMethodEntity)) {
            return false;
        }
        DoubleMethodEntity other = (DoubleMethodEntity) p0;
        if (!Intrinsics.areEqual(methodName, other.methodName)) {
            return false;
        }
        // areEqual treats two nulls as equal, so two entities with null arguments match on this
        // field.
        if (!Intrinsics.areEqual(arguments, other.arguments)) {
            return false;
        }
        if (onMain != other.onMain) {
            return false;
        }
        return onMap == other.onMap;
    }
}
