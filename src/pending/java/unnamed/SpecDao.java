/*
 * Storage for SizedValue records keyed by SerializerBase. It offers bulk insert, count, lookup and
 * delete, per-key period start times, unfinished checks and listing of all keys. It is Closeable,
 * so callers close it when done.
 */
package unnamed;

import java.io.Closeable;

public interface SpecDao extends Closeable {


    void insertAll(Iterable<SizedValue> value);

    int countAll();

    Iterable<SizedValue> findAll(SerializerBase key);

    void deleteAll(Iterable<SizedValue> toDelete);

    void setPeriodStartTime(SerializerBase key, long value);

    long getPeriodStartTime(SerializerBase key);

    boolean hasUnfinished(SerializerBase key);

    SizedValue insert(SerializerBase key, StrategyInput block);

    Iterable<SerializerBase> getAllIds();

}
