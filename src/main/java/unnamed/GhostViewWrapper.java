/*
 * Reaches the hidden android.view.GhostView class through reflection to add and remove ghost
 * views, and wraps each added view as a VisibilityTarget. The class and both methods are looked up
 * lazily, once each, and cached in static fields. The checked flags are set even when a lookup
 * fails, so later calls skip it, and removeGhost then does nothing while addGhost returns null.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GhostViewWrapper
  implements VisibilityTarget
{

  public static Class<?> ghostViewClass;
  public static boolean  addGhostChecked;
  public static boolean  classLoaded;
  public static Method   addGhostMethod;
  public static Method    removeGhostMethod;
  public static boolean   removeGhostChecked;
  public final   View     view;

  public GhostViewWrapper( View view)
  {
     this.view = view;
  }

  @SuppressLint("BanUncheckedReflection")
  public static void  removeGhost( View t )
  {
    ensureRemoveGhostMethod();
    Method method = removeGhostMethod;
    if(method != null) {
      try {
        // The reflected method is static, so the receiver is null. An exception thrown inside
        // removeGhost is rethrown unchecked with its cause, while an access failure is ignored.
        method.invoke(null, t);
      } catch (IllegalAccessException unused) {
      } catch (InvocationTargetException e) {
        throw new RuntimeException(e.getCause());
      }
    }
  }

  @SuppressLint("BanUncheckedReflection")
  public static VisibilityTarget  addGhost( View t, ViewGroup ao, Matrix matrix )
  {
    ensureAddGhostMethod();
    Method method = addGhostMethod;
    if(method != null) {
      try {
        // The reflected addGhost returns the ghost view, which is wrapped so callers can set its
        // visibility.
        return new GhostViewWrapper((View) method.invoke(null, t, ao, matrix));
      } catch (IllegalAccessException unused) {
        return null;
      } catch (InvocationTargetException e) {
        throw new RuntimeException(e.getCause());
      }
    } else {
      return null;
    }
  }

  public static void  loadGhostClass()
  {
    if (!classLoaded) {
      try {
        ghostViewClass = Class.forName("android.view.GhostView");
      } catch (ClassNotFoundException e) {
        Log.i("GhostViewApi21", "Failed to retrieve GhostView class", e);
      }
      // Set after the attempt whether or not it succeeded, so a missing class is looked up only
      // once.
      classLoaded = true;
    }
  }

  public static void ensureAddGhostMethod()
  {
    if (!addGhostChecked) {
      try {
        loadGhostClass();
        addGhostMethod = ghostViewClass.getDeclaredMethod("addGhost", View.class, ViewGroup.class, Matrix.class);
        addGhostMethod.setAccessible(true);
      } catch (NoSuchMethodException e) {
        Log.i("GhostViewApi21", "Failed to retrieve addGhost method", e);
      }
      addGhostChecked = true;
    }
  }

  public static void ensureRemoveGhostMethod()
  {
    if (!removeGhostChecked) {
      try {
        loadGhostClass();
        removeGhostMethod = ghostViewClass.getDeclaredMethod("removeGhost", View.class);
        removeGhostMethod.setAccessible(true);
      } catch (NoSuchMethodException e) {
        Log.i("GhostViewApi21", "Failed to retrieve removeGhost method", e);
      }
      removeGhostChecked = true;
    }
  }

  @Override
  public void attach(ViewGroup viewGroup, View view) {}

  @Override
  public void setVisibility(int visibility)
  {
    view.setVisibility(visibility);

  }
}
