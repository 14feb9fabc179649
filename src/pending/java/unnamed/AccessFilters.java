/*
 * Answers reflective access questions. canAccess delegates to one AccessChecker chosen when that
 * class is initialized: on Java 9 or later it calls AccessibleObject.canAccess(Object) through
 * reflection, otherwise, or when that method cannot be found, a checker returning true is used.
 * resolveAccess walks AccessRule objects in list order.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public class AccessFilters {
   public static boolean canAccess(AccessibleObject target, Object instance) {
      return AccessFilters.AccessChecker.INSTANCE.canAccess(target, instance);
   }

   /**
    * The first rule giving anything other than INDECISIVE wins and later rules are skipped; an
    * empty list, or all INDECISIVE, yields ALLOW.
    */
   public static AccessRule.Decision resolveAccess(List<AccessRule> accessRules, Class<?> klazz) {
      Iterator<AccessRule> iterator = accessRules.iterator();

      AccessRule.Decision res;
      do {
         if (!iterator.hasNext()) {
            return AccessRule.Decision.ALLOW;
         }

         AccessRule rule = iterator.next();
         res = rule.evaluate(klazz);
      } while (res == AccessRule.Decision.INDECISIVE);

      return res;
   }

   public abstract static class AccessChecker {
      public static final AccessFilters.AccessChecker INSTANCE;

      static {
         AccessFilters.AccessChecker checker;
         if (JavaVersion.isJava9OrLater()) {
            try {
               Class[] parameterTypes = new Class[]{Object.class};
               // Looking the method up by name lets this class load on runtimes without it; the
               // Method is fetched once and reused by every call.
               final Method canAccessMethod = AccessibleObject.class.getDeclaredMethod("canAccess", parameterTypes);
               checker = new AccessFilters.AccessChecker() {
                  @Override
                  public boolean canAccess(AccessibleObject target, Object instance) {
                     try {
                        return ((Boolean)canAccessMethod.invoke(target, instance)).booleanValue();
                     } catch (Exception e) {
                        throw new RuntimeException("Failed invoking canAccess", e);
                     }
                  }
               };
            } catch (NoSuchMethodException e) {
               checker = null;
            }
         } else {
            checker = null;
         }
         // Without a usable canAccess method every object is treated as accessible
         INSTANCE = checker == null ? new AccessFilters.AccessChecker() {
            @Override
            public boolean canAccess(AccessibleObject target, Object instance) {
               return true;
            }
         } : checker;
      }

      public abstract boolean canAccess(AccessibleObject target, Object instance);

   }
}
