// Stand-in for the backend's images: the invite poster drawn for a user (GET /api/v1/user/poster) and the
// nodes' flag icons (/flags/xx.png). Drawn in headless AWT as PNG; the texts are ASCII since the host may
// have no CJK font.
package com.belvetec.ang.stub

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.BasicStroke
import java.awt.Color
import java.awt.Font
import java.awt.GradientPaint
import java.awt.Graphics2D
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

internal object Images {

    /** A 64x44 flag: three stripes in colours taken from the country code, the code written on it. */
    fun flag(code: String): ByteArray = draw(64, 44) { g ->
        val hash = code.hashCode()
        for (i in 0 until 3) {
            g.color = Color.getHSBColor(((hash shr (i * 8)) and 0xFF) / 255f, 0.6f, 0.9f)
            g.fillRect(0, i * 44 / 3, 64, 44 / 3 + 1)
        }
        g.color = Color.WHITE
        g.font = Font(Font.SANS_SERIF, Font.BOLD, 16)
        centered(g, code.uppercase(), 64, 28)
    }

    /** The invite poster: the invite code and a QR code of the invite link. */
    fun poster(inviteCode: String, link: String): ByteArray = draw(540, 960) { g ->
        g.paint = GradientPaint(0f, 0f, Color(0x1B2A4A), 0f, 960f, Color(0x2FB9A3))
        g.fillRect(0, 0, 540, 960)
        g.color = Color.WHITE
        g.font = Font(Font.SANS_SERIF, Font.BOLD, 44)
        centered(g, "Belvetec VPN", 540, 150)
        g.font = Font(Font.SANS_SERIF, Font.PLAIN, 26)
        centered(g, "INVITE CODE", 540, 250)
        g.font = Font(Font.MONOSPACED, Font.BOLD, 72)
        centered(g, inviteCode, 540, 340)
        g.stroke = BasicStroke(3f)
        g.drawRoundRect(110, 270, 320, 95, 20, 20)

        val qr = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 300, 300)
        g.fillRect(110, 420, 320, 320)
        g.color = Color.BLACK
        for (y in 0 until qr.height) for (x in 0 until qr.width) if (qr[x, y]) g.fillRect(120 + x, 430 + y, 1, 1)
        g.color = Color.WHITE
        g.font = Font(Font.SANS_SERIF, Font.PLAIN, 18)
        centered(g, link, 540, 800)
    }

    private fun centered(g: Graphics2D, text: String, width: Int, baseline: Int) =
        g.drawString(text, (width - g.fontMetrics.stringWidth(text)) / 2, baseline)

    private fun draw(width: Int, height: Int, paint: (Graphics2D) -> Unit): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        paint(g)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
