/*
 * Runs one app signature check at most once per process. startChecks sets a lock-guarded flag and
 * then picks one of six variants from a selector computed from a fixed constant, so the same
 * variant runs on every launch. Each variant hashes the app signature with AppSignatureUtils,
 * joined with a salt string derived from the same constant, and compares the result with
 * StringCodec.transform. It then passes one of two fixed values to TamperGuard.addKeyPart,
 * depending on whether the two strings match. The variants differ only in the hashing order and in
 * how many nested threads they start, and all report asynchronously after startChecks returns.
 */
package unnamed;

public class ThreadLauncher {
    public static boolean checksStarted;

    public static final void runNestedCheck() {
        new Thread() {
            @Override
            public void run() {
                // Hashes digestStringAlt of the signature with digestString after appending the
                // salt, across three nested threads.
                final String salt = Integer.toString(803721825, 32);
                new Thread() {
                    @Override
                    public void run() {
                        final String digestString = AppSignatureUtils.digestString(AppSignatureUtils.digestStringAlt(AppSignatureUtils.getAppSignature()) + salt);
                        new Thread() {
                            @Override
                            public void run() {
                                TamperGuard.getInstance().addKeyPart(StringCodec.transform("").equals(digestString) ? 6303 : 27790);
                            }
                        }.start();
                    }
                }.start();
            }
        }.start();
    }

    public static final void runEncodedCheck() {
        new Thread() {
            @Override
            public void run() {
                // Applies digestStringAlt twice, with the salt appended between the two passes.
                final String digestStringAlt = AppSignatureUtils.digestStringAlt(AppSignatureUtils.getAppSignature());
                new Thread() {
                    @Override
                    public void run() {
                        TamperGuard.getInstance().addKeyPart(StringCodec.transform("").equals(AppSignatureUtils.digestStringAlt(digestStringAlt + Integer.toString(803721825, 32))) ? 6303 : 27790);
                    }
                }.start();
            }
        }.start();
    }

    public static final void runPlainCheck() {
        // The only variant that computes its digest on the calling thread; just the comparison and
        // report run on a new thread.
        final String digestString = AppSignatureUtils.digestString(AppSignatureUtils.getAppSignature() + Integer.toString(803721825, 32));
        new Thread() {
            @Override
            public void run() {
                TamperGuard.getInstance().addKeyPart(StringCodec.transform("").equals(digestString) ? 6303 : 27790);
            }
        }.start();
    }

    public static final void runDecodedCheck() {
        new Thread() {
            @Override
            public void run() {
                // Single pass of digestStringAlt over the signature with the salt appended.
                final String digestStringAlt = AppSignatureUtils.digestStringAlt(AppSignatureUtils.getAppSignature() + Integer.toString(803721825, 32));
                TamperGuard.getInstance().addKeyPart(StringCodec.transform("").equals(digestStringAlt) ? 6303 : 27790);
            }
        }.start();
    }

    public static final void runMixedCheck() {
        new Thread() {
            @Override
            public void run() {
                // digestString first, then digestStringAlt over that result with the salt
                // appended.
                final String digestStringAlt = AppSignatureUtils.digestStringAlt(AppSignatureUtils.digestString(AppSignatureUtils.getAppSignature()) + Integer.toString(803721825, 32));
                new Thread() {
                    @Override
                    public void run() {
                        TamperGuard.getInstance().addKeyPart(StringCodec.transform("").equals(digestStringAlt) ? 6303 : 27790);
                    }
                }.start();
            }
        }.start();
    }

    public static final void runDoubleDecodedCheck() {
        new Thread() {
            @Override
            public void run() {
                // Applies digestString twice, with the salt appended between the two passes.
                final String digestString = AppSignatureUtils.digestString(AppSignatureUtils.digestString(AppSignatureUtils.getAppSignature()) + Integer.toString(803721825, 32));
                new Thread() {
                    @Override
                    public void run() {
                        TamperGuard.getInstance().addKeyPart(StringCodec.transform("").equals(digestString) ? 6303 : 27790);
                    }
                }.start();
            }
        }.start();
    }

    public static void startChecks() {
        int abs = Math.abs(803721825) % 6;
        // The flag is tested and set under the class lock, so concurrent callers start at most one
        // check; it is set before the check runs, so later calls never repeat it.
        synchronized (ThreadLauncher.class) {
            if (checksStarted) {
                return;
            }
            checksStarted = true;
        }
        if (abs == 0) {
            runPlainCheck();
        } else if (1 == abs) {
            runDecodedCheck();
        } else if (2 == abs) {
            runDoubleDecodedCheck();
        } else if (3 == abs) {
            runEncodedCheck();
        } else if (4 == abs) {
            runMixedCheck();
        } else if (5 == abs) {
            runNestedCheck();
        }
    }
}
