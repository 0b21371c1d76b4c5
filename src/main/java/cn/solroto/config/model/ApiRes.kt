package cn.solroto.config.model

/**
 * The config server's reply: code 0 means success, data holds the result.
 */
data class ApiRes<T>(
    val code: Int = -1,
    val msg: String? = null,
    val data: T? = null
)
