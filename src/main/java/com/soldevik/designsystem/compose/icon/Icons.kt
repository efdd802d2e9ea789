/*
 * Gathers the design system's drawable and raw animation resources into named constants, so
 * callers pass a typed wrapper instead of a bare integer id. The outer object holds
 * single-drawable icons as DrawableResource.BgIcon values. The nested WithBackground object reuses
 * some of those same instances by wrapping each one in DrawableResource.IconWithBackground.
 * AnimatedIllustrations and Illustrations instead wrap R.raw and R.drawable ids in their own
 * DrawableResource subtypes. Every value is a val on a Kotlin object, so each is built once, when
 * its object is first touched, and is then shared by all readers.
 */
package com.soldevik.designsystem.compose.icon

import com.soldevik.designsystem.R

/**
 * Each property is created during this object's one-time initialization, which the JVM runs on
 * first access to any member. After that, every read returns the same instance, so reading
 * Icons.close inside a frequently called function does not allocate a new wrapper. Nothing in this
 * object's own initializers reads the nested objects. Touching Icons alone therefore never
 * initializes WithBackground, AnimatedIllustrations or Illustrations.
 */
object Icons {
    /**
     * The R.drawable ids are generated from the module's resource files, so a property whose
     * drawable file is renamed or deleted stops compiling instead of failing at runtime. To add an
     * icon, first put the drawable in the module's drawable resources, then add a val here using
     * the generated id.
     */
    val add = DrawableResource.BgIcon(R.drawable.vd_add)
    val addRounded = DrawableResource.BgIcon(R.drawable.vd_add_rounded)
    val alert = DrawableResource.BgIcon(R.drawable.vd_alert)
    val alertCircle = DrawableResource.BgIcon(R.drawable.vd_alert_circle)
    val alertBold = DrawableResource.BgIcon(R.drawable.vd_alert_bold)
    val americanExpress = DrawableResource.BgIcon(R.drawable.vd_american_express)
    val arrowChevronLeft = DrawableResource.BgIcon(R.drawable.vd_arrow_chevron_left)
    val arrowChevronRight = DrawableResource.BgIcon(R.drawable.vd_arrow_chevron_right)
    val arrowDown = DrawableResource.BgIcon(R.drawable.vd_arrow_down)
    val arrowLeft = DrawableResource.BgIcon(R.drawable.vd_arrow_left)
    val arrowReturn = DrawableResource.BgIcon(R.drawable.vd_arrow_return)
    val arrowRight = DrawableResource.BgIcon(R.drawable.vd_arrow_right)
    val arrowSync = DrawableResource.BgIcon(R.drawable.vd_arrow_sync)
    val askAQuestion = DrawableResource.BgIcon(R.drawable.vd_ask_a_question)
    val bank = DrawableResource.BgIcon(R.drawable.vd_bank)
    val bell = DrawableResource.BgIcon(R.drawable.vd_bell)
    val bellFilled = DrawableResource.BgIcon(R.drawable.vd_bell_filled)
    val bike = DrawableResource.BgIcon(R.drawable.vd_bike)
    val bin = DrawableResource.BgIcon(R.drawable.vd_bin)
    val bluegroundLogo = DrawableResource.BgIcon(R.drawable.vd_blueground_logo)
    val bluegroundText = DrawableResource.BgIcon(R.drawable.vd_blueground_text)
    val bookLibrary = DrawableResource.BgIcon(R.drawable.vd_book_library)
    val bubble = DrawableResource.BgIcon(R.drawable.vd_bubble)
    val bubbles = DrawableResource.BgIcon(R.drawable.vd_bubbles)
    val calendarAdd = DrawableResource.BgIcon(R.drawable.vd_calendar_add)
    val calendarBlocked = DrawableResource.BgIcon(R.drawable.vd_calendar_blocked)
    val calendarCheck = DrawableResource.BgIcon(R.drawable.vd_calendar_check)
    val calendarClock = DrawableResource.BgIcon(R.drawable.vd_calendar_clock)
    val calendarDefault = DrawableResource.BgIcon(R.drawable.vd_calendar_default)
    val calendarHome = DrawableResource.BgIcon(R.drawable.vd_calendar_home)
    val calendarSearch = DrawableResource.BgIcon(R.drawable.vd_calendar_search)
    val callUs = DrawableResource.BgIcon(R.drawable.vd_call_us)
    val camera = DrawableResource.BgIcon(R.drawable.vd_camera)
    val cancel = DrawableResource.BgIcon(R.drawable.vd_cancel)
    val cardStack = DrawableResource.BgIcon(R.drawable.vd_card_stack)
    val chat = DrawableResource.BgIcon(R.drawable.vd_chat)
    val check = DrawableResource.BgIcon(R.drawable.vd_check)
    val checkCircle = DrawableResource.BgIcon(R.drawable.vd_check_circle)
    val checkCircleBold = DrawableResource.BgIcon(R.drawable.vd_check_circle_bold)
    val checkIn = DrawableResource.BgIcon(R.drawable.vd_check_in)
    val cleaningMan = DrawableResource.BgIcon(R.drawable.vd_cleaning_man)
    val clock = DrawableResource.BgIcon(R.drawable.vd_clock)
    val close = DrawableResource.BgIcon(R.drawable.vd_close)
    val coins = DrawableResource.BgIcon(R.drawable.vd_coins)
    val copy = DrawableResource.BgIcon(R.drawable.vd_copy)
    val creditCard = DrawableResource.BgIcon(R.drawable.vd_credit_card)
    val creditCardBlocked = DrawableResource.BgIcon(R.drawable.vd_credit_card_blocked)
    val cross = DrawableResource.BgIcon(R.drawable.vd_cross)
    val dashboard = DrawableResource.BgIcon(R.drawable.vd_dashboard)
    val dashboardFilled = DrawableResource.BgIcon(R.drawable.vd_dashboard_filled)
    val date = DrawableResource.BgIcon(R.drawable.vd_date)
    val dialogClose = DrawableResource.BgIcon(R.drawable.vd_dialog_close)
    val dinersClub = DrawableResource.BgIcon(R.drawable.vd_diners_club)
    val discover = DrawableResource.BgIcon(R.drawable.vd_discover)
    val dislike = DrawableResource.BgIcon(R.drawable.vd_dislike)
    val doorIn = DrawableResource.BgIcon(R.drawable.vd_door_in)
    val doorOut = DrawableResource.BgIcon(R.drawable.vd_door_out)
    val dotsVertical = DrawableResource.BgIcon(R.drawable.vd_dots_vertical)
    val dropdownCollapsedArrow = DrawableResource.BgIcon(R.drawable.vd_dropdown_collaped_arrow)
    val dropdownExpandedArrow = DrawableResource.BgIcon(R.drawable.vd_dropdown_expanded_arrow)
    val emptyDocument = DrawableResource.BgIcon(R.drawable.vd_empty_document)
    val envelope = DrawableResource.BgIcon(R.drawable.vd_envelope)
    val envelopeFilled = DrawableResource.BgIcon(R.drawable.vd_envelope_filled)
    val externalLink = DrawableResource.BgIcon(R.drawable.vd_external_link)
    val eye = DrawableResource.BgIcon(R.drawable.vd_eye)
    val eyeOff = DrawableResource.BgIcon(R.drawable.vd_eye_off)
    val file = DrawableResource.BgIcon(R.drawable.vd_file)
    val formCheck = DrawableResource.BgIcon(R.drawable.vd_form_check)
    val formEdit = DrawableResource.BgIcon(R.drawable.vd_form_edit)
    val fridge = DrawableResource.BgIcon(R.drawable.vd_fridge)
    val garbage = DrawableResource.BgIcon(R.drawable.vd_garbage)
    val garbageBold = DrawableResource.BgIcon(R.drawable.vd_garbage_bold)
    val googlePayMark = DrawableResource.BgIcon(R.drawable.vd_google_pay_mark)
    val headphones = DrawableResource.BgIcon(R.drawable.vd_headphones)
    val house = DrawableResource.BgIcon(R.drawable.vd_house)
    val houseHeartBold = DrawableResource.BgIcon(R.drawable.vd_house_heart_bold)
    val houseMan = DrawableResource.BgIcon(R.drawable.vd_house_man)
    val houseManFilled = DrawableResource.BgIcon(R.drawable.vd_house_man_filled)
    /**
     * These two are plain BgIcon entries built the same way as their neighbours. The
     * WithBackground group below does not reference either of these properties.
     */
    val iconBackground = DrawableResource.BgIcon(R.drawable.vd_icon_background)
    val iconBackground50Opacity = DrawableResource.BgIcon(R.drawable.vd_icon_background_50_opacity)
    val info = DrawableResource.BgIcon(R.drawable.vd_info)
    val jcb = DrawableResource.BgIcon(R.drawable.vd_jcb)
    val laundry = DrawableResource.BgIcon(R.drawable.vd_laundry)
    val like = DrawableResource.BgIcon(R.drawable.vd_like)
    val linkBroken = DrawableResource.BgIcon(R.drawable.vd_link_broken)
    val logo = DrawableResource.BgIcon(R.drawable.vd_logo)
    val logOut = DrawableResource.BgIcon(R.drawable.vd_log_out)
    val logoFacebook = DrawableResource.BgIcon(R.drawable.vd_logo_facebook)
    val logoGoogle = DrawableResource.BgIcon(R.drawable.vd_logo_google)
    val logoTrustpilot = DrawableResource.BgIcon(R.drawable.vd_logo_trustpilot)
    val logoUnknownNetwork = DrawableResource.BgIcon(R.drawable.vd_logo_unknown_network)
    val logoYelp = DrawableResource.BgIcon(R.drawable.vd_logo_yelp)
    val maestroCard = DrawableResource.BgIcon(R.drawable.vd_maestro_card)
    val magnifier = DrawableResource.BgIcon(R.drawable.vd_magnifier)
    val magnifierPerson = DrawableResource.BgIcon(R.drawable.vd_magnifier_person)
    val mailbox = DrawableResource.BgIcon(R.drawable.vd_mailbox)
    val manWalking = DrawableResource.BgIcon(R.drawable.vd_man_walking)
    val mapPin = DrawableResource.BgIcon(R.drawable.vd_map_pin)
    val mapSearch = DrawableResource.BgIcon(R.drawable.vd_map_search)
    val masterCard = DrawableResource.BgIcon(R.drawable.vd_master_card)
    val misc = DrawableResource.BgIcon(R.drawable.vd_misc)
    val miscFilled = DrawableResource.BgIcon(R.drawable.vd_misc_filled)
    /**
     * The resource id has no separator between misc and vertical, so Kotlin names here are not
     * always a mechanical camelCase of the file name. To trace an icon to its file, follow its
     * R.drawable id rather than converting the property name.
     */
    val miscVertical = DrawableResource.BgIcon(R.drawable.vd_miscvertical)
    val moveIn = DrawableResource.BgIcon(R.drawable.vd_move_in)
    val moveOut = DrawableResource.BgIcon(R.drawable.vd_move_out)
    val notesHouse = DrawableResource.BgIcon(R.drawable.vd_notes_house)
    val notificationIcon = DrawableResource.BgIcon(R.drawable.vd_notification_icon)
    val packageBold = DrawableResource.BgIcon(R.drawable.vd_package_bold)
    val parking = DrawableResource.BgIcon(R.drawable.vd_parking)
    val parkingBold = DrawableResource.BgIcon(R.drawable.vd_parking_bold)
    val password = DrawableResource.BgIcon(R.drawable.vd_password)
    val pencil = DrawableResource.BgIcon(R.drawable.vd_pencil)
    val person = DrawableResource.BgIcon(R.drawable.vd_person)
    val pet = DrawableResource.BgIcon(R.drawable.vd_pet)
    val phone = DrawableResource.BgIcon(R.drawable.vd_phone)
    val photoStack = DrawableResource.BgIcon(R.drawable.vd_photo_stack)
    val photoStackPadded = DrawableResource.BgIcon(R.drawable.vd_photo_stack_padded)
    val play = DrawableResource.BgIcon(R.drawable.vd_play)
    val question = DrawableResource.BgIcon(R.drawable.vd_question)
    val ratingPromptSmartphoneHappyUser =
        DrawableResource.BgIcon(R.drawable.vd_ratingprompt_smartphone_happy_user)
    val ratingPromptStarCircle = DrawableResource.BgIcon(R.drawable.vd_ratingprompt_star_circle)
    val remove = DrawableResource.BgIcon(R.drawable.vd_remove)
    val removeCircle = DrawableResource.BgIcon(R.drawable.vd_remove_circle)
    val send = DrawableResource.BgIcon(R.drawable.vd_send)
    val share = DrawableResource.BgIcon(R.drawable.vd_share)
    val share2 = DrawableResource.BgIcon(R.drawable.vd_share_2)
    val shower = DrawableResource.BgIcon(R.drawable.vd_shower)
    val sofaBold = DrawableResource.BgIcon(R.drawable.vd_sofa_bold)
    val spray = DrawableResource.BgIcon(R.drawable.vd_spray)
    val star = DrawableResource.BgIcon(R.drawable.vd_star)
    val starCircle = DrawableResource.BgIcon(R.drawable.vd_star_circle)
    val suitcase = DrawableResource.BgIcon(R.drawable.vd_suitcase)
    val taskListAdd = DrawableResource.BgIcon(R.drawable.vd_task_list_add)
    val taskListAddFilled = DrawableResource.BgIcon(R.drawable.vd_task_list_add_filled)
    val temperature = DrawableResource.BgIcon(R.drawable.vd_temperature)
    val temperatureSnowflake = DrawableResource.BgIcon(R.drawable.vd_temperature_snowflake)
    val toolsBox = DrawableResource.BgIcon(R.drawable.vd_tools_box)
    val troyCard = DrawableResource.BgIcon(R.drawable.vd_troy_card)
    val uber = DrawableResource.BgIcon(R.drawable.vd_uber)
    val unionPay = DrawableResource.BgIcon(R.drawable.vd_union_pay)
    val upload = DrawableResource.BgIcon(R.drawable.vd_upload)
    val video = DrawableResource.BgIcon(R.drawable.vd_video)
    val videoBold = DrawableResource.BgIcon(R.drawable.vd_video_bold)
    val videoPlayerPlay = DrawableResource.BgIcon(R.drawable.vd_videoplayer_play)
    val visa = DrawableResource.BgIcon(R.drawable.vd_visa)
    val visaElectron = DrawableResource.BgIcon(R.drawable.vd_visa_electron)
    val wifi = DrawableResource.BgIcon(R.drawable.vd_wifi)
    val wifiStateOnBold = DrawableResource.BgIcon(R.drawable.vd_wifi_state_on_bold)

