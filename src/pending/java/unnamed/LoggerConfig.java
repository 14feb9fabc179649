package unnamed;

import android.app.Service;
import android.content.Context;
import android.os.Handler;

import java.io.File;

import pl.galnovex.common.util.lambda.Consumer;
import pl.galnovex.common.util.lambda.DConsumer;
import pl.galnovex.common.util.lambda.Producer;

/**
 * Bundle of logging, lifecycle and app hooks, normally built through Builder. Producer-backed
 * getters evaluate their producer on every call and cache nothing. The four lifecycle Runnables
 * and pairConsumer are not final, so they can be replaced after construction.
 */
public class LoggerConfig {

    public final Context context;
    public final Handler handler;
    public final int logLevel;
    public final PermissionManager.DialogViewFactory dialogViewFactory;
    public final LogFileSize logFileSize;
    public final String logTag;
    public final String logFileBase;
    public final String logDirectory;
    public final Producer<File> logFileProvider;
    public final Producer<Boolean> debugEnabledProvider;
    public final Consumer<Service> onServiceStart;
    public final Consumer<Service> onServiceStop;
    public final Consumer<PermissionHandler> onBroadcastReceived;
    public final Producer<AppConfig> appConfigProvider;
    public final Producer<ModeToggle> modeToggleProvider;
    public final String logFileName;
    public final Producer<LoginFragment.LoginStateListener> loginStateListenerProvider;
    public final Producer<PreferenceBridge> preferenceBridgeProvider;
    public final Producer<String> logFilePrefixProvider;
    public final Producer<ResultCallback10> resultCallbackProvider;
    public final String logFilePrefix;
    public final int logFileMaxSize;
    public final String logDirectoryPath;
    public final Producer<Boolean> logEnabledProvider;
    public final String logFileSuffix;
    public final Producer<String> logFileNameProvider;
    public final Consumer<String> logConsumer;
    public final Producer<String> logDirectoryProvider;
    public final Consumer<String> fileConsumer;
    public final Producer<String> logFileSuffixProvider;
    public final Consumer<String> rawConsumer;
    public final Producer<ModelChangeListener> modelChangeListenerProvider;
    public final LogFormatter logFormatter;
    public final boolean logToFile;
    public final Producer<FileSource> fileSourceProvider;
    /**
     * These five fields are mutable, unlike the rest. build() checks the four Runnables for null,
     * but nothing checks a later assignment, including one of null.
     */
    public Runnable onResumeRunnable;
    public Runnable onStartRunnable;
    public Runnable onPauseRunnable;
    public Runnable onStopRunnable;
    public DConsumer<String, String> pairConsumer;
    public final Producer<StringValue2> stringValueProvider;

    /**
     * The trailing ConstructorAccess is ignored, and build() passes null for it. Every other
     * argument is forwarded unchanged and in the same order.
     */
    public LoggerConfig(final Context context,
                 final Handler handler,
                 final int logLevel,
                 final PermissionManager.DialogViewFactory dialogViewFactory,
                 final LogFileSize logFileSize,
                 final String logFilePrefix,
                 final String logTag,
                 final String logDirectory,
                 final Producer<File> logFileProvider,
                 final Producer<Boolean> debugEnabledProvider,
                 final Consumer<Service> onServiceStart,
                 final Consumer<Service> onServiceStop,
                 final Consumer<PermissionHandler> onBroadcastReceived,
                 final Producer<AppConfig> appConfigProvider,
                 final Producer<ModeToggle> modeToggleProvider,
                 final String logFileName,
                 final Producer<LoginFragment.LoginStateListener> loginStateListenerProvider,
                 final Producer<PreferenceBridge> preferenceBridgeProvider,
                 final Producer<String> logFilePrefixProvider,
                 final Producer<ResultCallback10> resultCallbackProvider,
                 final String logFileBase,
                 final int logFileMaxSize,
                 final String logDirectoryPath,
                 final Producer<Boolean> logEnabledProvider,
                 final String logFileSuffix,
                 final Producer<String> logFileNameProvider,
                 final Consumer<String> logConsumer,
                 final Producer<String> logDirectoryProvider,
                 final Consumer<String> fileConsumer,
                 final Producer<String> logFileSuffixProvider,
                 final Consumer<String> rawConsumer,
                 final Producer<ModelChangeListener> modelChangeListenerProvider,
                 final LogFormatter logFormatter,
                 final boolean logToFile,
                 final Producer<FileSource> fileSourceProvider,
                 final Runnable onResumeRunnable,
                 final Runnable onStartRunnable,
                 final Runnable onPauseRunnable,
                 final Runnable onStopRunnable,
                 final DConsumer<String, String> pairConsumer,
                 final Producer<StringValue2> stringValueProvider,
                 final ConstructorAccess access) {
        this(context, handler, logLevel, dialogViewFactory, logFileSize, logFilePrefix, logTag, logDirectory,
                logFileProvider, debugEnabledProvider, onServiceStart, onServiceStop, onBroadcastReceived,
                appConfigProvider, modeToggleProvider, logFileName, loginStateListenerProvider,
                preferenceBridgeProvider, logFilePrefixProvider, resultCallbackProvider, logFileBase, logFileMaxSize,
                logDirectoryPath, logEnabledProvider, logFileSuffix, logFileNameProvider, logConsumer,
                logDirectoryProvider, fileConsumer, logFileSuffixProvider, rawConsumer, modelChangeListenerProvider,
                logFormatter, logToFile, fileSourceProvider, onResumeRunnable, onStartRunnable, onPauseRunnable,
                onStopRunnable, pairConsumer, stringValueProvider);
    }

