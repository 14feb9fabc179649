/*
 * Wraps the favorites actions of the navigation engine as one-shot RoadPointRelatedTask objects.
 * Each create method builds an anonymous task whose executeRoadPointAction calls AmFavorites or
 * AmAddressSearch, and the matching run method hands that task to the inherited
 * executeRoadPointTask. Tasks that report back store the native result in a field written by
 * executeRoadPointAction and read in onEnd, so onEnd depends on the action having run first. They
 * then notify a RoadPointAddedAware, FavoritesStateAware or RefreshableFragment. Several pairs of
 * factories issue the same native call under different names.
 */
package pl.galnovex.common.favorites.task;

import android.os.Handler;

import pl.galnovex.common.favorites.data.AddFavouritesFrom;
import pl.galnovex.common.jni.AmAddressSearch;
import pl.galnovex.common.jni.AmFavorites;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.favorites.CurrentlyAddedFavoriteTypes;
import pl.galnovex.common.map.task.route.RoadPointsRelatedTasks;
import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;

import unnamed.FavoritesStateAware;
import unnamed.FragmentRefresher;
import unnamed.MapRouteController;
import unnamed.RefreshableFragment;
import unnamed.RoadPointAddedAware;

/**
 * Only static members. executeRoadPointTask and RoadPointRelatedTask come from
 * RoadPointsRelatedTasks.
 */
public class FavoritesRelatedTasks extends RoadPointsRelatedTasks {

   /**
    * Calls addNavigationPointToFavoritesAsHome, whereas runAddHomeFromMenuTask and runAddHomeTask
    * both end in AmAddressSearch.addHome through two identical factories.
    */
   public static void runAddFavoriteAsHomeTask() {
      executeRoadPointTask(createAddHomeNavigationPointTask());
   }

   public static void runAddHomeFromMenuTask() {
      executeRoadPointTask(createAddHomeTask());
   }

   public static void runAddNavigationPointToFavoritesTask(StringValue favoriteName) {
      executeRoadPointTask(createAddNavigationPointToFavoritesTask(favoriteName));
   }

   /**
    * runSetFavoriteIndexAsWorkTask and runSetFavoriteIndexAsWorkFromListTask build different
    * factories that both call setFavoriteIndexAsWork with the index.
    */
   public static void runSetFavoriteIndexAsWorkTask(int index) {
      executeRoadPointTask(createSetFavoriteAsWorkTask(index));
   }

   public static void runSetFavoriteIndexAsWorkFromListTask(int index) {
      executeRoadPointTask(createSetFavoriteIndexAsWorkTask(index));
   }

   /**
    * The index is passed unchanged to the native call. The outcome reaches roadPointAddedAware
    * from the task's onEnd, not from this method.
    */
   public static void runSetFavoriteAsFinishTask(RoadPointAddedAware roadPointAddedAware, int index) {
      executeRoadPointTask(createSetFavoriteAsFinishTask(roadPointAddedAware, index));
   }

   public static void runSetFavoriteAsStartTask(RoadPointAddedAware roadPointAddedAware, int index) {
      executeRoadPointTask(createSetFavoriteAsStartTask(roadPointAddedAware, index));
   }

   /**
    * runAddWorkFavoriteTask and runAddWorkTask both reach AmAddressSearch.addWork, while
    * runAddNavigationPointAsWorkTask calls addNavigationPointToFavoritesAsWork instead.
    */
   public static void runAddWorkFavoriteTask() {
      executeRoadPointTask(createAddWorkTask());
   }

   /**
    * shouldAddToCopy leaves route points copy mode on and makes the callback open the route points
    * screen with the copy. requestedPosition and shouldOverrideByPoint go straight to the native
    * call.
    */
   public static void runSetFavoriteByAreaTask(RoadPointAddedAware roadPointAddedAware, boolean shouldAddToCopy, boolean shouldOverrideByPoint, int favoriteIndex, int requestedPosition) {
      executeRoadPointTask(createSetFavoriteByAreaTask(roadPointAddedAware, shouldAddToCopy, shouldOverrideByPoint, favoriteIndex, requestedPosition));
   }

   public static void runAddHomeTask() {
      executeRoadPointTask(createAddHomeShortcutTask());
   }

   public static void runSetFavoriteByPointTask(RoadPointAddedAware roadPointAddedAware, boolean shouldAddToCopy, boolean shouldOverrideByPoint, int favoriteIndex, int requestedPosition) {
      executeRoadPointTask(createSetFavoriteByPointTask(roadPointAddedAware, shouldAddToCopy, shouldOverrideByPoint, favoriteIndex, requestedPosition));
   }

