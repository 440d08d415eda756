/*
 * Persists one user id through DataStoreService under a single fixed key, so each save replaces
 * the earlier value.
 */
package com.moloco.sdk.internal.services.usertracker

import com.moloco.sdk.internal.services.DataStoreService

internal class DataStoreIdRepository(
    private val dataStoreService: DataStoreService
) : IdRepository {
    override suspend fun saveId(id: String) {
        dataStoreService.set(KEY, id)
    }

    override suspend fun loadId(): String? = dataStoreService.get(KEY)

    companion object {
        private const val KEY = "com.moloco.sdk.mref"
    }
}
