/*
 * Pairs a group id with its remarks text as an immutable value.
 */
package com.belvetec.ang.dto

data class GroupMapItem(val id: String, val remarks: String)
