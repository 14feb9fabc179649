/*
 * Binds the subscription screen's views to three sources: per-plan LiveData from a monthly and a
 * yearly product, screen texts from the subscription model, and colors from a theme model. Each
 * observed LiveData has a registration id from 0 to 16, and its change handler sets the bit with
 * the same number in mDirtyFlags. The three setters set bits 17 to 19, and invalidateAll sets bit
 * 20. executeBindings takes and clears those flags, re-reads and re-registers only the values
 * whose masks match, and writes only the views those masks cover. Clicks come in through three
 * ItemClickListener instances and are routed by id in onItemClick.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;

public class ActivitySubscriptionBinding extends SubscriptionBindingBase implements ItemClickListener.ItemClickCallback {
	/**
	 * Null means the layout has no included layouts. It is passed to mapBindings together with
	 * sViewsWithIds.
	 */
	public static final ViewDataBinding.IncludedLayouts includes;
	/**
	 * Maps two layout ids that have no binding expressions to slots 17 and 18 of the mapped view
	 * array. The three-argument constructor hands those slots to the superclass.
	 */
	public static final SparseIntArray sViewsWithIds;
	// Bits 0-16: observed values, 17-19: variables, 20: invalidate all, 21-24: subscribed/unsubscribed branches.
	public long mDirtyFlags;
	/**
	 * Slot 0 of the mapped views. Its background and both orientation helpers follow the accent
	 * text color.
	 */
	public final ConstraintLayout rootLayout;
	/**
	 * Id 3 (yearly). It is wired to shadowView through setClickListenerEnabled with the yearly
	 * action-enabled flag.
	 */
	public final View.OnClickListener clickListener3;
	/**
	 * Id 1 (event handler). It is attached to actionButton only on a full rebind, because that
	 * write is guarded by bit 20 alone.
	 */
	public final View.OnClickListener clickListener1;
	/**
	 * Id 2 (monthly). It is wired to progressView with the monthly action-enabled flag.
	 */
	public final View.OnClickListener clickListener2;

	static {
		includes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.txtSubscriptionActionPL, 17);
		sViewsWithIds.put(R.id.txtSubscriptionActionEU, 18);
	}

	public ActivitySubscriptionBinding(final DataBindingComponent dataBindingComponent, final View view) {
		// Finds 19 views under the given root, indexed by slot. The three-argument constructor
		// consumes the resulting array.
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, includes, sViewsWithIds));
	}

	/**
	 * Registration 14, the theme button color. A change with id 0 sets bit 14. Any other id leaves
	 * the flags alone and returns false.
	 */
	private boolean onChangeField14(LiveData<Integer> field14, int n) {
		if (n == 0) {
			synchronized (this) {
				mDirtyFlags |= 16384L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Registration 15, the theme accent text color. Id 0 sets bit 15.
	 */
	private boolean onChangeField15(LiveData<Integer> field15, int n) {
		if (n == 0) {
			synchronized (this) {
				mDirtyFlags |= 32768L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Computes values in four stages: the monthly product, the screen texts, the yearly product,
	 * and the theme colors. It then fetches the branch colors for the title colors and finally
	 * writes the views. Each view write is guarded by the same mask that computed its value, so a
	 * default null or 0 is never written to a view.
	 */
	@Override
	public void executeBindings() {
		long dirtyFlags;
		// Copying and clearing under the lock means a change that arrives while views are being
		// written sets fresh bits for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		SubscriptionViewModel2 viewModel = this.viewModel;
		ThemeViewModel themeViewModel = this.themeViewModel;
		boolean monthlyActionEnabled;
		String monthlySubtitle;
		String monthlyPrice;
		boolean monthlyPriceVisible;
		String mobileNetworkText;
		String yearlyPrice;
		boolean yearlyPriceVisible;
		boolean yearlyActionEnabled;
		String yearlySubtitle;
		boolean yearlySubscribed;
		boolean monthlySubscribed;
		String subscriptionText;
		String yearlyTitle;
		String monthlyTitle;
		// This mask covers bits 0 to 6, 9 to 14, 16, 17, 19 and 20. Ripple color (0), button color
		// (14) and the theme model (19) are included because the title colors need the subscribed
		// values computed in this block.
		if ((0x1b7e7fL & dirtyFlags) != 0L) {
			if ((dirtyFlags & 0x1a6e09L) != 0L) {
				SubscriptionViewModel monthlyProduct;
				if (viewModel != null) {
					monthlyProduct = viewModel.getMonthlyProduct();
				} else {
					monthlyProduct = null;
				}
				// Each product value is read when its own bit, the view model bit 17 or the
				// full-rebind bit 20 is set. updateLiveDataRegistration then moves observation of
				// that id to the current LiveData, or to none when it is null.
				if ((dirtyFlags & 0x120008L) != 0L) {
					LiveData<Boolean> actionEnabledData;
					if (monthlyProduct != null) {
						actionEnabledData = monthlyProduct.getActionEnabledLiveData();
					} else {
						actionEnabledData = null;
					}
					this.updateLiveDataRegistration(3, actionEnabledData);
					// safeUnbox turns a null Boolean into false, so a missing product or an unset
					// value disables the monthly action.
					monthlyActionEnabled = ViewDataBinding.safeUnbox(actionEnabledData != null ? actionEnabledData.getValue() : null);
				} else {
					monthlyActionEnabled = false;
				}
				if ((dirtyFlags & 0x120200L) != 0L) {
					LiveData<String> subtitleData;
					if (monthlyProduct != null) {
						subtitleData = monthlyProduct.getSubtitleLiveData();
					} else {
						subtitleData = null;
					}
					this.updateLiveDataRegistration(9, subtitleData);
					if (subtitleData != null) {
						monthlySubtitle = subtitleData.getValue();
					} else {
						monthlySubtitle = null;
					}
				} else {
					monthlySubtitle = null;
				}
				if ((dirtyFlags & 0x120400L) != 0L) {
					LiveData<String> titleData;
					if (monthlyProduct != null) {
						titleData = monthlyProduct.getTitleLiveData();
					} else {
						titleData = null;
					}
					this.updateLiveDataRegistration(10, titleData);
					if (titleData != null) {
						monthlyTitle = titleData.getValue();
					} else {
						monthlyTitle = null;
					}
				} else {
					monthlyTitle = null;
				}
				if ((dirtyFlags & 0x120800L) != 0L) {
					LiveData<String> priceData;
					if (monthlyProduct != null) {
						priceData = monthlyProduct.getPriceLiveData();
					} else {
						priceData = null;
					}
					this.updateLiveDataRegistration(11, priceData);
					if (priceData != null) {
						monthlyPrice = priceData.getValue();
					} else {
						monthlyPrice = null;
					}
				} else {
					monthlyPrice = null;
				}
				// Mask 0x1a6001 is bits 0, 13, 14, 17, 19 and 20. The subscribed value is needed
				// both when it changes and when the ripple or button color or the theme model
				// changes, because it selects the monthly title color.
				long monthlySubscribedFlags = dirtyFlags & 0x1a6001L;
				if (monthlySubscribedFlags != 0L) {
					LiveData<Boolean> subscribedData;
					if (monthlyProduct != null) {
						subscribedData = monthlyProduct.getSubscribedLiveData();
					} else {
						subscribedData = null;
					}
					this.updateLiveDataRegistration(13, subscribedData);
					monthlySubscribed = ViewDataBinding.safeUnbox(subscribedData != null ? subscribedData.getValue() : null);
					if (monthlySubscribedFlags != 0L) {
						// Records the branch only in the local flags: bit 24 when subscribed, bit
						// 23 when not. For example, only bit 13 set with a true value gives
						// dirtyFlags 0x1002000, so the branch step later fetches the button color.
						dirtyFlags |= monthlySubscribed ? 16777216L : 8388608L;
					}
					if ((dirtyFlags & 0x122000L) != 0L) {
						// The monthly price is visible only when not subscribed. A null subscribed
						// value unboxes to false, so the price then shows.
						monthlyPriceVisible = ViewDataBinding.safeUnbox(!monthlySubscribed);
					} else {
						monthlyPriceVisible = false;
					}
				} else {
					monthlySubscribed = false;
					monthlyPriceVisible = false;
				}
			} else {
				monthlyActionEnabled = false;
				monthlySubscribed = false;
				monthlySubtitle = null;
				monthlyTitle = null;
				monthlyPrice = null;
				monthlyPriceVisible = false;
			}
			// Screen-level texts come straight from the subscription model. They are keyed by bits
			// 4 and 5 plus 17 and 20, and do not depend on either product.
			if ((dirtyFlags & 0x120010L) != 0L) {
				LiveData<String> mobileNetworkData;
				if (viewModel != null) {
					mobileNetworkData = viewModel.getMobileNetworkText();
				} else {
					mobileNetworkData = null;
				}
				this.updateLiveDataRegistration(4, mobileNetworkData);
				if (mobileNetworkData != null) {
					mobileNetworkText = mobileNetworkData.getValue();
				} else {
					mobileNetworkText = null;
				}
			} else {
				mobileNetworkText = null;
			}
			if ((dirtyFlags & 0x120020L) != 0L) {
				LiveData<String> subscriptionData;
				if (viewModel != null) {
					subscriptionData = viewModel.getSubscriptionText();
				} else {
					subscriptionData = null;
				}
				this.updateLiveDataRegistration(5, subscriptionData);
				if (subscriptionData != null) {
					subscriptionText = subscriptionData.getValue();
				} else {
					subscriptionText = null;
				}
			} else {
				subscriptionText = null;
			}
			// The yearly section mask covers bits 0, 1, 2, 6, 12, 14, 16, 17, 19 and 20. It
			// mirrors the monthly section using registrations 1, 2, 6, 12 and 16.
			if ((0x1b5047L & dirtyFlags) != 0L) {
				SubscriptionViewModel yearlyProduct;
				if (viewModel != null) {
					yearlyProduct = viewModel.getYearlyProduct();
				} else {
					yearlyProduct = null;
				}
				if ((dirtyFlags & 0x120002L) != 0L) {
					LiveData<String> priceData;
					if (yearlyProduct != null) {
						priceData = yearlyProduct.getPriceLiveData();
					} else {
						priceData = null;
					}
					this.updateLiveDataRegistration(1, priceData);
					if (priceData != null) {
						yearlyPrice = priceData.getValue();
					} else {
						yearlyPrice = null;
					}
				} else {
					yearlyPrice = null;
				}
				if ((dirtyFlags & 0x120004L) != 0L) {
					LiveData<String> titleData;
					if (yearlyProduct != null) {
						titleData = yearlyProduct.getTitleLiveData();
					} else {
						titleData = null;
					}
					this.updateLiveDataRegistration(2, titleData);
					if (titleData != null) {
						yearlyTitle = titleData.getValue();
					} else {
						yearlyTitle = null;
					}
				} else {
					yearlyTitle = null;
				}
				// Same role as the monthly mask, with bit 6 (yearly subscribed) in place of bit
				// 13.
				long yearlySubscribedFlags = dirtyFlags & 0x1a4041L;
				if (yearlySubscribedFlags != 0L) {
					LiveData<Boolean> subscribedData;
					if (yearlyProduct != null) {
						subscribedData = yearlyProduct.getSubscribedLiveData();
					} else {
						subscribedData = null;
					}
					this.updateLiveDataRegistration(6, subscribedData);
					yearlySubscribed = ViewDataBinding.safeUnbox(subscribedData != null ? subscribedData.getValue() : null);
					if (yearlySubscribedFlags != 0L) {
						// Bit 22 means yearly subscribed and bit 21 means not subscribed. Both are
						// local only and never stored in mDirtyFlags.
						dirtyFlags |= yearlySubscribed ? 4194304L : 2097152L;
					}
					if ((dirtyFlags & 0x120040L) != 0L) {
						yearlyPriceVisible = ViewDataBinding.safeUnbox(!yearlySubscribed);
					} else {
						yearlyPriceVisible = false;
					}
				} else {
					yearlySubscribed = false;
					yearlyPriceVisible = false;
				}
				if ((dirtyFlags & 0x121000L) != 0L) {
					LiveData<String> subtitleData;
					if (yearlyProduct != null) {
						subtitleData = yearlyProduct.getSubtitleLiveData();
					} else {
						subtitleData = null;
					}
					this.updateLiveDataRegistration(12, subtitleData);
					if (subtitleData != null) {
						yearlySubtitle = subtitleData.getValue();
					} else {
						yearlySubtitle = null;
					}
				} else {
					yearlySubtitle = null;
				}
				if ((dirtyFlags & 0x130000L) != 0L) {
					LiveData<Boolean> actionEnabledData;
					if (yearlyProduct != null) {
						actionEnabledData = yearlyProduct.getActionEnabledLiveData();
					} else {
						actionEnabledData = null;
					}
					this.updateLiveDataRegistration(16, actionEnabledData);
					yearlyActionEnabled = ViewDataBinding.safeUnbox(actionEnabledData != null ? actionEnabledData.getValue() : null);
				} else {
					yearlyActionEnabled = false;
				}
			} else {
				yearlySubscribed = false;
				yearlySubtitle = null;
				yearlyActionEnabled = false;
				yearlyTitle = null;
				yearlyPrice = null;
				yearlyPriceVisible = false;
			}
		} else {
			yearlySubscribed = false;
			yearlySubtitle = null;
			yearlyActionEnabled = false;
			yearlyTitle = null;
			monthlyActionEnabled = false;
			monthlySubscribed = false;
			monthlySubtitle = null;
			monthlyTitle = null;
			monthlyPrice = null;
			monthlyPriceVisible = false;
			mobileNetworkText = null;
			subscriptionText = null;
			yearlyPrice = null;
			yearlyPriceVisible = false;
		}
		LiveData<Integer> rippleColorData;
		Integer rippleColor;
		Integer primaryTextColor;
		LiveData<Integer> buttonColorData;
		Integer buttonColor;
		Integer accentTextColor;
		int accentTextColorInt;
		int rippleColorInt;
		int hintColor;
		int buttonColorInt;
		// The theme section covers bits 0, 7, 8, 14 and 15 plus the theme model bit 19 and full
		// rebind bit 20.
		if ((dirtyFlags & 0x18c181L) != 0L) {
			if ((dirtyFlags & 0x180001L) != 0L) {
				if (themeViewModel != null) {
					rippleColorData = themeViewModel.getRippleColor();
				} else {
					rippleColorData = null;
				}
				this.updateLiveDataRegistration(0, rippleColorData);
				if (rippleColorData != null) {
					rippleColor = rippleColorData.getValue();
				} else {
					rippleColor = null;
				}
				// A null or missing color unboxes to 0. The boxed rippleColor is kept because the
				// title colors are chosen from it.
				rippleColorInt = ViewDataBinding.safeUnbox(rippleColor);
			} else {
				rippleColorData = null;
				rippleColor = null;
				rippleColorInt = 0;
			}
			if ((dirtyFlags & 0x180080L) != 0L) {
				LiveData<Integer> primaryTextColorData;
				if (themeViewModel != null) {
					primaryTextColorData = themeViewModel.getPrimaryTextColor();
				} else {
					primaryTextColorData = null;
				}
				this.updateLiveDataRegistration(7, primaryTextColorData);
				if (primaryTextColorData != null) {
					primaryTextColor = primaryTextColorData.getValue();
				} else {
					primaryTextColor = null;
				}
			} else {
				primaryTextColor = null;
			}
			if ((dirtyFlags & 0x180100L) != 0L) {
				LiveData<Integer> hintColorData;
				if (themeViewModel != null) {
					hintColorData = themeViewModel.getHintColor();
				} else {
					hintColorData = null;
				}
				this.updateLiveDataRegistration(8, hintColorData);
				hintColor = ViewDataBinding.safeUnbox(hintColorData != null ? hintColorData.getValue() : null);
			} else {
				hintColor = 0;
			}
			if ((dirtyFlags & 0x184000L) != 0L) {
				if (themeViewModel != null) {
					buttonColorData = themeViewModel.getButtonColor();
				} else {
					buttonColorData = null;
				}
				this.updateLiveDataRegistration(14, buttonColorData);
				if (buttonColorData != null) {
					buttonColor = buttonColorData.getValue();
				} else {
					buttonColor = null;
				}
				// The boxed buttonColor is also kept because subscribed titles take it.
				buttonColorInt = ViewDataBinding.safeUnbox(buttonColor);
			} else {
				buttonColorData = null;
				buttonColor = null;
				buttonColorInt = 0;
			}
			if ((dirtyFlags & 0x188000L) != 0L) {
				LiveData<Integer> accentTextColorData;
				if (themeViewModel != null) {
					accentTextColorData = themeViewModel.getAccentTextColor();
				} else {
					accentTextColorData = null;
				}
				this.updateLiveDataRegistration(15, accentTextColorData);
				if (accentTextColorData != null) {
					accentTextColor = accentTextColorData.getValue();
				} else {
					accentTextColor = null;
				}
				accentTextColorInt = ViewDataBinding.safeUnbox(accentTextColor);
			} else {
				accentTextColorInt = 0;
				accentTextColor = null;
			}
		} else {
			accentTextColorInt = 0;
			rippleColorInt = 0;
			hintColor = 0;
			buttonColorInt = 0;
			accentTextColor = null;
			rippleColorData = null;
			rippleColor = null;
			primaryTextColor = null;
			buttonColorData = null;
			buttonColor = null;
		}
		// Colors needed only by the subscribed/unsubscribed title branches.
		if ((dirtyFlags & 0x1e00000L) != 0L) {
			// The theme section may have skipped the colors, for example when only bit 13 changed.
			// So a not-subscribed branch (bit 21 or 23) fetches the ripple color and a subscribed
			// branch (bit 22 or 24) fetches the button color, re-registering slot 0 or 14. Without
			// a theme model the fallback LiveData is null as well, so the color stays null.
			if ((dirtyFlags & 0xa00000L) != 0L) {
				LiveData<Integer> branchRippleData = themeViewModel != null ? themeViewModel.getRippleColor() : rippleColorData;
				this.updateLiveDataRegistration(0, branchRippleData);
				if (branchRippleData != null) {
					rippleColor = branchRippleData.getValue();
				}
			}
			if ((dirtyFlags & 0x1400000L) != 0L) {
				LiveData<Integer> branchButtonData = themeViewModel != null ? themeViewModel.getButtonColor() : buttonColorData;
				this.updateLiveDataRegistration(14, branchButtonData);
				if (branchButtonData != null) {
					buttonColor = branchButtonData.getValue();
				}
			}
		}
		// Example: yearly subscribed with a button color of 0xFF00FF00 gives that color for the
		// yearly title, while not subscribed gives the ripple color. A null color unboxes to 0.
		long yearlyTitleColorFlags = dirtyFlags & 0x1a4041L;
		int yearlyTitleColor;
		if (yearlyTitleColorFlags != 0L) {
			yearlyTitleColor = ViewDataBinding.safeUnbox(yearlySubscribed ? buttonColor : rippleColor);
		} else {
			yearlyTitleColor = 0;
		}
		long monthlyTitleColorFlags = dirtyFlags & 0x1a6001L;
		int monthlyTitleColor;
		if (monthlyTitleColorFlags != 0L) {
			monthlyTitleColor = ViewDataBinding.safeUnbox(monthlySubscribed ? buttonColor : rippleColor);
		} else {
			monthlyTitleColor = 0;
		}
		// Primary text color sets the backgrounds of actionIcon and disabledView through color
		// drawables.
		if ((dirtyFlags & 0x180080L) != 0L) {
			ViewAdapter.setBackground(this.actionIcon, ColorUtils2.toColorDrawable(primaryTextColor));
			ViewAdapter.setBackground(this.disabledView, ColorUtils2.toColorDrawable(primaryTextColor));
		}
		// Bit 20 alone guards this write, so the listener is attached only by invalidateAll, which
		// includes the constructor's first pass.
		if ((dirtyFlags & 0x100000L) != 0L) {
			this.actionButton.setOnClickListener(this.clickListener1);
		}
		// The ripple color tints actionButton and colors five text views, including titleView and
		// dynamicView, whose texts are set further down.
		if ((dirtyFlags & 0x180001L) != 0L) {
			ImageViewExtKt.setTint(this.actionButton, rippleColorInt);
			this.titleView.setTextColor(rippleColorInt);
			this.tintView.setTextColor(rippleColorInt);
			this.popupView.setTextColor(rippleColorInt);
			this.gradientView.setTextColor(rippleColorInt);
			this.dynamicView.setTextColor(rippleColorInt);
		}
		if ((dirtyFlags & 0x120010L) != 0L) {
			TextViewHelper.setTextIfChanged(this.titleView, mobileNetworkText);
		}
		if ((dirtyFlags & 0x130000L) != 0L) {
			// The yearly action flag decides, inside setClickListenerEnabled, how clickListener3
			// is applied to shadowView.
			ViewAdapter.setClickListenerEnabled(this.shadowView, this.clickListener3, yearlyActionEnabled);
		}
		if ((dirtyFlags & 0x120008L) != 0L) {
			ViewAdapter.setClickListenerEnabled(this.progressView, this.clickListener2, monthlyActionEnabled);
		}
		if ((dirtyFlags & 0x188000L) != 0L) {
			// The accent color int is passed to both orientation helpers on rootLayout, and its
			// boxed form becomes the background drawable.
			ViewExtensionsKt.setActivityOrientation(this.rootLayout, accentTextColorInt);
			ViewExtensionsKt.applyOrientationForView(this.rootLayout, accentTextColorInt);
			ViewAdapter.setBackground(this.rootLayout, ColorUtils2.toColorDrawable(accentTextColor));
		}
		if ((dirtyFlags & 0x121000L) != 0L) {
			TextViewHelper.setTextIfChanged(this.accentTextView, yearlySubtitle);
		}
		if ((dirtyFlags & 0x180100L) != 0L) {
			this.accentTextView.setTextColor(hintColor);
			this.limitView.setTextColor(hintColor);
		}
		if ((dirtyFlags & 0x120200L) != 0L) {
			TextViewHelper.setTextIfChanged(this.limitView, monthlySubtitle);
		}
		if ((dirtyFlags & 0x120002L) != 0L) {
			TextViewHelper.setTextIfChanged(this.priceView, yearlyPrice);
		}
		// Visibility has its own mask (bits 6, 17, 20), separate from the price text mask, so a
		// subscription change alone does not rewrite the text.
		if ((dirtyFlags & 0x120040L) != 0L) {
			ViewExtensionsKt.setVisibleOrGone(this.priceView, yearlyPriceVisible);
		}
		if ((dirtyFlags & 0x184000L) != 0L) {
			this.priceView.setTextColor(buttonColorInt);
			this.statusView.setTextColor(buttonColorInt);
		}
		if ((dirtyFlags & 0x120800L) != 0L) {
			TextViewHelper.setTextIfChanged(this.statusView, monthlyPrice);
		}
		if ((dirtyFlags & 0x122000L) != 0L) {
			ViewExtensionsKt.setVisibleOrGone(this.statusView, monthlyPriceVisible);
		}
		if ((dirtyFlags & 0x120004L) != 0L) {
			TextViewHelper.setTextIfChanged(this.elementsView, yearlyTitle);
		}
		// Uses the mask saved before the view writes, so the title color updates whenever the
		// subscribed value or either branch color input changed.
		if (yearlyTitleColorFlags != 0L) {
			this.elementsView.setTextColor(yearlyTitleColor);
		}
		if ((dirtyFlags & 0x120400L) != 0L) {
			TextViewHelper.setTextIfChanged(this.footerView, monthlyTitle);
		}
		if (monthlyTitleColorFlags != 0L) {
			this.footerView.setTextColor(monthlyTitleColor);
		}
		if ((dirtyFlags & 0x120020L) != 0L) {
			TextViewHelper.setTextIfChanged(this.dynamicView, subscriptionText);
		}
	}

	/**
	 * Registration 8, the theme hint color. Id 0 sets bit 8.
	 */
	public final boolean onChangeField8(LiveData<Integer> field8, int n) {
		if (n == 0) {
			synchronized (this) {
				mDirtyFlags |= 256L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Registration 6, yearly subscribed. Id 0 sets bit 6.
	 */
	public final boolean onChangeField6(LiveData<Boolean> field6, int n) {
		if (n == 0) {
			synchronized (this) {
				mDirtyFlags |= 64L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Registration 12, yearly subtitle. Id 0 sets bit 12.
	 */
	public final boolean onChangeField12(LiveData<String> field12, int n) {
		if (n == 0) {
			synchronized (this) {
				mDirtyFlags |= 4096L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Stores the handler, marks bit 18, notifies property id 20 (the same id setVariable uses) and
	 * requests a rebind. onItemClick reads the field directly when id 1 fires.
	 */
	@Override
	public void setEventHandler(final VoidAction voidAction) {
		this.eventHandler = voidAction;
		synchronized (this) {
			// Bit 18 is in none of the executeBindings masks. The handler is read only when click id
			// 1 fires, so replacing it updates no view.
			this.mDirtyFlags |= 262144L;
		}
		this.notifyPropertyChanged(20);
		super.requestRebind();
	}

	/**
	 * Registration 13, monthly subscribed. Id 0 sets bit 13.
	 */
	public final boolean onChangeField13(LiveData<Boolean> field13, int n) {
		if (n == 0) {
			synchronized (this) {
				mDirtyFlags |= 8192L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Any set bit counts as pending, including bit 18, which no binding mask reads.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Registration 7, the theme primary text color. Id 0 sets bit 7.
	 */
	public final boolean onChangeField7(LiveData<Integer> field7, int n) {
		if (n == 0) {
			synchronized (this) {
				mDirtyFlags |= 128L;
				return true;
			}
		}
		return false;
	}

	@Override
	public final void onItemClick(final int n, final View view) {
		// Ids come from the three ItemClickListener instances made in the constructor. 1 runs the
		// event handler action, 2 marks the monthly product, 3 the yearly one. Other ids do
		// nothing. Missing view models or products are skipped silently.
		if (n != 1) {
			if (n != 2) {
				if (n != 3) {
					return;
				}
				final SubscriptionViewModel2 viewModel = this.viewModel;
				if (viewModel != null) {
					final SubscriptionViewModel yearlyProduct = viewModel.getYearlyProduct();
					if (yearlyProduct != null) {
						yearlyProduct.markAvailable();
					}
				}
			} else {
				final SubscriptionViewModel2 viewModel2 = this.viewModel;
				if (viewModel2 != null) {
					final SubscriptionViewModel monthlyProduct = viewModel2.getMonthlyProduct();
					if (monthlyProduct != null) {
						monthlyProduct.markAvailable();
					}
				}
			}
		} else {
			final VoidAction eventHandler = this.eventHandler;
			if (eventHandler != null) {
				eventHandler.invoke();
			}
		}
	}

	/**
	 * Registration 9, monthly subtitle. Id 0 sets bit 9.
	 */
	public final boolean onChangeField9(LiveData<String> field9, int n) {
		if (n == 0) {
			synchronized (this) {
				mDirtyFlags |= 512L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Registration 16, yearly action enabled. Id 0 sets bit 16.
	 */
	public final boolean onChangeField16(LiveData<Boolean> field16, int n) {
		if (n == 0) {
			synchronized (this) {
				mDirtyFlags |= 65536L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Registration 2, yearly title. Id 0 sets bit 2.
	 */
	public final boolean onChangeField2(LiveData<String> field2, int n) {
		if (n == 0) {
			synchronized (this) {
				mDirtyFlags |= 4L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Registration 11, monthly price. Id 0 sets bit 11.
	 */
	public final boolean onChangeField11(LiveData<String> field11, int n) {
		if (n == 0) {
			synchronized (this) {
				mDirtyFlags |= 2048L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Registration 1, yearly price. Id 0 sets bit 1.
	 */
	public final boolean onChangeField1(LiveData<String> field1, int n) {
		if (n == 0) {
			synchronized (this) {
				mDirtyFlags |= 2L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Bit 19 appears in every theme mask. The next pass therefore re-reads and re-registers all
	 * five theme colors, dropping observation of the previous model's LiveData.
	 */
	@Override
	public void setThemeViewModel(final ThemeViewModel themeViewModel) {
		this.themeViewModel = themeViewModel;
		synchronized (this) {
			this.mDirtyFlags |= 524288L;
		}
		this.notifyPropertyChanged(59);
		super.requestRebind();
	}

	/**
	 * Registration 5, subscription text. Id 0 sets bit 5.
	 */
	public final boolean onChangeField5(LiveData<String> field5, int n) {
		if (n == 0) {
			synchronized (this) {
				mDirtyFlags |= 32L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Dispatches by registration id, the same ids passed to updateLiveDataRegistration, and casts
	 * the observable to that slot's LiveData type. Ids outside 0 to 16 return false.
	 */
	@Override
	public boolean onFieldChange(final int n, final Object o, final int n2) {
		switch (n) {
			default: {
				return false;
			}
			case 16: {
				return this.onChangeField16((LiveData<Boolean>) o, n2);
			}
			case 15: {
				return this.onChangeField15((LiveData<Integer>) o, n2);
			}
			case 14: {
				return this.onChangeField14((LiveData<Integer>) o, n2);
			}
			case 13: {
				return this.onChangeField13((LiveData<Boolean>) o, n2);
			}
			case 12: {
				return this.onChangeField12((LiveData<String>) o, n2);
			}
			case 11: {
				return this.onChangeField11((LiveData<String>) o, n2);
			}
			case 10: {
				return this.onChangeField10((LiveData<String>) o, n2);
			}
			case 9: {
				return this.onChangeField9((LiveData<String>) o, n2);
			}
			case 8: {
				return this.onChangeField8((LiveData<Integer>) o, n2);
			}
			case 7: {
				return this.onChangeField7((LiveData<Integer>) o, n2);
			}
			case 6: {
				return this.onChangeField6((LiveData<Boolean>) o, n2);
			}
			case 5: {
				return this.onChangeField5((LiveData<String>) o, n2);
			}
			case 4: {
				return this.onChangeField4((LiveData<String>) o, n2);
			}
			case 3: {
				return this.onChangeField3((LiveData<Boolean>) o, n2);
			}
			case 2: {
				return this.onChangeField2((LiveData<String>) o, n2);
			}
			case 1: {
				return this.onChangeField1((LiveData<String>) o, n2);
			}
			case 0: {
				return this.onChangeField0((LiveData<Integer>) o, n2);
			}
		}
	}

	/**
	 * Registration 3, monthly action enabled. Id 0 sets bit 3.
	 */
	public final boolean onChangeField3(LiveData<Boolean> field3, int n) {
		if (n == 0) {
			synchronized (this) {
				mDirtyFlags |= 8L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Registration 10, monthly title. Id 0 sets bit 10.
	 */
	public final boolean onChangeField10(LiveData<String> field10, int n) {
		if (n == 0) {
			synchronized (this) {
				mDirtyFlags |= 1024L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Bit 17 appears in every product and screen-text mask. A new view model therefore re-points
	 * registrations 1 to 6, 9 to 13 and 16 on the next pass.
	 */
	@Override
	public void setViewModel(final SubscriptionViewModel2 viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			this.mDirtyFlags |= 131072L;
		}
		this.notifyPropertyChanged(43);
		super.requestRebind();
	}

	/**
	 * Registration 4, mobile network text. Id 0 sets bit 4.
	 */
	public final boolean onChangeField4(LiveData<String> field4, int n) {
		if (n == 0) {
			synchronized (this) {
				mDirtyFlags |= 16L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Assigns instead of ORing, which drops any pending bits. Bit 20 is in every binding mask, so
	 * every value and view is still recomputed.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1048576L;
		}
		this.requestRebind();
	}

	/**
	 * Registration 0, the theme ripple color. Id 0 sets bit 0.
	 */
	public final boolean onChangeField0(LiveData<Integer> field0, int n) {
		if (n == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Unpacks the mapped view array by slot into the superclass fields. The 17 passed to super
	 * matches registrations 0 to 16.
	 */
	public ActivitySubscriptionBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
		super(dataBindingComponent, view, 17, (View) array[8], (ImageButton) array[1], (TextView) array[16], (TextView) array[15], (ConstraintLayout) array[9], (ConstraintLayout) array[3], (View) array[14], (TextView) array[13], (TextView) array[7], (ConstraintLayout) array[18], (ConstraintLayout) array[17], (TextView) array[10], (TextView) array[4], (TextView) array[11], (TextView) array[6], (TextView) array[12], (TextView) array[5], (TextView) array[2]);
		// All bits are set while the views are prepared. invalidateAll at the end replaces this
		// with bit 20 alone.
		this.mDirtyFlags = -1L;
		// Clears the tags that mapBindings used to locate each bound view.
		this.actionIcon.setTag((Object) null);
		this.actionButton.setTag((Object) null);
		this.titleView.setTag((Object) null);
		this.tintView.setTag((Object) null);
		this.shadowView.setTag((Object) null);
		this.progressView.setTag((Object) null);
		(this.rootLayout = (ConstraintLayout) array[0]).setTag((Object) null);
		this.disabledView.setTag((Object) null);
		this.accentTextView.setTag((Object) null);
		this.limitView.setTag((Object) null);
		this.popupView.setTag((Object) null);
		this.gradientView.setTag((Object) null);
		this.priceView.setTag((Object) null);
		this.statusView.setTag((Object) null);
		this.elementsView.setTag((Object) null);
		this.footerView.setTag((Object) null);
		this.dynamicView.setTag((Object) null);
		this.setRootTag(view);
		// The listeners must exist before invalidateAll, because its pass attaches them to their
		// views.
		this.clickListener3 = new ItemClickListener(this, 3);
		this.clickListener1 = new ItemClickListener(this, 1);
		this.clickListener2 = new ItemClickListener(this, 2);
		this.invalidateAll();
	}

	/**
	 * The three known ids return true even when the value is null. A value of the wrong type
	 * throws ClassCastException from the cast.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (20 == variableId) {
			setEventHandler((VoidAction) variable);
		} else if (59 == variableId) {
			setThemeViewModel((ThemeViewModel) variable);
		} else if (43 == variableId) {
			setViewModel((SubscriptionViewModel2) variable);
		} else {
			return false;
		}
		return true;
	}
}
