/*
 * Runs a batch route-calculation test. generateAllRoutes reads an input file whose lines name
 * route description files, and generateRoute handles each existing one. calculateRoute loads the
 * route through blocking EventBus2 native tasks and polls until it is done or times out. Each
 * result is appended as a line to output.csv, a screenshot is saved, and failed routes have their
 * ATM file copied beside the output. prepareSettings and ensureOutputDir must run first, and
 * ensureOutputDir wipes the output directory. Status goes to the log and an on-screen message, and
 * an empty _finish marker next to the config file signals completion.
 */
package unnamed;

import kotlin.jvm.internal.StringCompanionObject;
import android.app.Activity;
import android.os.Build;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import pl.galnovex.common.util.activity.BaseAppCompatActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class RouteGenerator2 {

    public static final Companion COMPANION = new Companion(null);
    public static final Logger4 logger = null;
    /**
     * Wall-clock time of the last shown progress message. It starts at 0, so the first
     * reportProgress call always shows and later ones show at most every 2000 ms.
     */
    public long lastProgressTime;
    public final File configFile;

    public final WeakReference<Activity> activityRef;
    /**
     * Target CSV file; its parent directory also holds the jpg folder and the copied ATM files.
     */
    public File outputFile;
    public final RouteTestModel2 routeModel;

    public RouteGenerator2(RouteTestModel2 routeTestModel, WeakReference<Activity> weekActivityReference, File configFile) {
        Intrinsics.checkNotNullParameter(routeTestModel, "routeTestModel");
        Intrinsics.checkNotNullParameter(weekActivityReference, "weekActivityReference");
        Intrinsics.checkNotNullParameter(configFile, "configFile");
        this.routeModel = routeTestModel;
        this.activityRef = weekActivityReference;
        this.configFile = configFile;
        // Must come after the routeModel assignment, because createOutputFile reads its output
        // directory.
        this.outputFile = createOutputFile();
    }

    public static final void showMessage(Activity activity, String status) {
        new ContextSession(activity).show(status);
    }

    public static final Logger4 getLogger() {
        return logger;
    }

    /**
     * Fills timing and navigation stats after completion was seen. Elapsed milliseconds are
     * divided by 1000 and formatted with two decimals in the default locale, e.g. 12340 ms gives
     * "12.34". Distance, ETA and the success flag come from a blocking NavigationInfoTask, and the
     * success flag chooses between "OK" and "Error" with a note.
     */
    public final void fillRouteResult(long startTime, RouteOutputModel result) throws InterruptedException, ExecutionException {
        long elapsed = System.currentTimeMillis() - startTime;
        StringCompanionObject stringFormatter = StringCompanionObject.INSTANCE;
        Object[] arrayElements = new Object[]{elapsed / 1000.0f};
        String format = String.format("%.2f", Arrays.copyOf(arrayElements, arrayElements.length));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        result.setCalculateTime(format);
        NavigationInfoTask info = fetchRouteStats();
        result.setRouteDistanceInKm(String.valueOf(info.getDistanceToFinish()));
        result.setTimeToDestinationInMinutes(String.valueOf(info.getEtaSeconds()));
        result.setCalculateSuccess(info.isNavigating());
        if (result.getCalculateSuccess()) {
            result.setCalculateResult("OK");
        } else {
            result.setCalculateResult("Error");
            result.setNote("not calculated");
        }
    }

    /**
     * Logs the message, then shows it on the UI thread using the activity from the weak reference,
     * falling back to the current activity. If both are gone, only the log line remains.
     */
    public final void showStatus(String message) {
        Logger4 logger = getLogger();
        if (logger != null) {
            logger.info("routegen " + message);
        }
        Activity activity2 = this.activityRef.get();
        if (activity2 == null) {
            activity2 = BaseAppCompatActivity.getCurrentActivity();
        }
        if (activity2 != null) {
            // Effectively final copy so the lambda can capture it.
            Activity activity = activity2;
            activity2.runOnUiThread(() -> {
                showMessage(activity, message);
            });
        }
    }

    /**
     * Posts the task and blocks on the returned future until the native thread has applied it.
     */
    public final void resetRouteAccept() throws InterruptedException, ExecutionException {
        EventBus2.getBus().post(new ResetRouteAcceptTask()).get();
    }

    /**
     * Builds the result row, then loads the route and waits for it. A missing ATM file returns a
     * load error before anything is posted, and a failed load marks a load error without polling.
     */
    public final RouteOutputModel calculateRoute(RouteModel route) throws InterruptedException, ExecutionException {
        RouteOutputModel output = createResult(route);

        File atmFile = new File(route.getAtmPath());
        if (!atmFile.exists()) {
            markLoadError(output);
            return output;
        }

        Logger4 logger2 = getLogger();
        if (logger2 != null) {
            logger2.info("routegen  loadRoute from atm [" + route.getAtmPath() + "], name is: " + route.getName());
        }
        long startTime = System.currentTimeMillis();
        RouteLoadTask loadTask = loadRoute(route);
        // RouteDoneTask sets isCalculated once the route is done. shouldRetry starts true so the
        // first pass posts a check, and each check that finds the route not yet done sets it
        // again.
        BooleanHolder isCalculated = new BooleanHolder();
        BooleanHolder shouldRetry = new BooleanHolder();
        shouldRetry.value = true;
        if (loadTask.getRouteLoaded()) {
            Logger4 logger3 = getLogger();
            if (logger3 != null) {
                logger3.info("routegen routeLoaded [" + route + "]");
            }

            // Example: a 30 s timeout gives timeoutTime 30000 and a hard limit of 33000, leaving 3
            // s after the stop request for the loop to end.
            int timeoutTime = route.getTimeoutInSeconds() * 1000;
            int maxTimeoutTime = timeoutTime + 3000;
            int currentTime = 0;
            int stopRequested = 0;

            // Poll until the route is calculated or the timeout plus a grace period has passed.
            while (!isCalculated.value && currentTime < maxTimeoutTime) {
                Thread.sleep(100L);

                // At most one RouteDoneTask is outstanding, because the flag is cleared here and
                // only the task sets it back. This keeps checks from being queued faster than they
                // run.
                if (shouldRetry.value) {
                    shouldRetry.value = false;
                    EventBus2.getBus().post(new RouteDoneTask(isCalculated, shouldRetry));
                }

                // The counter advances a fixed 100 per pass, so it counts sleep steps rather than
                // real time. The 500 ms inside stopCalculation and the task latency are not
                // included.
                currentTime = incrementWaitCounter(currentTime);

                // Logs once per whole second of counted time, e.g. "wait 5 / 30".
                if (currentTime % 1000 == 0) {
                    Logger4 logger5 = getLogger();
                    if (logger5 != null) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("routegen wait ");
                        Logger4 logger6 = logger5;
                        sb2.append(currentTime / 1000);
                        sb2.append(" / ");
                        sb2.append(route.getTimeoutInSeconds());
                        logger6.info(sb2.toString());
                    }
                }

                // The stop is requested only once, when the counter first reaches the timeout, and
                // polling continues into the grace period.
                if (stopRequested == 0 && currentTime >= timeoutTime) {
                    stopCalculation();
                    stopRequested = 1;
                }
            }

            if (currentTime >= maxTimeoutTime) {
                markTimeout(output);
            }

            // Reaching the timeout marks the route as timed out even if completion arrived during
            // the grace period. Stats are filled only for completion seen strictly before it.
            if (currentTime >= timeoutTime) {
                markTimeout(output);
            } else if (isCalculated.value) {
                fillRouteResult(startTime, output);
            }
            isCalculated.value = false;
        } else {
            markLoadError(output);
            Logger4 logger9 = getLogger();
            if (logger9 != null) {
                logger9.info("routegen route was not loaded");
            }
        }
        Logger4 logger10 = getLogger();
        if (logger10 != null) {
            logger10.info("routegen route output is [" + output + "]");
        }
        return output;
    }

    /**
     * Processes one route file. restCount is the zero-based line index and allCount the line
     * total, used only for logging and progress. Every exception is logged and swallowed, so the
     * batch moves on to the next line.
     */
    public final void generateRoute(File routeFile, int restCount, int allCount) {
        Logger4 logger = getLogger();
        if (logger != null) {
            logger.info("------------------------------- generate route begin -------------------------------------------- ");
        }
        try {
            Logger4 logger2 = getLogger();
            if (logger2 != null) {
                logger2.info("routegen load route from file [" + routeFile.getAbsolutePath() + "], counter [" + restCount + "], lines [" + allCount + "]");
            }
            RouteModel routeModel = new RouteModelReader(routeFile).read();

            RouteOutputModel output = calculateRoute(routeModel);
            writeResult(output);
            // The screenshot name is the ATM file name without extension, cut before the first
            // underscore. For example, "abc_12.atm" gives "abc", and a name without an underscore
            // is kept whole.
            String atmName = FilesKt.getNameWithoutExtension(new File(routeModel.getAtmPath()));
            takeScreenshot(StringsKt.substringBefore(atmName, "_", atmName));
            // ATM files of failed routes are copied next to the output for inspection.
            if (!output.getCalculateSuccess()) {
                copyRouteFile(routeModel);
            }
            reportProgress(restCount, allCount);
        } catch (Exception e) {
            Logger4 logger3 = getLogger();
            if (logger3 != null) {
                logger3.error(e, "routegen exception at generate");
            }
        }
        Logger4 logger4 = getLogger();
        if (logger4 != null) {
            logger4.info("-------------------------------  generate route end  -------------------------------------------- ");
        }
    }

    public final void markLoadError(RouteOutputModel result) {
        result.setCalculateResult("Error");
        result.setNote("load route problems");
        result.setCalculateSuccess(false);
    }

    /**
     * Runs both tasks one after the other, each blocking until done, before any route is loaded.
     */
    public final void prepareSettings() throws InterruptedException, ExecutionException {
        Logger4 logger = getLogger();
        if (logger != null) {
            logger.info("routegen prepare settings begin");
        }
        disableModifyRoute();
        resetRouteAccept();
        Logger4 logger2 = getLogger();
        if (logger2 != null) {
            logger2.info("routegen prepare settings end");
        }
    }

    /**
     * Deletes and recreates an empty "<config name>_finish" file beside the config file; failures
     * are only logged.
     */
    public final void saveFinishInfo() {
        File finishFile = new File(this.configFile.getParent(), this.configFile.getName() + "_finish");
        try {
            if (finishFile.exists()) {
                finishFile.delete();
            }
            finishFile.createNewFile();
        } catch (Exception e) {
            Logger4 logger = getLogger();
            if (logger != null) {
                logger.error(e, "routegen exception at save finish info", e);
            }
        }
    }

    /**
     * Overwrites an existing file of the same name in the output directory; failures are only
     * logged.
     */
    public final void copyRouteFile(RouteModel routeFileModel) {
        try {
            File source = new File(routeFileModel.getAtmPath());
            File target = new File(this.outputFile.getParent(), source.getName());
            FilesKt.copyTo(source, target, true, 8192);
        } catch (Exception e) {
            Logger4 logger = getLogger();
            if (logger != null) {
                logger.error(e, "routegen exception at copy file");
            }
        }
    }

    public final void markTimeout(RouteOutputModel result) {
        result.setCalculateResult("Error");
        result.setNote("timeout_exit");
        result.setCalculateSuccess(false);
    }

    /**
     * Reads all lines of the input file as UTF-8 and resolves each one against that file through
     * ConfigValueParser. Lines whose file is missing are logged and skipped but still count toward
     * the progress total. Exceptions from the settings tasks or from reading the list propagate to
     * the caller.
     */
    public final void generateAllRoutes(boolean isDebug) throws FileNotFoundException, InterruptedException, ExecutionException {
        showStatus("Route generators work begin");
        Logger4 logger = getLogger();
        if (logger != null) {
            logger.info("routegen Route generators work begin for " + this.routeModel.getInputFile());
        }

        prepareSettings();
        ensureOutputDir();

        File inputFile = new File(this.routeModel.getInputFile());
        List lines = FilesKt.readLines(inputFile, Charsets.UTF_8);
        int totalCount = lines.size();

        Logger4 logger2 = getLogger();
        if (logger2 != null) {
            logger2.info("routegen Route generators pass to calculate routes");
        }

        int routeCounter = 0;
        for (Object line : lines) {
            // restCount takes the value before the increment, so it is zero-based; the overflow
            // check guards the index.
            int restCount = routeCounter++;
            if (restCount < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String routeLine = (String) line;

            ConfigValueParser parser = new ConfigValueParser(inputFile);
            File routeFile = new File(parser.resolvePath(routeLine));
            if (routeFile.exists()) {
                generateRoute(routeFile, restCount, totalCount);
            } else {
                Logger4 logger3 = getLogger();
                if (logger3 != null) {
                    logger3.info("routegen file not exist [" + routeFile.getAbsolutePath() + "]");
                }
            }
        }

        showStatus("Route generators work end");
        Logger4 logger4 = getLogger();
        if (logger4 != null) {
            logger4.info("routegen Route generators work end");
        }
        // The broadcast happens only in debug mode, while the finish marker is written either way.
        if (isDebug) {
            COMPANION.logFinished();
        }
        saveFinishInfo();
    }

    public final void disableModifyRoute() throws InterruptedException, ExecutionException {
        EventBus2.getBus().post(new StartRouteTask(false)).get();
    }

    /**
     * If the output's parent directory exists, it is deleted recursively and recreated, which
     * removes the previous CSV, screenshots and copied ATM files. If it is missing, it is just
     * created. Any exception is silently ignored, so a failure only shows up later when writing.
     */
    public final void ensureOutputDir() {
        try {
            File outputFileParent = this.outputFile;
            if (outputFileParent.getParentFile() == null || outputFileParent.getParentFile().exists()) {
                File parentFile = outputFileParent.getParentFile();
                if (parentFile != null) {
                    FilesKt.deleteRecursively(parentFile);
                }
                File parentFile2 = outputFileParent.getParentFile();
                if (parentFile2 != null) {
                    parentFile2.mkdirs();
                    return;
                }
                return;
            }
            File parentFile3 = this.outputFile.getParentFile();
            if (parentFile3 != null) {
                parentFile3.mkdirs();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Creates the result row from the route and the test model. The route type is cut to its first
     * character in upper case, e.g. "fastest" gives "F", and an empty type makes StringsKt.first
     * throw. The start hour is formatted like "02:05 PM" and the day as yyyy-MM-dd, each from its
     * own clock read.
     */
    public final RouteOutputModel createResult(RouteModel route) {
        RouteOutputModel result = new RouteOutputModel(false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null);
        result.setRouteName(route.getName());
        String routeType = String.valueOf(StringsKt.first(route.getRouteType())).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(routeType, "toUpperCase(...)");
        result.setRouteType(routeType);
        result.setVersion(this.routeModel.getVersion());
        result.setBuild(this.routeModel.getBuild());
        result.setTruck(getVehicleType(this.routeModel));
        result.setMapType(this.routeModel.getMap());
        result.setMapSrc(this.routeModel.getMapSrc());
        result.setMapRel(this.routeModel.getMapRel());

        Locale locale = Locale.ENGLISH;
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", locale);
        Date date = new Date(System.currentTimeMillis());
        String formatted = sdf.format(date);
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        result.setHourOfBeginCalculate(formatted);

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", locale);
        Date date2 = new Date(System.currentTimeMillis());
        String formatted2 = sdf2.format(date2);
        Intrinsics.checkNotNullExpressionValue(formatted2, "format(...)");
        result.setDayOfBeginCalculate(formatted2);
        return result;
    }

    /**
     * Runs only on API level 26 and above. It waits 300 ms, then captures the current activity
     * into <output dir>/jpg/<name>.jpg, creating the folder if needed. Without a current activity
     * nothing is captured.
     */
    public final void takeScreenshot(String name) throws InterruptedException {
        if (Build.VERSION.SDK_INT >= 26) {
            Thread.sleep(300L);
            Logger4 logger = getLogger();
            if (logger != null) {
                logger.info("routegen take print screen");
            }
            BaseAppCompatActivity currentActivity = BaseAppCompatActivity.getCurrentActivity();
            if (currentActivity != null) {
                File picFile = new File(this.outputFile.getParent(), "jpg");
                if (!picFile.exists()) {
                    picFile.mkdirs();
                }
                String absolutePath = new File(picFile.getPath(), name + ".jpg").getAbsolutePath();
                Logger4 logger2 = getLogger();
                if (logger2 != null) {
                    logger2.info("routegen take print screen for path [" + absolutePath + "]");
                }
                ScreenCapture screenCapture = ScreenCapture.INSTANCE;
                screenCapture.capture(currentActivity, absolutePath, 50, 360, true);
            }
        }
    }

    public final File createOutputFile() {
        return new File(this.routeModel.getOutputDirectory(), "output.csv");
    }

    /**
     * Appends one serialized row plus a newline in UTF-8. appendText creates the file when it is
     * absent, so the first route starts the CSV.
     */
    public final void writeResult(RouteOutputModel routeOutputModel) throws IOException {
        File outputFile = this.outputFile;
        String serializedLine = routeOutputModel.serialize() + "\n";
        FilesKt.appendText(outputFile, serializedLine, Charsets.UTF_8);
    }

    /**
     * Posts the stop without waiting for it, and sleeps 500 ms instead.
     */
    public final void stopCalculation() throws InterruptedException {
        EventBus2.getBus().post(new StopRouteTask());
        Thread.sleep(500L);
        Logger4 logger = getLogger();
        if (logger != null) {
            logger.info("routegen stop route calculate");
        }
    }

    public final int incrementWaitCounter(int time) {
        return time + 100;
    }

    /**
     * The posted task object carries the stats itself, and get() blocks until it has run so its
     * getters are filled.
     */
    public final NavigationInfoTask fetchRouteStats() throws InterruptedException, ExecutionException {
        NavigationInfoTask info = new NavigationInfoTask();
        EventBus2.getBus().post(info).get();
        return info;
    }

    /**
     * Shows an integer percentage throttled to once per 2000 ms, e.g. index 3 of 10 gives 30 %.
     * Because the index is zero-based, the last route shows (n-1)/n, e.g. 90 % for 10 routes.
     */
    public final void reportProgress(int qcounter, int qcount) {
        long elapsed = System.currentTimeMillis() - this.lastProgressTime;
        int timeProc = (qcounter * 100) / qcount;
        if (elapsed > 2000L) {
            this.lastProgressTime = System.currentTimeMillis();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Progress ");
            StringBuilder stringBuilder2 = stringBuilder;
            stringBuilder2.append(timeProc);
            stringBuilder2.append(" %");
            showStatus(stringBuilder2.toString());
        }
    }

    /**
     * Gives an empty string for non-truck models.
     */
    public final String getVehicleType(RouteTestModel2 model) {
        return model.isTruck() ? "truck" : "";
    }

    public final RouteLoadTask loadRoute(RouteModel routeModel) throws InterruptedException, ExecutionException {
        RouteLoadTask loadTask = new RouteLoadTask(routeModel, this.routeModel);
        // Blocks until the load has run, so getRouteLoaded reflects its outcome.
        EventBus2.getBus().post(loadTask).get();
        return loadTask;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Broadcasts five repeated finish lines, each followed by a space, through DialogManager.
         */
        public final void logFinished() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("ROUTE CALCULATE  WAS FINISH !!!!\n").append(" ")
                    .append("ROUTE CALCULATE  WAS FINISH !!!!\n").append(" ")
                    .append("ROUTE CALCULATE  WAS FINISH !!!!\n").append(" ")
                    .append("ROUTE CALCULATE  WAS FINISH !!!!\n").append(" ")
                    .append("ROUTE CALCULATE  WAS FINISH !!!!\n").append(" ");
            String text = stringBuilder.toString();
            DialogManager.INSTANCE.sendMessageBroadcast(text);
        }
    }
}
