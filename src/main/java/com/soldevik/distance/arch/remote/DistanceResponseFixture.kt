/*
 * Test helpers that build response objects, with defaults for every argument so a test can set
 * just the fields it checks.
 */
package com.soldevik.distance.arch.remote

fun createDistanceResponse(
    status: String = "status",
    error: String? = "error",
    origins: List<String> = emptyList(),
    destinations: List<String> = emptyList(),
    rows: List<OriginInfo> = emptyList()
) = DistanceResponse(status, error, origins, destinations, rows)

fun createOriginInfo(elements: List<OriginDestinationInfo> = emptyList())
        = OriginInfo(elements)

/**
 * By default both distance and duration are the placeholder DistanceInfo. Pass null to test
 * missing data.
 */
fun createOriginDestinationInfo(distance: DistanceInfo? = createDistanceInfo(),
                                duration: DistanceInfo? = createDistanceInfo(),
                                status: String = "status")
        = OriginDestinationInfo(distance, duration, status)

/**
 * The default value of 0 gives a zero-length distance or duration.
 */
fun createDistanceInfo(text: String = "text", value: Long = 0)
        = DistanceInfo(text, value)
