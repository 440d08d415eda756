// Stand-in for the Flutter embedding (the host program): the engine's native side. No Dart VM runs
// here, so no VM service (observatory) is listening.
package io.flutter.embedding.engine;

public class FlutterJNI {
  public static String getObservatoryUri() {
    return null;
  }
}
