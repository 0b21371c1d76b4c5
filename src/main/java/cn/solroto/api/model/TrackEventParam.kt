package cn.solroto.api.model

/**
 * One event for the tracking backend.
 */
data class TrackEventParam(
    val event: String,
    val params: Map<String, String> = emptyMap(),
    val time: Long = System.currentTimeMillis()
) {
    companion object {
        /**
         * An event named "ping" with no params, stamped with the time it is built.
         */
        fun ping() = TrackEventParam("ping")

        /** An ad event: kind is what happened ("fail", "fill"), position the ad's event name. */
        fun ad(kind: String, position: String) = TrackEventParam("ad_$kind", mapOf("position" to position))
    }
}
