package app.settings

import android.content.Context
import android.content.SharedPreferences

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

/** Settings kept in the app's shared preferences, read as typed properties. */
open class PreferenceStore(context: Context) {
    val preferences: SharedPreferences? = context.getSharedPreferences("guru_preferences", Context.MODE_PRIVATE)

    companion object {
        /** The preference [key] of [type], or [default] where it was never set. */
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> preference(store: PreferenceStore, type: KClass<T>, key: String, default: () -> T): ReadOnlyProperty<Any?, T?> =
            ReadOnlyProperty { _, _ ->
                val preferences = store.preferences
                if (preferences == null || !preferences.contains(key)) default()
                else when (type) {
                    Boolean::class -> preferences.getBoolean(key, false)
                    Int::class -> preferences.getInt(key, 0)
                    Long::class -> preferences.getLong(key, 0L)
                    Float::class -> preferences.getFloat(key, 0f)
                    else -> preferences.getString(key, null)
                } as T?
            }
    }
}
