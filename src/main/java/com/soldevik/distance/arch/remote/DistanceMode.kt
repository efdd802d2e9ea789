/*
 * Travel modes, each paired with the lowercase string sent to the distance service.
 */
package com.soldevik.distance.arch.remote

enum class DistanceMode(val value: String) {
    DRIVING("driving"),
    WALKING("walking"),
    BICYCLING("bicycling"),
    TRANSIT("transit")
}
