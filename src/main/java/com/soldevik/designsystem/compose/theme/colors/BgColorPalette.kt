package com.soldevik.designsystem.compose.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Within Blue, Green, Olive, Red and Yellow, entries run from darkest to lightest; Grey does not
 * follow that order.
 */
object BgColorPalette {

    object Blue {
        /**
         * Each value is a 0xAARRGGBB literal: 0xFF0B1223 is alpha FF (fully opaque), red 0B, green
         * 12, blue 23.
         */
        val BlueMainDark = Color(0xFF0B1223)
        val BlueMain = Color(0xFF273656)
        val ChathamsBlue = Color(0xFF486688)
        val Denim = Color(0xFF4674A4)
        val HavelockBlue = Color(0xFF9FC6E0)
        val Spindle = Color(0xFFD6E6F2)
        val PattensBlue = Color(0xFFF3F7FC)
    }

    object Green {
        val Seaweed = Color(0xFF061818)
        val Peacock = Color(0xFF144D4C)
        val FunGreen = Color(0xFF387671)
        val Zuccini = Color(0xFF499C92)
        val OceanGreen = Color(0xFF97CEB8)
        val Harp = Color(0xFFE4EEE8)
        val Narvik = Color(0xFFF4F8F2)
    }

    object Grey {
        val Night = Color(0xFF141517)
        val Jet = Color(0xFF2E2F31)
        val MineShaft = Color(0xFF25201E)
        val DoveGray = Color(0xFF433F3D)
        val Ash = Color(0xFF7B6E6B)
        val SilverChalice = Color(0xFF978E8C)
        val Alto = Color(0xFFB6AFAF)
        val WildSand = Color(0xFFE3DEDE)
        val Alabaster = Color(0xFFF8F8F7)
        val White = Color(0xFFFFFFFF)
        val Black = Color(0xFF000000)
    }

    object Olive {
        val Pine = Color(0xFF171707)
        val Oregano = Color(0xFF45452B)
        val Sage = Color(0xFF767642)
        val Olive = Color(0xFF909556)
        val Brass = Color(0xFFD0C27C)
        val Oyster = Color(0xFFE9E6C3)
        val Pearl = Color(0xFFFAFAF4)
    }

    object Red {
        val Currant = Color(0xFF310D07)
        val Lonestar = Color(0xFF772927)
        val Thunderbird = Color(0xFFC84337)
        val BurntSienna = Color(0xFFDE6F54)
        val Peach = Color(0xFFF19F88)
        val Wewak = Color(0xFFF4DCCF)
        val FairPink = Color(0xFFFBF7F4)
    }

    object Yellow {
        val Oakwood = Color(0xFF201403)
        val Spice = Color(0xFF673B04)
        val Tangerine = Color(0xFF9E5C0A)
        val California = Color(0xFFC08A39)
        val Sunglow = Color(0xFFEAB757)
        val Grandis = Color(0xFFFAEDCF)
        val SandyBeach = Color(0xFFFEFDF5)
    }
}
