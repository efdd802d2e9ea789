package com.soldevik.movein.models

/**
 * Applies the same associate check as the AccessMethodType extension to this type.
 */
fun Instructions.isBGAssociate(): Boolean {
    return type == AccessMethodType.BLUEGROUND_ASSOCIATE
}
