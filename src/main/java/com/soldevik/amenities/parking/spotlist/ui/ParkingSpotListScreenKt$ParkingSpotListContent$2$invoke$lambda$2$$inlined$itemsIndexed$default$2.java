/*
 * Supplies the lazy list's per-index content type. It reads the item only to range-check the index
 * and never builds a type from it, so no row is set apart by content type.
 */
package com.soldevik.amenities.parking.spotlist.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Content type of the item at the given index; items share no content type.
public final class ParkingSpotListScreenKt$ParkingSpotListContent$2$invoke$lambda$2$$inlined$itemsIndexed$default$2
        extends Lambda implements Function1 {
    final List items;

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }

    public final Object invoke(int index) {
        // The element is thrown away, but get still throws IndexOutOfBoundsException for an index
        // outside the list, the same range the key lambda checks.
        items.get(index);
        return null;
    }

    public ParkingSpotListScreenKt$ParkingSpotListContent$2$invoke$lambda$2$$inlined$itemsIndexed$default$2(List items) {
        super(1);
        this.items = items;
    }
}
