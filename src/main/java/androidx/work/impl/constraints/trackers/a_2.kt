/*
 * Packages a deferred reply to a Flutter method call as a Runnable whose kind picks the action: 24
 * fails the call with an error naming its method, and 25 opens the consent manager's privacy
 * options form on the plug-in's activity, handing the result to the form's callback.
 */
package androidx.work.impl.constraints.trackers

import guru.core.consent.gdpr.ConsentManager
import guru.platform.PlatformDataPlugin
import guru.platform.PrivacyFormResultCallback

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** The platform-data plug-in's unknown-method reply (kind 24) and show_privacy_options_form (kind 25). */
class a_2(@JvmField val kind: Int, @JvmField val receiver: Any?, @JvmField val argument: Any?) : Runnable {

    /**
     * The call is not kept; this always builds kind 25 with the plug-in as receiver and the result
     * as argument.
     */
    constructor(plugin: PlatformDataPlugin, call: MethodCall, result: MethodChannel.Result) : this(25, plugin, result)

    // Runs the action selected by kind with the stored receiver and argument.
    override fun run() {
        when (kind) {
            24 -> {
                val result = receiver as MethodChannel.Result
                result.error("not impl!!!", (argument as MethodCall).method + " not impl!", "")
            }
            25 -> {
                val platformDataPlugin = receiver as PlatformDataPlugin
                (platformDataPlugin.lazyConsentManager.value as ConsentManager).showPrivacyOptionsForm(
                        platformDataPlugin.activity!!, PrivacyFormResultCallback(argument as MethodChannel.Result))
            }
        }
    }
}
