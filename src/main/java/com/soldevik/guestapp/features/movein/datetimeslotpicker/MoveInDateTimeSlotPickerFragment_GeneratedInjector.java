package com.soldevik.guestapp.features.movein.datetimeslotpicker;

/**
 * Entry point to inject the members of {@link MoveInDateTimeSlotPickerFragment}.
 */
public interface MoveInDateTimeSlotPickerFragment_GeneratedInjector {
  /**
   * Takes the fragment whose injectable members are to be filled.
   */
  void injectMoveInDateTimeSlotPickerFragment(
      MoveInDateTimeSlotPickerFragment moveInDateTimeSlotPickerFragment);
}
