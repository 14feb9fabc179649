/*
 * Tries to split a constraint layout's children into independent horizontal and vertical
 * ConstraintAnchorGroups, so that wrap-content sizes can be taken from a single group.
 * solveConstraints first rejects layouts that any child makes unsuitable. It then sorts
 * guidelines, barriers, other helpers and unconstrained widgets into lists and builds groups with
 * resolveAnchor, horizontal first and then vertical. resolveAnchor walks anchor dependents through
 * addDependents, which calls back into the same shared group list. Groups are merged for mergeable
 * widgets, and the largest group fixes the holder's wrap-content width or height.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.widget.ConstraintHelper;

public class ConstraintSolver {
    /**
     * Arguments are parent horizontal, parent vertical, child horizontal and child vertical
     * behaviour. The result is true when either child dimension is FIXED or WRAP_CONTENT, or is
     * MATCH_PARENT while the parent's matching dimension is not WRAP_CONTENT. Example: with parent
     * width WRAP_CONTENT, a child with MATCH_PARENT width and MATCH_CONSTRAINT height fails both
     * tests and gets false.
     */
    public static boolean hasDimensionDependency(ConstraintWidget.DimensionBehaviour dimensionBehaviour, ConstraintWidget.DimensionBehaviour dimensionBehaviour2, ConstraintWidget.DimensionBehaviour dimensionBehaviour3, ConstraintWidget.DimensionBehaviour dimensionBehaviour4) {
        boolean z;
        ConstraintWidget.DimensionBehaviour dimensionBehaviour5 = ConstraintWidget.DimensionBehaviour.FIXED;
        boolean z2 = true;
        // z covers the horizontal test: a MATCH_PARENT child width counts only when the parent
        // width is not WRAP_CONTENT.
        if (dimensionBehaviour3 == dimensionBehaviour5 || dimensionBehaviour3 == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT || (dimensionBehaviour3 == ConstraintWidget.DimensionBehaviour.MATCH_PARENT && dimensionBehaviour != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT)) {
            z = true;
        } else {
            z = false;
        }
        // z2 starts true and is cleared unless the vertical behaviour passes the same three-way
        // test against the parent's vertical behaviour.
        if (dimensionBehaviour4 != dimensionBehaviour5) {
            if (dimensionBehaviour4 != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
                if (dimensionBehaviour4 != ConstraintWidget.DimensionBehaviour.MATCH_PARENT || dimensionBehaviour2 == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
                    z2 = false;
                }
            }
        }
        if (z || z2) {
            return true;
        }
        return false;
    }

    /**
     * i picks the orientation: 0 reads and writes horizontalGroupId and the left and right
     * anchors; any other value uses the vertical fields and the top, baseline and bottom anchors.
     * The given group may be null. The list is changed in place: groups are added, and a group is
     * removed when it is merged away. The returned group is the one the widget belongs to after
     * the call.
     */
    public static ConstraintAnchorGroup resolveAnchor(ConstraintWidget constraintWidget, int i, ArrayList<ConstraintAnchorGroup> arrayList, ConstraintAnchorGroup constraintAnchorGroup) {
        int i2;
        if (i == 0) {
            i2 = constraintWidget.horizontalGroupId;
        } else {
            i2 = constraintWidget.verticalGroupId;
        }
        // The widget already has a group id that differs from the group passed in. The matching
        // group is looked up in the list; the passed group is merged into it and dropped from the
        // list, and the search continues with the existing group. If no group in the list has that
        // id, the passed group is kept as it is.
        if (i2 != -1 && (constraintAnchorGroup == null || i2 != constraintAnchorGroup.getId())) {
            for (int i3 = 0; i3 < arrayList.size(); i3++) {
                ConstraintAnchorGroup constraintAnchorGroup2 = arrayList.get(i3);
                if (constraintAnchorGroup2.getId() == i2) {
                    if (constraintAnchorGroup != null) {
                        constraintAnchorGroup.merge(i, constraintAnchorGroup2);
                        arrayList.remove(constraintAnchorGroup);
                    }
                    constraintAnchorGroup = constraintAnchorGroup2;
                    break;
                }
            }
        } else if (i2 != -1) {
            // The widget's id equals the passed group's id, so the widget was already reached
            // through this group; returning here ends the recursion that addDependents would
            // otherwise start again.
            return constraintAnchorGroup;
        }
        // With no group yet, a helper widget first tries to reuse the group with its own group id
        // for this orientation; failing that, a new group with orientation i is created. In both
        // cases the group is appended to the list.
        if (constraintAnchorGroup == null) {
            if (constraintWidget instanceof ConstraintHelper) {
                int groupId = ((ConstraintHelper) constraintWidget).getGroupId(i);
                if (groupId != -1) {
                    for (int i4 = 0; i4 < arrayList.size(); i4++) {
                        ConstraintAnchorGroup constraintAnchorGroup3 = arrayList.get(i4);
                        if (constraintAnchorGroup3.getId() == groupId) {
                            constraintAnchorGroup = constraintAnchorGroup3;
                            break;
                        }
                    }
                }
            }
            if (constraintAnchorGroup == null) {
                constraintAnchorGroup = new ConstraintAnchorGroup(i);
            }
            arrayList.add(constraintAnchorGroup);
        }
        // Anchors are walked only when addWidget returns true; otherwise the group is returned
        // without changing the widget's group ids.
        if (constraintAnchorGroup.addWidget(constraintWidget)) {
            if (constraintWidget instanceof Guideline2) {
                Guideline2 guideline = (Guideline2) constraintWidget;
                // A guideline's primary anchor passes on its dependents with the orientation
                // flipped: 1 for a guideline of orientation 0, and 0 otherwise.
                guideline.getPrimaryAnchor().addDependents(guideline.getOrientation() == 0 ? 1 : 0, arrayList, constraintAnchorGroup);
            }
            if (i == 0) {
                // The group id is written before the anchors are walked, so a dependent that leads
                // back to this widget hits the early return instead of recursing again.
                constraintWidget.horizontalGroupId = constraintAnchorGroup.getId();
                constraintWidget.left.addDependents(i, arrayList, constraintAnchorGroup);
                constraintWidget.right.addDependents(i, arrayList, constraintAnchorGroup);
            } else {
                constraintWidget.verticalGroupId = constraintAnchorGroup.getId();
                constraintWidget.top.addDependents(i, arrayList, constraintAnchorGroup);
                constraintWidget.baseline.addDependents(i, arrayList, constraintAnchorGroup);
                constraintWidget.bottom.addDependents(i, arrayList, constraintAnchorGroup);
            }
            constraintWidget.center.addDependents(i, arrayList, constraintAnchorGroup);
        }
        return constraintAnchorGroup;
    }

    /**
     * Linear search over the list; the first group with a matching id wins, and null is returned
     * when none matches, including for an id of -1.
     */
    public static ConstraintAnchorGroup findChainById(ArrayList<ConstraintAnchorGroup> arrayList, int i) {
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            ConstraintAnchorGroup constraintAnchorGroup = arrayList.get(i2);
            if (i == constraintAnchorGroup.getId()) {
                return constraintAnchorGroup;
            }
        }
        return null;
    }

    /**
     * Returns false when any child fails hasDimensionDependency or is a VirtualWidget, when one
     * group or none results, or when no dimension could be fixed. It returns true once the
     * holder's wrap-content width or height, or both, has been replaced by a fixed size.
     */
    public static boolean solveConstraints(ConstraintLayoutHolder constraintLayoutHolder, LayoutSolver.MeasureMode measureSpec) {
        ConstraintAnchorGroup constraintAnchorGroup;
        ArrayList<ConstraintWidget> children = constraintLayoutHolder.getChildren();
        int size = children.size();
        // This check runs over all children before any grouping or measuring, so an early false
        // leaves widgets and holder untouched.
        for (int i = 0; i < size; i++) {
            ConstraintWidget constraintWidget = children.get(i);
            if (!hasDimensionDependency(constraintLayoutHolder.getHorizontalDimensionBehaviour(), constraintLayoutHolder.getVerticalDimensionBehaviour(), constraintWidget.getHorizontalDimensionBehaviour(), constraintWidget.getVerticalDimensionBehaviour())) {
                return false;
            }
            if (constraintWidget instanceof VirtualWidget) {
                return false;
            }
        }
        // Lists are created only when needed. arrayList holds guidelines of orientation 1 and
        // arrayList2 those of orientation 0. arrayList3 and arrayList4 hold barriers of
        // orientation 0 and 1 respectively, and every other helper goes into both. arrayList5 and
        // arrayList6 hold widgets with no horizontal or no vertical targets.
        ArrayList arrayList = null;
        ArrayList arrayList2 = null;
        ArrayList arrayList3 = null;
        ArrayList arrayList4 = null;
        ArrayList arrayList5 = null;
        ArrayList arrayList6 = null;
        for (int i2 = 0; i2 < size; i2++) {
            ConstraintWidget constraintWidget2 = children.get(i2);
            if (!hasDimensionDependency(constraintLayoutHolder.getHorizontalDimensionBehaviour(), constraintLayoutHolder.getVerticalDimensionBehaviour(), constraintWidget2.getHorizontalDimensionBehaviour(), constraintWidget2.getVerticalDimensionBehaviour())) {
                ConstraintLayoutHolder.measure(0, constraintWidget2, measureSpec, constraintLayoutHolder.measurer, LayoutSolver.Pass.MEASURE);
            }
            boolean z = constraintWidget2 instanceof Guideline2;
            if (z) {
                Guideline2 guideline = (Guideline2) constraintWidget2;
                if (guideline.getOrientation() == 0) {
                    if (arrayList2 == null) {
                        arrayList2 = new ArrayList();
                    }
                    arrayList2.add(guideline);
                }
                if (guideline.getOrientation() == 1) {
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    arrayList.add(guideline);
                }
            }
            if (constraintWidget2 instanceof ConstraintHelper) {
                if (constraintWidget2 instanceof Barrier2) {
                    Barrier2 barrier = (Barrier2) constraintWidget2;
                    if (barrier.getOrientation() == 0) {
                        if (arrayList3 == null) {
                            arrayList3 = new ArrayList();
                        }
                        arrayList3.add(barrier);
                    }
                    if (barrier.getOrientation() == 1) {
                        if (arrayList4 == null) {
                            arrayList4 = new ArrayList();
                        }
                        arrayList4.add(barrier);
                    }
                } else {
                    ConstraintHelper constraintHelper = (ConstraintHelper) constraintWidget2;
                    if (arrayList3 == null) {
                        arrayList3 = new ArrayList();
                    }
                    arrayList3.add(constraintHelper);
                    if (arrayList4 == null) {
                        arrayList4 = new ArrayList();
                    }
                    arrayList4.add(constraintHelper);
                }
            }
            // Guidelines and barriers are left out of the unconstrained lists because their own
            // lists already seed groups for them.
            if (constraintWidget2.left.target == null && constraintWidget2.right.target == null && !z && !(constraintWidget2 instanceof Barrier2)) {
                if (arrayList5 == null) {
                    arrayList5 = new ArrayList();
                }
                arrayList5.add(constraintWidget2);
            }
            if (constraintWidget2.top.target == null && constraintWidget2.bottom.target == null && constraintWidget2.baseline.target == null && !z && !(constraintWidget2 instanceof Barrier2)) {
                if (arrayList6 == null) {
                    arrayList6 = new ArrayList();
                }
                arrayList6.add(constraintWidget2);
            }
        }
        // Shared list of groups that every resolveAnchor call below reads and changes; its final
        // contents decide the result.
        ArrayList<ConstraintAnchorGroup> arrayList7 = new ArrayList<>();
        // Orientation-1 guidelines seed horizontal groups here, while orientation-0 guidelines are
        // only resolved vertically further down.
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                resolveAnchor((Guideline2) it.next(), 0, arrayList7, null);
            }
        }
        if (arrayList3 != null) {
            Iterator it2 = arrayList3.iterator();
            while (it2.hasNext()) {
                ConstraintHelper constraintHelper2 = (ConstraintHelper) it2.next();
                // Each helper gets a group, adds its own grouping through applyToGroup, and then
                // has that group's anchors updated against the full list.
                ConstraintAnchorGroup constraintAnchorGroupResolveAnchor = resolveAnchor(constraintHelper2, 0, arrayList7, null);
                constraintHelper2.applyToGroup(arrayList7, 0, constraintAnchorGroupResolveAnchor);
                constraintAnchorGroupResolveAnchor.updateAnchors(arrayList7);
            }
        }
        // Widgets depending on the parent's left, right and center anchors are grouped
        // horizontally, before any vertical grouping starts.
        ConstraintAnchor anchor = constraintLayoutHolder.getAnchor(ConstraintAnchor.AnchorType.LEFT);
        if (anchor.getDependents() != null) {
            for (ConstraintAnchor constraintAnchor : anchor.getDependents()) {
                resolveAnchor(constraintAnchor.owner, 0, arrayList7, null);
            }
        }
        ConstraintAnchor anchor2 = constraintLayoutHolder.getAnchor(ConstraintAnchor.AnchorType.RIGHT);
        if (anchor2.getDependents() != null) {
            for (ConstraintAnchor constraintAnchor2 : anchor2.getDependents()) {
                resolveAnchor(constraintAnchor2.owner, 0, arrayList7, null);
            }
        }
        ConstraintAnchor anchor3 = constraintLayoutHolder.getAnchor(ConstraintAnchor.AnchorType.CENTER);
        if (anchor3.getDependents() != null) {
            for (ConstraintAnchor constraintAnchor3 : anchor3.getDependents()) {
                resolveAnchor(constraintAnchor3.owner, 0, arrayList7, null);
            }
        }
        // Widgets without left or right targets were not reached through any anchor above, so each
        // is grouped here on its own.
        if (arrayList5 != null) {
            Iterator it3 = arrayList5.iterator();
            while (it3.hasNext()) {
                resolveAnchor((ConstraintWidget) it3.next(), 0, arrayList7, null);
            }
        }
        // The vertical pass repeats the same order: guidelines, helpers, the parent's top,
        // baseline, bottom and center dependents, then widgets without vertical targets.
        if (arrayList2 != null) {
            Iterator it4 = arrayList2.iterator();
            while (it4.hasNext()) {
                resolveAnchor((Guideline2) it4.next(), 1, arrayList7, null);
            }
        }
        if (arrayList4 != null) {
            Iterator it5 = arrayList4.iterator();
            while (it5.hasNext()) {
                ConstraintHelper constraintHelper3 = (ConstraintHelper) it5.next();
                ConstraintAnchorGroup constraintAnchorGroupResolveAnchor2 = resolveAnchor(constraintHelper3, 1, arrayList7, null);
                constraintHelper3.applyToGroup(arrayList7, 1, constraintAnchorGroupResolveAnchor2);
                constraintAnchorGroupResolveAnchor2.updateAnchors(arrayList7);
            }
        }
        ConstraintAnchor anchor4 = constraintLayoutHolder.getAnchor(ConstraintAnchor.AnchorType.TOP);
        if (anchor4.getDependents() != null) {
            for (ConstraintAnchor constraintAnchor4 : anchor4.getDependents()) {
                resolveAnchor(constraintAnchor4.owner, 1, arrayList7, null);
            }
        }
        ConstraintAnchor anchor5 = constraintLayoutHolder.getAnchor(ConstraintAnchor.AnchorType.BASELINE);
        if (anchor5.getDependents() != null) {
            for (ConstraintAnchor constraintAnchor5 : anchor5.getDependents()) {
                resolveAnchor(constraintAnchor5.owner, 1, arrayList7, null);
            }
        }
        ConstraintAnchor anchor6 = constraintLayoutHolder.getAnchor(ConstraintAnchor.AnchorType.BOTTOM);
        if (anchor6.getDependents() != null) {
            for (ConstraintAnchor constraintAnchor6 : anchor6.getDependents()) {
                resolveAnchor(constraintAnchor6.owner, 1, arrayList7, null);
            }
        }
        ConstraintAnchor anchor7 = constraintLayoutHolder.getAnchor(ConstraintAnchor.AnchorType.CENTER);
        if (anchor7.getDependents() != null) {
            for (ConstraintAnchor constraintAnchor7 : anchor7.getDependents()) {
                resolveAnchor(constraintAnchor7.owner, 1, arrayList7, null);
            }
        }
        if (arrayList6 != null) {
            Iterator it6 = arrayList6.iterator();
            while (it6.hasNext()) {
                resolveAnchor((ConstraintWidget) it6.next(), 1, arrayList7, null);
            }
        }
        // For each mergeable widget that has both a horizontal and a vertical group, the vertical
        // group is merged into the horizontal one with orientation 0. The vertical group is then
        // marked with state 2, and the horizontal group is removed from the list.
        for (int i3 = 0; i3 < size; i3++) {
            ConstraintWidget constraintWidget3 = children.get(i3);
            if (constraintWidget3.isGroupMergeable() && (constraintAnchorGroup = findChainById(arrayList7, constraintWidget3.horizontalGroupId)) != null) {
                ConstraintAnchorGroup constraintAnchorGroupFindChainById = findChainById(arrayList7, constraintWidget3.verticalGroupId);
                if (constraintAnchorGroupFindChainById != null) {
                    constraintAnchorGroup.merge(0, constraintAnchorGroupFindChainById);
                    constraintAnchorGroupFindChainById.setState(2);
                    arrayList7.remove(constraintAnchorGroup);
                }
            }
        }
        // Zero or one group means the layout did not split, so the caller gets false.
        if (arrayList7.size() <= 1) {
            return false;
        }
        ConstraintAnchorGroup constraintAnchorGroup2 = null;
        // Only groups whose orientation is not 1 are sized here. Each is unlocked first and sized
        // with the holder's pass count, and the comparison is strictly greater, so ties keep the
        // earlier group. Example: sizes 120, 300 and 300 pick the first 300 group, and the holder
        // becomes FIXED with width 300. If every size is 0, no group is picked and the width stays
        // WRAP_CONTENT.
        if (constraintLayoutHolder.getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
            int size2 = arrayList7.size();
            int iComputeSize = 0;
            for (int i4 = 0; i4 < size2; i4++) {
                ConstraintAnchorGroup constraintAnchorGroup3 = arrayList7.get(i4);
                if (constraintAnchorGroup3.getOrientation() != 1) {
                    constraintAnchorGroup3.setLocked(false);
                    int iComputeSize2 = constraintAnchorGroup3.computeSize(constraintLayoutHolder.getPassCount(), 0);
                    if (iComputeSize2 > iComputeSize) {
                        constraintAnchorGroup2 = constraintAnchorGroup3;
                        iComputeSize = iComputeSize2;
                    }
                }
            }
            if (constraintAnchorGroup2 != null) {
                constraintLayoutHolder.setHorizontalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.FIXED);
                constraintLayoutHolder.setWidth(iComputeSize);
                constraintAnchorGroup2.setLocked(true);
            } else {
                constraintAnchorGroup2 = null;
            }
        }
        ConstraintAnchorGroup constraintAnchorGroup4 = null;
        // Same selection for height, over groups whose orientation is not 0, sized along dimension
        // 1.
        if (constraintLayoutHolder.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
            int size3 = arrayList7.size();
            int iComputeSize3 = 0;
            for (int i5 = 0; i5 < size3; i5++) {
                ConstraintAnchorGroup constraintAnchorGroup5 = arrayList7.get(i5);
                if (constraintAnchorGroup5.getOrientation() != 0) {
                    constraintAnchorGroup5.setLocked(false);
                    int iComputeSize4 = constraintAnchorGroup5.computeSize(constraintLayoutHolder.getPassCount(), 1);
                    if (iComputeSize4 > iComputeSize3) {
                        constraintAnchorGroup4 = constraintAnchorGroup5;
                        iComputeSize3 = iComputeSize4;
                    }
                }
            }
            if (constraintAnchorGroup4 != null) {
                constraintLayoutHolder.setVerticalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.FIXED);
                constraintLayoutHolder.setHeight(iComputeSize3);
                constraintAnchorGroup4.setLocked(true);
            }
        }
        // True if at least one of the two wrap-content dimensions was replaced by a fixed size.
        if (constraintAnchorGroup2 == null && constraintAnchorGroup4 == null) {
            return false;
        }
        return true;
    }
}
