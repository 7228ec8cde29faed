/*
 * SupervisorJob lets one coroutine fail without cancelling the others started in this scope.
 */
package com.belvetec.ang.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** 不随页面生命周期结束的应用级协程作用域。 */
object AppScope {
    val io = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
