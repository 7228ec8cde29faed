/*
 * Suspend block that asks the API to connect node nodeId, decrypts the returned payload, saves it
 * as a single Trojan node and then connects. Each failing stage shows a bottom toast and stops.
 * Decrypting and saving run on Dispatchers.Default, while toasts and connectNow run in the
 * caller's context.
 */
package com.belvetec.ang.ui.fragments

import com.belvetec.ang.network.ApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HomeFragmentConnectFromHomeInternalClosure(
    private val nodeId: Int,
    private val homeFragment: HomeFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val res = ApiService.connectNode(mapOf("id" to nodeId))


        // A non-200 code shows the server message, or an empty toast when msg is null.
        if (res.code != 200) {
            homeFragment.showBottomToast(res.msg ?: "")
            return
        }


        // The payload is used only when the "data" field of res.data's object is a JSON string; a
        // null body, or a missing or non-string field, gives null.
        val encrypted = res.data
            ?.asJsonObject?.get("data")
            ?.let { if (it.isJsonPrimitive && it.asJsonPrimitive.isString) it.asString else null }

        if (encrypted.isNullOrBlank()) {
            homeFragment.showBottomToast("connectNode 返回为空")
            return
        }


        val data = withContext(Dispatchers.Default) { homeFragment.decryptConnectData(encrypted) }
        // Ip, port and password must all be present before the node is saved.
        if (data == null || data.ip.isNullOrBlank() || data.port == null || data.password.isNullOrBlank()) {
            homeFragment.showBottomToast("connectNode 数据解析失败")
            return
        }


        val guid = withContext(Dispatchers.Default) { homeFragment.upsertSingleTrojanNode(data) }

        // A null or blank guid means saving failed, so connectNow is not called.
        if (!guid.isNullOrBlank()) {

            homeFragment.connectNow()
        } else {
            homeFragment.showBottomToast("节点保存失败")
        }
    }
}
