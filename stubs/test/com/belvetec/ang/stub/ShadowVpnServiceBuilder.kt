// Stand-in for the host's tun device: under Robolectric VpnService.Builder.establish() answers null, as
// the JVM has no tun driver. This shadow hands back a ParcelFileDescriptor of a temporary file instead,
// so AngVpnService can go on to start the core. Installed with @Config(shadows = [ShadowVpnServiceBuilder::class]).
package com.belvetec.ang.stub

import android.net.VpnService
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

@Implements(VpnService.Builder::class)
class ShadowVpnServiceBuilder {

    @Implementation
    fun establish(): ParcelFileDescriptor? {
        val file = File.createTempFile("tun", ".dev").apply { deleteOnExit() }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE)
    }
}