   /**
    * runSetFavoriteAsHomeFromIndexTask and runSetFavoriteAsHomeTask reach the same
    * setFavoriteIndexAsHome call.
    */
   public static void runSetFavoriteAsHomeFromIndexTask(int index) {
      executeRoadPointTask(createSetFavoriteAsHomeFromIndexTask(index));
   }

   public static void runAddWorkTask() {
      executeRoadPointTask(createAddWorkShortcutTask());
   }

   public static void runSetFavoriteAsHomeTask(int index) {
      executeRoadPointTask(createSetFavoriteAsHomeTask(index));
   }

   /**
    * The refresh is posted through a Handler created here on the caller's thread, so this must be
    * called from a thread that has a Looper.
    */
   public static void runRemoveFavoriteAndRefreshTask(RefreshableFragment refreshableFragment, int index) {
      executeRoadPointTask(createRemoveFavoriteAndRefreshTask(refreshableFragment, index));
   }

   public static void runShowFavoriteOnMapTask(int index) {
      executeRoadPointTask(createShowFavoriteOnMapTask(index));
   }

   public static void runRemoveFavoriteAtIndexTask(int index) {
      executeRoadPointTask(createRemoveFavoriteAtIndexTask(index));
   }

   /**
    * The answer arrives through onHomeExists or onHomeNotExists on favoritesStateAware when the
    * task ends. This method returns nothing.
    */
   public static void runCheckHomeExistsTask(FavoritesStateAware favoritesStateAware) {
      executeRoadPointTask(createCheckHomeExistsTask(favoritesStateAware));
   }

   public static void runDeleteCurrentFavoriteTask() {
      executeRoadPointTask(createDeleteCurrentFavoriteTask());
   }

   /**
    * In both destination runners, MapRouteController is refreshed as soon as executeRoadPointTask
    * returns.
    */
   public static void runAddDestinationWithViaPointsRemovalTask(RoadPointAddedAware roadPointAddedAware, int index) {
      executeRoadPointTask(createAddDestinationWithViaPointsRemovalTask(roadPointAddedAware, index));
      MapRouteController.getInstance().refresh();
   }

   public static void runAddDestinationWithoutViaPointsRemovalTask(RoadPointAddedAware roadPointAddedAware, int index) {
      executeRoadPointTask(createAddDestinationWithoutViaPointsRemovalTask(roadPointAddedAware, index));
      MapRouteController.getInstance().refresh();
   }

   /**
    * Sends the index and favoriteName; the other arguments are fixed in createUpdateFavoriteTask.
    */
   public static void runUpdateFavoriteTask(int index, StringValue favoriteName) {
      executeRoadPointTask(createUpdateFavoriteTask(index, favoriteName));
   }

   /**
    * favoriteName reaches the native side as a plain String, unwrapped in the factory.
    */
   public static void runAddToFavoritesTask(StringValue favoriteName) {
      executeRoadPointTask(createAddToFavoritesTask(favoriteName));
   }

   public static void runAddNavigationPointAsWorkTask() {
      executeRoadPointTask(createAddWorkNavigationPointTask());
   }

   public static void runCheckWorkExistsTask(FavoritesStateAware favoritesStateAware) {
      executeRoadPointTask(createCheckWorkExistsTask(favoritesStateAware));
   }

   public static void runRemoveAllFavoritesTask() {
      executeRoadPointTask(createRemoveAllFavoritesTask());
   }

   /**
    * iconPath becomes the second StringValue of addGeoPointToFavorites, and addFavouritesFrom is
    * sent as its native int.
    */
   public static void runAddGeoPointToFavoritesTask(final StringValue name, final StringValue iconPath, final double latitude, final double longitude, final AddFavouritesFrom addFavouritesFrom) {
      executeRoadPointTask(createAddGeoPointToFavoritesTask(name, iconPath, latitude, longitude, addFavouritesFrom));
   }

   public static RoadPointRelatedTask createAddNavigationPointToFavoritesTask(final StringValue favoriteName) {
      return new RoadPointRelatedTask() {
         @Override
         public void executeRoadPointAction() {
            AmFavorites.addNavigationPointToFavorites(favoriteName);
         }
      };
   }

   public static RoadPointRelatedTask createSetFavoriteAsWorkTask(final int index) {
      return new RoadPointRelatedTask() {
         @Override
         public void executeRoadPointAction() {
            AmFavorites.setFavoriteIndexAsWork(index);
         }
      };
   }

