// Stand-in for the proxy core (the v2ray/Xray engine that the VPN service drives through a native
// library built for Android devices): it can't run here. This one takes the same inputs, checks that
// the config is a core config with at least one outbound, and keeps the running state; it moves no traffic.
package libv2ray

import com.google.gson.JsonParser

object CoreController {

    @Volatile
    var isRunning: Boolean = false
        private set

    /** The config of the last start, as the service built it. */
    @Volatile
    var config: String? = null
        private set

    @Volatile
    var tunFd: Int = -1
        private set

    @Synchronized
    fun start(config: String, tunFd: Int): Boolean {
        val outbounds = runCatching {
            JsonParser.parseString(config).asJsonObject.getAsJsonArray("outbounds")
        }.getOrNull()
        if (outbounds == null || outbounds.size() == 0 || tunFd < 0) return false
        this.config = config
        this.tunFd = tunFd
        isRunning = true
        return true
    }

    @Synchronized
    fun stop() {
        isRunning = false
        tunFd = -1
    }
}
