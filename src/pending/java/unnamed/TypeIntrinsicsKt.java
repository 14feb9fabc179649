/*
 * Runtime cast helpers for collection and function types. Each asX method casts an object to a JVM
 * interface. The mutable variants first reject objects tagged with IteratorMarker unless they also
 * carry the matching mutable marker. Failures throw a ClassCastException whose stack trace is
 * passed through Preconditions6.sanitizeStackTrace with this class's name. functionArity maps
 * function interfaces to parameter counts, and asFunction uses it to check a cast to a FunctionN
 * type.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function21;

public class TypeIntrinsicsKt {
	public TypeIntrinsicsKt() {
	}

	public static <T extends Throwable> T sanitizeStackTrace(T throwable) {
		return Preconditions6.sanitizeStackTrace(throwable, TypeIntrinsicsKt.class.getName());
	}

	public static ClassCastException rethrowCce(ClassCastException cce) {
		// The return type lets callers write "throw rethrowCce(...)", but the method itself always
		// throws.
		throw sanitizeStackTrace(cce);
	}

	public static void throwCannotCast(Object o, String targetType) {
		String typeName;
		// A null object is reported as "null", for example "null cannot be cast to
		// kotlin.collections.MutableMap".
		if (o == null) {
			typeName = "null";
		} else {
			Class type = o.getClass();
			typeName = type.getName();
		}

		throwClassCast(typeName + " cannot be cast to " + targetType);
	}

	public static void throwClassCast(String message) {
		throw rethrowCce(new ClassCastException(message));
	}

	public static List asList(Object o) {
		List list;
		try {
			// A null passes the cast and is returned as null.
			list = (List)o;
		} catch (ClassCastException e) {
			throw rethrowCce(e);
		}

		return list;
	}

	public static List asMutableList(Object o) {
		// For example, an object that implements IteratorMarker but not AppSettingsContract is
		// refused before the plain cast is tried.
		if (o instanceof IteratorMarker && !(o instanceof AppSettingsContract)) {
			throwCannotCast(o, "kotlin.collections.MutableList");
		}

		return asList(o);
	}

	public static Collection asCollection(Object o) {
		Collection collection;
		try {
			collection = (Collection)o;
		} catch (ClassCastException e) {
			throw rethrowCce(e);
		}

		return collection;
	}

	public static Collection asMutableCollection(Object o) {
		if (o instanceof IteratorMarker && !(o instanceof BaseMarker2)) {
			throwCannotCast(o, "kotlin.collections.MutableCollection");
		}

		return asCollection(o);
	}

	public static Iterable asIterable(Object o) {
		Iterable iterable;
		try {
			iterable = (Iterable)o;
		} catch (ClassCastException e) {
			throw rethrowCce(e);
		}

		return iterable;
	}

	public static Iterable asMutableIterable(Object o) {
		if (o instanceof IteratorMarker && !(o instanceof NavigationTarget2)) {
			throwCannotCast(o, "kotlin.collections.MutableIterable");
		}

		return asIterable(o);
	}

	public static Map asMap(Object o) {
		Map map;
		try {
			map = (Map)o;
		} catch (ClassCastException e) {
			throw rethrowCce(e);
		}

		return map;
	}

	public static boolean isMutableMap(Object o) {
		// Unlike asMutableMap, this returns false instead of throwing; for example, a Map with
		// IteratorMarker and no MutableMapMarker gives false.
		return o instanceof Map && (!(o instanceof IteratorMarker) || o instanceof MutableMapMarker);
	}

	public static Map asMutableMap(Object o) {
		if (o instanceof IteratorMarker && !(o instanceof MutableMapMarker)) {
			throwCannotCast(o, "kotlin.collections.MutableMap");
		}

		return asMap(o);
	}

	public static int functionArity(Object o) {
		int arity;
		// ArityFunction is checked first, so its getArity result wins over any FunctionN interface
		// it also implements. The chain then tests arities 0 through 22 and returns -1 for
		// anything else.
		if (o instanceof ArityFunction) {
			arity = ((ArityFunction)o).getArity();
		} else if (o instanceof Function0) {
			arity = 0;
		} else if (o instanceof Transformer4) {
			arity = 1;
		} else if (o instanceof BiCallback) {
			arity = 2;
		} else if (o instanceof TriFunction) {
			arity = 3;
		} else if (o instanceof CursorFactory) {
			arity = 4;
		} else if (o instanceof Function52) {
			arity = 5;
		} else if (o instanceof Function6) {
			arity = 6;
		} else if (o instanceof Function82) {
			arity = 7;
		} else if (o instanceof Function8) {
			arity = 8;
		} else if (o instanceof Function9Returning) {
			arity = 9;
		} else if (o instanceof Function10) {
			arity = 10;
		} else if (o instanceof Function11) {
			arity = 11;
		} else if (o instanceof Function12) {
			arity = 12;
		} else if (o instanceof Function13) {
			arity = 13;
		} else if (o instanceof Function14) {
			arity = 14;
		} else if (o instanceof Function15) {
			arity = 15;
		} else if (o instanceof Function16) {
			arity = 16;
		} else if (o instanceof Function17) {
			arity = 17;
		} else if (o instanceof Function18) {
			arity = 18;
		} else if (o instanceof Function19) {
			arity = 19;
		} else if (o instanceof Function20) {
			arity = 20;
		} else if (o instanceof Function21) {
			arity = 21;
		} else {
			if (!(o instanceof Function22)) {
				return -1;
			}

			arity = 22;
		}

		return arity;
	}

	public static boolean isFunctionOfArity(Object o, int arity) {
		// ResultTypeMarker is also required, so an object of the right arity without it fails the
		// check.
		return o instanceof ResultTypeMarker && functionArity(o) == arity;
	}

	public static Object asFunction(Object o, int arity) {
		// Null always passes and is returned unchanged. For example, an object of arity 2 checked
		// against 3 throws with the message naming "kotlin.jvm.functions.Function3".
		if (o != null && !isFunctionOfArity(o, arity)) {
			StringBuilder typeName = new StringBuilder();
			throwCannotCast(o, typeName.append("kotlin.jvm.functions.Function").append(arity).toString());
		}

		return o;
	}
}
