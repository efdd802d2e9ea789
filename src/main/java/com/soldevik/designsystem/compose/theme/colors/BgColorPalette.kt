/*
 * Holds a fixed palette of named Compose colors grouped into nested objects by hue family, each
 * created once when its object is first accessed. Nothing here picks colors for a theme: the dark
 * and light component color sets read chosen entries by family and name. Most families run from
 * their darkest shade down to their lightest, so neighbouring entries are the nearest lighter or
 * darker step.
 */
package com.soldevik.designsystem.compose.theme.colors

import androidx.compose.ui.graphics.Color

object BgColorPalette {

    object Blue {
        /**
         * Color(Long) reads the literal as 0xAARRGGBB, so the leading FF makes each entry in this
         * palette fully opaque.
         */
        val blueMainDark = Color(0xFF0B1223)
        val blueMain = Color(0xFF273656)
        val chathamsBlue = Color(0xFF486688)
        val denim = Color(0xFF4674A4)
        val havelockBlue = Color(0xFF9FC6E0)
        val spindle = Color(0xFFD6E6F2)
        val pattensBlue = Color(0xFFF3F7FC)
    }

    object Green {
        val seaweed = Color(0xFF061818)
        val peacock = Color(0xFF144D4C)
        val funGreen = Color(0xFF387671)
        val zuccini = Color(0xFF499C92)
        val oceanGreen = Color(0xFF97CEB8)
        val harp = Color(0xFFE4EEE8)
        val narvik = Color(0xFFF4F8F2)
    }

    /**
     * Unlike the other ramps this one is not strictly ordered by lightness, since mineShaft is
     * darker than jet above it, and pure white and black are appended after the lightest grey.
     */
    object Grey {
        val night = Color(0xFF141517)
        val jet = Color(0xFF2E2F31)
        val mineShaft = Color(0xFF25201E)
        val doveGray = Color(0xFF433F3D)
        val ash = Color(0xFF7B6E6B)
        val silverChalice = Color(0xFF978E8C)
        val alto = Color(0xFFB6AFAF)
        val wildSand = Color(0xFFE3DEDE)
        val alabaster = Color(0xFFF8F8F7)
        val white = Color(0xFFFFFFFF)
        val black = Color(0xFF000000)
    }

    object Olive {
        val pine = Color(0xFF171707)
        val oregano = Color(0xFF45452B)
        val sage = Color(0xFF767642)
        val olive = Color(0xFF909556)
        val brass = Color(0xFFD0C27C)
        val oyster = Color(0xFFE9E6C3)
        val pearl = Color(0xFFFAFAF4)
    }

    object Red {
        val currant = Color(0xFF310D07)
        val lonestar = Color(0xFF772927)
        val thunderbird = Color(0xFFC84337)
        val cinnabar = Color(0xFFE34234)
        val burntSienna = Color(0xFFDE6F54)
        val peach = Color(0xFFF19F88)
        val wewak = Color(0xFFF4DCCF)
        val fairPink = Color(0xFFFBF7F4)
    }

    object Yellow {
        val oakwood = Color(0xFF201403)
        val spice = Color(0xFF673B04)
        val tangerine = Color(0xFF9E5C0A)
        val california = Color(0xFFC08A39)
        val sunglow = Color(0xFFEAB757)
        val grandis = Color(0xFFFAEDCF)
        val sandyBeach = Color(0xFFFEFDF5)
    }

    /**
     * Orange and Pink each hold a single accent color rather than a dark-to-light ramp.
     */
    object Orange {
        val webOrange = Color(0xFFFFA500)
    }

    object Pink {
        val apricot = Color(0xFFEB9F7F)
    }
}
