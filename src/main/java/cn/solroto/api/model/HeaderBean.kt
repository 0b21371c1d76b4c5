package cn.solroto.api.model

/**
 * The header fields the app sends with its API calls.
 */
class HeaderBean {
    /** Where the phone is, as the location SDK reports it. */
    data class Location(
        val province: String?,
        val city: String?,
        val district: String?,
        val street: String,
        val latitude: String,
        val longitude: String
    )
}
