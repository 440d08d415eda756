package app.ads2

/** An event sent to Dart on the fusion ads event channel. */
sealed class FusionAdsPlatformEvent
