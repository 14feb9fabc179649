/*
 * Presents a SupportMenuItem as a framework MenuItem. Most calls forward to wrappedItem and most
 * setters return this, and no item state is kept here except the cached reflection Method. Objects
 * that cross the boundary are wrapped on the way in and unwrapped on the way out: click and expand
 * listeners get items passed through getOrCreateMenuItem, submenus pass through
 * getOrCreateSubMenu, collapsible action views sit inside CollapsibleActionViewWrapper and
 * framework action providers inside ActionProviderWrapper.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ActionProvider;
import android.view.CollapsibleActionView;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Method;
import androidx.core.internal.view.SupportMenuItem;

public class MenuItemWrapper extends MenuWrapper implements MenuItem {
   /**
    * Fixed at construction and never null; every MenuItem call ends up here.
    */
   public final SupportMenuItem wrappedItem;

   /**
    * Looked up on first use by setExclusiveCheckable and reused; stays null if the lookup fails,
    * so the next call tries again.
    */
   public Method exclusiveCheckableMethod;

   public MenuItemWrapper(Context context, SupportMenuItem wrappedItem) {
      super(context);
      // A null item is rejected here rather than failing later on the first forwarded call.
      if (wrappedItem == null) {
         throw new IllegalArgumentException("Wrapped Object can not be null.");
      } else {
         this.wrappedItem = wrappedItem;
      }
   }

   @Override
   public int getItemId() {
      return this.wrappedItem.getItemId();
   }

   @Override
   public int getGroupId() {
      return this.wrappedItem.getGroupId();
   }

   @Override
   public int getOrder() {
      return this.wrappedItem.getOrder();
   }

   /**
    * Returning this rather than the wrapped item keeps chained callers on the framework MenuItem
    * type.
    */
   @Override
   public MenuItem setTitle(CharSequence title) {
      this.wrappedItem.setTitle(title);
      return this;
   }

   @Override
   public MenuItem setTitle(int title) {
      this.wrappedItem.setTitle(title);
      return this;
   }

   @Override
   public CharSequence getTitle() {
      return this.wrappedItem.getTitle();
   }

   @Override
   public MenuItem setTitleCondensed(CharSequence title) {
      this.wrappedItem.setTitleCondensed(title);
      return this;
   }

   @Override
   public CharSequence getTitleCondensed() {
      return this.wrappedItem.getTitleCondensed();
   }

   /**
    * The icon is stored only in the wrapped item; getIcon reads it back from there.
    */
   @Override
   public MenuItem setIcon(Drawable icon) {
      this.wrappedItem.setIcon(icon);
      return this;
   }

   @Override
   public MenuItem setIcon(int iconRes) {
      this.wrappedItem.setIcon(iconRes);
      return this;
   }

   @Override
   public Drawable getIcon() {
      return this.wrappedItem.getIcon();
   }

   /**
    * Tint list and tint mode are forwarded separately, and each getter reports what the wrapped
    * item holds.
    */
   @Override
   public MenuItem setIconTintList(ColorStateList iconTintList) {
      this.wrappedItem.setIconTintList(iconTintList);
      return this;
   }

   @Override
   public ColorStateList getIconTintList() {
      return this.wrappedItem.getIconTintList();
   }

   @Override
   public MenuItem setIconTintMode(PorterDuff.Mode iconTintMode) {
      this.wrappedItem.setIconTintMode(iconTintMode);
      return this;
   }

   @Override
   public PorterDuff.Mode getIconTintMode() {
      return this.wrappedItem.getIconTintMode();
   }

   @Override
   public MenuItem setIntent(Intent intent) {
      this.wrappedItem.setIntent(intent);
      return this;
   }

   @Override
   public Intent getIntent() {
      return this.wrappedItem.getIntent();
   }

   @Override
   public MenuItem setShortcut(char numericChar, char alphaChar) {
      this.wrappedItem.setShortcut(numericChar, alphaChar);
      return this;
   }

   /**
    * Modifier arguments go through unchanged; getNumericModifiers and getAlphabeticModifiers read
    * them back from the wrapped item.
    */
   @Override
   public MenuItem setShortcut(char numericChar, char alphaChar, int numericModifiers, int alphaModifiers) {
      this.wrappedItem.setShortcut(numericChar, alphaChar, numericModifiers, alphaModifiers);
      return this;
   }

   @Override
   public MenuItem setNumericShortcut(char numericChar) {
      this.wrappedItem.setNumericShortcut(numericChar);
      return this;
   }

   @Override
   public MenuItem setNumericShortcut(char numericChar, int numericModifiers) {
      this.wrappedItem.setNumericShortcut(numericChar, numericModifiers);
      return this;
   }

   @Override
   public char getNumericShortcut() {
      return this.wrappedItem.getNumericShortcut();
   }

   @Override
   public int getNumericModifiers() {
      return this.wrappedItem.getNumericModifiers();
   }

   @Override
   public MenuItem setAlphabeticShortcut(char alphaChar) {
      this.wrappedItem.setAlphabeticShortcut(alphaChar);
      return this;
   }

   @Override
   public MenuItem setAlphabeticShortcut(char alphaChar, int alphaModifiers) {
      this.wrappedItem.setAlphabeticShortcut(alphaChar, alphaModifiers);
      return this;
   }

   @Override
   public char getAlphabeticShortcut() {
      return this.wrappedItem.getAlphabeticShortcut();
   }

   @Override
   public int getAlphabeticModifiers() {
      return this.wrappedItem.getAlphabeticModifiers();
   }

   @Override
   public MenuItem setCheckable(boolean checkable) {
      this.wrappedItem.setCheckable(checkable);
      return this;
   }

   @Override
   public boolean isCheckable() {
      return this.wrappedItem.isCheckable();
   }

   @Override
   public MenuItem setChecked(boolean checked) {
      this.wrappedItem.setChecked(checked);
      return this;
   }

   @Override
   public boolean isChecked() {
      return this.wrappedItem.isChecked();
   }

   @Override
   public MenuItem setVisible(boolean visible) {
      return this.wrappedItem.setVisible(visible);
   }

   @Override
   public boolean isVisible() {
      return this.wrappedItem.isVisible();
   }

   @Override
   public MenuItem setEnabled(boolean enabled) {
      this.wrappedItem.setEnabled(enabled);
      return this;
   }

   @Override
   public boolean isEnabled() {
      return this.wrappedItem.isEnabled();
   }

   @Override
   public boolean hasSubMenu() {
      return this.wrappedItem.hasSubMenu();
   }

   @Override
   public SubMenu getSubMenu() {
      // The wrapped item's submenu is passed through getOrCreateSubMenu, so callers get a
      // framework SubMenu.
      return this.getOrCreateSubMenu(this.wrappedItem.getSubMenu());
   }

   @Override
   public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener menuItemClickListener) {
      // A null listener clears the wrapped item's listener; otherwise a new
      // MenuItemClickListenerWrapper is made on each call.
      this.wrappedItem.setOnMenuItemClickListener(menuItemClickListener != null ? new MenuItemWrapper.MenuItemClickListenerWrapper(menuItemClickListener) : null);
      return this;
   }

   @Override
   public ContextMenu.ContextMenuInfo getMenuInfo() {
      return this.wrappedItem.getMenuInfo();
   }

   /**
    * Unlike setShowAsActionFlags below, this variant returns nothing, as the MenuItem interface
    * declares.
    */
   @Override
   public void setShowAsAction(int actionEnum) {
      this.wrappedItem.setShowAsAction(actionEnum);
   }

   @Override
   public MenuItem setShowAsActionFlags(int actionEnum) {
      this.wrappedItem.setShowAsActionFlags(actionEnum);
      return this;
   }

   @Override
   public MenuItem setActionView(View view) {
      // Only CollapsibleActionView instances get the FrameLayout wrapper, so the wrapped item can
      // still send expand and collapse to them; other views and null are passed as they are.
      View actualView = view instanceof CollapsibleActionView ? new MenuItemWrapper.CollapsibleActionViewWrapper(view) : view;
      this.wrappedItem.setActionView((View)actualView);
      return this;
   }

   @Override
   public MenuItem setActionView(int resId) {
      // The wrapped item resolves the resource first; the resulting view is then replaced by a
      // wrapper if it is collapsible, matching setActionView(View).
      this.wrappedItem.setActionView(resId);
      View actionView = this.wrappedItem.getActionView();
      if (actionView instanceof CollapsibleActionView) {
         this.wrappedItem.setActionView(new MenuItemWrapper.CollapsibleActionViewWrapper(actionView));
      }

      return this;
   }

   @Override
   public View getActionView() {
      View actionView = this.wrappedItem.getActionView();
      // Undoes the wrapping from setActionView, so callers get back the view they supplied.
      return (View)(actionView instanceof MenuItemWrapper.CollapsibleActionViewWrapper ? ((MenuItemWrapper.CollapsibleActionViewWrapper)actionView).getView() : actionView);
   }

   @Override
   public MenuItem setContentDescription(CharSequence contentDescription) {
      this.wrappedItem.setContentDescription(contentDescription);
      return this;
   }

   @Override
   public CharSequence getContentDescription() {
      return this.wrappedItem.getContentDescription();
   }

   @Override
   public MenuItem setTooltipText(CharSequence tooltipText) {
      this.wrappedItem.setTooltipText(tooltipText);
      return this;
   }

   @Override
   public CharSequence getTooltipText() {
      return this.wrappedItem.getTooltipText();
   }

   @Override
   public MenuItem setActionProvider(ActionProvider actionProvider) {
      // A wrapper is built on every call, but only a non-null provider is installed; null clears
      // the wrapped item's provider.
      ActionProviderWrapper wrapper = new ActionProviderWrapper(this.context, actionProvider);
      this.wrappedItem.setSupportActionProvider(actionProvider != null ? wrapper : null);
      return this;
   }

   @Override
   public ActionProvider getActionProvider() {
      ActionProvider2 provider = this.wrappedItem.getSupportActionProvider();
      // Providers set directly on the wrapped item without ActionProviderWrapper are reported as
      // null.
      return (ActionProvider)(provider instanceof MenuItemWrapper.ActionProviderWrapper ? ((MenuItemWrapper.ActionProviderWrapper)provider).actionProvider : null);
   }

   @Override
   public boolean expandActionView() {
      return this.wrappedItem.expandActionView();
   }

   @Override
   public boolean collapseActionView() {
      return this.wrappedItem.collapseActionView();
   }

   @Override
   public boolean isActionViewExpanded() {
      return this.wrappedItem.isActionViewExpanded();
   }

   @Override
   public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
      // A null listener clears it; otherwise each callback receives the item converted by
      // getOrCreateMenuItem.
      this.wrappedItem.setOnActionExpandListener(listener != null ? new MenuItemWrapper.ActionExpandListenerWrapper(listener) : null);
      return this;
   }

   /**
    * Reached through reflection on the runtime class of wrappedItem; getDeclaredMethod finds only
    * methods declared on that exact class, not inherited ones.
    */
   public void setExclusiveCheckable(boolean checkable) {
      try {
         if (this.exclusiveCheckableMethod == null) {
            this.exclusiveCheckableMethod = this.wrappedItem.getClass().getDeclaredMethod("setExclusiveCheckable", Boolean.TYPE);
         }

         // The boolean is boxed for invoke; any failure, including a missing method, is logged
         // under the MenuItemWrapper tag and swallowed.
         this.exclusiveCheckableMethod.invoke(this.wrappedItem, checkable);
      } catch (Exception e) {
         Log.w("MenuItemWrapper", "Error while calling setExclusiveCheckable", e);
      }

   }

   /**
    * Adapts a framework expand listener so both callbacks see the item as returned by
    * getOrCreateMenuItem rather than the raw item.
    */
   public class ActionExpandListenerWrapper implements MenuItem.OnActionExpandListener {
      public final MenuItem.OnActionExpandListener listener;

      public ActionExpandListenerWrapper(MenuItem.OnActionExpandListener listener) {
         this.listener = listener;
      }

      @Override
      public boolean onMenuItemActionExpand(MenuItem item) {
         return this.listener.onMenuItemActionExpand(MenuItemWrapper.this.getOrCreateMenuItem(item));
      }

      @Override
      public boolean onMenuItemActionCollapse(MenuItem item) {
         return this.listener.onMenuItemActionCollapse(MenuItemWrapper.this.getOrCreateMenuItem(item));
      }
   }

   /**
    * Same conversion for clicks: the listener's return value is passed back unchanged.
    */
   public class MenuItemClickListenerWrapper implements MenuItem.OnMenuItemClickListener {
      public final MenuItem.OnMenuItemClickListener listener;

      public MenuItemClickListenerWrapper(MenuItem.OnMenuItemClickListener listener) {
         this.listener = listener;
      }

      @Override
      public boolean onMenuItemClick(MenuItem item) {
         return this.listener.onMenuItemClick(MenuItemWrapper.this.getOrCreateMenuItem(item));
      }
   }

   /**
    * Exposes a framework ActionProvider as an ActionProvider2 and relays its visibility changes to
    * a SubUiVisibilityListener.
    */
   public class ActionProviderWrapper extends ActionProvider2 implements ActionProvider.VisibilityListener {
      public final ActionProvider actionProvider;
      public ActionProvider2.SubUiVisibilityListener subUiListener;

      public ActionProviderWrapper(Context context, ActionProvider actionProvider) {
         super(context);
         this.actionProvider = actionProvider;
      }

      @Override
      public boolean isVisible() {
         return this.actionProvider.isVisible();
      }

      @Override
      public View onCreateActionView() {
         return this.actionProvider.onCreateActionView();
      }

      @Override
      public boolean overridesItemVisibility() {
         return this.actionProvider.overridesItemVisibility();
      }

      @Override
      public void onPrepareSubMenu(SubMenu subMenu) {
         // The submenu is converted with getOrCreateSubMenu before the framework provider prepares
         // it.
         this.actionProvider.onPrepareSubMenu(MenuItemWrapper.this.getOrCreateSubMenu(subMenu));
      }

      @Override
      public boolean hasSubMenu() {
         return this.actionProvider.hasSubMenu();
      }

      @Override
      public void setVisibilityListener(ActionProvider2.SubUiVisibilityListener listener) {
         this.subUiListener = listener;
         // This wrapper registers itself as the framework provider's listener and relays to
         // subUiListener; passing null removes the registration.
         this.actionProvider.setVisibilityListener(listener != null ? this : null);
      }

      @Override
      public View onCreateActionView(MenuItem forItem) {
         return this.actionProvider.onCreateActionView(forItem);
      }

      @Override
      public boolean onPerformDefaultAction() {
         return this.actionProvider.onPerformDefaultAction();
      }

      @Override
      public void onActionProviderVisibilityChanged(boolean isVisible) {
         // Drops the event when no sub-UI listener is set.
         if (this.subUiListener != null) {
            this.subUiListener.onActionProviderVisibilityChanged(isVisible);
         }

      }
   }

   /**
    * Adds the original view as a child and forwards expand and collapse to it, so the collapsible
    * view can be handed to code expecting ActionViewListener.
    */
   public static class CollapsibleActionViewWrapper extends FrameLayout implements ActionViewListener {
      public final CollapsibleActionView collapsibleActionView;

      public CollapsibleActionViewWrapper(View wrappedView) {
         // Uses the wrapped view's context; the cast below throws ClassCastException for a view
         // that is not a CollapsibleActionView, which is why callers check instanceof first.
         super(wrappedView.getContext());
         this.collapsibleActionView = (CollapsibleActionView)wrappedView;
         this.addView(wrappedView);
      }

      @Override
      public void onActionViewExpanded() {
         this.collapsibleActionView.onActionViewExpanded();
      }

      @Override
      public void onActionViewCollapsed() {
         this.collapsibleActionView.onActionViewCollapsed();
      }

      /**
       * Returns the original view, used by getActionView to unwrap.
       */
      public View getView() {
         return (View)this.collapsibleActionView;
      }
   }
}
