/*
 * Enumerates the kinds of inbox item, covering feedback prompts, viewings, requests, stay
 * instructions, extensions, tasks and promotions. Each entry carries one wire string that Moshi
 * uses as its @Json name and InboxItemTypeMapper matches case-insensitively, so the two strings
 * must be kept identical. The mapper takes the first declared match, so each string must be
 * unique. UNDEFINED is the mapper's fallback.
 */
package com.soldevik.enums.inbox

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class InboxItemType(
    @EnumConvertibleKey
    val value: String
) {
    /**
     * Declared first, but it is reached only by the exact string "undefined" or as the mapper's
     * fallback.
     */
    @Json(name = "undefined")
    UNDEFINED("undefined"),

    @Json(name = "task_feedback")
    TASK_FEEDBACK("task_feedback"),

    @Json(name = "cleaning_feedback")
    CLEANING_FEEDBACK("cleaning_feedback"),

    @Json(name = "viewing_assigned")
    VIEWING_ASSIGNED("viewing_assigned"),

    @Json(name = "viewing_cancelled")
    VIEWING_CANCELLED("viewing_cancelled"),

    @Json(name = "request_confirmation")
    REQUEST_CONFIRMATION("request_confirmation"),

    @Json(name = "request_comment_update")
    REQUEST_COMMENT_UPDATE("request_comment_update"),

    @Json(name = "request_cancellation")
    REQUEST_CANCELLATION("request_cancellation"),

    @Json(name = "check_in_instructions")
    CHECK_IN_INSTRUCTIONS("check_in_instructions"),

    @Json(name = "move_in_instructions")
    MOVE_IN_INSTRUCTIONS("move_in_instructions"),

    @Json(name = "check_in")
    CHECK_IN("check_in"),

    @Json(name = "check_in_feedback")
    CHECK_IN_FEEDBACK("check_in_feedback"),

    @Json(name = "check_out_instructions")
    CHECK_OUT_INSTRUCTIONS("check_out_instructions"),

    @Json(name = "move_out_instructions")
    MOVE_OUT_INSTRUCTIONS("move_out_instructions"),

    /**
     * Parsing goes by the wire string, not the constant name, so this entry matches only input
     * spelled "check_out_feedack" exactly as written here.
     */
    @Json(name = "check_out_feedack")
    CHECK_OUT_FEEDBACK("check_out_feedack"),

    /**
     * The wire string is the bare "extension", so STAY_EXTENSION is what "extension" maps to.
     * EXTENSION_PROMOTION needs its own full string.
     */
    @Json(name = "extension")
    STAY_EXTENSION("extension"),

    @Json(name = "middle_stay_feedback")
    MIDDLE_STAY_FEEDBACK("middle_stay_feedback"),

    @Json(name = "self_extension_success")
    SELF_EXTENSION_SUCCESS("self_extension_success"),

    @Json(name = "self_extension_failure")
    SELF_EXTENSION_FAILURE("self_extension_failure"),

    @Json(name = "cleaning_promotion")
    CLEANING_PROMOTION("cleaning_promotion"),

    @Json(name = "nps_feedback")
    NPS_FEEDBACK("nps_feedback"),

    @Json(name = "overall_feedback")
    OVERALL_FEEDBACK("overall_feedback"),

    @Json(name = "self_extension_submission")
    SELF_EXTENSION_SUBMISSION("self_extension_submission"),

    @Json(name = "things_to_know")
    THINGS_TO_KNOW("things_to_know"),

    @Json(name = "welcome_info")
    WELCOME_INFO("welcome_info"),

    @Json(name = "security_deposit_instructions")
    SECURITY_DEPOSIT_INSTRUCTIONS("security_deposit_instructions"),

    @Json(name = "request_task_reschedule")
    REQUEST_TASK_RESCHEDULE("request_task_reschedule"),

    @Json(name = "task_confirmation")
    TASK_CONFIRMATION("task_confirmation"),

    @Json(name = "task_reschedule")
    TASK_RESCHEDULE("task_reschedule"),

    @Json(name = "task_cancellation")
    TASK_CANCELLATION("task_cancellation"),

    @Json(name = "cleaning_charge_request_failure")
    CLEANING_CHARGE_REQUEST_FAILURE("cleaning_charge_request_failure"),

    @Json(name = "move_out_instructions_notice")
    MOVE_OUT_INSTRUCTIONS_NOTICE("move_out_instructions_notice"),

    @Json(name = "extension_promotion")
    EXTENSION_PROMOTION("extension_promotion")
}
