/*
 * Offers the route-point, favorites, home, work and show-on-map actions for a place found by voice
 * search, each as a static entry point that builds a RoadPointRelatedTask and hands it to the
 * inherited executeRoadPointTask. In the route-point tasks, executeRoadPointAction first turns off
 * route-points copy mode, then calls the matching FromVoiceSearchContextMenuInterface method and
 * keeps its boolean result. onEnd turns that result, or the addToCopy flag, into a
 * ContextMenuBehaviourAfterAddingRoadPoint for the listener. The favorites, show-on-map, home and
 * work tasks only run their call and tell no listener.
 */
package pl.galnovex.common.placeselection.task;

import pl.galnovex.common.jni.AmAddressSearch;
import pl.galnovex.common.jni.FromVoiceSearchContextMenuInterface;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.VoiceSearchServerData;
import pl.galnovex.common.map.task.route.RoadPointsRelatedTasks;
import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;

import unnamed.MapRouteController;
import unnamed.RoadPointAddedAware;

public class FromVoiceSearchRoadPointRelatedTasks extends RoadPointsRelatedTasks {
	
	  public static void setAsStart(final RoadPointAddedAware listener, final VoiceSearchServerData data) {
		    executeRoadPointTask(setAsStartTask(listener, data));
		  }

	  public static void setAsEnd(final RoadPointAddedAware listener, final VoiceSearchServerData data) {
		    executeRoadPointTask(setAsEndTask(listener, data));
		  }

	  public static void setAsByPoint(final RoadPointAddedAware listener, final VoiceSearchServerData data) {
		    // Passing -1 as the index chooses the overload that takes no position.
		    executeRoadPointTask(byPointTask(listener, false, false, -1, data));
		  }

	  public static void makeAsHome(final VoiceSearchServerData data) {
		    executeRoadPointTask(makeAsHomeTask(data));
		  }

	  public static void makeAsWork(final VoiceSearchServerData data) {
		    executeRoadPointTask(makeAsWorkTask(data));
		  }


	  public static void setAsByPointAt(final RoadPointAddedAware listener, final boolean addToCopy, final boolean addAtConcreteAsOverride, final int atIndex, final VoiceSearchServerData data) {
		    executeRoadPointTask(byPointTask(listener, addToCopy, addAtConcreteAsOverride, atIndex, data));
		  }

	  public static void setAsByArea(final RoadPointAddedAware listener, final VoiceSearchServerData data) {
		    executeRoadPointTask(byAreaTask(listener, false, false, -1, data));
		  }

	  /**
	   * The route refresh is called here, right after handing off the task, and not from the
	   * task's onEnd.
	   */
	  public static void setAsEndWithViaRemoval(final RoadPointAddedAware listener, final VoiceSearchServerData data) {
		    executeRoadPointTask(viaPointsRemovalTask(listener, data));
		    MapRouteController.getInstance().refresh();
		  }

	  public static void addByAreaAt(final RoadPointAddedAware listener, final boolean addToCopy, final boolean addAtConcreteAsOverride, final int atIndex, final VoiceSearchServerData data) {
		    executeRoadPointTask(byAreaTask(listener, addToCopy, addAtConcreteAsOverride, atIndex, data));
		  }

	  public static void addToFavorites(final StringValue favoritesName, final VoiceSearchServerData data) {
		    executeRoadPointTask(addToFavoritesTask(favoritesName, data));
		  }

	  public static void showOnMap(final VoiceSearchServerData data) {
		    executeRoadPointTask(showOnMapTask(data));
		  }


	  /**
	   * The task object holds per-run state, so a fresh one is built for each call instead of
	   * being shared.
	   */
	  public static RoadPointRelatedTask setAsStartTask(final RoadPointAddedAware listener, final VoiceSearchServerData data) {
		    return new RoadPointRelatedTask() {
		      // Set by executeRoadPointAction and read by onEnd, so onEnd relies on running after
		      // the action for the value to mean anything.
		      private boolean shouldShowRouteSettings;

		      @Override
		      public void executeRoadPointAction() {
		        // Each route-point task turns off copy mode before changing points. The favorites,
		        // show-on-map, home and work tasks do not.
		        AmAddressSearch.turnOffRoutePointsCopyMode();
		        shouldShowRouteSettings = FromVoiceSearchContextMenuInterface.setAsStart(data);
		      }

		      @Override
		      public void onEnd() {
		        // The boolean returned by the native call chooses between the route-points
		        // behaviour and closing the dialog.
		        final ContextMenuBehaviourAfterAddingRoadPoint behaviour = ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrClose(shouldShowRouteSettings);
		        listener.onRoadPointAdded(behaviour);
		      }
		    };
		  }

	  public static RoadPointRelatedTask setAsEndTask(final RoadPointAddedAware listener, final VoiceSearchServerData data) {
		    return new RoadPointRelatedTask() {
		      private boolean shouldShowRouteSettings;

		      @Override
		      public void executeRoadPointAction() {
		        AmAddressSearch.turnOffRoutePointsCopyMode();
		        shouldShowRouteSettings = FromVoiceSearchContextMenuInterface.setAsEnd(data);
		      }

		      @Override
		      public void onEnd() {
		        final ContextMenuBehaviourAfterAddingRoadPoint behaviour = ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrClose(shouldShowRouteSettings);
		        listener.onRoadPointAdded(behaviour);
		      }
		    };
		  }

