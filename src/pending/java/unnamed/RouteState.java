/*
 * Closed set of nine stateless route states, each a final nested subclass with a shared INSTANCE.
 * A state differs from the others only by its class, and every variant reaches NamedObject with a
 * null argument.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RouteState extends NamedObject {

    /**
     * The marker is never read; it only gives subclasses a one-argument constructor to call with
     * null.
     */
    public RouteState(DefaultConstructorMarker marker) {
        this();
    }

    public RouteState() {
        // RouteState adds no fields, so every variant's NamedObject part is built from the same
        // null.
        super(null);
    }

    public final static class Variant1 extends RouteState {
        /**
         * Built once at class initialization. The constructor is public, so new Variant1() yields
         * a separate object that an identity check against INSTANCE would not match.
         */
        public static final Variant1 INSTANCE = new Variant1();

        /**
         * super(null) picks RouteState(DefaultConstructorMarker), which then calls RouteState(). Every
         * variant goes through the same chain and hands null to NamedObject.
         */
        public Variant1() {
            super(null);
        }
    }
    public final static class Variant2 extends RouteState {
        public static final Variant2 INSTANCE = new Variant2();

        public Variant2() {
            super(null);
        }
    }


    public final static class Variant3 extends RouteState {
        public static final Variant3 INSTANCE = new Variant3();

        public Variant3() {
            super(null);
        }
    }


    public final static class Variant4 extends RouteState {
        public static final Variant4 INSTANCE = new Variant4();

        public Variant4() {
            super(null);
        }
    }
    public final static class Variant5 extends RouteState {
        public static final Variant5 INSTANCE = new Variant5();

        public Variant5() {
            super(null);
        }
    }
    public final static class Variant6 extends RouteState {
        public static final Variant6 INSTANCE = new Variant6();

        public Variant6() {
            super(null);
        }
    }
    public final static class Variant7 extends RouteState {
        public static final Variant7 INSTANCE = new Variant7();

        public Variant7() {
            super(null);
        }
    }
    public final static class Variant8 extends RouteState {
        public static final Variant8 INSTANCE = new Variant8();

        public Variant8() {
            super(null);
        }
    }
    public final static class Variant9 extends RouteState {
        public static final Variant9 INSTANCE = new Variant9();

        public Variant9() {
            super(null);
        }
    }
}
