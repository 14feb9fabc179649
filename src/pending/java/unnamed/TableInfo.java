package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Schema of one table. Two instances are equal when name, columns and foreign keys match; indices
 * count only when both sides have them.
 */
public final class TableInfo {

    public static final TableInfoCompanion Companion = new TableInfoCompanion(null);

    /**
     * The table name.
     */
    public final String name;

    /**
     * All columns of the table.
     */
    public final Map<String, Column> columns;

    /**
     * The table's foreign keys.
     */
    public final Set<ForeignKey> foreignKeys;

    /**
     * Indices of the table. It may be null.
     */
    public final Set<Index> indices;

    /**
     * Creates a TableInfo instance.
     *
     * @param name        The table name
     * @param columns     The table columns
     * @param foreignKeys The table foreign key definitions
     * @param indices     The indexed columns
     */
    public TableInfo(String name,
                     Map<String, Column> columns,
                     Set<ForeignKey> foreignKeys,
                     Set<Index> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Also covers a null argument, which is never an instance.
        if (!(o instanceof TableInfo)) return false;

        TableInfo that = (TableInfo) o;

        // Name, columns and foreign keys must be non-null here, or this throws.
        if (!name.equals(that.name)) return false;
        if (!columns.equals(that.columns)) {
            return false;
        }
        if (!foreignKeys.equals(that.foreignKeys)) {
            return false;
        }
        // if both are null it still works ;)
        if (indices != null && that.indices != null) {
            // if one of specs has indices while the other does not, we cannot do proper comparison
            // skip it as we've already compared everything else
            return indices.equals(that.indices);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Indices are left out because equals may ignore them; including them would give equal
        // objects different hashes.
        int result = name.hashCode();
        result = 31 * result + columns.hashCode();
        result = 31 * result + foreignKeys.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TableInfo{"
                + "name='" + name + '\''
                + ", columns=" + columns
                + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices
                + '}';
    }

    /**
     * Reads the table information from the given database.
     *
     * @param database   The database to read the information from.
     * @param tableName The table name.
     * @return A TableInfo containing the schema information.
     */
    public static TableInfo read(SupportDatabase database, String tableName) {
        // Delegates to TableInfoReader through the companion.
        return Companion.read(database, tableName);
    }

    /**
     * A column of {@link TableInfo}.
     */
    public static final class Column {

        /**
         * Used by equals to compare default values.
         */
        public static final DefaultValueHelper Companion = new DefaultValueHelper(null);

        // Origins of a column definition, as compared in equals().
        private static final int CREATED_FROM_UNKNOWN = 0;
        private static final int CREATED_FROM_ENTITY = 1;
        private static final int CREATED_FROM_DATABASE = 2;

        /**
         * The column name.
         */
        public final String name;

        /**
         * The column type affinity.
         */
        public final int affinity;

        /**
         * Whether or not the column will always have a value when an insert is performed.
         */
        public final boolean notNull;

        /**
         * Where this column definition was created from.
         */
        public final int createdFrom;

        /**
         * Position in the primary key.
         */
        public final int primaryKeyPosition;

        /**
         * The default value of the column, or null.
         */
        public final String defaultValue;

        /**
         * Creates a column with the given information.
         *
         * @param name               The column name
         * @param type               The column type
         * @param notNull            Whether or not the column is declared not null
         * @param primaryKeyPosition The position in the primary key
         * @param defaultValue       The default value, or null
         * @param createdFrom        Where this column definition was created from
         */
        public Column(String name, String type, boolean notNull,
                      int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
            this.createdFrom = createdFrom;
            // Derived once from type, so type and affinity stay consistent for the life of the
            // column.
            this.affinity = affinityOf(type);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Column)) return false;
            final Column current = this;
            final Column other = (Column) o;

            // The declared type is never compared as text, only through affinity: "VARCHAR(10)"
            // and "TEXT" both give TEXT and still match.
            if (primaryKeyPosition != other.primaryKeyPosition) return false;
            if (!current.name.equals(other.name)) return false;
            if (current.notNull != other.notNull) {
                return false;
            }

            // Between an entity column and a database column, the default is checked only when the
            // entity side has one; the entity value may carry one pair of parentheses the database
            // value lacks, so "(0)" matches "0".
            if (current.createdFrom == CREATED_FROM_ENTITY
                    && other.createdFrom == CREATED_FROM_DATABASE) {
                if (current.defaultValue != null
                        && !Companion.matchesDefault(current.defaultValue, other.defaultValue)) {
                    return false;
                }
            } else if (current.createdFrom == CREATED_FROM_DATABASE
                    && other.createdFrom == CREATED_FROM_ENTITY) {
                if (other.defaultValue != null
                        && !Companion.matchesDefault(other.defaultValue, current.defaultValue)) {
                    return false;
                }
            } else if (current.createdFrom != CREATED_FROM_UNKNOWN
                    && current.createdFrom == other.createdFrom) {
                if (current.defaultValue != null) {
                    if (!Companion.matchesDefault(current.defaultValue, other.defaultValue)) {
                        return false;
                    }
                } else {
                    if (other.defaultValue != null) {
                        return false;
                    }
                }
            }

            // Affinity is always compared last, whatever the origins.
            return this.affinity == other.affinity;
        }

        @Override
        public int hashCode() {
            // Default value and origin are left out since equals can ignore them.
            int result = this.name.hashCode();
            result = 31 * result + this.affinity;
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
            result = 31 * result + (this.notNull ? 1231 : 1237);
            result = 31 * result + this.primaryKeyPosition;
            return result;
        }

        @Override
        public String toString() {
            return "Column{"
                    + "name='" + this.name + '\''
                    + ", type='" + this.type + '\''
                    + ", affinity='" + this.affinity + '\''
                    + ", notNull=" + this.notNull
                    + ", primaryKeyPosition=" + this.primaryKeyPosition
                    + ", defaultValue='"
                    + (this.defaultValue == null ? "undefined" : this.defaultValue)
                    + '\''
                    + '}';
        }

        /**
         * Helpers for comparing default values as text.
         */
        public static final class DefaultValueHelper {
            public DefaultValueHelper(DefaultConstructorMarker constructorMarker) {
                this();
            }

            // Whether the whole value is enclosed in a single pair of parentheses.
            public final boolean isWrapped(String from) {
                // Examples: "(1)" and "((1))" are wrapped; "(1)+(2)" is not, because depth returns
                // to zero before the end; "(()" is not, because depth ends above zero; "" is not.
                if (from.length() == 0) return false;
                int count = 0;
                int i = 0;
                for (char ch : from.toCharArray()) {
                    // i is advanced on every character, so after this test it is the 1-based
                    // position of ch.
                    if (i++ == 0 && ch != '(') return false;
                    if (ch == '(') {
                        count++;
                    } else if (ch == ')' && --count == 0 && i != from.length()) {
                        return false;
                    }
                }

                // Catches unclosed parentheses, such as "((1)".
                return count == 0;
            }

            // Compares the values, also ignoring one pair of parentheses around current.
            public final boolean matchesDefault(String current, String from) {
                // Both null counts as a match. current must be non-null when they differ, since
                // isWrapped reads its length.
                if (Objects.equals(current, from)) {
                    return true;
                } else if (this.isWrapped(current)) {
                    // Drops the outer pair, then trims the rest.
                    String substring = current.substring(1, current.length() - 1);
                    String currentStripped = StringHelpers.trim(substring).toString();
                    return Objects.equals(currentStripped, from);
                } else {
                    return false;
                }
            }

            public DefaultValueHelper() {}
        }


        /**
         * Returns the type affinity for the given column type, as defined in
         * SQLite's [Datatypes In SQLite Version 3](http://sqlite.org/datatype3.html) docs.
         */
        public final int affinityOf(String type) {
            // A missing type maps to BLOB.
            if (type == null) {
                return ColumnsTypeAffinity.BLOB;
            }
            // Locale.US keeps the uppercasing independent of the device locale; under a Turkish
            // locale "int" would not uppercase to "INT".
            String upperType = type.toUpperCase(Locale.US);
            // Check order decides overlaps: "FLOATING POINT" contains "INT" and so maps to INTEGER
            // before any REAL check is reached.
            if (StringHelpers.contains(upperType, "INT", false, 2, (Object) null)) {
                return ColumnsTypeAffinity.INTEGER;
            } else if ((StringHelpers.contains(upperType, "CHAR", false, 2, (Object) null)) || (StringHelpers.contains(upperType, "CLOB", false, 2, (Object) null)) || (StringHelpers.contains(upperType, "TEXT", false, 2, (Object) null))) {

                return ColumnsTypeAffinity.TEXT;
            } else if (StringHelpers.contains(upperType, "BLOB", false, 2, (Object) null)) {
                return ColumnsTypeAffinity.BLOB;
            } else {
                // No known substring gives UNDEFINED, as for "NUMERIC" or "DATE".
                return (StringHelpers.contains(upperType, "REAL", false, 2, (Object) null)) || (StringHelpers.contains(upperType, "FLOA", false, 2, (Object) null)) || (StringHelpers.contains(upperType, "DOUB", false, 2, (Object) null)) ? ColumnsTypeAffinity.REAL : ColumnsTypeAffinity.UNDEFINED;
            }
        }
        /**
         * The column type.
         */
        public final String type;


    }

