/*
 * A zero-argument function whose invoke casts source to the type that the chosen kind needs and
 * returns the value built from it. A source of the wrong type makes the cast throw.
 */
package templates

import android.database.sqlite.SQLiteDatabase
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import xe.DivStorage
import yi.ParsedUrl

// kind selects the produced value: 0 an MD5 digest, 1 the opened database, otherwise the URL's user name
class StorageSupplier(val source: Any, val kind: Int) : () -> Any? {

    override fun invoke(): Any?  =
        when(kind) {
            0 -> {
                val holder = source as TemplateHolder
                // If MD5 is not available, the error is logged through the holder and null is
                // returned in place of a digest.
                try {
                    MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    holder.errorLogger.log(IllegalStateException("Storage cannot work with templates!", e))
                    null as MessageDigest?
                }
            }
            1 -> {
                val divStorage = source as DivStorage
                val oh = divStorage.databaseHelper
                val connectionState = oh.connectionState
                // Under the connectionState lock, the writable database is opened, the connection
                // count is raised and the calling thread is recorded. These three updates
                // therefore stay consistent across threads, and only then is the database passed
                // to connected.
                val database: SQLiteDatabase = synchronized(connectionState) {
                    connectionState.database = connectionState.helper.getWritableDatabase()
                    connectionState.count ++
                    val threads = connectionState.threads
                    val thread = Thread.currentThread()
                    threads.add(thread)
                    connectionState.database!!
                }
                oh.connected(database)
            }
            else -> {
                val source = source as ParsedUrl
                val userInfo = source.userInfo
                if (userInfo == null) null
                else if (userInfo.isEmpty()) ""
                else {
                    val start = source.scheme.text.length + 3
                    source.url.substring(
                        start,
                        source.url.indexOfAny(charArrayOf(':', '@'), start)
                    )
                }
            }
       }
}