    /**
     * Stores its arguments without any checks; null and default handling happens in
     * Builder.build(). Parameters six and twenty-one are cross-assigned: the one named
     * logFilePrefix goes into logFileBase, and the one named logFileBase goes into logFilePrefix.
     */
    public LoggerConfig(final Context context,
                 final Handler handler,
                 final int logLevel,
                 final PermissionManager.DialogViewFactory dialogViewFactory,
                 final LogFileSize logFileSize,
                 final String logFilePrefix,
                 final String logTag,
                 final String logDirectory,
                 final Producer<File> logFileProvider,
                 final Producer<Boolean> debugEnabledProvider,
                 final Consumer<Service> onServiceStart,
                 final Consumer<Service> onServiceStop,
                 final Consumer<PermissionHandler> onBroadcastReceived,
                 final Producer<AppConfig> appConfigProvider,
                 final Producer<ModeToggle> modeToggleProvider,
                 final String logFileName,
                 final Producer<LoginFragment.LoginStateListener> loginStateListenerProvider,
                 final Producer<PreferenceBridge> preferenceBridgeProvider,
                 final Producer<String> logFilePrefixProvider,
                 final Producer<ResultCallback10> resultCallbackProvider,
                 final String logFileBase,
                 final int logFileMaxSize,
                 final String logDirectoryPath,
                 final Producer<Boolean> logEnabledProvider,
                 final String logFileSuffix,
                 final Producer<String> logFileNameProvider,
                 final Consumer<String> logConsumer,
                 final Producer<String> logDirectoryProvider,
                 final Consumer<String> fileConsumer,
                 final Producer<String> logFileSuffixProvider,
                 final Consumer<String> rawConsumer,
                 final Producer<ModelChangeListener> modelChangeListenerProvider,
                 final LogFormatter logFormatter,
                 final boolean logToFile,
                 final Producer<FileSource> fileSourceProvider,
                 final Runnable onResumeRunnable,
                 final Runnable onStartRunnable,
                 final Runnable onPauseRunnable,
                 final Runnable onStopRunnable,
                 final DConsumer<String, String> pairConsumer,
                 final Producer<StringValue2> stringValueProvider) {
        this.context = context;
        this.handler = handler;
        this.logLevel = logLevel;
        this.dialogViewFactory = dialogViewFactory;
        this.logFileSize = logFileSize;
        // build() passes the underscore-suffixed builder logFileBase in this position, so this
        // field holds values such as "nav_" or "".
        this.logFileBase = logFilePrefix;
        this.logTag = logTag;
        this.logDirectory = logDirectory;
        this.logFileProvider = logFileProvider;
        this.debugEnabledProvider = debugEnabledProvider;
        this.onServiceStart = onServiceStart;
        this.onServiceStop = onServiceStop;
        this.onBroadcastReceived = onBroadcastReceived;
        this.appConfigProvider = appConfigProvider;
        this.modeToggleProvider = modeToggleProvider;
        this.logFileName = logFileName;
        this.loginStateListenerProvider = loginStateListenerProvider;
        this.preferenceBridgeProvider = preferenceBridgeProvider;
        this.logFilePrefixProvider = logFilePrefixProvider;
        this.resultCallbackProvider = resultCallbackProvider;
        // build() passes the builder's logFilePrefix in this position, so this field keeps the
        // builder value as given.
        this.logFilePrefix = logFileBase;
        this.logFileMaxSize = logFileMaxSize;
        this.logDirectoryPath = logDirectoryPath;
        this.logEnabledProvider = logEnabledProvider;
        this.logFileSuffix = logFileSuffix;
        this.logFileNameProvider = logFileNameProvider;
        this.logConsumer = logConsumer;
        this.logDirectoryProvider = logDirectoryProvider;
        this.fileConsumer = fileConsumer;
        this.logFileSuffixProvider = logFileSuffixProvider;
        this.rawConsumer = rawConsumer;
        this.modelChangeListenerProvider = modelChangeListenerProvider;
        this.logFormatter = logFormatter;
        this.logToFile = logToFile;
        this.fileSourceProvider = fileSourceProvider;
        this.onResumeRunnable = onResumeRunnable;
        this.onStartRunnable = onStartRunnable;
        this.onPauseRunnable = onPauseRunnable;
        this.onStopRunnable = onStopRunnable;
        this.pairConsumer = pairConsumer;
        this.stringValueProvider = stringValueProvider;
    }