    /**
     * A foreign key in the database.
     */
    public static final class ForeignKey {

        /**
         * The table name.
         */
        public final String referenceTable;

        /**
         * How to handle cascading on delete.
         */
        public final String onDelete;

        /**
         * How to handle cascading on update.
         */
        public final String onUpdate;

        /**
         * The list of column names in this table.
         */
        public final List<String> columnNames;

        /**
         * The list of column names in the referenced table.
         */
        public final List<String> referenceColumnNames;

        /**
         * Creates a new ForeignKey.
         *
         * @param referenceTable      The table name
         * @param onDelete            What should happen on delete
         * @param onUpdate            What should happen on update
         * @param columnNames         The list of column name in this table
         * @param referenceColumnNames The list of column names in the referenced table
         */
        public ForeignKey(String referenceTable, String onDelete,
                          String onUpdate, List<String> columnNames,
                          List<String> referenceColumnNames) {
            this.referenceTable = referenceTable;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columnNames = columnNames;
            this.referenceColumnNames = referenceColumnNames;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ForeignKey)) return false;

            ForeignKey that = (ForeignKey) o;

            // All five fields must be non-null; column lists must match in order, not just as
            // sets.
            if (!referenceTable.equals(that.referenceTable)) return false;
            if (!onDelete.equals(that.onDelete)) return false;
            if (!onUpdate.equals(that.onUpdate)) return false;
            if (!columnNames.equals(that.columnNames)) {
                return false;
            }
            return referenceColumnNames.equals(that.referenceColumnNames);
        }

        @Override
        public int hashCode() {
            // Covers the same five fields as equals.
            int result = referenceTable.hashCode();
            result = 31 * result + onDelete.hashCode();
            result = 31 * result + onUpdate.hashCode();
            result = 31 * result + columnNames.hashCode();
            result = 31 * result + referenceColumnNames.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "ForeignKey{"
                    + "referenceTable='" + referenceTable + '\''
                    + ", onDelete='" + onDelete + " +'"
                    + ", onUpdate='" + onUpdate + '\''
                    + ", columnNames=" + columnNames
                    + ", referenceColumnNames=" + referenceColumnNames
                    + '}';
        }
    }

    /**
     * A SQLite index
     */
    public static final class Index {

        public static final IndexCompanion Companion = new IndexCompanion(null);

        /**
         * The index name.
         */
        public final String name;

        /**
         * Whether or not the index is unique.
         */
        public final boolean unique;

        /**
         * The list of columns in the index.
         */
        public final List<String> columns;

        /**
         * The list of order note to form index (asc or desc).
         */
        public List<String> orders;

        /**
         * orders must be non-null; an empty list stands for all ascending.
         */
        public Index(String name, boolean unique, List<String> columns,
                     List<String> orders) {

            this.name = name;
            this.unique = unique;
            this.columns = columns;
            this.orders = orders;

            // Without given orders every column is sorted ascending.
            List<String> sortOrders = this.orders;
            // Filling in "ASC" per column makes an index given no orders equal one given explicit
            // ascending orders; columns [a, b] with [] get [ASC, ASC].
            if (this.orders.isEmpty()) {
                int size = columns.size();
                List<String> ascending = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    ascending.add(SortOrder.ASC.name());
                }
                sortOrders = ascending;
            }

            this.orders = sortOrders;
        }

        public static final class IndexCompanion {
            public IndexCompanion(DefaultConstructorMarker constructorMarker) {
                this();
            }

            public IndexCompanion() {}
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Index)) return false;
            Index index = (Index) o;

            if (this.unique != index.unique) return false;
            if (!this.columns.equals(index.columns)) return false;
            if (!this.orders.equals(index.orders)) {
                return false;
            }
            // if not prefixed with the standard index_, just compare.
            if (!StringUtils.startsWith(name, "index_", false, 2, (Object) null)) {
                return name.equals(index.name);
            }
            return StringUtils.startsWith(index.name, "index_", false, 2, (Object) null);

        }

        @Override
        public int hashCode() {
            // All "index_" names share one fixed hash part, so indices equal under that rule hash
            // alike.
            int startsWithDefaultPrefix = StringUtils.startsWith(this.name, "index_", false, 2, (Object) null) ? -1184239155 : this.name.hashCode();
            int result = startsWithDefaultPrefix;
            result = 31 * result + (this.unique ? 1 : 0);
            result = 31 * result + this.columns.hashCode();
            result = 31 * result + this.orders.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Index{name='" + this.name + "', unique=" + this.unique + ", columns=" + this.columns + ", orders=" + this.orders + "'}";
        }


    }

    public static final class TableInfoCompanion {
        public final TableInfo read(SupportDatabase database, String tableName) {
            return TableInfoReader.read(database, tableName);
        }

        public TableInfoCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public TableInfoCompanion() {}
    }

    /**
     * Ordered by sequence, then by order.
     */
    public static final class KeyColumnPair implements Comparable<KeyColumnPair> {
        public final int sequence;
        public final int order;
        public final String from;

        public final String to;

        public KeyColumnPair(int sequence, int order, String from, String to) {
            this.sequence = sequence;
            this.order = order;
            this.from = from;
            this.to = to;
        }

        public final int getSequence() {
            return this.sequence;
        }

        public final String getFrom() {
            return this.from;
        }

        public final String getTo() {
            return this.to;
        }

        @Override
        public int compareTo(KeyColumnPair other) {
            // The sign of the result gives the ordering; equal sequences fall back to order.
            int difference = this.sequence - other.sequence;
            if (difference == 0) {
                difference = this.order - other.order;
            }

            return difference;
        }
    }

    // Column type affinities as returned by Column.affinityOf.
    private static final class ColumnsTypeAffinity {
        /**
         * Column.equals compares these ints, so each affinity needs a distinct value.
         */
        static final int UNDEFINED = 1;
        static final int TEXT = 2;
        static final int INTEGER = 3;
        static final int REAL = 4;
        static final int BLOB = 5;
    }
}
