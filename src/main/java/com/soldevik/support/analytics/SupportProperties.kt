/*
 * Property keys for support events, each kept as its lowercase snake_case string in title.
 */
package com.soldevik.support.analytics

enum class SupportProperties(val title: String) {
    ACTION("action"),
    STATUS("status"),
    READ("read"),
    TYPE("type"),
    NAME("name"),
    IS_REPEAT_ON("is_repeat_on"),
    HAS_EXTRA_SERVICES("has_extra_services")
}
