package app.markers

/** Marks a type for the markers that extend it. */
interface BaseMarker
