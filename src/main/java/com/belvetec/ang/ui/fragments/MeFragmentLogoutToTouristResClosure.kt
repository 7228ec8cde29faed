/*
 * Wraps a tourist-registration request with the given data as a suspend lambda, so callers can
 * pass it to coroutine builders.
 */
package com.belvetec.ang.ui.fragments

import com.belvetec.ang.network.ApiResponse
import com.belvetec.ang.network.ApiService
import kotlinx.coroutines.CoroutineScope

internal class MeFragmentLogoutToTouristResClosure(
    private val data: Map<String, Any?>
) : suspend (CoroutineScope) -> ApiResponse {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse = ApiService.touristRegister(data)
}