    public Context getContext() {
        return context;
    }

    public Handler getHandler() {
        return handler;
    }

    public String getLogTag() {
        return logTag;
    }

    /**
     * Backed by logEnabledProvider and evaluated on each call. The Boolean is unboxed, so a null
     * from the producer throws NullPointerException.
     */
    public boolean isDebugEnabled() {
        return logEnabledProvider.produce();
    }

    public PermissionManager.DialogViewFactory getLogFileTypeProvider() {
        return dialogViewFactory;
    }

    public LogFileSize getLogFileSize() {
        return logFileSize;
    }

    public Consumer<Service> getLogFileProviderValue() {
        return onServiceStart;
    }

    public Consumer<Service> getLogDirectoryProvider() {
        return onServiceStop;
    }

    public Producer<PreferenceBridge> getLogFileProvider() {
        return preferenceBridgeProvider;
    }

    public Producer<String> getLogFileProviderMatch() {
        return logFilePrefixProvider;
    }

    /**
     * A new produce() call each time. Callers see whatever the producer yields now, not a value
     * captured at build time.
     */
    public ModeToggle getLogLevelValue() {
        return modeToggleProvider.produce();
    }

    public int getLogLevel() {
        return logLevel;
    }

    /**
     * Unless the builder's provider was replaced, this yields EmptyFileSourceHolder.INSTANCE
     * rather than null.
     */
    public FileSource getLogLevelProvider() {
        return fileSourceProvider.produce();
    }

    public LoginFragment.LoginStateListener getLogFileTypeValue() {
        return loginStateListenerProvider.produce();
    }

    public String getLogFileNameValue() {
        return logFileName;
    }

    public ResultCallback10 getLogTagProvider() {
        return resultCallbackProvider.produce();
    }

    /**
     * Returns the logFilePrefix field, which holds the builder's logFilePrefix unchanged.
     */
    public String getLogFileName2() {
        return logFilePrefix;
    }

    public int getLogFileMaxSize() {
        return logFileMaxSize;
    }

    /**
     * Returns the fixed logFileSuffix string. getLogFileSuffix() asks logFileSuffixProvider
     * instead.
     */
    public String getLogTagValue() {
        return logFileSuffix;
    }

    public String getLogDirectoryPath() {
        return logDirectoryPath;
    }

    public String getLogDirectoryValue() {
        return logDirectory;
    }

    public ModelChangeListener getLogFileName() {
        return modelChangeListenerProvider.produce();
    }

    public String getLogFileSuffix() {
        return logFileSuffixProvider.produce();
    }

    public String getLogDirectory() {
        return logDirectoryProvider.produce();
    }

    public String getLogFileNameProvider() {
        return logFileNameProvider.produce();
    }

    /**
     * Returns logFileBase as normalized by build(): "" when the base was empty, otherwise the base
     * plus "_", so "nav" gives "nav_".
     */
    public String getLogFilePrefix() {
        return logFileBase;
    }

