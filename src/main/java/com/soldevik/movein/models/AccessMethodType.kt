/*
 * Lists the ways a guest can get into a building or apartment. Each constant is paired with its
 * wire string. Strings such as "callbox" or "smartlock" have no underscore, so matching must use
 * value rather than the constant name.
 */
package com.soldevik.movein.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class AccessMethodType(@EnumConvertibleKey val value: String) {
    BLUEGROUND_ASSOCIATE("blueground_associate"),
    BUILDING_STAFF("building_staff"),
    CALL_BOX("callbox"),
    DOOR_UNLOCKED("door_unlocked"),
    BLUEGROUND_KEY_PARTNER("blueground_key_partner"),
    KEYPAD("keypad"),
    LOCK_BOX("lockbox"),
    PACKAGE_LOCKER("package_locker"),
    PICK_UP_KEYS("pick_up_keys"),
    QR_CODE("qr_code"),
    SMART_LOCK("smartlock"),
    OPEN_DOOR("open_door"),
    OTHER("other")
}
