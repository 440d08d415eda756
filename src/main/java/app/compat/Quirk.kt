package app.compat

/** A known quirk of some devices. */
interface Quirk
