/*
 * Holds one compiled SQL statement per instance, compiled lazily from the subclass's buildSql, and
 * lends it to one user at a time. acquireStatement first checks the thread through the database.
 * It then returns the cached statement if the in-use flag was free, or else compiles a new one.
 * releaseStatement clears the flag only when the cached statement comes back.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract base class to implement a cached single database statement.
 */
public abstract class DatabaseStatementHolder {
    public final RoomDb database;
    public final Lazy lazyStatement;
    /**
     * Set while the cached statement is out; compareAndSet lets only one of two racing callers win
     * it.
     */
    public final AtomicBoolean statementInUse;

    public DatabaseStatementHolder(RoomDb database) {
        Intrinsics.checkNotNullParameter(database, "database");
            
        this.database = database;
        this.statementInUse = new AtomicBoolean(false);
        // the cached statement is compiled on first use
        final class StatementInitializer extends Lambda<SupportStatement> implements Function0<SupportStatement> {
            public StatementInitializer() {
                super(0);
            }

            @Override
            public final SupportStatement invoke() {
                return createStatement();
            }
        }
        this.lazyStatement = LazyKt.lazy(new StatementInitializer());
    }

    public abstract String buildSql();

    public final SupportStatement getStatement() {
        return (SupportStatement) this.lazyStatement.getValue();
    }

    public final SupportStatement createStatement() {
        String sql = this.buildSql();
        return this.database.compileStatement(sql);
    }

    public SupportStatement acquireStatement() {
        this.ensureOpen();
        // The loser of a race, or any caller while the cached statement is out, gets a fresh
        // statement that never touches the flag.
        return this.selectStatement(statementInUse.compareAndSet(false, true));
    }

    public void ensureOpen() {
        this.database.assertNotMainThread();
    }

    public final SupportStatement selectStatement(boolean canUseCached) {
        return canUseCached ? this.getStatement() : this.createStatement();
    }

    public void releaseStatement(SupportStatement statement) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        // Compared by identity, so handing back a fresh statement leaves the flag as it is.
        if (statement == this.getStatement()) {
            this.statementInUse.set(false);
        }

    }
}