    /**
     * These entries wrap outer Icons values rather than raw ids, so each one holds the very same
     * BgIcon instance as the outer property of the same name. All 32 entries keep that name match.
     * First access to this object reads Icons members, which runs Icons' initialization first.
     * Icons never reads this object back, so there is no initialization cycle between the two. To
     * add a background variant, the outer BgIcon must exist first; then add a val here with the
     * matching name.
     */
    object WithBackground {
        // Referencing Icons.add instead of R.drawable.vd_add keeps the two entries in step.
        // Swapping the drawable behind the outer property changes this wrapper too, with no second
        // edit needed.
        val add = DrawableResource.IconWithBackground(Icons.add)
        val askAQuestion = DrawableResource.IconWithBackground(Icons.askAQuestion)
        val bank = DrawableResource.IconWithBackground(Icons.bank)
        val bell = DrawableResource.IconWithBackground(Icons.bell)
        val bubble = DrawableResource.IconWithBackground(Icons.bubble)
        val bubbles = DrawableResource.IconWithBackground(Icons.bubbles)
        val calendarAdd = DrawableResource.IconWithBackground(Icons.calendarAdd)
        val calendarDefault = DrawableResource.IconWithBackground(Icons.calendarDefault)
        val calendarHome = DrawableResource.IconWithBackground(Icons.calendarHome)
        val callUs = DrawableResource.IconWithBackground(Icons.callUs)
        val cancel = DrawableResource.IconWithBackground(Icons.cancel)
        val check = DrawableResource.IconWithBackground(Icons.check)
        val checkIn = DrawableResource.IconWithBackground(Icons.checkIn)
        val creditCard = DrawableResource.IconWithBackground(Icons.creditCard)
        val creditCardBlocked = DrawableResource.IconWithBackground(Icons.creditCardBlocked)
        val cross = DrawableResource.IconWithBackground(Icons.cross)
        val doorOut = DrawableResource.IconWithBackground(Icons.doorOut)
        val formCheck = DrawableResource.IconWithBackground(Icons.formCheck)
        val house = DrawableResource.IconWithBackground(Icons.house)
        val houseMan = DrawableResource.IconWithBackground(Icons.houseMan)
        val info = DrawableResource.IconWithBackground(Icons.info)
        val mapSearch = DrawableResource.IconWithBackground(Icons.mapSearch)
        val parking = DrawableResource.IconWithBackground(Icons.parking)
        val person = DrawableResource.IconWithBackground(Icons.person)
        val remove = DrawableResource.IconWithBackground(Icons.remove)
        val send = DrawableResource.IconWithBackground(Icons.send)
        val spray = DrawableResource.IconWithBackground(Icons.spray)
        val starCircle = DrawableResource.IconWithBackground(Icons.starCircle)
        val taskListAdd = DrawableResource.IconWithBackground(Icons.taskListAdd)
        val toolsBox = DrawableResource.IconWithBackground(Icons.toolsBox)
        val videoPlayerPlay = DrawableResource.IconWithBackground(Icons.videoPlayerPlay)
        val wifi = DrawableResource.IconWithBackground(Icons.wifi)
    }