   /**
    * Copy mode is switched off before the favorite is set as the finish point. The native boolean
    * later picks the dialog behaviour through forRoutePointsOrPlaces.
    */
   public static RoadPointRelatedTask createSetFavoriteAsFinishTask(final RoadPointAddedAware roadPointAddedAware, final int index) {
      return new RoadPointRelatedTask() {
         // There is one per task instance, since each factory call builds a new object. It is
         // written by executeRoadPointAction, read in onEnd, and stays false if the action never
         // ran.
         private boolean shouldShowRouteSettings;

         @Override
         public void executeRoadPointAction() {
            // Switched off unconditionally here, whereas the by-point and by-area tasks skip this
            // step when adding to the copy.
            AmAddressSearch.turnOffRoutePointsCopyMode();
            shouldShowRouteSettings = AmFavorites.setFavoriteAtGivenIndexAsFinish(index);
         }

         @Override
         public void onEnd() {
            // There is no null check, so roadPointAddedAware must be non-null by the time the task
            // ends.
            roadPointAddedAware.onRoadPointAdded(ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrPlaces(shouldShowRouteSettings));
         }
      };
   }

   /**
    * Mirror of the finish task for the start point. Unlike the by-point and by-area tasks, its
    * onEnd does not call super.onEnd.
    */
   public static RoadPointRelatedTask createSetFavoriteAsStartTask(final RoadPointAddedAware roadPointAddedAware, final int index) {
      return new RoadPointRelatedTask() {
         private boolean shouldShowRouteSettings;

         @Override
         public void executeRoadPointAction() {
            AmAddressSearch.turnOffRoutePointsCopyMode();
            shouldShowRouteSettings = AmFavorites.setFavoriteAtGivenIndexAsStart(index);
         }

         @Override
         public void onEnd() {
            roadPointAddedAware.onRoadPointAdded(ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrPlaces(shouldShowRouteSettings));
         }
      };
   }

   /**
    * Same call as createAddHomeShortcutTask.
    */
   public static RoadPointRelatedTask createAddHomeTask() {
      return new RoadPointRelatedTask() {
         @Override
         public void executeRoadPointAction() {
            AmAddressSearch.addHome();
         }
      };
   }

   /**
    * With shouldAddToCopy true, copy mode stays on and the native result is ignored for the
    * callback, so the behaviour is always CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY_WITH_COPY.
    * With false, copy mode is turned off and the result chooses the behaviour through
    * forRoutePointsOrPlaces.
    */
   public static RoadPointRelatedTask createSetFavoriteByPointTask(final RoadPointAddedAware roadPointAddedAware, final boolean shouldAddToCopy, final boolean shouldOverrideByPoint, final int favoriteIndex, final int requestedPosition) {
      return new RoadPointRelatedTask() {
         private boolean shouldShowRouteSettings;

         @Override
         public void executeRoadPointAction() {
            if (!shouldAddToCopy) {
               AmAddressSearch.turnOffRoutePointsCopyMode();
            }

            // requestedPosition and shouldOverrideByPoint are passed as they are, and the returned
            // boolean is kept for onEnd.
            shouldShowRouteSettings = AmFavorites.setFavoriteAtGivenIndexAsByPoint(favoriteIndex, requestedPosition, shouldOverrideByPoint);
         }

         @Override
         public void onEnd() {
            // The base end handling runs before the listener is notified.
            super.onEnd();
            ContextMenuBehaviourAfterAddingRoadPoint behaviourAfterAddingRoadPoint;
            if (shouldAddToCopy) {
               behaviourAfterAddingRoadPoint = ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY_WITH_COPY;
            } else {
               behaviourAfterAddingRoadPoint = ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrPlaces(shouldShowRouteSettings);
            }
            roadPointAddedAware.onRoadPointAdded(behaviourAfterAddingRoadPoint);
         }
      };
   }

   /**
    * Same native call as createSetFavoriteAsHomeFromIndexTask.
    */
   public static RoadPointRelatedTask createSetFavoriteAsHomeTask(final int index) {
      return new RoadPointRelatedTask() {
         @Override
         public void executeRoadPointAction() {
            AmFavorites.setFavoriteIndexAsHome(index);
         }
      };
   }

   public static RoadPointRelatedTask createShowFavoriteOnMapTask(final int index) {
      return new RoadPointRelatedTask() {
         @Override
         public void executeRoadPointAction() {
            AmFavorites.showFavoriteOnMap(index);
         }
      };
   }

   public static RoadPointRelatedTask createRemoveAllFavoritesTask() {
      return new RoadPointRelatedTask() {
         @Override
         public void executeRoadPointAction() {
            AmFavorites.removeAllFavorites();
         }
      };
   }

