/*
 * Runs on the node list screen. It measures the gap between the root view's height and the list's
 * bottom edge, then hands that gap out as extra top margins on the title bar, tab box and list,
 * plus extra bottom padding on the list.
 */
package com.belvetec.ang.ui.hj

import kotlin.math.roundToInt

// Spreads the blank space below the node list over the title, tab and list margins and the list's bottom padding.
internal class NodeListActivityApplyResponsiveSpacingClosure(
    private val activity: NodeListActivity,
    private val minTitleTop: Int,
    private val minTabTop: Int,
    private val minListTop: Int
) : Runnable {

    override fun run() {
        val height = activity.binding.rvNodes.bottom

        val availableBlank = (activity.binding.nodeListRoot.height - height).coerceAtLeast(0)
        // Nothing is changed when the list already fills or overflows the root.
        if (availableBlank <= 0) return

        val titleExtra = (availableBlank * 0.25f).roundToInt()
        val tabExtra = (availableBlank * 0.25f).roundToInt()

        val listBottomExtra = (availableBlank * 0.30f).roundToInt()

        // For example, a gap of 10 gives 3, 3 and 3 because 2.5 rounds up. That leaves 1 for
        // padding, so rounding never loses or exceeds the gap.
        val consumed = titleExtra + tabExtra + listBottomExtra
        val remaining = availableBlank - consumed

        activity.setTopMargin(activity.binding.topTitleBar, minTitleTop + titleExtra)
        activity.setTopMargin(activity.binding.vipTabBox, minTabTop + tabExtra)
        // This margin starts from minListTop, so a repeated run resets it rather than stacking it.
        activity.setTopMargin(activity.binding.rvNodes, minListTop + listBottomExtra)

        activity.binding.rvNodes.setPadding(
            activity.binding.rvNodes.paddingLeft,
            activity.binding.rvNodes.paddingTop,
            activity.binding.rvNodes.paddingRight,
            activity.binding.rvNodes.paddingBottom + remaining
        )
    }
}
