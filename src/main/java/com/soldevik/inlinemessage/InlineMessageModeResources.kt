package com.soldevik.inlinemessage

import androidx.annotation.ColorRes
import com.soldevik.designsystem.R

/**
 * [InlineMessageMode] resources entity
 * @param mode [InlineMessage] type
 * @param textColor the color of the text
 * @param iconColor this is the tint of the icon
 * @param backgroundColor this is the color behind the [InlineMessage]
 * @param strokeColor this is the color of the border of the [InlineMessage]
 */
enum class InlineMessageModeResources(
    val mode: InlineMessageMode,
    @ColorRes val textColor: Int,
    @ColorRes val iconColor: Int,
    @ColorRes val backgroundColor: Int,
    @ColorRes val strokeColor: Int
) {
    /**
     * Entries hold colour resource ids, not resolved colours. The view resolves them against its
     * own context when it applies a mode, so each id must exist as a colour resource.
     */
    VERBOSE(
        mode = InlineMessageMode.VERBOSE,
        textColor = R.color.grey_dove_gray,
        iconColor = R.color.grey_ash,
        backgroundColor = R.color.grey_alabaster,
        strokeColor = R.color.grey_wild_sand
    ),
    INFO(
        mode = InlineMessageMode.INFO,
        textColor = R.color.blueground_main,
        iconColor = R.color.blue_denim,
        backgroundColor = R.color.blue_pattens_blue,
        strokeColor = R.color.blue_spindle_blue
    ),
    SUCCESS(
        mode = InlineMessageMode.SUCCESS,
        textColor = R.color.green_fun_peacock,
        iconColor = R.color.green_fun_green,
        backgroundColor = R.color.green_narvik,
        strokeColor = R.color.green_harp
    ),
    ALERT(
        mode = InlineMessageMode.ALERT,
        textColor = R.color.yellow_spice,
        iconColor = R.color.yellow_tangerine,
        backgroundColor = R.color.yellow_sandy_beach,
        strokeColor = R.color.yellow_grandis
    ),
    ERROR(
        mode = InlineMessageMode.ERROR,
        textColor = R.color.red_lonestar,
        iconColor = R.color.red_thunderbird,
        backgroundColor = R.color.red_fair_pink,
        strokeColor = R.color.red_wewak
    )
}

/**
 * Resources used for an [InlineMessage] mode
 * @see InlineMessageModeResources
 * @see InlineMessageMode
 */
val InlineMessageMode.resources: InlineMessageModeResources
    get() {
        // Each mode should match exactly one entry. find returns the first match, and a mode with
        // no entry falls back to VERBOSE colours instead of throwing.
        return InlineMessageModeResources.entries.find { it.mode == this }
            // Return verbose mode as default
            ?: InlineMessageModeResources.VERBOSE
    }
