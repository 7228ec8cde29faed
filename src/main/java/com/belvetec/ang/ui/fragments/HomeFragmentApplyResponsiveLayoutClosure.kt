/*
 * Runnable that fills the free space left below the VIP block by adding extra top margin to the
 * tab container, center image, connect button and node block, and extra bottom margin to the VIP
 * block. It reads vipWrap's current bottom, so it needs views that are already laid out; the min
 * values passed in are the base margins each gap is added to.
 */
package com.belvetec.ang.ui.fragments

import kotlin.math.roundToInt

internal class HomeFragmentApplyResponsiveLayoutClosure(
    private val homeFragment: HomeFragment,
    private val minVipBottom: Int,
    private val rootH: Int,
    private val minTabTop: Int,
    private val minImgTop: Int,
    private val minBtnTop: Int,
    private val minBtnToNode: Int,
) : Runnable {

    override fun run() {
        val vipBottom = homeFragment.binding.vipWrap.bottom + minVipBottom
        // Slack is the root height minus the VIP block's bottom plus its minimum bottom margin;
        // when content already fills or overflows the root, no margin changes.
        val slack = (rootH - vipBottom).coerceAtLeast(0)
        if (slack <= 0) return

        // Spread the free vertical space over the gaps; the rounding remainder goes below the VIP block.
        val gapTabToImg = (slack * 0.18f).roundToInt()
        val gapImgToBtn = (slack * 0.22f).roundToInt()
        val gapBtnToNode = (slack * 0.22f).roundToInt()
        val gapNodeToVip = (slack * 0.28f).roundToInt()

        // The four shares add up to 90%, so the VIP bottom margin gets the other 10% plus
        // rounding; with slack 100 the gaps are 18, 22, 22 and 28, leaving 10.
        val distributed = slack - gapTabToImg - gapImgToBtn - gapBtnToNode - gapNodeToVip
        homeFragment.setTopMargin(homeFragment.binding.tabContainer, minTabTop + gapTabToImg)
        homeFragment.setTopMargin(homeFragment.binding.centerImage, minImgTop + gapImgToBtn)
        homeFragment.setTopMargin(homeFragment.binding.btnConnect, minBtnTop + gapBtnToNode)
        homeFragment.setTopMargin(homeFragment.binding.nodeWrap, minBtnToNode + gapNodeToVip)
        homeFragment.setBottomMargin(homeFragment.binding.vipWrap, minVipBottom + distributed)
    }
}
