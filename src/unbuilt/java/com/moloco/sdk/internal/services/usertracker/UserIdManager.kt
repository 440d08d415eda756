package com.moloco.sdk.internal.services.usertracker

import java.util.UUID
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class UserIdManager(
    private val idGenerator: IdGenerator,
    private val idRepository: IdRepository
) : UserIdProvider {
    /**
     * Serializes the load-then-save so that concurrent first calls get one shared id instead of
     * each saving a different UUID.
     */
    private val mutex = Mutex()

    // Returns the stored id, or creates and stores a new random one on first use.
    override suspend fun fetchOrCreateId(): String = mutex.withLock {
        val id = idRepository.loadId()

        id ?: let {
            val uuid = UUID.randomUUID().toString()
            idRepository.saveId(uuid)
            uuid
        }
    }
}