   /**
    * Differs from createAddDestinationWithViaPointsRemovalTask only in the native call. Both end
    * with CLOSE_DIALOG_AFTER_GO_TO_SELECTED.
    */
   public static RoadPointRelatedTask createAddDestinationWithoutViaPointsRemovalTask(final RoadPointAddedAware roadPointAddedAware, final int index) {
      return new RoadPointRelatedTask() {
         @Override
         public void executeRoadPointAction() {
            AmFavorites.addFavoriteLocationAtGivenIndexAsDestinationWithoutViaPointsRemoval(index);
         }

         @Override
         public void onEnd() {
            roadPointAddedAware.onRoadPointAdded(ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AFTER_GO_TO_SELECTED);
         }
      };
   }

   /**
    * Same native call as createSetFavoriteAsWorkTask.
    */
   public static RoadPointRelatedTask createSetFavoriteIndexAsWorkTask(final int index) {
      return new RoadPointRelatedTask() {
         @Override
         public void executeRoadPointAction() {
            AmFavorites.setFavoriteIndexAsWork(index);
         }
      };
   }

   /**
    * Reads the favorite types in the action and branches in onEnd. If onEnd ran without the
    * action, currentlyAddedFavoriteTypes would be null and homeExists would throw
    * NullPointerException.
    */
   public static RoadPointRelatedTask createCheckHomeExistsTask(final FavoritesStateAware favoritesStateAware) {
      return new RoadPointRelatedTask() {
         private CurrentlyAddedFavoriteTypes currentlyAddedFavoriteTypes;

         @Override
         public void executeRoadPointAction() {
            currentlyAddedFavoriteTypes = AmFavorites.getCurrentlyAddedFavoriteTypes();
         }

         @Override
         public void onEnd() {
            if (currentlyAddedFavoriteTypes.homeExists()) {
               favoritesStateAware.onHomeExists();
            } else {
               favoritesStateAware.onHomeNotExists();
            }
         }
      };
   }

   /**
    * Only the index and name vary. The other two arguments are always a new empty StringValue and
    * false.
    */
   public static RoadPointRelatedTask createUpdateFavoriteTask(final int index, final StringValue favoriteName) {
      return new RoadPointRelatedTask() {
         @Override
         public void executeRoadPointAction() {
            AmFavorites.updateFavorite(index, favoriteName, new StringValue("", 7), false);
         }
      };
   }

   /**
    * Same native call as the removal in createRemoveFavoriteAndRefreshTask, but with no fragment
    * refresh afterwards.
    */
   public static RoadPointRelatedTask createRemoveFavoriteAtIndexTask(final int index) {
      return new RoadPointRelatedTask() {
         @Override
         public void executeRoadPointAction() {
            AmFavorites.removeFavoriteLocationAtGivenIndex(index);
         }
      };
   }

   public static RoadPointRelatedTask createAddHomeShortcutTask() {
      return new RoadPointRelatedTask() {
         @Override
         public void executeRoadPointAction() {
            // Same call as createAddHomeTask.
            AmAddressSearch.addHome();
         }
      };
   }

   public static RoadPointRelatedTask createSetFavoriteAsHomeFromIndexTask(final int index) {
      return new RoadPointRelatedTask() {
         @Override
         public void executeRoadPointAction() {
            AmFavorites.setFavoriteIndexAsHome(index);
         }
      };
   }

   public static RoadPointRelatedTask createAddWorkShortcutTask() {
      return new RoadPointRelatedTask() {
         @Override
         public void executeRoadPointAction() {
            // Same call as createAddWorkTask.
            AmAddressSearch.addWork();
         }
      };
   }

   public static RoadPointRelatedTask createDeleteCurrentFavoriteTask() {
      return new RoadPointRelatedTask() {
         @Override
         public void executeRoadPointAction() {
            AmFavorites.deleteCurrentNavigationPointAsFavourite();
         }
      };
   }

   public static RoadPointRelatedTask createAddDestinationWithViaPointsRemovalTask(final RoadPointAddedAware roadPointAddedAware, final int index) {
      return new RoadPointRelatedTask() {
         @Override
         public void executeRoadPointAction() {
            AmFavorites.addFavoriteLocationAtGivenIndexAsDestinationWithViaPointsRemoval(index);
         }

         @Override
         public void onEnd() {
            // The behaviour is fixed and does not depend on the native call's outcome.
            roadPointAddedAware.onRoadPointAdded(ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AFTER_GO_TO_SELECTED);
         }
      };
   }