    /**
     * These entries come from R.raw rather than R.drawable, so their files live in the raw
     * resource folder and are passed on as raw resource ids. Each entry wraps only its own id and
     * has no link to the static icons or illustrations in the other groups.
     */
    object AnimatedIllustrations {
        /**
         * The raw resource id is checked at compile time, just like the drawable ids. Renaming the
         * file in the raw folder breaks this line until the id here is updated to match.
         */
        val cleaningEmptyState =
            DrawableResource.AnimatedIllustration(R.raw.cleaning_empty_state)
        val notificationsEmptyState =
            DrawableResource.AnimatedIllustration(R.raw.notifications_empty_state)
        val supportEmptyState = DrawableResource.AnimatedIllustration(R.raw.support_empty_state)
    }

    /**
     * This group wraps R.drawable ids in the Illustration subtype instead of BgIcon, so the same
     * kind of drawable id can be exposed under different DrawableResource types. The group a
     * drawable sits in decides which wrapper callers receive. Names here such as chat, checkIn,
     * suitcase and video repeat outer Icons names without clashing, because each is qualified by
     * its object. They also point at different resource ids: for example, Illustrations.chat uses
     * il_chat while Icons.chat uses vd_chat.
     */
    object Illustrations {
        val alarmAlert = DrawableResource.Illustration(R.drawable.il_alarm_alert)
        val appHelp = DrawableResource.Illustration(R.drawable.il_app_help)
        val apartmentIssues = DrawableResource.Illustration(R.drawable.il_apartment_issues)
        val bedroom = DrawableResource.Illustration(R.drawable.il_bedroom)
        val calendar = DrawableResource.Illustration(R.drawable.il_calendar)
        val calendarAlert = DrawableResource.Illustration(R.drawable.il_calendar_alert)
        val chat = DrawableResource.Illustration(R.drawable.il_chat)
        val checkIn = DrawableResource.Illustration(R.drawable.il_check_in)
        val checkOut = DrawableResource.Illustration(R.drawable.il_check_out)
        val circleCoinSparkle = DrawableResource.Illustration(R.drawable.il_circle_coin_sparkle)
        val cleaningRequest = DrawableResource.Illustration(R.drawable.il_cleaning_request)
        val cleaningSpray = DrawableResource.Illustration(R.drawable.il_cleaning_spray)
        val construction = DrawableResource.Illustration(R.drawable.il_construction)
        val emailAlert = DrawableResource.Illustration(R.drawable.il_email_alert)
        val emailSuccess = DrawableResource.Illustration(R.drawable.il_email_success)
        val findDocument = DrawableResource.Illustration(R.drawable.il_find_document)
        val findHouse = DrawableResource.Illustration(R.drawable.il_find_house)
        val floorSign = DrawableResource.Illustration(R.drawable.il_floor_sign)
        val giftBox = DrawableResource.Illustration(R.drawable.il_gift_box)
        val heart = DrawableResource.Illustration(R.drawable.il_heart)
        val image = DrawableResource.Illustration(R.drawable.il_image)
        val login = DrawableResource.Illustration(R.drawable.il_login)
        val loginWarmup = DrawableResource.Illustration(R.drawable.il_login_warmup)
        val manageBooking = DrawableResource.Illustration(R.drawable.il_manage_booking)
        val networkAlert = DrawableResource.Illustration(R.drawable.il_network_alert)
        val notification = DrawableResource.Illustration(R.drawable.il_notification)
        val pdf = DrawableResource.Illustration(R.drawable.il_pdf)
        val rate = DrawableResource.Illustration(R.drawable.il_rate)
        val realEstateActionHouseCheck =
            DrawableResource.Illustration(R.drawable.il_real_estate_action_house_check)
        /**
         * The property shortens the last word of the resource name, so searching the resources for
         * the Kotlin name will not find the file. Look it up through the R.drawable id instead.
         */
        val realEstateActionHouseInfo =
            DrawableResource.Illustration(R.drawable.il_real_estate_action_house_information)
        val realEstateActionHouseKey =
            DrawableResource.Illustration(R.drawable.il_real_estate_action_house_key)
        val realEstateActionHouseStar =
            DrawableResource.Illustration(R.drawable.il_real_estate_action_house_star)
        /**
         * This group is not kept in strict alphabetical order; this line and appHelp placed before
         * apartmentIssues both show it. Scan the whole list for an existing entry before adding
         * one. A duplicate val name in the same object would not compile in any case.
         */
        val thumbsUp = DrawableResource.Illustration(R.drawable.il_thumbs_up)
        val searching = DrawableResource.Illustration(R.drawable.il_searching)
        val simCard = DrawableResource.Illustration(R.drawable.il_sim_card)
        val success = DrawableResource.Illustration(R.drawable.il_success)
        val suitcase = DrawableResource.Illustration(R.drawable.il_suitcase)
        val unknownLocation = DrawableResource.Illustration(R.drawable.il_unknown_location)
        val update = DrawableResource.Illustration(R.drawable.il_update)
        val video = DrawableResource.Illustration(R.drawable.il_video)
    }
}
