/*
 * Static factory returning a new DefaultDataReader built from the given context, spec DAO and
 * reader config.
 */
package unnamed;

import android.content.Context;

public abstract class ReaderFactory {

    public static DataReader create(final Context context, final SpecDao specDao, final ReaderConfig config, final TimeSource timeSource) {
        return new DefaultDataReader(context, specDao, config);
    }

}