   public static RoadPointRelatedTask createRemoveFavoriteAndRefreshTask(final RefreshableFragment refreshableFragment, final int index) {
      return new RoadPointRelatedTask() {
         // Created together with the task, so it posts to the Looper of the thread that called the
         // factory. Handler() throws if that thread has none.
         private Handler handler = new Handler();

         @Override
         public void executeRoadPointAction() {
            AmFavorites.removeFavoriteLocationAtGivenIndex(index);
         }

         @Override
         public void onEnd() {
            // Posting moves the fragment update to the Handler's thread instead of running it on
            // the thread where onEnd runs.
            handler.post(new FragmentRefresher(refreshableFragment));
         }
      };
   }

   public static RoadPointRelatedTask createAddWorkTask() {
      return new RoadPointRelatedTask() {
         @Override
         public void executeRoadPointAction() {
            AmAddressSearch.addWork();
         }
      };
   }

   public static RoadPointRelatedTask createAddWorkNavigationPointTask() {
      return new RoadPointRelatedTask() {
         @Override
         public void executeRoadPointAction() {
            AmFavorites.addNavigationPointToFavoritesAsWork();
         }
      };
   }

   public static RoadPointRelatedTask createAddHomeNavigationPointTask() {
      return new RoadPointRelatedTask() {
         @Override
         public void executeRoadPointAction() {
            AmFavorites.addNavigationPointToFavoritesAsHome();
         }
      };
   }

   /**
    * Work counterpart of createCheckHomeExistsTask, with the same dependence on the action running
    * before onEnd.
    */
   public static RoadPointRelatedTask createCheckWorkExistsTask(final FavoritesStateAware favoritesStateAware) {
      return new RoadPointRelatedTask() {
         private CurrentlyAddedFavoriteTypes currentlyAddedFavoriteTypes;

         @Override
         public void executeRoadPointAction() {
            currentlyAddedFavoriteTypes = AmFavorites.getCurrentlyAddedFavoriteTypes();
         }

         @Override
         public void onEnd() {
            if (currentlyAddedFavoriteTypes.workExists()) {
               favoritesStateAware.onWorkExists();
            } else {
               favoritesStateAware.onWorkNotExists();
            }
         }
      };
   }

   /**
    * Unlike the other add tasks, this one unwraps the StringValue with getValue before the native
    * call.
    */
   public static RoadPointRelatedTask createAddToFavoritesTask(final StringValue completed) {
      return new RoadPointRelatedTask() {
         @Override
         public void executeRoadPointAction() {
            AmAddressSearch.addToFavorites(completed.getValue());
         }
      };
   }

   /**
    * Same flow as createSetFavoriteByPointTask, but it calls setFavoriteAtGivenIndexAsByArea.
    */
   public static RoadPointRelatedTask createSetFavoriteByAreaTask(final RoadPointAddedAware roadPointAddedAware, final boolean shouldAddToCopy, final boolean shouldOverrideByPoint, final int favoriteIndex, final int requestedPosition) {
      return new RoadPointRelatedTask() {
         private boolean shouldShowRouteSettings;

         @Override
         public void executeRoadPointAction() {
            if (!shouldAddToCopy) {
               AmAddressSearch.turnOffRoutePointsCopyMode();
            }
            shouldShowRouteSettings = AmFavorites.setFavoriteAtGivenIndexAsByArea(favoriteIndex, requestedPosition, shouldOverrideByPoint);
         }

         @Override
         public void onEnd() {
            super.onEnd();
            ContextMenuBehaviourAfterAddingRoadPoint behaviourAfterAddingRoadPoint;
            if (shouldAddToCopy) {
               behaviourAfterAddingRoadPoint = ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY_WITH_COPY;
            } else {
               behaviourAfterAddingRoadPoint = ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrPlaces(shouldShowRouteSettings);
            }
            roadPointAddedAware.onRoadPointAdded(behaviourAfterAddingRoadPoint);
         }
      };
   }

   /**
    * The last int comes from getNativeValue, so ADD_FROM_COORDS sends 2. The boolean before the
    * coordinates is always false here.
    */
   public static RoadPointRelatedTask createAddGeoPointToFavoritesTask(final StringValue name, final StringValue position, final double latitude, final double longitude, final AddFavouritesFrom addFavouritesFrom) {
      return new RoadPointRelatedTask() {
         @Override
         public void executeRoadPointAction() {
            AmFavorites.addGeoPointToFavorites(name, position, false, latitude, longitude, addFavouritesFrom.getNativeValue());
         }
      };
   }
}
