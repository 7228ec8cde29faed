/*
 * Callbacks through which a list adapter reports row actions to its host.
 */
package com.belvetec.ang.ui

interface BaseAdapterListener {
    fun onEdit(guid: String, position: Int)
    fun onShare(url: String)
    fun onRemove(guid: String, position: Int)
    fun onRefreshData()
}
