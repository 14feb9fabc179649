/*
 * Setting types, each with a distinct one-letter code, and "?" for Unk, the same text
 * SyncSettingsLocalType.Unk returns as a value. Option has no same-named constant in
 * SyncSettingsLocalType.
 */
package pl.galnovex.common.mapcloud;

public enum SyncSettingsType {
    Boolean {
        @Override
        public String getCode() {
            return "b";
        }
    },
    Option {
        @Override
        public String getCode() {
            return "o";
        }
    },
    Float {
        @Override
        public String getCode() {
            return "f";
        }
    },
    Integer {
        @Override
        public String getCode() {
            return "i";
        }
    },
    Str {
        @Override
        public String getCode() {
            return "s";
        }
    },
    Unk {
        @Override
        public String getCode() {
            return "?";
        }
    };

    public abstract String getCode();
}
