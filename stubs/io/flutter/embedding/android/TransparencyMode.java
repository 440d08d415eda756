// Stand-in for the Flutter embedding (the host program): whether the Flutter view is see-through.
package io.flutter.embedding.android;

public enum TransparencyMode {
  opaque,
  transparent
}