    /**
     * logConsumer is required by build(), so this only fails if the config was built through a
     * constructor with null.
     */
    public void logMessage(final String message) {
        logConsumer.accept(message);
    }

    /**
     * fileConsumer is required by build(), like logConsumer.
     */
    public void writeToFile(final String message) {
        fileConsumer.accept(message);
    }

    /**
     * Runs whatever the mutable field holds at call time. A null assigned after build() throws
     * NullPointerException here, and the same applies to the other three lifecycle methods.
     */
    public void runOnResume() {
        onResumeRunnable.run();
    }

    public void runOnPause() {
        onPauseRunnable.run();
    }

    public void runOnStop() {
        onStopRunnable.run();
    }

    public void runOnStart() {
        onStartRunnable.run();
    }

    /**
     * Builder with public fields, which can be set directly or through the chained setters. Fields
     * with an initializer are optional. build() rejects the remaining ones when null, except
     * logFormatter, which may stay null, and logToFile, which defaults to false.
     */
    public static class Builder {

        public Context context;
        public Handler handler;
        /**
         * Boxed so that build() can tell an unset level from 0. It is unboxed into the int field
         * when the config is constructed.
         */
        public Integer logLevel;
        public PermissionManager.DialogViewFactory dialogViewFactory;
        public LogFileSize logFileSize;
        public String logFilePrefix;
        /**
         * build() also turns an explicit null back into "logcat".
         */
        public String logTag = "logcat";
        /**
         * build() passes "" whenever StringHelper.isEmpty reports this value empty.
         */
        public String logDirectory = "";
        /**
         * Empty means no base. Otherwise build() appends "_", so "nav" is stored as "nav_".
         */
        public String logFileBase = "";
        /**
         * build() does not check these defaulted hooks. Setting one to null leaves a null field in
         * the config.
         */
        public Producer<File> logFileProvider = () -> null;
        public Producer<Boolean> debugEnabledProvider = () -> false;
        public Consumer<Service> onServiceStart = s -> {
        };
        public Consumer<Service> onServiceStop = s -> {
        };
        public Consumer<PermissionHandler> onBroadcastReceived = p -> {
        };
        public Producer<AppConfig> appConfigProvider;
        public Producer<ModeToggle> modeToggleProvider;
        public String logFileName;
        public Producer<LoginFragment.LoginStateListener> loginStateListenerProvider;
        public Producer<PreferenceBridge> preferenceBridgeProvider;
        public Producer<String> logFilePrefixProvider;
        public Producer<ResultCallback10> resultCallbackProvider;
        public String logFileSuffix;
        /**
         * 0 means unset. build() rejects 0 through checkArgument, but a negative value passes.
         */
        public int logFileMaxSize;
        public String logDirectoryPath;
        public Producer<Boolean> logEnabledProvider;
        public Producer<String> logFileNameProvider;
        public Consumer<String> logConsumer;
        public Producer<String> logDirectoryProvider;
        public Consumer<String> fileConsumer;
        public Producer<String> logFileSuffixProvider;
        public Consumer<String> rawConsumer;
        public Producer<ModelChangeListener> modelChangeListenerProvider;
        /**
         * Not checked by build(), so the config may carry a null formatter.
         */
        public LogFormatter logFormatter;
        public boolean logToFile;
        /**
         * The default satisfies the non-null check in build(), unless it is overwritten with null.
         */
        public Producer<FileSource> fileSourceProvider = () -> EmptyFileSourceHolder.INSTANCE;
        public Runnable onResumeRunnable;
        public Runnable onStartRunnable;
        public Runnable onPauseRunnable;
        public Runnable onStopRunnable;
        /**
         * Optional and unchecked; the default ignores both strings.
         */
        public DConsumer<String, String> pairConsumer = (s, s2) -> {
        };
        public Producer<StringValue2> stringValueProvider = () -> EmptyReferrerHolder.INSTANCE;

        /**
         * Equivalent to new Builder(): every call returns a fresh builder holding the defaults
         * above.
         */
        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder handler(Handler handler) {
            this.handler = handler;
            return this;
        }

        /**
         * Autoboxes into the Integer field, so after this call build() no longer sees the level as
         * unset.
         */
        public Builder logLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder dialogViewFactory(PermissionManager.DialogViewFactory dialogViewFactory) {
            this.dialogViewFactory = dialogViewFactory;
            return this;
        }

