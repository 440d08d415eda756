package app.ads2

/** Where Dart asks a banner to sit, by its Pigeon code. */
enum class BannerPosition(val code: Int) {
    top(0),
    bottom(1),
    start(2),
    end(3),
}
