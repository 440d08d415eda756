/*
 * Holds single shared VastHelper and Dispatcher instances, created when the class loads.
 */
package app.render2;

import dispatch.Dispatcher;

public final class Providers {
  public static final VastHelper helper = new VastHelper();

  public static final Dispatcher dispatcher = new Dispatcher();
}