        public Builder logFileSize(LogFileSize logFileSize) {
            this.logFileSize = logFileSize;
            return this;
        }

        public Builder logFilePrefix(String logFilePrefix) {
            this.logFilePrefix = logFilePrefix;
            return this;
        }

        public Builder logTag(String logTag) {
            this.logTag = logTag;
            return this;
        }

        public Builder logDirectory(String logDirectory) {
            this.logDirectory = logDirectory;
            return this;
        }

        public Builder logFileBase(String logFileBase) {
            this.logFileBase = logFileBase;
            return this;
        }

        public Builder logFileProvider(Producer<File> logFileProvider) {
            this.logFileProvider = logFileProvider;
            return this;
        }

        public Builder debugEnabledProvider(Producer<Boolean> debugEnabledProvider) {
            this.debugEnabledProvider = debugEnabledProvider;
            return this;
        }

        public Builder onServiceStart(Consumer<Service> onServiceStart) {
            this.onServiceStart = onServiceStart;
            return this;
        }

        public Builder onServiceStop(Consumer<Service> onServiceStop) {
            this.onServiceStop = onServiceStop;
            return this;
        }

        public Builder onBroadcastReceived(Consumer<PermissionHandler> onBroadcastReceived) {
            this.onBroadcastReceived = onBroadcastReceived;
            return this;
        }

        public Builder appConfigProvider(Producer<AppConfig> appConfigProvider) {
            this.appConfigProvider = appConfigProvider;
            return this;
        }

        public Builder modeToggleProvider(Producer<ModeToggle> modeToggleProvider) {
            this.modeToggleProvider = modeToggleProvider;
            return this;
        }

        public Builder logFileName(String logFileName) {
            this.logFileName = logFileName;
            return this;
        }

        public Builder loginStateListenerProvider(Producer<LoginFragment.LoginStateListener> loginStateListenerProvider) {
            this.loginStateListenerProvider = loginStateListenerProvider;
            return this;
        }

        public Builder preferenceBridgeProvider(Producer<PreferenceBridge> preferenceBridgeProvider) {
            this.preferenceBridgeProvider = preferenceBridgeProvider;
            return this;
        }

        public Builder logFilePrefixProvider(Producer<String> logFilePrefixProvider) {
            this.logFilePrefixProvider = logFilePrefixProvider;
            return this;
        }

        public Builder resultCallbackProvider(Producer<ResultCallback10> resultCallbackProvider) {
            this.resultCallbackProvider = resultCallbackProvider;
            return this;
        }

        public Builder logFileMaxSize(final int logFileMaxSize) {
            this.logFileMaxSize = logFileMaxSize;
            return this;
        }

        public Builder logDirectoryPath(String logDirectoryPath) {
            this.logDirectoryPath = logDirectoryPath;
            return this;
        }

        public Builder logEnabledProvider(Producer<Boolean> logEnabledProvider) {
            this.logEnabledProvider = logEnabledProvider;
            return this;
        }

        public Builder logFileSuffix(String logFileSuffix) {
            this.logFileSuffix = logFileSuffix;
            return this;
        }

        public Builder logFileNameProvider(Producer<String> logFileNameProvider) {
            this.logFileNameProvider = logFileNameProvider;
            return this;
        }

        public Builder logConsumer(Consumer<String> logConsumer) {
            this.logConsumer = logConsumer;
            return this;
        }

        public Builder logDirectoryProvider(Producer<String> logDirectoryProvider) {
            this.logDirectoryProvider = logDirectoryProvider;
            return this;
        }

        public Builder fileConsumer(Consumer<String> fileConsumer) {
            this.fileConsumer = fileConsumer;
            return this;
        }

        public Builder logFileSuffixProvider(Producer<String> logFileSuffixProvider) {
            this.logFileSuffixProvider = logFileSuffixProvider;
            return this;
        }

        public Builder rawConsumer(Consumer<String> rawConsumer) {
            this.rawConsumer = rawConsumer;
            return this;
        }

        public Builder modelChangeListenerProvider(Producer<ModelChangeListener> modelChangeListenerProvider) {
            this.modelChangeListenerProvider = modelChangeListenerProvider;
            return this;
        }

        public Builder logFormatter(LogFormatter logFormatter) {
            this.logFormatter = logFormatter;
            return this;
        }

        public Builder logToFile(boolean logToFile) {
            this.logToFile = logToFile;
            return this;
        }

