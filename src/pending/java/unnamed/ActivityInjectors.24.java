package unnamed;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.settings.SettingsActivity;

public final class ActivityInjectors {

  /**
   * Each builder collects one activity through seedInstance and then creates the matching activity
   * component on top of the app component it was constructed with.
   */
  public static final class FlutterOnlyOneActivityComponentBuilder extends FlutterOnlyOneActivityComponent.Builder {
    public AMFlutterOnlyOneFragmentActivity activity;
    public final AppComponentImpl appComponent;

    /**
     * The marker parameter is ignored, and this constructor only delegates to the one-argument
     * form. Both constructors therefore leave the builder in the same state.
     */
    public FlutterOnlyOneActivityComponentBuilder(AppComponentImpl appComponent, ComponentAccessMarker marker) {
      this(appComponent);
    }

    @Override
    public FlutterOnlyOneActivityComponent build() {
      // The component cannot be built until seedInstance has supplied the activity. Calling
      // build() first fails this requirement check instead of creating a component with no
      // activity.
      Checks.checkBuilderRequirement(activity, AMFlutterOnlyOneFragmentActivity.class);
      // Each build() call creates a new component that wraps the shared app component and this
      // builder's current activity. Two builds from one builder share that activity.
      return new FlutterOnlyOneActivityComponentImpl(appComponent, activity);
    }

    @Override
    public void seedInstance(AMFlutterOnlyOneFragmentActivity activity) {
      // A null activity is rejected here, so after a successful seed the field never holds null.
      // The field is not final, so a second seedInstance replaces the first activity, and only the
      // latest one reaches build().
      this.activity = Checks.checkNotNull(activity);
    }

    public FlutterOnlyOneActivityComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  public static final class FlutterActivityComponentBuilder extends FlutterActivityComponent.Builder {
    public AMFlutterFragmentActivity activity;
    public final AppComponentImpl appComponent;

    /**
     * The marker argument is ignored, so this constructor behaves the same as the one-argument
     * constructor below.
     */
    public FlutterActivityComponentBuilder(AppComponentImpl appComponent, ComponentAccessMarker marker) {
      this(appComponent);
    }

    @Override
    public FlutterActivityComponent build() {
      // Same rule as the one-only builder: seedInstance must run before build(), or this
      // requirement check fails.
      Checks.checkBuilderRequirement(activity, AMFlutterFragmentActivity.class);
      return new FlutterActivityComponentImpl(appComponent, activity);
    }

    @Override
    public void seedInstance(AMFlutterFragmentActivity activity) {
      // Null is refused before the field is set. Re-seeding overwrites the earlier activity.
      this.activity = Checks.checkNotNull(activity);
    }

    public FlutterActivityComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  public static final class SettingsActivityComponentImpl implements SettingsActivityComponent {
    /**
     * The provider fields are not in id order, and their order has no meaning. The id given to
     * each field's SwitchingProvider is what decides which case it builds.
     */
    public InstanceProvider<Setting103Source> setting103SourceProvider;
    public InstanceProvider<Setting154Source> setting154SourceProvider;
    public InstanceProvider<SettingsOptions> settingsOptionsProvider;
    public InstanceProvider<Setting160Interactor> setting160InteractorProvider;
    public InstanceProvider<Setting121Interactor> setting121InteractorProvider;
    public InstanceProvider<Setting148Source> setting148SourceProvider;
    public InstanceProvider<Setting115Interactor> setting115InteractorProvider;
    public InstanceProvider<Setting163Interactor> setting163InteractorProvider;
    public InstanceProvider<SettingsState> settingsStateProvider;
    public InstanceProvider<Setting145Source> setting145SourceProvider;
    public InstanceProvider<Setting127Interactor> setting127InteractorProvider;
    public InstanceProvider<Setting142Interactor> setting142InteractorProvider;
    public InstanceProvider<Setting130Source> setting130SourceProvider;
    public InstanceProvider<Setting100Interactor> setting100InteractorProvider;
    public InstanceProvider<Setting103Interactor> setting103InteractorProvider;
    public InstanceProvider<SettingsHandler> settingsHandlerProvider;
    public InstanceProvider<Setting133Interactor> setting133InteractorProvider;
    public InstanceProvider<Setting136Source> setting136SourceProvider;
    public InstanceProvider<Setting133Source> setting133SourceProvider;
    public InstanceProvider<Setting109Interactor> setting109InteractorProvider;
    public InstanceProvider<Setting139Interactor> setting139InteractorProvider;
    public InstanceProvider<Setting124Source> setting124SourceProvider;
    public InstanceProvider<Setting112Interactor> setting112InteractorProvider;
    public InstanceProvider<Setting130Interactor> setting130InteractorProvider;
    public InstanceProvider<Setting163Source> setting163SourceProvider;
    public InstanceProvider<Setting139Source> setting139SourceProvider;
    public InstanceProvider<Setting100Source> setting100SourceProvider;
    public InstanceProvider<Setting157Interactor> setting157InteractorProvider;
    public InstanceProvider<Setting151Source> setting151SourceProvider;
    public InstanceProvider<Setting109Source> setting109SourceProvider;
    public InstanceProvider<Setting121Source> setting121SourceProvider;
    public InstanceProvider<Setting160Source> setting160SourceProvider;
    public InstanceProvider<Setting145Interactor> setting145InteractorProvider;
    public InstanceProvider<Setting151Interactor> setting151InteractorProvider;
    public InstanceProvider<SettingsCoordinator> settingsCoordinatorProvider;
    public InstanceProvider<Setting118Source> setting118SourceProvider;
    public InstanceProvider<Setting136Interactor> setting136InteractorProvider;
    public InstanceProvider<Setting106Interactor> setting106InteractorProvider;
    public InstanceProvider<Setting115Source> setting115SourceProvider;
    public InstanceProvider<Setting142Source> setting142SourceProvider;
    public InstanceProvider<Setting127Source> setting127SourceProvider;
    public InstanceProvider<Setting112Source> setting112SourceProvider;
    public InstanceProvider<Setting106Source> setting106SourceProvider;
    public InstanceProvider<SettingsHelper> settingsHelperProvider;
    public InstanceProvider<Setting124Interactor> setting124InteractorProvider;
    public InstanceProvider<Setting157Source> setting157SourceProvider;
    public InstanceProvider<Setting148Interactor> setting148InteractorProvider;
    public InstanceProvider<Setting118Interactor> setting118InteractorProvider;
    public InstanceProvider<Setting154Interactor> setting154InteractorProvider;
    public InstanceProvider<SettingsLifecycle> settingsLifecycleProvider;
    public InstanceProvider<SettingsContext> settingsContextProvider;
    /**
     * The component holds a reference to itself under this name, so code written against a
     * settingsComponent reference works the same way inside and outside the nested provider.
     */
    public final SettingsActivityComponentImpl settingsComponent = this;
    public final AppComponentImpl appComponent;
    public final SettingsActivity settingsActivity;

    /**
     * A single provider class serves many bindings: the int id picks which object get() builds.
     * Both the app-level and the settings-level graphs are reachable through the two component
     * fields.
     */
    public static final class SwitchingProvider<T> implements InstanceProvider<T> {
      public final AppComponentImpl appComponent;
      public final SettingsActivityComponentImpl settingsComponent;
      public final int id;

      private T get100To199() {
        // Ids come in runs of three per setting N: N builds the source, N + 1 the interactor and N
        // + 2 the view model. For example, 127 is the Setting127 source, 128 its interactor and
        // 129 its view model. Adding a setting means taking the next free run of three and keeping
        // that order.
        switch (id) {
          case 100:
            // Each .get() here goes back through a provider field on one of the components.
            // Dependencies are resolved when this case runs, not when the SwitchingProvider is
            // created.
            return (T) Setting100SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.setting100DataProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get());
          case 101:
            // The interactor reads its own setting's source through setting100SourceProvider
            // rather than calling the source factory directly. Asking for the view model at 102
            // therefore goes through 101 and then 100. A field wired to the wrong id would hand
            // the interactor another setting's source without any error.
            return (T) Setting100InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting100SourceProvider.get(), appComponent.storageProvider.get());
          case 102:
            // Every view model gets the activity this component was built with, through
            // getSettingsActivity, plus the matching interactor provider. Only the setting number
            // changes between these cases.
            return (T) Setting100ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting100InteractorProvider.get());
          case 103:
            return (T) Setting103SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.setting103DataProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get());
          case 104:
            return (T) Setting103InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting103SourceProvider.get(), appComponent.storageProvider.get());
          case 105:
            return (T) Setting103ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting103InteractorProvider.get());
          case 106:
            return (T) Setting106SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.setting106DataProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get());
          case 107:
            return (T) Setting106InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting106SourceProvider.get(), appComponent.storageProvider.get());
          case 108:
            return (T) Setting106ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting106InteractorProvider.get());
          case 109:
            return (T) Setting109SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.setting109DataProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get());
          case 110:
            return (T) Setting109InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting109SourceProvider.get(), appComponent.storageProvider.get());
          case 111:
            return (T) Setting109ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting109InteractorProvider.get());
          case 112:
            // Settings 112 and 121 build their sources from shared state, shared config and
            // lifecycle only. Unlike most sources, they take no settings context and no
            // per-setting data provider.
            return (T) Setting112SourceFactory.create(appComponent.sharedStateProvider.get(), appComponent.sharedConfigProvider.get(), settingsComponent.settingsLifecycleProvider.get());
          case 113:
            return (T) Setting112InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting112SourceProvider.get(), appComponent.storageProvider.get());
          case 114:
            return (T) Setting112ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting112InteractorProvider.get());
          case 115:
            return (T) Setting115SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.setting115DataProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get());
          case 116:
            return (T) Setting115InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting115SourceProvider.get(), appComponent.storageProvider.get());
          case 117:
            return (T) Setting115ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting115InteractorProvider.get());
          case 118:
            return (T) Setting118SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.setting118DataProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get());
          case 119:
            return (T) Setting118InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting118SourceProvider.get(), appComponent.storageProvider.get());
          case 120:
            return (T) Setting118ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting118InteractorProvider.get());
          case 121:
            return (T) Setting121SourceFactory.create(appComponent.sharedStateProvider.get(), appComponent.sharedConfigProvider.get(), settingsComponent.settingsLifecycleProvider.get());
          case 122:
            return (T) Setting121InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting121SourceProvider.get(), appComponent.storageProvider.get());
          case 123:
            return (T) Setting121ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting121InteractorProvider.get());
          case 124:
            return (T) Setting124SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.setting124DataProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get());
          case 125:
            return (T) Setting124InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting124SourceProvider.get(), appComponent.storageProvider.get());
          case 126:
            return (T) Setting124ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting124InteractorProvider.get());
          case 127:
            return (T) Setting127SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.setting127DataProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get());
          case 128:
            return (T) Setting127InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting127SourceProvider.get(), appComponent.storageProvider.get());
          case 129:
            return (T) Setting127ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting127InteractorProvider.get());
          case 130:
            return (T) Setting130SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.setting130DataProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get());
          case 131:
            return (T) Setting130InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting130SourceProvider.get(), appComponent.storageProvider.get());
          case 132:
            return (T) Setting130ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting130InteractorProvider.get());
          case 133:
            return (T) Setting133SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.setting133DataProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get());
          case 134:
            return (T) Setting133InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting133SourceProvider.get(), appComponent.storageProvider.get());
          case 135:
            return (T) Setting133ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting133InteractorProvider.get());
          case 136:
            return (T) Setting136SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.setting136DataProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get());
          case 137:
            return (T) Setting136InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting136SourceProvider.get(), appComponent.storageProvider.get());
          case 138:
            return (T) Setting136ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting136InteractorProvider.get());
          case 139:
            return (T) Setting139SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.setting139DataProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get());
          case 140:
            return (T) Setting139InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting139SourceProvider.get(), appComponent.storageProvider.get());
          case 141:
            return (T) Setting139ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting139InteractorProvider.get());
          case 142:
            // Settings 142, 145 and 166 take the settings context but no per-setting data
            // provider. Setting 166 also passes the context first, so the argument order must
            // follow each factory's own signature, not the neighbouring cases.
            return (T) Setting142SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.sharedConfigProvider.get(), settingsComponent.settingsLifecycleProvider.get());
          case 143:
            return (T) Setting142InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting142SourceProvider.get(), appComponent.storageProvider.get());
          case 144:
            return (T) Setting142ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting142InteractorProvider.get());
          case 145:
            return (T) Setting145SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.sharedConfigProvider.get(), settingsComponent.settingsLifecycleProvider.get());
          case 146:
            return (T) Setting145InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting145SourceProvider.get(), appComponent.storageProvider.get());
          case 147:
            return (T) Setting145ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting145InteractorProvider.get());
          case 148:
            // Settings 148, 151, 154, 157 and 160 also need trafficOption. Setting 148 and setting
            // 157 take extraOptionsProvider last, and settings 154 and 157 start with
            // navigationProvider. Arguments are positional, so swapping two providers of the same
            // type would still compile.
            return (T) Setting148SourceFactory.create(appComponent.trafficOption.get(), appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get(), appComponent.extraOptionsProvider.get());
          case 149:
            return (T) Setting148InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting148SourceProvider.get(), appComponent.storageProvider.get());
          case 150:
            return (T) Setting148ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting148InteractorProvider.get());
          case 151:
            return (T) Setting151SourceFactory.create(appComponent.setting151DataProvider.get(), appComponent.trafficOption.get(), appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(),
                appComponent.sharedConfigProvider.get(), settingsComponent.settingsLifecycleProvider.get());
          case 152:
            return (T) Setting151InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting151SourceProvider.get(), appComponent.storageProvider.get());
          case 153:
            return (T) Setting151ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting151InteractorProvider.get());
          case 154:
            return (T) Setting154SourceFactory.create(appComponent.navigationProvider.get(), appComponent.trafficOption.get(), appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(),
                appComponent.sharedConfigProvider.get(), settingsComponent.settingsLifecycleProvider.get());
          case 155:
            return (T) Setting154InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting154SourceProvider.get(), appComponent.storageProvider.get());
          case 156:
            return (T) Setting154ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting154InteractorProvider.get());
          case 157:
            return (T) Setting157SourceFactory.create(appComponent.navigationProvider.get(), appComponent.trafficOption.get(), appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(),
                appComponent.sharedConfigProvider.get(), settingsComponent.settingsLifecycleProvider.get(), appComponent.extraOptionsProvider.get());
          case 158:
            return (T) Setting157InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting157SourceProvider.get(), appComponent.storageProvider.get());
          case 159:
            return (T) Setting157ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting157InteractorProvider.get());
          case 160:
            return (T) Setting160SourceFactory.create(appComponent.setting160DataProvider.get(), appComponent.trafficOption.get(), appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(),
                appComponent.sharedConfigProvider.get(), settingsComponent.settingsLifecycleProvider.get());
          case 161:
            return (T) Setting160InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting160SourceProvider.get(), appComponent.storageProvider.get());
          case 162:
            return (T) Setting160ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting160InteractorProvider.get());
          case 163:
            return (T) Setting163SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.setting163DataProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get());
          case 164:
            return (T) Setting163InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting163SourceProvider.get(), appComponent.storageProvider.get());
          case 165:
            return (T) Setting163ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting163InteractorProvider.get());
          case 166:
            return (T) Setting166SourceFactory.create(settingsComponent.settingsContextProvider.get(), appComponent.sharedStateProvider.get(), appComponent.sharedConfigProvider.get(), settingsComponent.settingsLifecycleProvider.get());
          // Any id from 100 to 199 without a case ends here, for example 167, because the switch
          // stops at 166. Id 166 has only a source case, with no interactor or view-model id after
          // it.
          default:
            throw new AssertionError(id);
        }
      }

      // Ids are grouped by hundreds, each hundred served by its own method.
      @Override
      public T get() {
        // Dispatch is by integer division, so 157 / 100 = 1 selects get100To199 and 42 / 100 = 0
        // selects get0To99. Java division truncates toward zero, so a negative id from -1 to -99
        // also gives 0 and lands in get0To99, while -100 or below, and 200 or above, fail here
        // with AssertionError.
        int hundred = id / 100;
        if (hundred != 0) {
          if (hundred != 1) {
            throw new AssertionError(id);
          }
          return get100To199();
        }
        return get0To99();
      }
    }
  }
}
