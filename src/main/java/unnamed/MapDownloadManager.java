/*
 * Tracks per-country map download status reports and exposes them as Rx streams. allReports holds
 * the full working list, visibleReports the sorted list for maintained countries, and
 * loadedSubject whether that list has been published. Engine calls run as native tasks on
 * EventBus2 and write their results back through the subjects. The loaded flag, set from the map
 * load repository, gates loadStatuses, while the ready flag lets stop() or a first-run download
 * interrupt a running status load. fillMissingReports sorts allReports by country ID and puts ID
 * 31 first.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.CountryDownloadStatusReport;
import pl.galnovex.common.jni.LoadError;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;

public final class MapDownloadManager {

    public static final Companion Companion = new Companion(null);

    public static final Logger4 logger = null;

    /**
     * removeCountry and replaceReport modify the current value in place, so whatever list is
     * pushed here must support removal and set.
     */
    public final BehaviorSubject<List<CountryDownloadStatusReport>> allReports;
    /**
     * Receives values only from publish; loadStatuses hands it an unmodifiable list sorted by ID.
     */
    public final BehaviorSubject<List<CountryDownloadStatusReport>> visibleReports;
    public final BehaviorSubject<Boolean> loadedSubject;
    /**
     * Set only by onMapLoaded: true after a load reported NO_ERROR, false after any other result.
     */
    public boolean loaded;
    /**
     * Starts true. stop() and downloadCountries during first run clear it. The loadStatuses task
     * reads it for each country and sets it back to true when it finds it cleared.
     */
    public boolean ready;
    public final MapDownloadCompleteUseCase downloadCompleteUseCase;
    public final CountryPreloader countriesToPreload;
    public final AutoMapaWrapper autoMapaWrapper;
    /**
     * Read only by loadStatusesIfIdle, which skips loading while it is true.
     */
    public boolean refreshPending;
    public final LibraryLoader firstRunNavigator;

    public MapDownloadManager(MapDownloadCompleteUseCase mapDownloadCompleteUseCase, LibraryLoader firstRunNavigator, AutoMapaWrapper autoMapaWrapper, LoadMapRepository loadMapRepository, CountryPreloader countriesToPreload) {
        Intrinsics.checkNotNullParameter(mapDownloadCompleteUseCase, "mapDownloadCompleteUseCase");
        Intrinsics.checkNotNullParameter(firstRunNavigator, "firstRunNavigator");
        Intrinsics.checkNotNullParameter(autoMapaWrapper, "autoMapaWrapper");
        Intrinsics.checkNotNullParameter(loadMapRepository, "loadMapRepository");
        Intrinsics.checkNotNullParameter(countriesToPreload, "countriesToPreload");
        this.downloadCompleteUseCase = mapDownloadCompleteUseCase;
        this.firstRunNavigator = firstRunNavigator;
        this.autoMapaWrapper = autoMapaWrapper;
        this.countriesToPreload = countriesToPreload;
        BehaviorSubject publishSubjectCreateDefault = BehaviorSubject.createDefault(new ArrayList());
        Intrinsics.checkNotNullExpressionValue(publishSubjectCreateDefault, "createDefault(...)");
        this.allReports = publishSubjectCreateDefault;
        BehaviorSubject publishSubjectCreateDefault2 = BehaviorSubject.createDefault(ListUtilsKt.emptyList());
        Intrinsics.checkNotNullExpressionValue(publishSubjectCreateDefault2, "createDefault(...)");
        this.visibleReports = publishSubjectCreateDefault2;
        BehaviorSubject publishSubjectCreateDefault3 = BehaviorSubject.createDefault(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(publishSubjectCreateDefault3, "createDefault(...)");
        this.loadedSubject = publishSubjectCreateDefault3;
        this.ready = true;
        Observable loadObservable = loadMapRepository.observe();
        final MapDownloadManager downloadManager = this;
        // Each value the repository emits goes to onMapLoaded, which updates loaded; the bare
        // subscribe() is what starts the stream.
        final Transformer4<LoadError, Unit> callback = e -> onMapLoaded(downloadManager, e);
        loadObservable.doOnNext(o -> invokeCallback(callback, o)).subscribe();
    }

    public static final boolean matches(Transformer4 predicate, Object o) {
        return (Boolean) predicate.invoke(o);
    }

    /**
     * Default-argument entry point. If bit value 2 of the mask i is set, onComplete is replaced by
     * null, so mask 2 downloads with no callback while mask 0 passes the caller's callback
     * through. obj is ignored.
     */
    public static void downloadCountriesWithDefaults$default(MapDownloadManager mapDownloadManager, CountryMapModel[] countryMapModelArr, Function0 onComplete, int i, Object obj) {
        mapDownloadManager.downloadCountries(countryMapModelArr, (i & 2) != 0 ? null : onComplete);
    }

    public static final void setReady(MapDownloadManager mapDownloadManager, boolean ready) {
        mapDownloadManager.ready = ready;
    }

    public static final void invokeCallback(Transformer4 callback, Object o) {
        callback.invoke(o);
    }

    public static final Logger4 getLogger() {
        return logger;
    }

    public static final boolean isReady(MapDownloadManager mapDownloadManager) {
        return mapDownloadManager.ready;
    }

    public static final void refreshReports(MapDownloadManager mapDownloadManager) {
        mapDownloadManager.fillMissingReports();
    }

    public static final AutoMapaWrapper getAutoMapaWrapper(MapDownloadManager mapDownloadManager) {
        return mapDownloadManager.autoMapaWrapper;
    }

    public static final void publishReports(MapDownloadManager mapDownloadManager, List list) {
        mapDownloadManager.publish(list);
    }

    public static final BehaviorSubject<List<CountryDownloadStatusReport>> getAllReports(MapDownloadManager mapDownloadManager) {
        return mapDownloadManager.allReports;
    }

    /**
     * Asks the wrapper for the country's size in bytes and wraps it with the ID in a new report.
     * Nothing is cached, so each call queries the wrapper again.
     */
    public final CountryDownloadStatusReport createReport(int id) {
        long sizeInBytes = this.autoMapaWrapper.getCountrySize(id);
        return new CountryDownloadStatusReport(sizeInBytes, id);
    }

    /**
     * First run is pending while the library loader reports it is not loaded; several methods skip
     * or alter their work in that state.
     */
    public final boolean needsFirstRun() {
        return !this.firstRunNavigator.isLoaded();
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    public final Observable<Boolean> observeLoaded() {
        Observable<Boolean> observableHide = this.loadedSubject.hide();
        Intrinsics.checkNotNullExpressionValue(observableHide, "hide(...)");
        return observableHide;
    }

    public final void clearReports() {
        this.allReports.onNext(new ArrayList());
    }

    /**
     * Does nothing unless a map load succeeded and the online version is running. The work runs as
     * a native task on EventBus2.
     */
    public final void loadStatuses() {
        if (!this.loaded || !AppBase.isOnlineVersion()) {
            return;
        }
        EventBus2.getInstance().execute(new AbstractNativeTask() {
            // Used only during first run: pushes six fixed-ID reports, in the order 31, 30, 6, 9,
            // 39, 17, as the whole allReports list, replacing any earlier contents.
            public final void publishInitialStatuses() {
                CountryDownloadStatusReport[] reports = {MapDownloadManager.this.createReport(31), MapDownloadManager.this.createReport(30), MapDownloadManager.this.createReport(6), MapDownloadManager.this.createReport(9), MapDownloadManager.this.createReport(39), MapDownloadManager.this.createReport(17)};
                getAllReports(MapDownloadManager.this).onNext(ListUtilsKt.mutableListOf(reports));
            }

            @Override
            public void runInNativeThread() {
                Logger4 logger4 = MapDownloadManager.logger;
                if (logger4 != null) {
                    logger4.info("fillBunchOfMapsStatus begin");
                }
                // In first run allReports is reset to the fixed set; otherwise fillMissingReports
                // merges in reports for countries not yet listed. Either branch affects only
                // allReports, not the visible list built below.
                if (MapDownloadManager.this.needsFirstRun()) {
                    Logger4 logger42 = MapDownloadManager.logger;
                    if (logger42 != null) {
                        logger42.info("fillBunchOfMapsStatus 1");
                    }
                    publishInitialStatuses();
                    Logger4 logger43 = MapDownloadManager.logger;
                    if (logger43 != null) {
                        logger43.info("fillBunchOfMapsStatus 2");
                    }
                } else {
                    Logger4 logger44 = MapDownloadManager.logger;
                    if (logger44 != null) {
                        logger44.info("fillBunchOfMapsStatus 3");
                    }
                    refreshReports(MapDownloadManager.this);
                    Logger4 logger45 = MapDownloadManager.logger;
                    if (logger45 != null) {
                        logger45.info("fillBunchOfMapsStatus 4");
                    }
                }
                // The visible list is built fresh from the maintained country IDs, with one size
                // query per ID, independent of what allReports holds.
                int[] defaultCountryIds = MapDownloadManager.this.autoMapaWrapper.getMaintainedCountryIdList();
                List reportList = new ArrayList<>();
                Intrinsics.checkNotNull(defaultCountryIds);
                for (int countryId : defaultCountryIds) {
                    // Checked for each ID so that a stop() arriving mid-loop halts further size
                    // queries; the loop keeps iterating but adds nothing more.
                    if (MapDownloadManager.this.ready) {
                        Logger4 logger46 = MapDownloadManager.logger;
                        if (logger46 != null) {
                            logger46.info("fillBunchOfMapsStatus 5");
                        }
                        CountryDownloadStatusReport countryDownloadStatusReportCreateReport = MapDownloadManager.this.createReport(countryId);
                        Logger4 logger47 = MapDownloadManager.logger;
                        if (logger47 != null) {
                            logger47.info("fillBunchOfMapsStatus 6");
                        }
                        reportList.add(countryDownloadStatusReportCreateReport);
                        Logger4 logger48 = MapDownloadManager.logger;
                        if (logger48 != null) {
                            logger48.info("fillBunchOfMapsStatus 7");
                        }
                    }
                }
                // An interrupted run publishes nothing and skips preloading, so visibleReports and
                // loadedSubject keep their previous values.
                if (!MapDownloadManager.this.ready) {
                    // Loading was stopped while collecting; re-arm for the next run
                    MapDownloadManager.this.ready = true;
                    Logger4 logger49 = MapDownloadManager.logger;
                    if (logger49 != null) {
                        logger49.info("fillBunchOfMapsStatus end (break)");
                        return;
                    }
                    return;
                }
                Logger4 logger410 = MapDownloadManager.logger;
                if (logger410 != null) {
                    logger410.info("fillBunchOfMapsStatus 8");
                }
                // Sorted by ID, for example maintained IDs [9, 31, 6] yield reports for 6, 9, 31;
                // ID 31 is not moved to the front in this list.
                reportList.sort(Comparator.comparingInt(CountryDownloadStatusReport::getCountryID));
                Logger4 logger411 = MapDownloadManager.logger;
                if (logger411 != null) {
                    logger411.info("fillBunchOfMapsStatus 9");
                }
                // Wrapped as unmodifiable so subscribers of visibleReports cannot alter it.
                MapDownloadManager.this.publish(Collections.unmodifiableList(reportList));
                Logger4 logger412 = MapDownloadManager.logger;
                if (logger412 != null) {
                    logger412.info("fillBunchOfMapsStatus 10");
                }
                // Runs only after publishing; preloading looks reports up in allReports, which was
                // filled earlier in this same task.
                MapDownloadManager.this.preloadCountries();
                Logger4 logger413 = MapDownloadManager.logger;
                if (logger413 != null) {
                    logger413.info("fillBunchOfMapsStatus end");
                }
            }
        });
    }

    public final void stop() {
        this.ready = false;
    }

    /**
     * The list is emitted before loaded becomes true, so anyone reacting to loaded can already
     * read the new list from visibleReports.
     */
    public final void publish(List<? extends CountryDownloadStatusReport> list) {
        this.visibleReports.onNext((List<CountryDownloadStatusReport>) list);
        this.loadedSubject.onNext(Boolean.TRUE);
    }

    /**
     * The preloader is told to load its countries first and only then asked for them; a null array
     * means there is nothing to preload.
     */
    public final void preloadCountries() {
        this.countriesToPreload.loadCountries();
        CountryMapModel[] countries = this.countriesToPreload.getCountries();
        if (countries == null) {
            return;
        }
        for (CountryMapModel countryMapModel : countries) {
            preloadCountry(countryMapModel.getCountryId(), this.countriesToPreload);
        }
    }

    /**
     * Same as loadStatuses, except that it does nothing while refreshPending is true.
     */
    public final void loadStatusesIfIdle() {
        if (this.refreshPending) {
            return;
        }
        loadStatuses();
    }

    /**
     * Rebuilds allReports as a new list: a fresh wrapper report for every engine country ID not
     * yet present, plus all existing reports, sorted by ID with ID 31 moved to the front. For
     * example, existing [6, 31] and engine IDs [6, 9, 31] give new [9], combined [9, 6, 31],
     * sorted [6, 9, 31], emitted as [31, 6, 9]. Existing reports stay even if the engine no longer
     * lists their country.
     */
    public final void fillMissingReports() {
        if (!AppBase.isOnlineVersion()) {
            return;
        }
        int[] countryIds = this.autoMapaWrapper.getCountries();
        ArrayList arrayList = new ArrayList();
        Intrinsics.checkNotNull(countryIds);
        CountryDownloadStatusReport pinnedReport = null;
        for (int i : countryIds) {
            List<CountryDownloadStatusReport> value = this.allReports.getValue();
            CountryDownloadStatusReport next = null;
            if (value != null) {
                for (CountryDownloadStatusReport candidate : value) {
                    if (candidate.getCountryID() == i) {
                        next = candidate;
                        break;
                    }
                }
            }
            // checkNotNull throws if the wrapper returns no report for a listed ID, which aborts
            // the whole rebuild before anything is emitted.
            if (next == null) {
                CountryDownloadStatusReport report = this.autoMapaWrapper.getCoutryDownloadStatusReport(i);
                Intrinsics.checkNotNull(report);
                arrayList.add(report);
            }
        }
        List<CountryDownloadStatusReport> value2 = this.allReports.getValue();
        if (value2 != null) {
            arrayList.addAll(value2);
        }
        // List.sort is stable, so reports that share an ID keep their relative order, with new
        // ones before old.
        arrayList.sort(Comparator.comparingInt(CountryDownloadStatusReport::getCountryID));
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next2 = it.next();
            if (((CountryDownloadStatusReport) next2).getCountryID() == 31) {
                pinnedReport = (CountryDownloadStatusReport) next2;
                break;
            }
        }
        // Country 31 is always moved to the top of the list
        CountryDownloadStatusReport countryDownloadStatusReport = pinnedReport;
        if (countryDownloadStatusReport != null) {
            arrayList.remove(countryDownloadStatusReport);
            arrayList.add(0, countryDownloadStatusReport);
        }
        this.allReports.onNext(arrayList);
    }

    /**
     * Ignored during first run. Otherwise the matching report is swapped in place, and a report at
     * 100 percent triggers showCountryName even if no matching report was in the list.
     */
    public final void onDownloadProgress(CountryDownloadStatusReport countryDownloadStatusReport) {
        Intrinsics.checkNotNullParameter(countryDownloadStatusReport, "countryDownloadStatusReport");
        if (needsFirstRun()) {
            return;
        }
        replaceReport(countryDownloadStatusReport);
        if (countryDownloadStatusReport.getCurrentProgressPercent() == 100) {
            this.downloadCompleteUseCase.showCountryName(countryDownloadStatusReport.getCountryID());
        }
    }

    /**
     * The report is removed from the current list at once, on the caller's thread and without an
     * emission. Subscribers learn of it only when the native task's refresh emits the rebuilt
     * list.
     */
    public final void removeCountry(final CountryMapModel country) {
        Intrinsics.checkNotNullParameter(country, "country");
        List<CountryDownloadStatusReport> value = this.allReports.getValue();
        if (value != null) {
            final Transformer4<CountryDownloadStatusReport, Boolean> predicate = report -> isSameCountry(country, report);
            value.removeIf(o -> matches(predicate, o));
        }
        EventBus2.getInstance().execute(new AbstractNativeTask() {
            @Override
            public void runInNativeThread() {
                MapDownloadManager.this.autoMapaWrapper.removeCountryData(country.getCountryId());
                refreshReports(MapDownloadManager.this);
            }
        });
    }

    /** Marks the countries as maintained (managed) by the engine, then refreshes the reports. */
    public final void addCountries(final CountryMapModel[] countries) {
        Intrinsics.checkNotNullParameter(countries, "countries");
        EventBus2.getInstance().execute(new AbstractNativeTask() {
            @Override
            public void runInNativeThread() {
                for (CountryMapModel country : countries) {
                    MapDownloadManager.this.autoMapaWrapper.maintainCountry(country.getCountryId(), true);
                }
                refreshReports(MapDownloadManager.this);
            }
        });
    }

    public final Observable<List<CountryDownloadStatusReport>> observeReports() {
        Observable<List<CountryDownloadStatusReport>> observableHide = this.allReports.hide();
        Intrinsics.checkNotNullExpressionValue(observableHide, "hide(...)");
        return observableHide;
    }

    /**
     * During first run, ready is cleared so that a running or later loadStatuses task collects and
     * publishes nothing; that task then sets ready back to true, as does restart(). The engine
     * work happens in CountryRefreshTask.
     */
    public final void downloadCountries(CountryMapModel[] countries, Function0<Unit> onComplete) {
        Intrinsics.checkNotNullParameter(countries, "countries");
        if (needsFirstRun()) {
            this.ready = false;
        }
        EventBus2.getInstance().execute(new CountryRefreshTask(countries, onComplete, this));
    }

    /**
     * Finds the index of the first report with the same country ID, writes the new report there
     * and re-emits the same list object so subscribers are notified. With no match, or no list,
     * nothing is emitted. For example, IDs [31, 6, 9] and an update for 6 replace index 1.
     */
    public final void replaceReport(CountryDownloadStatusReport countryDownloadStatusReport) {
        List<CountryDownloadStatusReport> value = this.allReports.getValue();
        Integer numValueOf = null;
        if (value != null) {
            Iterator<CountryDownloadStatusReport> it = value.iterator();
            int i = 0;
            while (true) {
                if (it.hasNext()) {
                    if (it.next().getCountryID() == countryDownloadStatusReport.getCountryID()) {
                        numValueOf = Integer.valueOf(i);
                        break;
                    }
                    i++;
                } else {
                    numValueOf = -1;
                    break;
                }
            }
        }
        if (numValueOf == null || numValueOf.intValue() == -1) {
            return;
        }
        int iIntValue = numValueOf.intValue();
        List<CountryDownloadStatusReport> value2 = this.allReports.getValue();
        if (value2 != null) {
            value2.set(iIntValue, countryDownloadStatusReport);
        }
        List<CountryDownloadStatusReport> value3 = this.allReports.getValue();
        if (value3 != null) {
            this.allReports.onNext(value3);
        }
    }

    public final Observable<List<CountryDownloadStatusReport>> observeVisibleReports() {
        Observable<List<CountryDownloadStatusReport>> observableHide = this.visibleReports.hide();
        Intrinsics.checkNotNullExpressionValue(observableHide, "hide(...)");
        return observableHide;
    }

    /**
     * Schedules a CountryDownloadUpdateTask for the first report in allReports with this ID; a
     * country with no report there is skipped silently.
     */
    public final void preloadCountry(int i, CountryPreloader countryPreloader) {
        List<CountryDownloadStatusReport> value = this.allReports.getValue();
        CountryDownloadStatusReport next = null;
        if (value != null) {
            Iterator<CountryDownloadStatusReport> it = value.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                CountryDownloadStatusReport next2 = it.next();
                if (next2.getCountryID() == i) {
                    next = next2;
                    break;
                }
            }
        }
        if (next == null) {
            return;
        }
        EventBus2.getInstance().execute(new CountryDownloadUpdateTask(next, countryPreloader));
    }

    /**
     * Re-enables ready, undoing stop() or a first-run download, then starts a status load under
     * the usual loaded and online checks.
     */
    public final void restart() {
        this.ready = true;
        loadStatuses();
    }

    /**
     * Returns the list object held by allReports itself, so later in-place edits by removeCountry
     * or replaceReport show through it.
     */
    public final List<CountryDownloadStatusReport> getReports() {
        List<CountryDownloadStatusReport> value = this.allReports.getValue();
        Intrinsics.checkNotNull(value);
        return value;
    }

    public static final boolean isSameCountry(CountryMapModel countryMapModel, CountryDownloadStatusReport it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getCountryID() == countryMapModel.getCountryId();
    }

    public static final Unit onMapLoaded(MapDownloadManager mapDownloadManager, LoadError loadError) {
        Logger4 logger4 = logger;
        if (logger4 != null) {
            logger4.info("on loaded = " + loadError.name());
        }
        // Any result other than NO_ERROR clears loaded, which makes later loadStatuses calls
        // return without doing any work.
        mapDownloadManager.loaded = loadError == LoadError.NO_ERROR;
        return Unit.INSTANCE;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
