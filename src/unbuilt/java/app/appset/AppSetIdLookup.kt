/*
 * Declares task-returning lookups for the app set id and id info. A factory hands out one shared
 * AppSetIdClient, which it builds from the application context.
 */
package app.appset

import android.content.Context
import com.google.android.gms.tasks.Task
import model.AppSetIdResult
import model.IdInfo
import client.AppSetIdClient

abstract class AppSetIdLookup {
    abstract fun fetchAppSetId(id: String): Task<AppSetIdResult>
    abstract fun fetchIdInfo(id: String): Task<IdInfo>

    class LookupFactory {
        fun getInstance(context: Context): AppSetIdLookup {
            var instance = cachedClient
            // The volatile field is read once without a lock, then checked again inside
            // synchronized, so concurrent first callers through this factory create only one
            // client.
            if (instance == null) {
                instance = synchronized(this) {
                    var client = cachedClient
                    if (client == null) {
                        val applicationContext = context.applicationContext
                        client = AppSetIdClient(applicationContext)
                        cachedClient = client
                    }
                    client
                }
            }
            return instance
        }
    }

    companion object {
        val factory: LookupFactory = LookupFactory()

        @Volatile
        var cachedClient: AppSetIdClient? = null
    }
}
