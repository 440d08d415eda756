package app.dispatch

/** The base of the task contexts. */
open class ContextBase
