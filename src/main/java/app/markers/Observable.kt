/*
 * Marker interface with no members, which extends BaseMarker.
 */
package app.markers

interface Observable : BaseMarker
