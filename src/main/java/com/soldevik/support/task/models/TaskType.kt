/*
 * Defines each kind of support task as an enum constant that pairs a lowercase string key with the
 * TaskGroupType it belongs to. The enum-convertible annotation marks the string as the key for
 * converting raw values to constants, and groupType lets callers sort tasks into groups without
 * parsing constant names. The enum has no methods and no mutable state; each constant is fixed by
 * its two constructor arguments. Blank lines split the constants into blocks, but only the second
 * argument decides a constant's group, never its name prefix or its place in the list.
 */
package com.soldevik.support.task.models

import com.soldevik.support.task.models.TaskGroupType.*
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

/**
 * In every entry, rawValue is the constant's name in lower case, for example CLEANING_DROP to
 * "cleaning_drop". Constant names are unique, so raw values are unique too, and a raw value leads
 * back to exactly one constant. A new entry should keep this pattern so that no two constants
 * share a key. Ordinals follow declaration order, so inserting a constant mid-list shifts the
 * ordinal of every later one; rawValue and groupType stay the same.
 */
enum class TaskType(
    @EnumConvertibleKey
    val rawValue: String,
    val groupType: TaskGroupType
) {
    /**
     * The group is qualified here because a bare UNDEFINED inside this enum resolves to this
     * enum's own entry, which outranks the star import of TaskGroupType. That would pass a
     * TaskType where a TaskGroupType is expected and fail to compile.
     */
    UNDEFINED("undefined", TaskGroupType.UNDEFINED),

    /**
     * All five air-condition entries map to COOLING_AC, not to a group whose name starts with
     * MAINTENANCE. A group check therefore finds them only by COOLING_AC.
     */
    MAINTENANCE_AIR_CONDITION_CONTROLLER_PANEL("maintenance_air_condition_controller_panel", COOLING_AC),
    MAINTENANCE_AIR_CONDITION_OPERATION_INFO("maintenance_air_condition_operation_info", COOLING_AC),
    MAINTENANCE_AIR_CONDITION_ADHOC_MAINTENANCE("maintenance_air_condition_adhoc_maintenance", COOLING_AC),
    MAINTENANCE_AIR_CONDITION_REGULAR_MAINTENANCE("maintenance_air_condition_regular_maintenance", COOLING_AC),
    MAINTENANCE_AIR_CONDITION_OTHER("maintenance_air_condition_other", COOLING_AC),

    /**
     * The three alarm entries all map to ALARM.
     */
    MAINTENANCE_ALARM_REMOVAL("maintenance_alarm_removal", ALARM),
    MAINTENANCE_ALARM_MAINTENANCE("maintenance_alarm_maintenance", ALARM),
    MAINTENANCE_ALARM_OPERATION_INFO("maintenance_alarm_operation_info", ALARM),

    /**
     * The seven electrical entries, from no electricity through doorbell and intercom, all map to
     * ELECTRICAL.
     */
    MAINTENANCE_ELECTRICAL_NO_ELECTRICITY("maintenance_electrical_no_electricity", ELECTRICAL),
    MAINTENANCE_ELECTRICAL_PARTIAL_BLACK_OUT("maintenance_electrical_partial_black_out", ELECTRICAL),
    MAINTENANCE_ELECTRICAL_BULBS_REPLACEMENT("maintenance_electrical_bulbs_replacement", ELECTRICAL),
    MAINTENANCE_ELECTRICAL_LIGHTING_MAINTENANCE("maintenance_electrical_lighting_maintenance", ELECTRICAL),
    MAINTENANCE_ELECTRICAL_POWER_SWITCH_MAINTENANCE("maintenance_electrical_power_switch_maintenance", ELECTRICAL),
    MAINTENANCE_ELECTRICAL_DOORBELL_INTERCOM_NOT_WORKING("maintenance_electrical_doorbell_intercom_not_working", ELECTRICAL),
    MAINTENANCE_ELECTRICAL_OTHER("maintenance_electrical_other", ELECTRICAL),

    /**
     * All nine heating entries map to HEATING, including diesel replenishment and the regular
     * main-system maintenance.
     */
    MAINTENANCE_HEATING_NO_HEATING("maintenance_heating_no_heating", HEATING),
    MAINTENANCE_HEATING_CONTROL_PANEL_MAINTENANCE("maintenance_heating_control_panel_maintenance", HEATING),
    MAINTENANCE_HEATING_UNIT_APARTMENT_ADHOC_MAINTENANCE("maintenance_heating_unit_apartment_adhoc_maintenance", HEATING),
    MAINTENANCE_HEATING_UNIT_MAIN_SYSTEM_ADHOC_MAINTENANCE("maintenance_heating_unit_main_system_adhoc_maintenance", HEATING),
    MAINTENANCE_HEATING_DIESEL_REPLENISHMENT("maintenance_heating_diesel_replenishment", HEATING),
    MAINTENANCE_HEATING_EXCESSIVE_NOISE("maintenance_heating_excessive_noise", HEATING),
    MAINTENANCE_HEATING_MAIN_SYSTEM_REGULAR_MAINTENANCE("maintenance_heating_main_system_regular_maintenance", HEATING),
    MAINTENANCE_HEATING_OPERATION_INFO("maintenance_heating_operation_info", HEATING),
    MAINTENANCE_HEATING_OTHER("maintenance_heating_other", HEATING),

    /**
     * Low pressure and leakage also appear under water plumbing at 63 and 64. A name suffix alone
     * therefore does not fix the group: MAINTENANCE_HOT_WATER_LEAKAGE maps to HOT_WATER, while
     * MAINTENANCE_WATER_PLUMBING_LEAKAGE maps to WATER_PLUMBING.
     */
    MAINTENANCE_HOT_WATER_NO_HOT_WATER("maintenance_hot_water_no_hot_water", HOT_WATER),
    MAINTENANCE_HOT_WATER_INSUFFICIENT_HOT_WATER("maintenance_hot_water_insufficient_hot_water", HOT_WATER),
    MAINTENANCE_HOT_WATER_LEAKAGE("maintenance_hot_water_leakage", HOT_WATER),
    MAINTENANCE_HOT_WATER_LOW_PRESSURE("maintenance_hot_water_low_pressure", HOT_WATER),
    MAINTENANCE_HOT_WATER_SHORT_CIRCUIT("maintenance_hot_water_short_circuit", HOT_WATER),
    MAINTENANCE_HOT_WATER_HEATING_SYSTEM_MALFUNCTIONED("maintenance_hot_water_heating_system_malfunctioned", HOT_WATER),
    MAINTENANCE_HOT_WATER_HEATING_SYSTEM_REGULAR_YEARLY_MAINTENANCE("maintenance_hot_water_heating_system_regular_yearly_maintenance", HOT_WATER),
    MAINTENANCE_HOT_WATER_OPERATION_INFO("maintenance_hot_water_operation_info", HOT_WATER),
    MAINTENANCE_HOT_WATER_OTHER("maintenance_hot_water_other", HOT_WATER),

    /**
     * These nine entries are only part of INTERNET_TV. MIFI_PICKUP and MIFI_DELIVERY at 140 and
     * the cable TV pair at 212 use the same group. A lookup by group must gather all three blocks,
     * not just names with this prefix.
     */
    MAINTENANCE_INTERNET_WIFI_TV_NO_INTERNET_CONNECTION("maintenance_internet_wifi_tv_no_internet_connection", INTERNET_TV),
    MAINTENANCE_INTERNET_WIFI_TV_SLOW_INTERNET_CONNECTION("maintenance_internet_wifi_tv_slow_internet_connection", INTERNET_TV),
    MAINTENANCE_INTERNET_WIFI_TV_ROUTER_NOT_WORKING("maintenance_internet_wifi_tv_router_not_working", INTERNET_TV),
    MAINTENANCE_INTERNET_WIFI_TV_ROUTER_REPLACEMENT("maintenance_internet_wifi_tv_router_replacement", INTERNET_TV),
    MAINTENANCE_INTERNET_WIFI_TV_UPGRADE_SERVICE("maintenance_internet_wifi_tv_upgrade_service", INTERNET_TV),
    MAINTENANCE_INTERNET_WIFI_TV_OPERATION_INFO("maintenance_internet_wifi_tv_operation_info", INTERNET_TV),
    /**
     * This mifi entry and the standalone MIFI_DELIVERY and MIFI_PICKUP at 140 are separate
     * constants with separate raw values. All of them land in INTERNET_TV.
     */
    MAINTENANCE_INTERNET_WIFI_TV_MIFI_DELIVERY_RETURN("maintenance_internet_wifi_tv_mifi_delivery_return", INTERNET_TV),
    MAINTENANCE_INTERNET_WIFI_TV_NO_SIGNAL("maintenance_internet_wifi_tv_no_signal", INTERNET_TV),
    MAINTENANCE_INTERNET_WIFI_TV_OTHER("maintenance_internet_wifi_tv_other", INTERNET_TV),

    /**
     * The eight plumbing entries all map to WATER_PLUMBING, HOT_WATER is kept separate.
     */
    MAINTENANCE_WATER_PLUMBING_NO_WATER("maintenance_water_plumbing_no_water", WATER_PLUMBING),
    MAINTENANCE_WATER_PLUMBING_LOW_PRESSURE("maintenance_water_plumbing_low_pressure", WATER_PLUMBING),
    MAINTENANCE_WATER_PLUMBING_LEAKAGE("maintenance_water_plumbing_leakage", WATER_PLUMBING),
    MAINTENANCE_WATER_PLUMBING_CLOGGED_DRAIN("maintenance_water_plumbing_clogged_drain", WATER_PLUMBING),
    MAINTENANCE_WATER_PLUMBING_SHOWER_HEAD_HOSE("maintenance_water_plumbing_shower_head_hose", WATER_PLUMBING),
    MAINTENANCE_WATER_PLUMBING_TOILET_FLUSH_MAINTENANCE("maintenance_water_plumbing_toilet_flush_maintenance", WATER_PLUMBING),
    MAINTENANCE_WATER_PLUMBING_WATER_TAP_FAUCET_MAINTENANCE("maintenance_water_plumbing_water_tap_faucet_maintenance", WATER_PLUMBING),
    MAINTENANCE_WATER_PLUMBING_OTHER("maintenance_water_plumbing_other", WATER_PLUMBING),

    /**
     * These maintenance entries share FURNITURE_EQUIPMENT with the add, remove and replace block
     * at 89 and with FURNITURE_ADDITION and FURNITURE_REMOVAL at 209. Grouping by groupType mixes
     * repair tasks with changes to the inventory.
     */
    MAINTENANCE_FURNITURE_EQUIPMENT_FE_LARGE("maintenance_furniture_equipment_fe_large", FURNITURE_EQUIPMENT),
    MAINTENANCE_FURNITURE_EQUIPMENT_FE_SMALL("maintenance_furniture_equipment_fe_small", FURNITURE_EQUIPMENT),
    MAINTENANCE_FURNITURE_EQUIPMENT_FE_APPLIANCE("maintenance_furniture_equipment_fe_appliance", FURNITURE_EQUIPMENT),
    MAINTENANCE_FURNITURE_EQUIPMENT_PERMANENT_APARTMENT_EQUIPMENT("maintenance_furniture_equipment_permanent_apartment_equipment", FURNITURE_EQUIPMENT),
    MAINTENANCE_FURNITURE_EQUIPMENT_PERMANENT_BALCONY_EQUIPMENT("maintenance_furniture_equipment_permanent_balcony_equipment", FURNITURE_EQUIPMENT),
    MAINTENANCE_FURNITURE_EQUIPMENT_PERMANENT_BATH_EQUIPMENT("maintenance_furniture_equipment_permanent_bath_equipment", FURNITURE_EQUIPMENT),
    MAINTENANCE_FURNITURE_EQUIPMENT_PERMANENT_BEDROOM_EQUIPMENT("maintenance_furniture_equipment_permanent_bedroom_equipment", FURNITURE_EQUIPMENT),
    MAINTENANCE_FURNITURE_EQUIPMENT_PERMANENT_KITCHEN_EQUIPMENT("maintenance_furniture_equipment_permanent_kitchen_equipment", FURNITURE_EQUIPMENT),
    MAINTENANCE_FURNITURE_EQUIPMENT_PERMANENT_WINDOW_FRAME("maintenance_furniture_equipment_permanent_window_frame", FURNITURE_EQUIPMENT),
    MAINTENANCE_FURNITURE_EQUIPMENT_OTHER("maintenance_furniture_equipment_other", FURNITURE_EQUIPMENT),

    /**
     * Structural entries have no group of their own and map to MAINTENANCE. For example,
     * MAINTENANCE_STRUCTURAL_MOLD gives groupType MAINTENANCE, while
     * MAINTENANCE_HEATING_NO_HEATING gives HEATING. Code that treats the MAINTENANCE group as
     * covering every MAINTENANCE_-prefixed name would miss the other maintenance blocks.
     */
    MAINTENANCE_STRUCTURAL_EXCESSIVE_HUMIDITY("maintenance_structural_excessive_humidity", MAINTENANCE),
    MAINTENANCE_STRUCTURAL_MOLD("maintenance_structural_mold", MAINTENANCE),
    MAINTENANCE_STRUCTURAL_PAINTING_WALLPAPER("maintenance_structural_painting_wallpaper", MAINTENANCE),
    MAINTENANCE_STRUCTURAL_WALL_CEILING("maintenance_structural_wall_ceiling", MAINTENANCE),
    MAINTENANCE_STRUCTURAL_FLOOR("maintenance_structural_floor", MAINTENANCE),
    MAINTENANCE_STRUCTURAL_OTHER("maintenance_structural_other", MAINTENANCE),

    /**
     * Each of the sixteen entries from here to FURNITURE_EQUIPMENT_OTHER maps to
     * FURNITURE_EQUIPMENT. The operation-info entry at 103 is in the same group even though it
     * moves no item.
     */
    FURNITURE_EQUIPMENT_ADD_APPLIANCE_LARGE("furniture_equipment_add_appliance_large", FURNITURE_EQUIPMENT),
    FURNITURE_EQUIPMENT_ADD_APPLIANCE_SMALL("furniture_equipment_add_appliance_small", FURNITURE_EQUIPMENT),
    FURNITURE_EQUIPMENT_ADD_ITEM_FURNITURE_LARGE("furniture_equipment_add_item_furniture_large", FURNITURE_EQUIPMENT),
    FURNITURE_EQUIPMENT_ADD_ITEM_FURNITURE_SMALL("furniture_equipment_add_item_furniture_small", FURNITURE_EQUIPMENT),
    FURNITURE_EQUIPMENT_ADD_PERMANENT_INSTALLATION("furniture_equipment_add_permanent_installation", FURNITURE_EQUIPMENT),
    FURNITURE_EQUIPMENT_REMOVE_APPLIANCE_LARGE("furniture_equipment_remove_appliance_large", FURNITURE_EQUIPMENT),
    FURNITURE_EQUIPMENT_REMOVE_APPLIANCE_SMALL("furniture_equipment_remove_appliance_small", FURNITURE_EQUIPMENT),
    FURNITURE_EQUIPMENT_REMOVE_ITEM_FURNITURE_LARGE("furniture_equipment_remove_item_furniture_large", FURNITURE_EQUIPMENT),
    FURNITURE_EQUIPMENT_REMOVE_ITEM_FURNITURE_SMALL("furniture_equipment_remove_item_furniture_small", FURNITURE_EQUIPMENT),
    FURNITURE_EQUIPMENT_REMOVE_PERMANENT_INSTALLATION("furniture_equipment_remove_permanent_installation", FURNITURE_EQUIPMENT),
    FURNITURE_EQUIPMENT_REMOVE_REPLACE_APPLIANCE_LARGE("furniture_equipment_remove_replace_appliance_large", FURNITURE_EQUIPMENT),
    FURNITURE_EQUIPMENT_REMOVE_REPLACE_APPLIANCE_SMALL("furniture_equipment_remove_replace_appliance_small", FURNITURE_EQUIPMENT),
    FURNITURE_EQUIPMENT_REMOVE_REPLACE_ITEM_FURNITURE_LARGE("furniture_equipment_remove_replace_item_furniture_large", FURNITURE_EQUIPMENT),
    FURNITURE_EQUIPMENT_REMOVE_REPLACE_ITEM_FURNITURE_SMALL("furniture_equipment_remove_replace_item_furniture_small", FURNITURE_EQUIPMENT),
    FURNITURE_EQUIPMENT_OPERATION_INFO_APPLIANCE("furniture_equipment_operation_info_appliance", FURNITURE_EQUIPMENT),
    FURNITURE_EQUIPMENT_OTHER("furniture_equipment_other", FURNITURE_EQUIPMENT),

    /**
     * Only these two cleaning entries map to CLEANING. Every other CLEANING_ constant below maps
     * to MAINTENANCE_CLEANING, so the CLEANING_ prefix covers two different groups.
     */
    CLEANING_SERVICE_ADHOC("cleaning_service_adhoc", CLEANING),
    CLEANING_SERVICE_PERIODICAL("cleaning_service_periodical", CLEANING),

    /**
     * These thirteen entries, from hotel service through complimentary and other, all map to
     * MAINTENANCE_CLEANING.
     */
    CLEANING_HOTEL_SERVICE("cleaning_hotel_service", MAINTENANCE_CLEANING),
    CLEANING_INITIAL("cleaning_initial", MAINTENANCE_CLEANING),
    CLEANING_GENERAL("cleaning_general", MAINTENANCE_CLEANING),
    /**
     * The raw value matches the constant name letter for letter, so conversion only finds this
     * constant for that exact string. Changing the spelling in either place changes which stored
     * or incoming value maps here.
     */
    CLEANING_LIGTH_RETOUCH("cleaning_ligth_retouch", MAINTENANCE_CLEANING),
    CLEANING_DETAILS("cleaning_details", MAINTENANCE_CLEANING),
    CLEANING_POOR_QUALITY_BAD_ODDUR("cleaning_poor_quality_bad_oddur", MAINTENANCE_CLEANING),
    CLEANING_POOR_QUALITY_EXTENSIVE("cleaning_poor_quality_extensive", MAINTENANCE_CLEANING),
    CLEANING_POOR_QUALITY_BUILDING("cleaning_poor_quality_building", MAINTENANCE_CLEANING),
    CLEANING_UPHOLSTERY("cleaning_upholstery", MAINTENANCE_CLEANING),
    CLEANING_DROP("cleaning_drop", MAINTENANCE_CLEANING),
    CLEANING_POOR_QUALITY("cleaning_poor_quality", MAINTENANCE_CLEANING),
    CLEANING_COMPLIMENTARY("cleaning_complimentary", MAINTENANCE_CLEANING),
    CLEANING_OTHER("cleaning_other", MAINTENANCE_CLEANING),

    /**
     * Garden and pool upkeep maps to GARDEN_POOL. Pool access registration at 217 uses the
     * separate POOL_ACCESS group, so the two pool-related kinds never share a group.
     */
    GARDEN_POOL_GARDERING_REGULAR_MAINTENANCE("garden_pool_gardering_regular_maintenance", GARDEN_POOL),
    GARDEN_POOL_GARDERING_ADHOC_MAINTENANCE("garden_pool_gardering_adhoc_maintenance", GARDEN_POOL),
    GARDEN_POOL_GARDERING_PERIODICAL("garden_pool_gardering_periodical", GARDEN_POOL),
    GARDEN_POOL_GARDERING_OTHER("garden_pool_gardering_other", GARDEN_POOL),
    GARDEN_POOL_POOL_MAINTENANCE("garden_pool_pool_maintenance", GARDEN_POOL),
    GARDEN_POOL_POOL_PERIODICAL("garden_pool_pool_periodical", GARDEN_POOL),

    /**
     * Both pest-control entries map to PEST_CONTROL.
     */
    PEST_CONTROL_ADHOC("pest_control_adhoc", PEST_CONTROL),
    PEST_CONTROL_REGULAR_YEARLY("pest_control_regular_yearly", PEST_CONTROL),

    /**
     * The words apartment and parking appear in these six names, yet every one maps to KEYS_CARDS.
     * The parking key-card controller entries at 146 and 147 map to PARKING instead.
     */
    KEYS_CARDS_FOR_APARTMENT_PARKING_EXTRA_KEYS_ACCESS_CARD("keys_cards_for_apartment_parking_extra_keys_access_card", KEYS_CARDS),
    KEYS_CARDS_FOR_APARTMENT_PARKING_KEYS_NOT_WORKING("keys_cards_for_apartment_parking_keys_not_working", KEYS_CARDS),
    KEYS_CARDS_FOR_APARTMENT_PARKING_DOOR_LOCK_MAINTENANCE("keys_cards_for_apartment_parking_door_lock_maintenance", KEYS_CARDS),
    KEYS_CARDS_FOR_APARTMENT_PARKING_KEYS_COPYING("keys_cards_for_apartment_parking_keys_copying", KEYS_CARDS),
    KEYS_CARDS_FOR_APARTMENT_PARKING_KEYS_TAKE_DELIVER("keys_cards_for_apartment_parking_keys_take_deliver", KEYS_CARDS),
    KEYS_CARDS_FOR_APARTMENT_PARKING_DOOR_LOCKED("keys_cards_for_apartment_parking_door_locked", KEYS_CARDS),

    /**
     * These two entries have no MAINTENANCE_ prefix but still map to INTERNET_TV.
     */
    MIFI_PICKUP("mifi_pickup", INTERNET_TV),
    MIFI_DELIVERY("mifi_delivery", INTERNET_TV),

    /**
     * This block and the registration pair at 206 are the eight PARKING constants. Code that
     * selects parking tasks by groupType gets both blocks.
     */
    PARKING_ACCESS_TO_DESIGNATED_SPACE("parking_access_to_designated_space", PARKING),
    PARKING_LOCATION_OPERATION_INFO("parking_location_operation_info", PARKING),
    PARKING_DOOR("parking_door", PARKING),
    PARKING_KEY_CARD_CONTROLLER_NOT_WORKING("parking_key_card_controller_not_working", PARKING),
    PARKING_EXTRA_KEY_CARD_CONTROLLER("parking_extra_key_card_controller", PARKING),
    PARKING_OTHER("parking_other", PARKING),

    /**
     * The fifty-two entries from here to INTERNAL_DROP_KEYS_OFFICE all map to INTERNAL, the
     * largest group in the enum. Their raw values follow the same lowercase-name pattern as the
     * rest.
     */
    INTERNAL_AMENITIES_REGISTRATION("internal_amenities_registration", INTERNAL),
    INTERNAL_APARTMENT_INSTALLATION("internal_apartment_installation", INTERNAL),
    INTERNAL_BILLS("internal_bills", INTERNAL),
    INTERNAL_BOOKING_SERVICE_TRANSFER("internal_booking_service_transfer", INTERNAL),
    INTERNAL_BREAK("internal_break", INTERNAL),
    INTERNAL_CAR_PARK_PLACE_STICKER("internal_car_park_place_sticker", INTERNAL),
    INTERNAL_CERTIFICATE_ELECTRICIAN("internal_certificate_electrician", INTERNAL),
    INTERNAL_CHECKIN("internal_checkin", INTERNAL),
    INTERNAL_CHECKOUT("internal_checkout", INTERNAL),
    INTERNAL_COLLECT_PAYMENT("internal_collect_payment", INTERNAL),
    INTERNAL_CONSUMABLES("internal_consumables", INTERNAL),
    INTERNAL_CONTRACTS_NOTARIZED("internal_contracts_notarized", INTERNAL),
    INTERNAL_CONTRACTS_RECEIVE_PERIODICAL("internal_contracts_receive_periodical", INTERNAL),
    INTERNAL_DELIVER_ITEM("internal_deliver_item", INTERNAL),
    /**
     * The DTCM entries are six paired checkin and checkout constants plus a plain INTERNAL_DTCM.
     * Each is its own key, and all of them share the INTERNAL group.
     */
    INTERNAL_DTCM("internal_dtcm", INTERNAL),
    INTERNAL_DTCM_DS_CHECKIN("internal_dtcm_ds_checkin", INTERNAL),
    INTERNAL_DTCM_DS_CHECKOUT("internal_dtcm_ds_checkout", INTERNAL),
    INTERNAL_DTCM_SA_CHECKIN("internal_dtcm_sa_checkin", INTERNAL),
    INTERNAL_DTCM_SA_CHECKOUT("internal_dtcm_sa_checkout", INTERNAL),
    INTERNAL_DTCM_TR_CHECKIN("internal_dtcm_tr_checkin", INTERNAL),
    INTERNAL_DTCM_TR_CHECKOUT("internal_dtcm_tr_checkout", INTERNAL),
    INTERNAL_EJARI("internal_ejari", INTERNAL),
    INTERNAL_EXIT_INSPECTION("internal_exit_inspection", INTERNAL),
    INTERNAL_FINAL_INSPECTION("internal_final_inspection", INTERNAL),
    INTERNAL_INITIAL_MAINTENANCE("internal_initial_maintenance", INTERNAL),
    INTERNAL_INVOICE_CREATION("internal_invoice_creation", INTERNAL),
    /**
     * The KBS checkin and checkout entries are two distinct constants, both in INTERNAL.
     */
    INTERNAL_KBS_CHECKIN("internal_kbs_checkin", INTERNAL),
    INTERNAL_KBS_CHECKOUT("internal_kbs_checkout", INTERNAL),
    INTERNAL_LOCKBOX_PLACEMENT("internal_lockbox_placement", INTERNAL),
    INTERNAL_LOCKBOX_REMOVAL("internal_lockbox_removal", INTERNAL),
    INTERNAL_MAKE_PAYMENT("internal_make_payment", INTERNAL),
    INTERNAL_OFFICE_SUPPLY("internal_office_supply", INTERNAL),
    INTERNAL_OPEN_TO_MAINTENANCE_TEAM("internal_open_to_maintenance_team", INTERNAL),
    INTERNAL_OTHER("internal_other", INTERNAL),
    INTERNAL_PHOTOSHOOTING("internal_photoshooting", INTERNAL),
    INTERNAL_PO_BOX("internal_po_box", INTERNAL),
    INTERNAL_PRE_CHECKIN_GUEST_REQUEST("internal_pre_checkin_guest_request", INTERNAL),
    INTERNAL_RECEIVE_DELIVERIES("internal_receive_deliveries", INTERNAL),
    INTERNAL_RECEIVE_ITEM("internal_receive_item", INTERNAL),
    INTERNAL_VIDEO_SHOOTING("internal_video_shooting", INTERNAL),
    INTERNAL_VIEWING_FOR_OWNER("internal_viewing_for_owner", INTERNAL),
    INTERNAL_VIEWING_FOR_TENANT("internal_viewing_for_tenant", INTERNAL),
    /**
     * The two move-items entries differ only in direction, property to warehouse or the reverse.
     * Their raw values differ in word order to match.
     */
    INTERNAL_MOVE_ITEMS_PROPERTY_WAREHOUSE("internal_move_items_property_warehouse", INTERNAL),
    INTERNAL_MOVE_ITEMS_WAREHOUSE_PROPERTY("internal_move_items_warehouse_property", INTERNAL),
    INTERNAL_WAREHOUSE_ITEM_PICK_UP("internal_warehouse_item_pick_up", INTERNAL),
    INTERNAL_CONTRACTS_DELIVER("internal_contracts_deliver", INTERNAL),
    INTERNAL_CONTRACTS_RECEIVE("internal_contracts_receive", INTERNAL),
    INTERNAL_PRE_EXIT_INSPECTION("internal_pre_exit_inspection", INTERNAL),
    INTERNAL_PRE_CHECK_IN_INSPECTION("internal_pre_check_in_inspection", INTERNAL),
    INTERNAL_AFTER_EXIT_MAINTENANCE("internal_after_exit_maintenance", INTERNAL),
    INTERNAL_PICKUP_KEYS_OFFICE("internal_pickup_keys_office", INTERNAL),
    INTERNAL_DROP_KEYS_OFFICE("internal_drop_keys_office", INTERNAL),

    /**
     * Pet registration and deregistration are the only constants in the PET group.
     */
    PET_REGISTRATION("pet_registration", PET),
    PET_DEREGISTRATION("pet_deregistration", PET),

    /**
     * These join the PARKING group of 143 even though they are declared far from it.
     */
    PARKING_REGISTRATION("parking_registration", PARKING),
    PARKING_DEREGISTRATION("parking_deregistration", PARKING),

    /**
     * Both entries map to FURNITURE_EQUIPMENT, together with the longer furniture and equipment
     * names above.
     */
    FURNITURE_ADDITION("furniture_addition", FURNITURE_EQUIPMENT),
    FURNITURE_REMOVAL("furniture_removal", FURNITURE_EQUIPMENT),

    /**
     * The cable TV upgrade and downgrade join INTERNET_TV alongside the internet and mifi entries.
     */
    CABLE_TV_UPGRADE("cable_tv_upgrade", INTERNET_TV),
    CABLE_TV_DOWNGRADE("cable_tv_downgrade", INTERNET_TV),

    /**
     * GYM holds only this registration and deregistration pair.
     */
    GYM_ACCESS_REGISTRATION("gym_access_registration", GYM),
    GYM_ACCESS_DEREGISTRATION("gym_access_deregistration", GYM),
    /**
     * POOL_ACCESS holds only this pair and the next line, separate from GARDEN_POOL at 123.
     */
    POOL_ACCESS_REGISTRATION("pool_access_registration", POOL_ACCESS),
    /**
     * The list ends here with no semicolon because the enum has no body. A new constant added
     * after this one needs a comma before it.
     */
    POOL_ACCESS_DEREGISTRATION("pool_access_deregistration", POOL_ACCESS)
}
