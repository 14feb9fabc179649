package pl.galnovex.common.options;

/**
 * The redesigned options screen (ScreenPolicy opens it when the manifest declares it). Its own
 * views are not in this tree, so it lists the options as the legacy list does.
 */
public class OptionsListActivity extends OptionsListLegacyActivity {
}
