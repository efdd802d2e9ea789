// Stand-in for the Datadog Android SDK (v1), which no registry here serves: the user's consent to data collection.
package com.datadog.android.privacy

enum class TrackingConsent { GRANTED }
