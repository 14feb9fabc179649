package unnamed

/**
 * Builds the edition shown on the about screen from the licence's distributor: the DPD and DHL
 * editions show their logo, any other with a description shows it as text, else nothing.
 */
class EditionRule(private val config: AutoMapaEditionRuleConfig) {

    fun createEdition(edition: Distributor, description: String?, imageUrl: String?): BaseHolder =
        when {
            edition == Distributor.DPD -> AutoMapaEditionLogo(config.dpdLogoId)
            edition == Distributor.DHL -> AutoMapaEditionLogo(config.dhlLogoId)
            !description.isNullOrEmpty() -> AutoMapaEditionText(description, config.descriptionColorId)
            else -> EmptyPlaceholder5.INSTANCE
        }

    /** The screen state for a repository result: an edition to show, or the empty state. */
    fun transform(result: Result<BaseHolder>): ComponentBase2 {
        val edition = result.getOrNull()
        return if (edition == null || edition is EmptyPlaceholder5) SharedEmpty.INSTANCE else ShowAutoMapaEdition(edition)
    }
}