        public Builder fileSourceProvider(Producer<FileSource> fileSourceProvider) {
            this.fileSourceProvider = fileSourceProvider;
            return this;
        }

        public Builder onResumeRunnable(Runnable onResumeRunnable) {
            this.onResumeRunnable = onResumeRunnable;
            return this;
        }

        public Builder onStartRunnable(Runnable onStartRunnable) {
            this.onStartRunnable = onStartRunnable;
            return this;
        }

        public Builder onPauseRunnable(Runnable onPauseRunnable) {
            this.onPauseRunnable = onPauseRunnable;
            return this;
        }

        public Builder onStopRunnable(Runnable onStopRunnable) {
            this.onStopRunnable = onStopRunnable;
            return this;
        }

        public Builder pairConsumer(DConsumer<String, String> pairConsumer) {
            this.pairConsumer = pairConsumer;
            return this;
        }

        public Builder stringValueProvider(Producer<StringValue2> stringValueProvider) {
            this.stringValueProvider = stringValueProvider;
            return this;
        }

        /**
         * Required fields go through Checks before the config is created. Fields with builder
         * defaults, logFormatter and logToFile are not checked.
         */
        public LoggerConfig build() {
            Checks.requireNonNull(context);
            Checks.requireNonNull(handler);
            Checks.requireNonNull(logLevel);
            Checks.requireNonNull(dialogViewFactory);
            Checks.requireNonNull(logFileSize);
            Checks.requireNonNull(appConfigProvider);
            Checks.requireNonNull(modeToggleProvider);
            Checks.requireNonNull(logFileName);
            Checks.requireNonNull(loginStateListenerProvider);
            Checks.requireNonNull(preferenceBridgeProvider);
            Checks.requireNonNull(logFilePrefixProvider);
            Checks.requireNonNull(resultCallbackProvider);
            Checks.requireNonNull(logFilePrefix);
            // Only zero is rejected; any negative size passes this check.
            Checks.checkArgument(logFileMaxSize != 0);
            Checks.requireNonNull(logDirectoryPath);
            Checks.requireNonNull(logEnabledProvider);
            Checks.requireNonNull(logFileSuffix);
            Checks.requireNonNull(logFileNameProvider);
            Checks.requireNonNull(logConsumer);
            Checks.requireNonNull(logDirectoryProvider);
            Checks.requireNonNull(fileConsumer);
            Checks.requireNonNull(logFileSuffixProvider);
            Checks.requireNonNull(rawConsumer);
            Checks.requireNonNull(modelChangeListenerProvider);
            Checks.requireNonNull(fileSourceProvider);
            Checks.requireNonNull(onResumeRunnable);
            Checks.requireNonNull(onStartRunnable);
            Checks.requireNonNull(onPauseRunnable);
            Checks.requireNonNull(onStopRunnable);
            Checks.requireNonNull(stringValueProvider);
            // Positional call into the ConstructorAccess overload. The order must match its
            // parameter list exactly, because many neighbouring parameters share a type and a swap
            // would still compile.
            return new LoggerConfig(context,
                    handler,
                    logLevel,
                    dialogViewFactory,
                    logFileSize,
                    StringHelper.isEmpty(logFileBase) ? "" : logFileBase + "_",
                    logTag == null ? "logcat" : logTag,
                    StringHelper.isEmpty(logDirectory) ? "" : logDirectory,
                    logFileProvider,
                    debugEnabledProvider,
                    onServiceStart,
                    onServiceStop,
                    onBroadcastReceived,
                    appConfigProvider,
                    modeToggleProvider,
                    logFileName,
                    loginStateListenerProvider,
                    preferenceBridgeProvider,
                    logFilePrefixProvider,
                    resultCallbackProvider,
                    logFilePrefix,
                    logFileMaxSize,
                    logDirectoryPath,
                    logEnabledProvider,
                    logFileSuffix,
                    logFileNameProvider,
                    logConsumer,
                    logDirectoryProvider,
                    fileConsumer,
                    logFileSuffixProvider,
                    rawConsumer,
                    modelChangeListenerProvider,
                    logFormatter,
                    logToFile,
                    fileSourceProvider,
                    onResumeRunnable,
                    onStartRunnable,
                    onPauseRunnable,
                    onStopRunnable,
                    pairConsumer,
                    stringValueProvider,
                    null);
        }

    }

}
