/*
 * A single shared ContextBase instance that adds no members of its own.
 */
package app.dispatch3

import app.dispatch.ContextBase

internal object EmptyContext : ContextBase()
