/*
 * Immutable data for one node in the list; flagUrl may be null.
 */
package com.belvetec.ang.ui.hj

data class NodeItem(
    val id: Int,
    val name: String,
    val delayMs: Int,
    val free: Boolean,
    val flagUrl: String?
)
