/*
 * Builds an AppDataRepository from five dependencies through ComponentFactory5 and returns it
 * after passing it through ProvisionChecks.checkNotNullFromProvides.
 */
package unnamed;

public final class AppDataRepositoryProvider implements ObjectProvider<AppDataRepository> {
   public static AppDataRepository createAppDataRepository(PreferenceStore4 holder, ResourceAccessor dataStore, AppBaseService vdoService, OptionItem packageInfoProvider, AppSettings3 appSettings) {
      return ProvisionChecks.checkNotNullFromProvides(ComponentFactory5.createAppDataRepository(holder, dataStore, vdoService, packageInfoProvider, appSettings));
   }
}
