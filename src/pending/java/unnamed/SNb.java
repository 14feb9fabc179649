/*
 * Each method passes its arguments unchanged to the Ktb static method of the same name and returns
 * whatever that method returns, so behaviour, exceptions and null handling all come from Ktb. The
 * class has no fields, so calls need no set-up and no particular order. The variants with extra
 * int and Object parameters forward those values too.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Unit;

// Static entry points that forward to Ktb.
public final class SNb {
    public static final lYd Yrq(brg source) {
        return Ktb.Yrq(source);
    }

    public static void cOc(lYd target, String s, Throwable e, int i, Object o) {
        Ktb.cOc(target, s, e, i, o);
    }

    public static final void extends__3(lYd target, String s, Throwable e) {
        Ktb.extends__3(target, s, e);
    }

    public static final Tyl gGv(lYd target) {
        return Ktb.gGv(target);
    }

    public static Tyl hSp(lYd target, int i, Object o) {
        return Ktb.hSp(target, i, o);
    }

    public static final void import__2(lYd target) {
        Ktb.import__2(target);
    }

    public static void instanceof__3(brg source, CancellationException e, int i, Object o) {
        Ktb.instanceof__3(source, e, i, o);
    }

    public static final void jnn(brg source, CancellationException e) {
        Ktb.jnn(source, e);
    }

    public static final Object strictfp__3(lYd target, fyc<? super Unit> callback) {
        return Ktb.strictfp__3(target, callback);
    }

    public static tIh this__2(lYd target, boolean flag, sVg handler, int i, Object o) {
        return Ktb.this__2(target, flag, handler, i, o);
    }

    public static final tIh volatile__3(lYd target, tIh handle) {
        return Ktb.volatile__3(target, handle);
    }

    public static final tIh yQi(lYd target, boolean flag, sVg handler) {
        return Ktb.yQi(target, flag, handler);
    }

    public static final void yio(brg source) {
        Ktb.yio(source);
    }
}
