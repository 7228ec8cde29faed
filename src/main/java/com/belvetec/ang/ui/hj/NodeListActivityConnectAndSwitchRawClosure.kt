/*
 * Suspend function object that ignores its scope and returns decryptConnectData applied to the
 * held encrypted string, or null when that yields null.
 */
package com.belvetec.ang.ui.hj

import kotlinx.coroutines.CoroutineScope

internal class NodeListActivityConnectAndSwitchRawClosure(
    private val activity: NodeListActivity,
    private val encrypted: String
) : suspend (CoroutineScope) -> NodeListActivity.ConnectNodeData? {
    override suspend fun invoke(scope: CoroutineScope): NodeListActivity.ConnectNodeData? =
        activity.decryptConnectData(encrypted)
}
