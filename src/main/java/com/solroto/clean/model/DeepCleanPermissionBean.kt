package com.solroto.clean.model

/**
 * Row data for a deep clean permission entry: its icon, title and text.
 */
data class DeepCleanPermissionBean(val icon: Int,
                                   val title: String,
                                   val content: String)
