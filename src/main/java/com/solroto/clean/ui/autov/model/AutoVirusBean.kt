package com.solroto.clean.ui.autov.model

/**
 * One auto virus-scan time of day; switch tells whether it is on. Saved as JSON in a list.
 */
data class AutoVirusBean(var hour: Int,
                         var minute: Int,
                         var switch: Boolean)
