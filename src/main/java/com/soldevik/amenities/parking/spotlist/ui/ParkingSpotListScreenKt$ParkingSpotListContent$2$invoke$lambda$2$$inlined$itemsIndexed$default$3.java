/*
 * Draws one row of the parking spot list. For a given index it takes the ParkingSpotListItem from
 * the captured list and passes it to the screen's row composable, with the map URL builder and the
 * three navigation callbacks. First it builds a dirty mask from the incoming change flags, asking
 * the composer only about arguments whose flag bits are clear. It skips the row when that mask
 * matches the skip pattern and the composer allows skipping. Tracing wraps the draw only while a
 * trace is in progress.
 */
package com.soldevik.amenities.parking.spotlist.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.soldevik.amenities.parking.spotlist.ui.items.ParkingSpotListItem;
import com.soldevik.compose.semantics.SemanticsKt;
import com.soldevik.mapsapi.StaticMapUrlBuilder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

// Renders the parking spot list item at the given index.
public final class ParkingSpotListScreenKt$ParkingSpotListContent$2$invoke$lambda$2$$inlined$itemsIndexed$default$3
        extends Lambda implements Function4 {
    /**
     * Read again on each invoke, so a row always shows the list's current element at its index.
     */
    final List items;
    final StaticMapUrlBuilder staticMapUrlBuilder;
    final Function1 onNavigateToDetails;
    final Function1 onNavigateToThirdPartyDetails;
    final Function0 onNavigateToContactUs;

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope scope, int index, Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C188@8866L26:LazyDsl.kt#428nma");
        int dirty;
        // When the scope bits (mask 6) are clear, the composer compares the scope: a change adds 4
        // and no change adds 2, ORed into the incoming flags.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same check for the index on mask 0x30: a new index adds 32, otherwise 16.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skip when neither the scope nor the index changed.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1091073711, dirty, -1,
                        "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)");
            }
            // get throws for an index outside the list, and the cast throws if the element is not
            // a ParkingSpotListItem.
            ParkingSpotListItem item = (ParkingSpotListItem) items.get(index);
            // This replace group must be closed by the endReplaceGroup below. An unmatched start
            // would leave the composer's groups unbalanced.
            composer.startReplaceGroup(1847069720);
            // The modifier comes from Modifier.Companion and the index through
            // testLazyItemPosition. The row always gets fixed change flags of 512, not bits
            // derived from dirty.
            ParkingSpotListScreenKt.ParkingSpotListItem(SemanticsKt.testLazyItemPosition((Modifier) Modifier.Companion,
                    index), item, staticMapUrlBuilder, onNavigateToDetails,
                    onNavigateToThirdPartyDetails, onNavigateToContactUs, composer, 512);
            composer.endReplaceGroup();
            // The trace is closed only when one is in progress, matching the conditional start
            // above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * All five captures are stored as given and read on every invoke. None of them is copied.
     */
    public ParkingSpotListScreenKt$ParkingSpotListContent$2$invoke$lambda$2$$inlined$itemsIndexed$default$3(List items,
            StaticMapUrlBuilder staticMapUrlBuilder, Function1 onNavigateToDetails,
            Function1 onNavigateToThirdPartyDetails, Function0 onNavigateToContactUs) {
        super(4);
        this.items = items;
        this.staticMapUrlBuilder = staticMapUrlBuilder;
        this.onNavigateToDetails = onNavigateToDetails;
        this.onNavigateToThirdPartyDetails = onNavigateToThirdPartyDetails;
        this.onNavigateToContactUs = onNavigateToContactUs;
    }
}
