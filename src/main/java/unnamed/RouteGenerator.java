/*
 * Runs route-generation tests described by XML files, one at a time. The nested companion's
 * startRouteGenerator queues a request if a run is active; otherwise it marks a run active, brings
 * MapActivity forward and, on a pool thread, builds a RouteGenerator. That generator reads the
 * optional DEFAULT_CONFIG file, then the CONFIG file, into a route model. applyConfig derives
 * output and dump directories from the input file's location, then queues a route reset, saves
 * settings and sets the dump directory, with fixed waits in between. It then hands the model to
 * RouteGenerator2; when the run ends the next queued request starts.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import java.io.File;
import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.LinkedList;
import java.util.Queue;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.map.ui.MapActivity;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class RouteGenerator {
    /**
     * XML file whose CONFIG element drives the run; it is also the file handed to every
     * ConfigValueParser, even while the default file is being parsed.
     */
    public final File configFile;
    /**
     * Optional file holding a DEFAULT_CONFIG element; when null, no defaults are loaded and
     * applyConfig gets null.
     */
    public final File defaultConfigFile;
    /**
     * Only passed on to RouteTestSaver when settings are saved.
     */
    public final PreferenceStore4 sharedPref;
    /**
     * Held weakly and only passed on to RouteGenerator2, so a closed activity is not kept alive by
     * a running test.
     */
    public final WeakReference<Activity> activityRef;

    /**
     * Only stores the collaborators; no file is read until loadConfig is called.
     */
    public RouteGenerator(
            File configFile,
            File defaultConfigFile,
            PreferenceStore4 sharedPrefSynchronizedWrapper, WeakReference<Activity> weekActivityReference
    ) {
        this.configFile = configFile;
        this.defaultConfigFile = defaultConfigFile;
        this.sharedPref = sharedPrefSynchronizedWrapper;
        this.activityRef = weekActivityReference;
    }

    /**
     * load xml with params
     */
    public final void loadConfig(boolean generateAll) throws Exception {
        // Defaults are loaded first so applyConfig can seed the model from them. Every failure
        // inside this block is rethrown as a plain Exception naming configFile with the original's
        // text in the message. That includes failures from loadDefaultConfig, applyConfig and the
        // whole route generation it starts, so a default-file error ends up wrapped twice.
        try {
            final RouteTestModel config = loadDefaultConfig();
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(
                    new InputSource(new StringReader(FilesKt.readText(configFile, Charsets.UTF_8)))
            );

            // Scans the document's top-level nodes; the first one named CONFIG is applied and ends
            // the method, so any later CONFIG node is ignored.
            for (int i = 0, s = doc.getChildNodes().getLength(); i >= 0; i++) {
                final Node node = doc.getChildNodes().item(i);
                boolean configEqual = Intrinsics.areEqual("CONFIG", node.getNodeName());
                if (configEqual) {
                    Intrinsics.checkNotNull(node);
                    applyConfig(node, config, generateAll);
                    return;
                } else if (i == s) {
                    return;
                }
            }
        } catch (Exception e) {
            // Only the original exception's toString survives, inside the message; this is the
            // text startRouteGenerator later shows in a toast.
            throw new Exception("problems at load xml file [" + configFile.getName() + "] " + e);
        }

    }

    /**
     * Rewrites the configured OUTPUT into a path under the input file's grandparent directory; an
     * input with no parent or grandparent leaves the output directory unchanged.
     */
    public final void resolveOutputPath(RouteTestModel2 model) {
        File file = new File(model.getInputFile());
        String parent = file.getParent();
        if (parent != null) {
            String parentOfParent = new File(parent).getParent();

            if (parentOfParent != null) {
                // An empty OUTPUT becomes output_ plus the input folder's name; otherwise OUTPUT
                // is joined to the grandparent. For example, input /sd/tests/case1/in.xml gives
                // /sd/tests/output_case1, or /sd/tests/res when OUTPUT is res.
                if (model.getOutputDirectory().length() == 0) {
                    File whatever = new File(parent);
                    String output = new File(parentOfParent, "output_" + whatever.getName()).getPath();
                    Intrinsics.checkNotNullExpressionValue(output, "getPath(...)");
                    model.setOutputDirectory(output);
                } else {
                    String output = new File(parentOfParent, model.getOutputDirectory()).getPath();
                    Intrinsics.checkNotNullExpressionValue(output, "getPath(...)");
                    model.setOutputDirectory(output);
                }
            }
        }
    }

    /**
     * Returns null when no default file was given, which applyConfig treats as no defaults;
     * otherwise the first top-level DEFAULT_CONFIG node is parsed and returned.
     */
    public final RouteTestModel loadDefaultConfig() throws Exception {
        if (defaultConfigFile != null) {
            try {
                Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(
                        new InputSource(new StringReader(FilesKt.readText(defaultConfigFile, Charsets.UTF_8)))
                );

                for (int i = 0, s = doc.getChildNodes().getLength(); i >= 0; i++) {
                    final Node node = doc.getChildNodes().item(i);
                    boolean configEqual = Intrinsics.areEqual("DEFAULT_CONFIG", node.getNodeName());
                    if (configEqual) {
                        Intrinsics.checkNotNull(node);
                        return parseDefaultConfig(node);
                    } else if (i == s) {
                        break;
                    }
                }
            } catch (Exception e) {
                // Names the default file; loadConfig catches this and wraps it again under the
                // config file's name.
                throw new Exception("problems at load xml file [" + defaultConfigFile.getName() + "] " + e);
            }
        }
        if (logger != null) logger.info("routegen default config is not set");

        return null;
    }

    /**
     * load xml with params
     */
    public final RouteTestModel parseDefaultConfig(Node node) throws ParseException {
        // Each child element is matched by tag name using only its first child's value. Whitespace
        // text nodes have no children and are skipped, and an element whose first child is an
        // element has a null value and is skipped too. Unknown tags are ignored, and a repeated
        // tag overwrites the earlier value.
        final RouteTestModel model = new RouteTestModel(0L, null, null, null, null, null, 63, null);
        for (int j = 0, num = node.getChildNodes().getLength(); j >= 0; j++) {
            final Node fieldNode = node.getChildNodes().item(j);
            if (fieldNode != null) {
                final Node childNode = fieldNode.getFirstChild();
                if (childNode != null) {
                    String nodeValue = childNode.getNodeValue();
                    if (nodeValue == null) continue;
                    // Built anew for every field, and from configFile rather than
                    // defaultConfigFile.
                    ConfigValueParser valueParser = new ConfigValueParser(configFile);
                    String nodeName = fieldNode.getNodeName();
                    if (nodeName != null) {
                        switch (nodeName) {
                            case "BUILD":
                                model.setBuild(nodeValue);
                                break;
                            case "START_DATE":
                                // A START_DATE that fails to parse throws ParseException out of
                                // this method, ending the whole load.
                                model.setStartDate(valueParser.parseDateTime(nodeValue));
                                break;
                            case "VERSION":
                                model.setVersion(nodeValue);
                                break;
                            case "MAP_SRC":
                                model.setMapSrc(nodeValue);
                                break;
                            case "MAP_REL_PL":
                                model.setMapRelPL(nodeValue);
                                break;
                            case "MAP_REL_EU":
                                model.setMapRelEU(nodeValue);
                                break;
                        }
                    }
                }
            }

            if (j == num) {
                break;
            }
        }
        if (logger != null) logger.info("routegen default config is " + model);
        return model;
    }

    /**
     * load xml with params
     */
    public final void applyConfig(Node node, RouteTestModel defaultConfig, boolean generateAll) throws Exception {
        // The model starts blank. START_DATE, VERSION, BUILD and MAP_SRC are seeded from the
        // defaults before the loop, so the same tags in CONFIG override them. The default
        // MAP_REL_PL and MAP_REL_EU values are not copied here; they are only used to fill MAP_REL
        // after the loop.
        final RouteTestModel2 model = new RouteTestModel2(0L, null, null, null, null, null, null, null, null, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 65535, null);
        if (defaultConfig != null) {
            model.setStartDate(defaultConfig.getStartDate());
            model.setVersion(defaultConfig.getVersion());
            model.setBuild(defaultConfig.getBuild());
            model.setMapSrc(defaultConfig.getMapSrc());
        }

        // Same reading rules as parseDefaultConfig: the first child's value, unknown tags ignored,
        // and the last duplicate wins.
        for (int j = 0, num = node.getChildNodes().getLength(); j >= 0; j++) {
            final Node fieldNode = node.getChildNodes().item(j);
            if (fieldNode != null) {
                final Node childNode = fieldNode.getFirstChild();
                if (childNode != null) {
                    String nodeValue = childNode.getNodeValue();
                    if (nodeValue == null) continue;
                    ConfigValueParser valueParser = new ConfigValueParser(configFile);
                    String nodeName = fieldNode.getNodeName();
                    if (nodeName != null) {
                        switch (nodeName) {
                            case "INPUT_FILE":
                                // Resolved through the parser; resolveOutputPath and
                                // resolveDumpPath later derive both directories from this value.
                                model.setInputFile(valueParser.resolvePath(nodeValue));
                                break;
                            case "BUILD":
                                model.setBuild(nodeValue);
                                break;
                            case "OUTPUT":
                                // Kept raw here; resolveOutputPath turns it into a full path
                                // afterwards.
                                model.setOutputDirectory(nodeValue);
                                break;
                            case "START_DATE":
                                model.setStartDate(valueParser.parseDateTime(nodeValue));
                                break;
                            case "VERSION":
                                model.setVersion(nodeValue);
                                break;
                            case "MAP_SRC":
                                model.setMapSrc(nodeValue);
                                break;
                            case "MAP_REL":
                                model.setMapRel(nodeValue);
                                break;
                            case "MAP":
                                model.setMap(nodeValue);
                                break;
                            case "IS_PRIVILEGED":
                                model.setPrivileged(valueParser.parseBool(nodeValue));
                                break;
                            case "IS_TRUCK":
                                model.setTruck(valueParser.parseBool(nodeValue));
                                break;
                            case "TRUCK_WIDTH":
                                // All five truck measures go through parseFloatLocale; an
                                // unparsable value fails the run through the exception path.
                                model.setTruckWidth(valueParser.parseFloatLocale(nodeValue));
                                break;
                            case "TRUCK_HEIGHT":
                                model.setTruckHeight(valueParser.parseFloatLocale(nodeValue));
                                break;
                            case "TRUCK_LEN":
                                model.setTruckLength(valueParser.parseFloatLocale(nodeValue));
                                break;
                            case "TONNAGE":
                                model.setTonnage(valueParser.parseFloatLocale(nodeValue));
                                break;
                            case "TONN_AXIS":
                                model.setTonAxis(valueParser.parseFloatLocale(nodeValue));
                                break;
                        }

                    }
                }
            }

            if (j == num) {
                break;
            }
        }
        if (defaultConfig != null) {
            // MAP_REL falls back to a default only when CONFIG leaves it empty. MAP PL takes
            // MAP_REL_PL and EU takes MAP_REL_EU, while any other MAP leaves it empty; for
            // example, MAP EU with no MAP_REL tag takes MAP_REL_EU.
            if (model.getMapRel().length() == 0) {
                if (Intrinsics.areEqual(model.getMap(), "PL")) {
                    model.setMapRel(defaultConfig.getMapRelPL());
                } else if (Intrinsics.areEqual(model.getMap(), "EU")) {
                    model.setMapRel(defaultConfig.getMapRelEU());
                }
            }
        }
        // Must follow the loop, because both paths are built from the parsed INPUT_FILE and OUTPUT
        // values.
        resolveOutputPath(model);
        resolveDumpPath(model);
        if (logger != null) logger.info("routegen config is " + model);
        // The reset runs later on the task runner. Nothing signals its completion, so the 50 × 100
        // ms sleep below, about 5 s on this pool thread, is the only thing ordering it before the
        // settings save.
        EventBus2.getTaskRunner().enqueue(new RouteResetTask());

        // delay for route delete
        for (int i = 0; i < 50; i++) {
            // An interrupt throws InterruptedException out of applyConfig, and loadConfig wraps it
            // like any other failure.
            Thread.sleep(100);
        }

        if (logger != null) logger.info("routegen wait 5s for delete route");

        RouteTestSaver routeSaver = new RouteTestSaver(model, sharedPref);
        // Settings are written before the dump-directory task is queued and before generation
        // starts.
        routeSaver.saveAll();
        // The queued task reads the model's dump directory when it runs on the runner, not now.
        EventBus2.getTaskRunner().enqueue(new SetDumpDirectoryTask(model));

        if (logger != null) logger.info("routegen wait 5s for settings save");
        // delay for save settings
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
        }
        if (logger != null) logger.info("routegen end waiting, process to generate route");
        // Generation starts only after the second wait. generateAll passes through unchanged, but
        // requests taken from the queue always arrive here with false.
        RouteGenerator2 routeGen = new RouteGenerator2(model, activityRef, configFile);
        routeGen.generateAllRoutes(generateAll);
    }

    /**
     * Always places the dump directory beside the input folder, ignoring OUTPUT:
     * /sd/tests/case1/in.xml gives /sd/tests/Dump_case1. An input without a grandparent leaves the
     * dump directory unchanged.
     */
    public final void resolveDumpPath(RouteTestModel2 model) {
        File file = new File(model.getInputFile());
        String parent = file.getParent();
        if (parent != null) {
            String parentOfParent = new File(parent).getParent();

            if (parentOfParent != null) {
                File whatever = new File(parent);
                String dump = new File(parentOfParent, "Dump_" + whatever.getName()).getPath();
                Intrinsics.checkNotNullExpressionValue(dump, "getPath(...)");
                model.setOutputDumpDirectory(dump);
            }
        }
    }

    /**
     * Entry point for starting tests; its isRunning, setRunning and getQueue only delegate to the
     * outer class's static running flag and pendingQueue.
     */
    public static final class RouteGeneratorCompanion {
        public RouteGeneratorCompanion() {
        }

        /**
         * Synchronized on the single companion instance, so two callers of this method cannot both
         * pass the running check. The pool thread's follow-up call takes the same lock.
         */
        public final synchronized void startRouteGenerator(
                WeakReference<Activity> activityWeakReference,
                String fileName,
                File defaultFileConfig,
                boolean generateAll
        ) {
            Intrinsics.checkNotNullParameter(activityWeakReference, "activityWeakReference");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            if (RouteGenerator.isRunning()) {
                if (logger != null)
                    logger.info("routegen startRouteGenerator allredy running, add to queue [" + fileName + "]");
                // Only the activity reference, file name and default file are queued; generateAll
                // is dropped, so a queued request later runs with false.
                this.getQueue().add(
                        new RouteGenerateParams(activityWeakReference, fileName, defaultFileConfig)
                );
                return;
            }
            RouteGenerator.setRunning(true);

            // Brings MapActivity forward from the calling thread before any loading starts.
            this.startMapActivity(activityWeakReference);

            // The load runs on a pool thread. fileName is resolved against the storage root, and a
            // null defaultFileConfig falls back to default_config.xml in that same root.
            AsyncTasks.runOnPool(() -> {
                final File rootFile = new File(AppSettings2.getStorageRoot());
                final File xmlFile = new File(rootFile, fileName);
                File defFile;
                if (defaultFileConfig == null) {
                    defFile = new File(rootFile, "default_config.xml");
                } else {
                    defFile = defaultFileConfig;
                }
                try {
                    final boolean isRunning = RouteGenerator.isRunning();

                    final PreferenceStore4 store = AppBase.getAppComponent().SDb();
                    Intrinsics.checkNotNullExpressionValue(store, "getSharedPrefSynchronizedWrapper(...)");
                    RouteGenerator routeGen = new RouteGenerator(xmlFile, defFile, store, activityWeakReference);
                    routeGen.loadConfig(generateAll);
                } catch (Exception e) {
                    Activity activity = activityWeakReference.get();
                    if (activity != null) {
                        activity.runOnUiThread(() -> showError(activity, e));
                    }
                } finally {
                    if (logger != null) logger.info("routegen startRouteGenerator stop running");
                    // Runs after both success and failure. running is cleared before the next
                    // request is polled, so the recursive call below passes the running check and
                    // does not re-queue it.
                    RouteGenerator.companion.setRunning(false);
                    RouteGenerateParams nextParams = RouteGenerator.companion.getQueue().poll();

                    if (logger != null)
                        logger.info("routegen startRouteGenerator check for another test [" + (nextParams != null) + "]");
                    // Queued after every run, whether it succeeded or failed, so the native dump
                    // directory never stays set to the last test's path.
                    EventBus2.getTaskRunner().enqueue(new ClearDumpDirectoryTask());

                    if (nextParams != null) {
                        // Starts the oldest waiting request through the same path, again on the
                        // pool, with generateAll false.
                        RouteGenerator.companion.startRouteGenerator(
                                nextParams.getActivityReference(),
                                nextParams.getFileName(),
                                nextParams.getDefaultFile(),
                                false
                        );
                    } else {
                        // Reached only when no request is left waiting.
                        RouteGenerator2.COMPANION.logFinished();
                    }
                }
            });
        }

        /**
         * Does nothing if the activity was already collected. CLEAR_TOP with SINGLE_TOP reuses a
         * MapActivity already in the task, finishing activities above it, instead of creating a
         * second one.
         */
        public final void startMapActivity(WeakReference<Activity> activityReference) {
            Activity activity = activityReference.get();
            if (activity != null) {
                Intent intent = new Intent(activity, MapActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
            }
        }

        /**
         * The message is the wrapper text from loadConfig, so it names the failing XML file.
         */
        public static final void showError(Activity activity, Exception e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }

        public final boolean isRunning() {
            return RouteGenerator.isRunning();
        }

        public final void setRunning(boolean b) {
            RouteGenerator.setRunning(b);
        }

        public final Queue<RouteGenerateParams> getQueue() {
            return RouteGenerator.getPendingQueue();
        }
    }

    /**
     * Holds a request that arrived while a run was active. Equality covers all three fields, and
     * WeakReference compares by identity, so two requests are equal only when they share the same
     * reference object.
     */
    public static final class RouteGenerateParams {

        public final WeakReference<Activity> activityReference;

        public final String fileName;

        public final File defaultFile;

        public RouteGenerateParams(
                WeakReference<Activity> activityWeakReference,
                String fileName,
                File defaultFileConfig
        ) {
            Intrinsics.checkNotNullParameter(activityWeakReference, "activityWeakReference");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            this.activityReference = activityWeakReference;
            this.fileName = fileName;
            this.defaultFile = defaultFileConfig;
        }

        public final WeakReference<Activity> getActivityReference() {
            return this.activityReference;
        }

        public final String getFileName() {
            return this.fileName;
        }

        public final File getDefaultFile() {
            return this.defaultFile;
        }

        /**
         * @return pośrednie wartości (hashcody tych pól pomnożone przez odpowiednie współczynniki
         * 31 i sumowane)
         */
        @Override
        public int hashCode() {
            // For example, field hashes 1 and 2 with a null defaultFile give (1 × 31 + 2) × 31 + 0
            // = 1023.
            int result = this.activityReference.hashCode();
            result = result * 31 + this.fileName.hashCode();
            result = result * 31 + (this.defaultFile == null ? 0 : this.defaultFile.hashCode());
            return result;
        }

        @Override
        public String toString() {
            WeakReference reference = this.activityReference;
            String name = this.fileName;
            File file = this.defaultFile;
            return "RouteGenerateParams(activityWeakReference=" + reference + ", fileName=" + name + ", defaultFileConfig=" + file + ")";
        }

        @Override
        public boolean equals(Object other) {
            // The same instance is equal at once; otherwise the other object must be a
            // RouteGenerateParams with equal reference, file name and default file, where null
            // matches null.
            if (this != other) {
                if (other instanceof RouteGenerateParams) {
                    RouteGenerateParams params = (RouteGenerateParams) other;
                    if (Intrinsics.areEqual(this.activityReference, params.activityReference) && Intrinsics.areEqual(this.fileName, params.fileName) && Intrinsics.areEqual(this.defaultFile, params.defaultFile)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Shared by every instance and the companion: startRouteGenerator sets it true and clears it
     * in its finally block.
     */
    public static boolean running;
    /**
     * Requests waiting for the current run to end; add appends at the tail and poll takes the
     * oldest first, returning null when empty.
     */
    public static final Queue<RouteGenerateParams> pendingQueue = new LinkedList<RouteGenerateParams>();
    public static final Logger4 logger = null;

    public static boolean isRunning() {
        return running;
    }

    public static void setRunning(boolean b) {
        running = b;
    }

    public static Logger4 getLogger() {
        return logger;
    }

    public static Queue<RouteGenerateParams> getPendingQueue() {
        return pendingQueue;
    }

    /**
     * Single instance whose startRouteGenerator lock serializes the running check.
     */
    public static final RouteGeneratorCompanion companion = new RouteGeneratorCompanion();

}
