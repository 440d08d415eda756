package app.markers

/** Marks a type. */
interface Marker
