package image.cache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import request.ImageRequestContext

/**
 * Create a cache key for a [Uri].
 *
 * - If the [Uri] is a resource, the key will be a composition of the [Uri] and the night mode.
 * - Otherwise, the key will be the [Uri] as a [String].
 */
class UriCacheKeyFactory : ImageKeyLookup {
    override fun buildCacheKey(data: Any, configSet: ImageRequestContext): String {
        // Any data other than a Uri throws ClassCastException.
        data as Uri
        // Resource keys carry the night bits, e.g. "…-32" in night mode and "…-16" in day, so the
        // two themes cache separately.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data-${configSet.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            data.toString()
        }
    }
}
