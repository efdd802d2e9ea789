/*
 * Converts between SocialNetwork values and the text stored in the name column when promote
 * options are written and read.
 */
package com.soldevik.guestapp.database.promote

import androidx.room.TypeConverter
import com.soldevik.enums.SocialNetwork
import com.soldevik.enums.SocialNetworkMapper

internal class SocialNetworkTypeConverter {
    @TypeConverter
    fun sealSocialNetwork(value: String?): SocialNetwork = SocialNetworkMapper.fromValue(value)

    @TypeConverter
    fun deSealSocialNetwork(socialNetwork: SocialNetwork): String = socialNetwork.value
}
