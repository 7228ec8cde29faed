/*
 * Keeps the running instance in a static field and starts MMKV storage when the process starts,
 * before anything reads it.
 */
package com.belvetec.ang

import android.app.Application
import com.tencent.mmkv.MMKV

class AngApplication : Application() {

    companion object {
        lateinit var application: AngApplication

        /** 本进程内是否已走完开屏流程 */
        var hasLaunched = false
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        MMKV.initialize(this)
    }
}
