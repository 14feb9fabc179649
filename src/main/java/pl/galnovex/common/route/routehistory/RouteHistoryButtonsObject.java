/*
 * Tracks which of three bottom-bar buttons in the given activity is selected and keeps their
 * backgrounds in step with that choice. The constructor only stores the activity. findButtons must
 * then look up the three views before any select call, since setSelected uses them without checks.
 * selected starts as HISTORY, but no background is drawn until setSelected runs. The nested enum
 * gives each choice a fixed numeric id and maps ids back to choices.
 */
package pl.galnovex.common.route.routehistory;

import android.app.Activity;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.preference.BottomBarButtonPreference;

public class RouteHistoryButtonsObject {

	public Activity activity;
	
	public BottomBarButtonPreference historyButton;
	public BottomBarButtonPreference favoritesButton;
	public BottomBarButtonPreference cloudServicesButton;
		
	public ButtonsPreference selected = ButtonsPreference.HISTORY;
	
	public void findButtons() {
		// findViewById returns null when the id is not in the activity's current layout, which
		// would make later background calls fail.
		historyButton = (BottomBarButtonPreference) this.activity.findViewById(R.id.routes_history);
		favoritesButton = (BottomBarButtonPreference) this.activity.findViewById(R.id.routes_favorites);
		cloudServicesButton = (BottomBarButtonPreference) this.activity.findViewById(R.id.routes_targeo);
	}
	
	public RouteHistoryButtonsObject( Activity activity ) {
		this.activity = activity;
	}
	
	public void selectHistory() {
		setSelected(ButtonsPreference.HISTORY);
	}
	
	public void selectFavorite() {
		setSelected(ButtonsPreference.FAVORITE);
	}
	
	public ButtonsPreference getSelected() {
		return this.selected;
	}

	/**
	 * Each button is set on its own, so a non-null preference leaves exactly one button showing
	 * the selected background, and a null preference leaves all three unselected.
	 */
	public void setSelected( ButtonsPreference preference ) {
		this.selected = preference;
		if( preference == ButtonsPreference.HISTORY ) {
			this.historyButton.showSelectedBackground();
		} else {
			this.historyButton.showUnselectedBackground();
		}
		if( preference == ButtonsPreference.FAVORITE ) {
			this.favoritesButton.showSelectedBackground();
		} else {
			this.favoritesButton.showUnselectedBackground();
		}
		if( preference == ButtonsPreference.CLOUD_SERVICES ) {
			this.cloudServicesButton.showSelectedBackground();
		} else {
			this.cloudServicesButton.showUnselectedBackground();
		}	
	}

	public void selectCloudServices() {
		setSelected(ButtonsPreference.CLOUD_SERVICES);
	}

	public enum ButtonsPreference {
		HISTORY {
			@Override
			public int getId() {
				return 0;
			}
		}, 
		
		FAVORITE {
			@Override
			public int getId() {
				return 1;
			}
		},
		
		CLOUD_SERVICES {
			@Override
			public int getId() {
				return 2;
			}			
		};
		
		public abstract int getId();
		
		/**
		 * Linear search over the three constants: 2 maps to CLOUD_SERVICES, while an unknown id
		 * such as 5 falls back to HISTORY instead of failing.
		 */
		public static ButtonsPreference fromId(int id) {
			for(ButtonsPreference preference : values()) {
				if(preference.getId() == id) {
					return preference;
				}
			}
			return HISTORY;
		}
	}	
}
