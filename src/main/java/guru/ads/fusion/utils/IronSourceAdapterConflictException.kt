package guru.ads.fusion.utils

/** The profile runs IronSource beside a mediation that brings its own IronSource adapter. */
class IronSourceAdapterConflictException : RuntimeException("IronSource adapter conflicts with the IronSource aggregator")
