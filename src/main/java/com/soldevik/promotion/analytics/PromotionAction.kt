/*
 * Action values reported in promotion analytics metadata; SURE is sent as "sure".
 */
package com.soldevik.promotion.analytics

enum class PromotionAction(val title: String) {
    SURE("sure")
}
