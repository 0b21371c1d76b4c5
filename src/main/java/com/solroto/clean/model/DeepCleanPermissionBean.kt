package com.solroto.clean.model

/**
 * Row data for a deep clean permission entry; icon is an Int, presumably a resource id.
 */
data class DeepCleanPermissionBean(val icon: Int,
                                   val title: String,
                                   val content: String)
