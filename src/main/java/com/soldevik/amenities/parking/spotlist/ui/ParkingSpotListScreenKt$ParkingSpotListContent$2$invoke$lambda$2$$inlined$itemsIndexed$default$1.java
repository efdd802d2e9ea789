/*
 * Turns an index-and-item key function into the index-only form a lazy list asks for. It looks the
 * item up in the captured list on each call.
 */
package com.soldevik.amenities.parking.spotlist.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Resolves the lazy list key of the item at the given index.
public final class ParkingSpotListScreenKt$ParkingSpotListContent$2$invoke$lambda$2$$inlined$itemsIndexed$default$1
        extends Lambda implements Function1 {
    /**
     * Key function supplied by the caller, taking the index and the item; its result is returned
     * unchanged.
     */
    final Function2 key;
    final List items;

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }

    public final Object invoke(int index) {
        // The list is read on every call, so the index must be in range. For three items, index 2
        // calls key(2, items[2]), and index 3 throws IndexOutOfBoundsException.
        return key.invoke(index, items.get(index));
    }

    public ParkingSpotListScreenKt$ParkingSpotListContent$2$invoke$lambda$2$$inlined$itemsIndexed$default$1(Function2 key,
            List items) {
        super(1);
        this.key = key;
        this.items = items;
    }
}
