/*
 * An immutable holder for the settings used to open a RoomDb database, covering naming, the
 * open-helper factory, migrations, journal mode, executors, optional prepackaged-database sources,
 * type converters and auto-migration specs. The constructor null-checks the required parameters
 * and stores each argument in a final field. hasCopySource is derived only from whether an Intent
 * was given. requiresMigration is the only logic: it uses two flags and a version set to decide
 * whether a version change needs a migration.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

/**
 * A configuration class for a {@link RoomDb}.
 */
@SuppressWarnings("WeakerAccess")
public class DatabaseConfiguration {
    /**
     * name, intent, versionWhitelist and the three copyFrom sources are not checked and may be
     * null. A null in any of the checked parameters fails through Intrinsics before any field is
     * assigned.
     */
    @SuppressLint("LambdaLast")
    public DatabaseConfiguration(final Context context, final String name,
                                 final SupportOpenHelper.Factory openHelperFactory,
                                 final RoomDb.MigrationContainer migrationContainer,
                                 final List<? extends RoomDb.Migration> migrations,
                                 final boolean multiInstanceEnabled,
                                 final RoomDb.JournalMode journalMode,
                                 final Executor queryExecutor,
                                 final Executor transactionExecutor,
                                 final Intent intent,
                                 final boolean useWhitelist,
                                 final boolean denyDowngrade,
                                 final Set<Integer> versionWhitelist,
                                 final String copyFromAssetPath,
                                 final File copyFromFile,
                                 final Callable<InputStream> copyFromInputStream,
                                 final RoomDb.Callback callback,
                                 final List<?> typeConverters,
                                 final List<? extends DatabaseCallback> autoMigrationSpecs) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(openHelperFactory, "sqliteOpenHelperFactory");
        Intrinsics.checkNotNullParameter(migrationContainer, "migrationContainer");
        Intrinsics.checkNotNullParameter(journalMode, "journalMode");
        Intrinsics.checkNotNullParameter(queryExecutor, "queryExecutor");
        Intrinsics.checkNotNullParameter(transactionExecutor, "transactionExecutor");
        Intrinsics.checkNotNullParameter(typeConverters, "typeConverters");
        Intrinsics.checkNotNullParameter(autoMigrationSpecs, "autoMigrationSpecs");
        this.context = context;
        this.name = name;
        this.openHelperFactory = openHelperFactory;
        this.migrationContainer = migrationContainer;
        // The wildcard lists are cast without checks and kept by reference, so the field holds the
        // caller's own list object.
        this.migrations = (List<RoomDb.Migration>) migrations;
        this.multiInstanceEnabled = multiInstanceEnabled;
        this.journalMode = journalMode;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.intent = intent;
        this.useWhitelist = useWhitelist;
        this.denyDowngrade = denyDowngrade;
        this.versionWhitelist = versionWhitelist;
        this.copyFromAssetPath = copyFromAssetPath;
        this.copyFromFile = copyFromFile;
        this.copyFromInputStream = copyFromInputStream;
        this.typeConverters = (List<Object>) typeConverters;
        this.autoMigrationSpecs = (List<DatabaseCallback>) autoMigrationSpecs;
        // The copyFromAssetPath, copyFromFile and copyFromInputStream arguments have no effect on
        // this flag.
        this.hasCopySource = intent != null;
    }

    /**
     * Room 的上下文。
     */
    public final Context context;

    /**
     * 要创建的数据库的名称，可以为 null ， 如果是内存数据库。
     */
    public final String name;

    /**
     * 用于根据指定的配置实例化 {@link SupportOpenHelper} 的工厂类。
     */
    public final SupportOpenHelper.Factory openHelperFactory;

    /**
     * 数据库迁移所需的容器。
     */
    public final RoomDb.MigrationContainer migrationContainer;

    /**
     * 为 false 时，{@link #requiresMigration} 总是返回 false。
     */
    public final boolean useWhitelist;

    /**
     * 为 true 时，降级不需要迁移。
     */
    public final boolean denyDowngrade;

    /**
     * 不需要迁移的起始版本集合，可以为 null。
     */
    public final Set<Integer> versionWhitelist;

    /**
     * 预打包数据库的资源路径，可以为 null。
     */
    public final String copyFromAssetPath;

    /**
     * 预打包的数据库 File 对象，可以为 null。
     */
    public final File copyFromFile;

    /**
     * 提供预打包数据库输入流的 Callable，可以为 null。
     */
    public final Callable<InputStream> copyFromInputStream;

    /**
     * 是否提供了 {@link #intent}。
     */
    public final boolean hasCopySource;

    /**
     * 数据库迁移列表。
     */
    public final List<RoomDb.Migration> migrations;

    /**
     * 是否启用多实例无效化。
     */
    public final boolean multiInstanceEnabled;

    /**
     * 日志模式
     */
    public final RoomDb.JournalMode journalMode;

    /**
     * 用于执行异步查询的 Executor。
     */
    public final Executor queryExecutor;

    /**
     * 用于异步执行事务的 Executor。
     */
    public final Executor transactionExecutor;

    /**
     * 传入的 Intent，可以为 null。
     */
    public final Intent intent;

    /**
     * 类型转换器列表。
     */
    public final List<Object> typeConverters;

    /**
     * 自动迁移规范列表。
     */
    public final List<DatabaseCallback> autoMigrationSpecs;

    /**
     * 通过比较提供的版本号与白名单列表和白名单标志来确定是否需要进行版本迁移。
     *
     * @param current 数据库当前版本。
     * @param next    数据库下一个版本。
     *
     * @return 如果需要从当前版本迁移到下一个版本，则为 true，否则为 false。
     */

    @SuppressWarnings("WeakerAccess")
    public boolean requiresMigration(final int current, final int next)
    {
        // 降级且 denyDowngrade 为 true 时不需要迁移。
        if (current > next && denyDowngrade) {
            // This check comes first, so a downgrade with denyDowngrade set returns false even
            // when useWhitelist is true and the current version is not in the set.
            return false;
        }
        if (!useWhitelist) {
            return false;
        }
        // A null set counts as empty, so every version then needs migration; otherwise a listed
        // current version is exempt. Example with useWhitelist true, denyDowngrade false and the
        // set {3}: (3,4) gives false and (2,4) gives true. With a null set, (3,4) gives true.
        return versionWhitelist == null || !(versionWhitelist.contains(current));
    }

}
