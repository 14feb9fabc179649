/*
 * Links the node held in volatile__3 to nodes of the widgets listed by an eHf widget and to two
 * edge nodes of its own widget. It then computes a value from those links and writes it back to
 * the widget. extends__3 builds the links, gGv reads the yQi list they fill, and instanceof__3
 * passes volatile__3's strictfp__3 to the widget. Each link is recorded both ways: the dependent
 * goes into the target's Yrq and the target into volatile__3's yQi.
 */
package unnamed;

public class LayoutConstraintBuilder extends Hkk {
    public LayoutConstraintBuilder(Okw container) {
        super(container);
    }

    private void connectTo(lig target) {
        volatile__3.Yrq.add(target);
        target.yQi.add(volatile__3);
    }

    @Override
    public void cOc() {
        jnn = null;
        volatile__3.jnn();
    }

    @Override
    public void extends__3() {
        Okw widget = this.hSp_3;
        // Only eHf widgets are handled; for any other widget no links are made.
        if (!(widget instanceof eHf)) {
            return;
        }

        this.volatile__3.hSp = true;
        eHf barrier = (eHf) widget;
        int direction = barrier.ust();
        boolean allowsGone = barrier.lOx();

        // Direction values 0 to 3 select LEFT, RIGHT, TOP or BOTTOM. Values 0 and 2 link to the
        // volatile__3 node of each listed widget's instanceof__3 or cOc, and 1 and 3 to its yio
        // node. Any other value leaves only the hSp flag set.
        switch (direction) {
            case 0:
                this.volatile__3.instanceof__3 = lig.gGv.LEFT;
                for (int i = 0; i < barrier.tqu; i++) {
                    Okw cW = barrier.Jrd[i];
                    // Unless lOx() is true, listed widgets whose say() returns 8 are left out of
                    // the links.
                    if (allowsGone || cW.say() != 8) {
                        lig target = cW.instanceof__3.volatile__3;
                        target.Yrq.add(this.volatile__3);
                        this.volatile__3.yQi.add(target);
                    }
                }
                connectTo(this.hSp_3.instanceof__3.volatile__3);
                connectTo(this.hSp_3.instanceof__3.yio);
                break;
            case 1:
                this.volatile__3.instanceof__3 = lig.gGv.RIGHT;
                for (int i = 0; i < barrier.tqu; i++) {
                    Okw cW = barrier.Jrd[i];
                    if (allowsGone || cW.say() != 8) {
                        lig target = cW.instanceof__3.yio;
                        target.Yrq.add(this.volatile__3);
                        this.volatile__3.yQi.add(target);
                    }
                }
                connectTo(this.hSp_3.instanceof__3.volatile__3);
                connectTo(this.hSp_3.instanceof__3.yio);
                break;
            case 2:
                this.volatile__3.instanceof__3 = lig.gGv.TOP;
                for (int i = 0; i < barrier.tqu; i++) {
                    Okw cW = barrier.Jrd[i];
                    if (allowsGone || cW.say() != 8) {
                        lig target = cW.cOc.volatile__3;
                        target.Yrq.add(this.volatile__3);
                        this.volatile__3.yQi.add(target);
                    }
                }
                connectTo(this.hSp_3.cOc.volatile__3);
                connectTo(this.hSp_3.cOc.yio);
                break;
            case 3:
                this.volatile__3.instanceof__3 = lig.gGv.BOTTOM;
                for (int i = 0; i < barrier.tqu; i++) {
                    Okw cW = barrier.Jrd[i];
                    if (allowsGone || cW.say() != 8) {
                        lig target = cW.cOc.yio;
                        target.Yrq.add(this.volatile__3);
                        this.volatile__3.yQi.add(target);
                    }
                }
                connectTo(this.hSp_3.cOc.volatile__3);
                connectTo(this.hSp_3.cOc.yio);
                break;
        }
    }

    @Override
    public boolean this__2() {
        return false;
    }

    @Override
    public void gGv(Kbi dependency) {
        eHf barrier = (eHf) this.hSp_3;
        int barrierType = barrier.ust();
        int target = -1;
        int maxValue = 0;
        // With yQi holding values 10 and 40 and UYu() returning 5, types 0 and 2 take the minimum
        // for 15, while other types take the maximum for 45.
        for (lig node : this.volatile__3.yQi) {
            int v = node.strictfp__3;
            if (target == -1 || v < target) {
                target = v;
            }
            if (maxValue < v) {
                maxValue = v;
            }
        }
        if (barrierType == 0 || barrierType == 2) {
            this.volatile__3.extends__3(target + barrier.UYu());
        } else {
            this.volatile__3.extends__3(maxValue + barrier.UYu());
        }
    }

    @Override
    public void instanceof__3() {
        Okw widget = this.hSp_3;
        if (widget instanceof eHf) {
            int barrierType = ((eHf) widget).ust();
            // Types 0 and 1 write the value through FUu, all others through ojn.
            if (barrierType == 0 || barrierType == 1) {
                this.hSp_3.FUu(this.volatile__3.strictfp__3);
            } else {
                this.hSp_3.ojn(this.volatile__3.strictfp__3);
            }
        }
    }
}
