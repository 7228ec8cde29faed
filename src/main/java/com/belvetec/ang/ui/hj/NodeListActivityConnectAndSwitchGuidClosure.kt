/*
 * Suspend function object that ignores its scope and returns whatever upsertSingleTrojanNode gives
 * for the item's name and the held data, possibly null.
 */
package com.belvetec.ang.ui.hj

import kotlinx.coroutines.CoroutineScope

internal class NodeListActivityConnectAndSwitchGuidClosure(
    private val activity: NodeListActivity,
    private val item: NodeItem,
    private val raw: NodeListActivity.ConnectNodeData
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? = activity.upsertSingleTrojanNode(item.name, raw)
}
