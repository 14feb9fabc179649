package unnamed

/** The edition of a licence (number), delivered to the callback. */
interface AutoMapaEditionRepository {

    suspend fun getEdition(license: String, callback: (Result<BaseHolder>) -> Unit)
}
