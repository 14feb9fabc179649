/*
 * Installs reactions to feature flags once app settings load. install checks a guard and then
 * registers one settings listener; each time that listener hears that settings have loaded, it
 * registers one callback per feature flag with FeatureRegistry. Each callback starts a handler
 * only when its flag toggles to true; a false toggle does nothing, so nothing here stops a handler
 * that already started. Any Throwable thrown during registration is passed to CrashGuard with this
 * class.
 */
package unnamed;

public final class PrivacyFlagInstaller {
  /**
   * Shared instance; install is static and does not use it.
   */
  public static final PrivacyFlagInstaller INSTANCE = new PrivacyFlagInstaller();

  public static final void install() {
    // When the guard reports this class, install returns without registering anything.
    if (CrashGuard.isGuarded(PrivacyFlagInstaller.class)) return;
    try {
        // The registrations below run inside onSettingsLoaded, so no flag callback exists until
        // settings load, and every later load registers all of them again.
        AppSettingsStore.registerListener(new AppSettingsStore.FeatureListener() {
            @Override
            public void onSettingsLoaded(AppSettings appSettings) {
                // AAM: a true toggle calls StartupHelper.initAsync; this is the only callback here
                // that calls an async method.
                FeatureRegistry.register(FeatureRegistry.FeatureFlag.AAM, new FeatureRegistry.FeatureCallback() {
                    @Override
                    public final void onToggle(boolean enabled) {
                        handleStartup(enabled);
                    }

                    private final void handleStartup(boolean enabled) {
                        if (enabled) {
                            StartupHelper.initAsync();
                        }
                    }

                });

                // RestrictiveDataFiltering: a true toggle calls RestrictiveDataHandler.initialize.
                FeatureRegistry.register(FeatureRegistry.FeatureFlag.RestrictiveDataFiltering, new FeatureRegistry.FeatureCallback() {
                    @Override
                    public final void onToggle(boolean enabled) {
                        handleRestrictiveData(enabled);
                    }

                    private final void handleRestrictiveData(boolean enabled) {
                        if (enabled) {
                            RestrictiveDataHandler.initialize();
                        }
                    }
                });

                // PrivacyProtection: a true toggle calls PrivacyProtectionHandler.initialize.
                FeatureRegistry.register(FeatureRegistry.FeatureFlag.PrivacyProtection, new FeatureRegistry.FeatureCallback() {
                    @Override
                    public final void onToggle(boolean enabled) {
                        handlePrivacyProtection(enabled);
                    }

                    private final void handlePrivacyProtection(boolean enabled) {
                        if (enabled) {
                            PrivacyProtectionHandler.initialize();
                        }
                    }
                });

                // EventDeactivation: a true toggle calls EventDeactivationHandler.initialize.
                FeatureRegistry.register(FeatureRegistry.FeatureFlag.EventDeactivation, new FeatureRegistry.FeatureCallback() {
                    @Override
                    public final void onToggle(boolean enabled) {
                        handleEventDeactivation(enabled);
                    }

                    private final void handleEventDeactivation(boolean enabled) {
                        if (enabled) {
                            EventDeactivationHandler.initialize();
                        }
                    }
                });

                // BannedParamFiltering: a true toggle calls BannedParamsFilter.initialize.
                FeatureRegistry.register(FeatureRegistry.FeatureFlag.BannedParamFiltering, new FeatureRegistry.FeatureCallback() {
                    @Override
                    public final void onToggle(boolean enabled) {
                        handleBannedParams(enabled);
                    }

                    private final void handleBannedParams(boolean enabled) {
                        if (enabled) {
                            BannedParamsFilter.initialize();
                        }
                    }
                });

                // IapLogging: a true toggle calls IapLoggingHandler.initialize.
                FeatureRegistry.register(FeatureRegistry.FeatureFlag.IapLogging, new FeatureRegistry.FeatureCallback() {
                    @Override
                    public final void onToggle(boolean enabled) {
                        handleIapLogging(enabled);
                    }

                    private final void handleIapLogging(boolean enabled) {
                        if (enabled) {
                            IapLoggingHandler.initialize();
                        }
                    }
                });

                // StdParamEnforcement: a true toggle calls ParamEnforcementHandler.initialize.
                FeatureRegistry.register(FeatureRegistry.FeatureFlag.StdParamEnforcement, new FeatureRegistry.FeatureCallback() {
                    @Override
                    public final void onToggle(boolean enabled) {
                        handleStdParams(enabled);
                    }

                    private final void handleStdParams(boolean enabled) {
                        if (enabled) {
                            ParamEnforcementHandler.initialize();
                        }
                    }
                });

                // ProtectedMode: a true toggle calls ProtectedModeHandler.initialize.
                FeatureRegistry.register(FeatureRegistry.FeatureFlag.ProtectedMode, new FeatureRegistry.FeatureCallback() {
                    @Override
                    public final void onToggle(boolean enabled) {
                        handleProtectedMode(enabled);
                    }

                    private final void handleProtectedMode(boolean enabled) {
                        if (enabled) {
                            ProtectedModeHandler.initialize();
                        }
                    }
                });

                // MACARuleMatching: a true toggle calls MacaRuleHandler.initialize.
                FeatureRegistry.register(FeatureRegistry.FeatureFlag.MACARuleMatching, new FeatureRegistry.FeatureCallback() {
                    @Override
                    public final void onToggle(boolean enabled) {
                        handleMaca(enabled);
                    }

                    private final void handleMaca(boolean enabled) {
                        if (enabled) {
                            MacaRuleHandler.initialize();
                        }
                    }
                });

                // BlocklistEvents: a true toggle calls AnalyticsEventFilter.initialize.
                FeatureRegistry.register(FeatureRegistry.FeatureFlag.BlocklistEvents, new FeatureRegistry.FeatureCallback() {
                    @Override
                    public final void onToggle(boolean enabled) {
                        handleBlocklist(enabled);
                    }

                    private final void handleBlocklist(boolean enabled) {
                        if (enabled) {
                            AnalyticsEventFilter.initialize();
                        }
                    }
                });

                // FilterRedactedEvents: a true toggle calls RedactedEventHandler.initialize.
                FeatureRegistry.register(FeatureRegistry.FeatureFlag.FilterRedactedEvents, new FeatureRegistry.FeatureCallback() {
                    @Override
                    public final void onToggle(boolean enabled) {
                        handleRedacted(enabled);
                    }

                    private final void handleRedacted(boolean enabled) {
                        if (enabled) {
                            RedactedEventHandler.initialize();
                        }
                    }
                });

                // FilterSensitiveParams: a true toggle calls SensitiveParamHandler.initialize.
                FeatureRegistry.register(FeatureRegistry.FeatureFlag.FilterSensitiveParams, new FeatureRegistry.FeatureCallback() {
                    @Override
                    public final void onToggle(boolean enabled) {
                        handleSensitiveParams(enabled);
                    }
                    private final void handleSensitiveParams(boolean enabled) {
                        if (enabled) {
                            SensitiveParamHandler.initialize();
                        }
                    }
                });

                // CloudBridge: a true toggle calls CloudBridgeHandler.initialize.
                FeatureRegistry.register(FeatureRegistry.FeatureFlag.CloudBridge, new FeatureRegistry.FeatureCallback() {
                    @Override
                    public final void onToggle(boolean enabled) {
                        handleCloudBridge(enabled);
                    }

                    private final void handleCloudBridge(boolean enabled) {
                        if (enabled) {
                            CloudBridgeHandler.initialize();
                        }
                    }
                });

                // GPSARATriggers: a true toggle calls TriggerHandler.initialize.
                FeatureRegistry.register(FeatureRegistry.FeatureFlag.GPSARATriggers, new FeatureRegistry.FeatureCallback() {
                    @Override
                    public final void onToggle(boolean enabled) {
                        handleGpsAraTriggers(enabled);
                    }

                    private final void handleGpsAraTriggers(boolean enabled) {
                        if (enabled) {
                            TriggerHandler.initialize();
                        }
                    }
                });

                // GPSPACAProcessing: a true toggle calls PacaProcessingHandler.initialize.
                FeatureRegistry.register(FeatureRegistry.FeatureFlag.GPSPACAProcessing, new FeatureRegistry.FeatureCallback() {
                    @Override
                    public final void onToggle(boolean enabled) {
                        handlePaca(enabled);
                    }

                    private final void handlePaca(boolean enabled) {
                        if (enabled) {
                            PacaProcessingHandler.initialize();
                        }
                    }
                });

                // GPSTopicsObservation: a true toggle calls GpsTopicsManager.markInitialized, not
                // an initialize method like the other callbacks.
                FeatureRegistry.register(FeatureRegistry.FeatureFlag.GPSTopicsObservation, new FeatureRegistry.FeatureCallback() {
                    @Override
                    public final void onToggle(boolean enabled) {
                        handleGpsTopics(enabled);
                    }

                    private final void handleGpsTopics(boolean enabled) {
                        if (enabled) {
                            GpsTopicsManager.markInitialized();
                        }
                    }
                });

                // VVP: a true toggle calls VvpHandler.initialize.
                FeatureRegistry.register(FeatureRegistry.FeatureFlag.VVP, new FeatureRegistry.FeatureCallback() {
                    @Override
                    public final void onToggle(boolean enabled) {
                        handleVvp(enabled);
                    }

                    private final void handleVvp(boolean enabled) {
                        if (enabled) {
                            VvpHandler.initialize();
                        }
                    }
                });
            }

            // No flags are registered when settings are disabled, and nothing registered earlier
            // is removed.
            @Override
            public void onDisabled() {
                // no-op
            }
        });
    } catch (Throwable t) {
        // The catch covers only what runs inside install itself; exceptions thrown later inside
        // the listener or the flag callbacks are not caught here.
        CrashGuard.report(t, PrivacyFlagInstaller.class);
    }
  }


}
