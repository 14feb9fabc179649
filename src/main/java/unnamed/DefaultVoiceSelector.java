/*
 * Picks the voice whose path equals the path stored under the default-lector preference key,
 * falling back to ArchiveReaderService.findArchive over the same registry.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class DefaultVoiceSelector implements VoiceSelector
{

	public PreferenceStore4 prefsProvider;

	public ResourceAccessor resources;

	public ValueSource voiceRepository;

	public DefaultVoiceSelector(PreferenceStore4 prefsProvider, ResourceAccessor resources, ValueSource voiceRepository)
	{
		this.prefsProvider = prefsProvider;
		this.voiceRepository = voiceRepository;
		this.resources = resources;
	}

	@Override
	public VoiceFile getDefaultVoice()
	{
		final LanguageRegistry languageRegistry = voiceRepository.getValue();

		String defaultVoice =
				prefsProvider
						.getDefaultPreferences()
						.getString(resources.getString(R.string.settings_sound_lector_default), null);

		// An unset or empty preference, or a path that matches no listed voice, ends at the
		// fallback below.
		if (!StringUtils3.isNullOrEmpty(defaultVoice))
		{
			for (final VoiceFile voiceFile : languageRegistry.getLanguages())
			{
				if (voiceFile.getPath().equals(defaultVoice))
				{
					return voiceFile;
				}
			}
		}

		return ArchiveReaderService.findArchive(languageRegistry);
	}
}
