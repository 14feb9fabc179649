/*
 * Controls system bar visibility, behaviour and light appearance for a window through an
 * implementation chosen once by SDK level in the constructor: Api35Impl from 35, Api30Impl from
 * 30, Api26Impl from 26 and Api23Impl below that. The public methods only delegate to that
 * implementation. The API 30+ classes drive the window's WindowInsetsController and also mirror
 * changes into decor-view system UI flags when they hold the window; the older ones only change
 * decor-view and window flags. Bit 8 of a types mask goes to the SoftwareKeyboardControllerCompat,
 * not to the bars.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.collection.SimpleArrayMap;
import androidx.core.view.SoftwareKeyboardControllerCompat;

public final class SystemBarsController
{
	public final BaseImpl impl;

	public void show(int types)
	{
		impl.show(types);
	}

	public void setAppearanceLightStatusBars(boolean isLight)
	{
		impl.setAppearanceLightStatusBars(isLight);
	}

	public void hide(int types)
	{
		impl.hide(types);
	}

	public boolean isAppearanceLightStatusBars()
	{
		return impl.isAppearanceLightStatusBars();
	}

	public void setSystemBarsBehavior(int behavior)
	{
		impl.setSystemBarsBehavior(behavior);
	}

	public void setAppearanceLightNavigationBars(boolean isLight)
	{
		impl.setAppearanceLightNavigationBars(isLight);
	}

	public SystemBarsController(Window window, View view)
	{
		super();
		final SoftwareKeyboardControllerCompat compat = new SoftwareKeyboardControllerCompat(view);
		int sdkInt = Build.VERSION.SDK_INT;

		if (sdkInt >= 35)
		{
			this.impl = new Api35Impl(window, this, compat);
		}
		else if (sdkInt >= 30)
		{
			this.impl = new Api30Impl(window, this, compat);
		}
		else if (sdkInt >= 26)
		{
			this.impl = new Api26Impl(window, compat);
		}
		else
		{
			this.impl = new Api23Impl(window, compat);
		}

	}

	/**
	 * Reads the appearance bits directly, unlike Api30Impl, and inherits the controller-only
	 * setSystemBarsBehavior from Api30BehaviorImpl.
	 */
	public static class Api35Impl extends Api30BehaviorImpl
	{
		@Override
		public boolean isAppearanceLightStatusBars()
		{
			return (this.controller.getSystemBarsAppearance() & 8) != 0;
		}

		public Api35Impl(Window window, SystemBarsController compat, SoftwareKeyboardControllerCompat owner)
		{
			super(window, compat, owner);
		}

		public Api35Impl(WindowInsetsController control, SystemBarsController insetsController, SoftwareKeyboardControllerCompat compat)
		{
			super(control, insetsController, compat);
		}
	}

	/**
	 * Sends the behaviour straight to the controller, skipping the decor-view tag and flag
	 * handling of Api30Impl.
	 */
	public static class Api30BehaviorImpl extends Api30Impl
	{

		@Override
		public void setSystemBarsBehavior(int behavior)
		{
			this.controller.setSystemBarsBehavior(behavior);
		}

		public Api30BehaviorImpl(Window window, SystemBarsController compat, SoftwareKeyboardControllerCompat owner)
		{
			super(window, compat, owner);
		}

		public Api30BehaviorImpl(WindowInsetsController control, SystemBarsController insetsController, SoftwareKeyboardControllerCompat compat)
		{
			super(control, insetsController, compat);
		}
	}

	public static class Api30Impl extends BaseImpl
	{

		public final WindowInsetsController controller;

		public final SystemBarsController owner;

		public final SoftwareKeyboardControllerCompat compat;

		public Window window;

		public final SimpleArrayMap < Object, WindowInsetsController.OnControllableInsetsChangedListener > listeners = new SimpleArrayMap < >();

		@Override
		public void show(int types)
		{
			// Bit 8 goes to the keyboard controller; types & -9 clears only bit 8, so a mask of 9
			// shows bit 1 through the controller and the keyboard through compat.
			if ((types & 8) != 0)
			{
				this.compat.show();
			}

			this.controller.show(types & -9);
		}

		@Override
		public void setAppearanceLightStatusBars(boolean isLight)
		{
			// Sets or clears the decor-view flag along with controller appearance bit 8, passing 8
			// as both value and mask so that no other appearance bit changes.
			if (isLight)
			{
				if (this.window != null)
				{
					this.addSystemUiFlag(8192);
				}

				this.controller.setSystemBarsAppearance(8, 8);
			}
			else
			{
				if (this.window != null)
				{
					this.clearSystemUiFlag(8192);
				}

				this.controller.setSystemBarsAppearance(0, 8);
			}

		}

		@Override
		public void hide(int types)
		{
			if ((types & 8) != 0)
			{
				this.compat.hide();
			}

			this.controller.hide(types & -9);
		}

		@Override
		public boolean isAppearanceLightStatusBars()
		{
			this.controller.setSystemBarsAppearance(0, 0);
			return (this.controller.getSystemBarsAppearance() & 8) != 0;
		}

		@Override
		public void setSystemBarsBehavior(int behavior)
		{
			// With a window, the behaviour is kept as a decor-view tag and mapped to flags: 6144
			// is 2048 | 4096, so behaviour 0 clears both, 1 leaves only 2048 and 2 leaves only
			// 4096; other values only set the tag. Without a window the controller receives the
			// behaviour.
			if (this.window != null)
			{
				Window currentWindow = this.window;

				currentWindow.getDecorView().setTag(356039078, behavior);

				switch (behavior)
				{
					case 0:
						this.clearSystemUiFlag(6144);
						break;

					case 1:
						this.clearSystemUiFlag(4096);
						this.addSystemUiFlag(2048);
						break;

					case 2:
						this.clearSystemUiFlag(2048);
						this.addSystemUiFlag(4096);
				}
			}
			else
			{
				this.controller.setSystemBarsBehavior(behavior);
			}

		}

		@Override
		public void setAppearanceLightNavigationBars(boolean isLight)
		{
			if (isLight)
			{
				if (this.window != null)
				{
					this.addSystemUiFlag(16);
				}

				this.controller.setSystemBarsAppearance(16, 16);
			}
			else
			{
				if (this.window != null)
				{
					this.clearSystemUiFlag(16);
				}

				this.controller.setSystemBarsAppearance(0, 16);
			}

		}

		/**
		 * ORs the flag into the decor view's current system UI visibility, leaving other bits
		 * unchanged; clearSystemUiFlag ANDs with the complement. It is only called when window is
		 * set.
		 */
		public void addSystemUiFlag(int systemUiFlag)
		{
			View decorView = this.window.getDecorView();

			decorView.setSystemUiVisibility(systemUiFlag | decorView.getSystemUiVisibility());
		}

		public void clearSystemUiFlag(int systemUiFlag)
		{
			View decorView = this.window.getDecorView();

			decorView.setSystemUiVisibility(~systemUiFlag & decorView.getSystemUiVisibility());
		}

		public Api30Impl(WindowInsetsController controller, SystemBarsController host, SoftwareKeyboardControllerCompat compat)
		{
			super();
			this.controller = controller;
			this.owner = host;
			this.compat = compat;
		}

		/**
		 * This constructor gets the controller from the window and keeps the window, which enables
		 * the decor-view paths; the controller-only constructor leaves window null.
		 */
		public Api30Impl(Window window, SystemBarsController host, SoftwareKeyboardControllerCompat compat)
		{
			this(window.getInsetsController(), host, compat);
			this.window = window;
		}
	}

	public static class Api26Impl extends Api23Impl
	{

		@Override
		public void setAppearanceLightNavigationBars(boolean isLight)
		{
			// Light navigation bars clear one window flag, add another and set decor-view flag 16;
			// turning them off clears only flag 16 and leaves the window flags unchanged.
			if (isLight)
			{
				this.clearWindowFlags(134217728);
				this.addWindowFlags(Integer.MIN_VALUE);
				this.addSystemUiFlag(16);
			}
			else
			{
				this.clearSystemUiFlag(16);
			}

		}

		public Api26Impl(Window window, SoftwareKeyboardControllerCompat compat)
		{
			super(window, compat);
		}
	}

	public static class Api23Impl extends FlagImpl
	{

		/**
		 * Follows the same pattern for the status bar, with flag 8192 and a different window flag
		 * cleared.
		 */
		@Override
		public void setAppearanceLightStatusBars(boolean isLight)
		{
			if (isLight)
			{
				this.clearWindowFlags(67108864);
				this.addWindowFlags(Integer.MIN_VALUE);
				this.addSystemUiFlag(8192);
			}
			else
			{
				this.clearSystemUiFlag(8192);
			}

		}

		@Override
		public boolean isAppearanceLightStatusBars()
		{
			return (this.window.getDecorView().getSystemUiVisibility() & 0x2000) != 0;
		}

		public Api23Impl(Window window, SoftwareKeyboardControllerCompat compat)
		{
			super(window, compat);
		}
	}

	public static class FlagImpl extends BaseImpl
	{

		public final Window window;

		public final SoftwareKeyboardControllerCompat compat;

		@Override
		public void show(int types)
		{
			// Tests each of the ten bits from 1 to 512 in turn; higher bits are ignored, and only
			// bits 1, 2 and 8 have any effect in showLegacyBit.
			for (int i = 1; i <= 512; i <<= 1)
			{
				if ((types & i) != 0)
				{
					this.showLegacyBit(i);
				}
			}

		}

		public final void showLegacyBit(int type)
		{
			switch (type)
			{
				// Bit 1 clears decor-view flag 4 and window flag 1024, whereas hideLegacyBit only
				// adds flag 4 back and leaves the window flags untouched.
				case 1:
					this.clearSystemUiFlag(4);
					this.clearWindowFlags(1024);
					return;

				case 2:
					this.clearSystemUiFlag(2);
					return;

				case 4:
				default:
					return;

				case 8:
					this.compat.show();
			}
		}

		@Override
		public void hide(int types)
		{
			for (int i = 1; i <= 512; i <<= 1)
			{
				if ((types & i) != 0)
				{
					this.hideLegacyBit(i);
				}
			}

		}

		public final void hideLegacyBit(int type)
		{
			switch (type)
			{
				case 1:
					this.addSystemUiFlag(4);
					return;

				case 2:
					this.addSystemUiFlag(2);
					return;

				case 4:
				default:
					return;

				case 8:
					this.compat.hide();
			}
		}

		/**
		 * Uses the same tag and flag mapping as the window path of Api30Impl, with no controller
		 * fallback.
		 */
		@Override
		public void setSystemBarsBehavior(int behavior)
		{
			this.window.getDecorView().setTag(356039078, behavior);

			switch (behavior)
			{
				case 0:
					this.clearSystemUiFlag(6144);
					break;

				case 1:
					this.clearSystemUiFlag(4096);
					this.addSystemUiFlag(2048);
					break;

				case 2:
					this.clearSystemUiFlag(2048);
					this.addSystemUiFlag(4096);
			}

		}

		public void clearSystemUiFlag(int systemUiFlag)
		{
			View decorView = this.window.getDecorView();

			decorView.setSystemUiVisibility(~systemUiFlag & decorView.getSystemUiVisibility());
		}

		public void addSystemUiFlag(int systemUiFlag)
		{
			View decorView = this.window.getDecorView();

			decorView.setSystemUiVisibility(systemUiFlag | decorView.getSystemUiVisibility());
		}

		public void clearWindowFlags(int flags)
		{
			this.window.clearFlags(flags);
		}

		public void addWindowFlags(int flags)
		{
			this.window.addFlags(flags);
		}

		public FlagImpl(Window window, SoftwareKeyboardControllerCompat compat)
		{
			super();
			this.window = window;
			this.compat = compat;
		}
	}

	/**
	 * Subclasses override every method here; setAppearanceLightNavigationBars does nothing by
	 * default, so Api23Impl ignores light navigation bar requests below SDK 26.
	 */
	public static class BaseImpl
	{

		public void show(int types)
		{
			throw null;
		}

		public void hide(int types)
		{
			throw null;
		}

		public void setSystemBarsBehavior(int behavior)
		{
			throw null;
		}

		public boolean isAppearanceLightStatusBars()
		{
			throw null;
		}

		public void setAppearanceLightStatusBars(boolean isLight)
		{
			throw null;
		}

		public void setAppearanceLightNavigationBars(boolean isLight)
		{
		}
	}
}
