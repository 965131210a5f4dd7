package app.analytics

/** The talk screens name the tracked pages Screen. */
typealias Screen = analytics.AnalyticsPage
