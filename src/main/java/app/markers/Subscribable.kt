/*
 * Marker interface with no members, which also declares a nested Subscriber marker.
 */
package app.markers

interface Subscribable : Marker {
    interface Subscriber : Marker
}