	  /**
	   * atIndex -1 adds the point through the position-free overload. Any other value is passed on
	   * together with addAtConcreteAsOverride.
	   */
	  public static RoadPointRelatedTask byPointTask(final RoadPointAddedAware listener, final boolean addToCopy, final boolean addAtConcreteAsOverride, final int atIndex, final VoiceSearchServerData data) {
		    return new RoadPointRelatedTask() {
		      private boolean shouldShowRouteSettings;

		      @Override
		      public void executeRoadPointAction() {
		        AmAddressSearch.turnOffRoutePointsCopyMode();
		        // Only -1 is treated as no position. Other values, including other negatives, go
		        // to the positioned overload unchecked.
		        if (atIndex == -1) {
					shouldShowRouteSettings = FromVoiceSearchContextMenuInterface.setAsBy(data);
				} else {
					shouldShowRouteSettings = FromVoiceSearchContextMenuInterface.setAsBy(addAtConcreteAsOverride, atIndex, data);
				}
		      }

		      @Override
		      public void onEnd() {
		        // When addToCopy is true the listener always gets the route-points-with-copy
		        // behaviour, whatever the native call returned. For example, addToCopy false with
		        // a true result gives the forRoutePointsOrClose(true) behaviour.
		        final ContextMenuBehaviourAfterAddingRoadPoint behaviour = addToCopy ?
		          ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY_WITH_COPY :
		          ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrClose(shouldShowRouteSettings);
		        listener.onRoadPointAdded(behaviour);
		      }
		    };
		  }

	  /**
	   * Follows the same index and copy rules as byPointTask, but calls the area variants of the
	   * native methods.
	   */
	  public static RoadPointRelatedTask byAreaTask(final RoadPointAddedAware listener, final boolean addToCopy, final boolean addAtConcreteAsOverride, final int atIndex, final VoiceSearchServerData data) {
		    return new RoadPointRelatedTask() {
		      private boolean shouldShowRouteSettings;

		      @Override
		      public void executeRoadPointAction() {
		        AmAddressSearch.turnOffRoutePointsCopyMode();
		        if (atIndex == -1) {
					shouldShowRouteSettings = FromVoiceSearchContextMenuInterface.setAsByArea(data);
				} else {
					shouldShowRouteSettings = FromVoiceSearchContextMenuInterface.setAsByArea(addAtConcreteAsOverride, atIndex, data);
				}
		      }

		      @Override
		      public void onEnd() {
		        final ContextMenuBehaviourAfterAddingRoadPoint behaviour = addToCopy ?
		          ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY_WITH_COPY :
		          ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrClose(shouldShowRouteSettings);
		        listener.onRoadPointAdded(behaviour);
		      }
		    };
		  }

	  /**
	   * Ignores any result of the via-point removal. It always reports the
	   * close-after-go-to-selected behaviour.
	   */
	  public static RoadPointRelatedTask viaPointsRemovalTask(final RoadPointAddedAware listener, final VoiceSearchServerData data) {
		    return new RoadPointRelatedTask() {
		      @Override
		      public void executeRoadPointAction() {
		        AmAddressSearch.turnOffRoutePointsCopyMode();
		        FromVoiceSearchContextMenuInterface.setAsEndWithViaPointsRemoval(data);
		      }

		      @Override
		      public void onEnd() {
		        listener.onRoadPointAdded(ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AFTER_GO_TO_SELECTED);
		      }
		    };
		  }

	  /**
	   * Overrides no onEnd and takes no listener, so the caller gets no callback when it finishes.
	   * The same holds for the three tasks below.
	   */
	  public static RoadPointRelatedTask addToFavoritesTask(final StringValue favoritesName, final VoiceSearchServerData data) {
		    return new RoadPointRelatedTask() {
		      @Override
		      public void executeRoadPointAction() {
		        FromVoiceSearchContextMenuInterface.addToFavorites(favoritesName, data);
		      }
		    };
		  }

	  public static RoadPointRelatedTask showOnMapTask(final VoiceSearchServerData data) {
		    return new RoadPointRelatedTask() {
		      @Override
		      public void executeRoadPointAction() {
		        FromVoiceSearchContextMenuInterface.showOnMap(data);
		      }
		    };
		  }

	  public static RoadPointRelatedTask makeAsHomeTask(final VoiceSearchServerData data) {
		    return new RoadPointRelatedTask() {
		      @Override
		      public void executeRoadPointAction() {
		        FromVoiceSearchContextMenuInterface.makeAsHome(data);
		      }
		    };
		  }

	  public static RoadPointRelatedTask makeAsWorkTask(final VoiceSearchServerData data) {
		    return new RoadPointRelatedTask() {
		      @Override
		      public void executeRoadPointAction() {
		        FromVoiceSearchContextMenuInterface.makeAsWork(data);
		      }
		    };
		  }

	}
