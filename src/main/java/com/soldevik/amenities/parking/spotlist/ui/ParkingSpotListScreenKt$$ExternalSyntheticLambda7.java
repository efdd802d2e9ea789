/*
 * Keeps a fixed snapshot of the screen's arguments: every field is final and set once in the
 * constructor. invoke passes all of them unchanged to parkingSpotListScreenBody, together with the
 * composer and the force value it receives. So a repeated call sees the same view model, map URL
 * builder and four navigation callbacks as the first call.
 */
package com.soldevik.amenities.parking.spotlist.ui;

import androidx.compose.runtime.Composer;

import com.soldevik.amenities.parking.spotlist.arch.viewmodel.ParkingSpotListViewModel;
import com.soldevik.mapsapi.StaticMapUrlBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restarts the parking spot list screen with its captured arguments on recomposition.
public final class ParkingSpotListScreenKt$$ExternalSyntheticLambda7 implements Function2 {
    /**
     * View model and builder references are held as given. Their own state may still change
     * between calls.
     */
    public final ParkingSpotListViewModel model;
    public final StaticMapUrlBuilder staticMapUrlBuilder;
    public final Function0 onNavigateBack;
    public final Function1 onNavigateToDetails;
    public final Function1 onNavigateToThirdPartyDetails;
    public final Function0 onNavigateToContactUs;
    /**
     * The change flags from the first call are replayed as they are, not recomputed from the
     * current arguments.
     */
    public final int changed;
    /**
     * Passed through beside changed, so the repeated call gets exactly the same flag values as the
     * original one.
     */
    public final int defaults;

    public ParkingSpotListScreenKt$$ExternalSyntheticLambda7(ParkingSpotListViewModel model,
            StaticMapUrlBuilder staticMapUrlBuilder, Function0 onNavigateBack, Function1 onNavigateToDetails,
            Function1 onNavigateToThirdPartyDetails, Function0 onNavigateToContactUs, int changed, int defaults) {
        this.model = model;
        this.staticMapUrlBuilder = staticMapUrlBuilder;
        this.onNavigateBack = onNavigateBack;
        this.onNavigateToDetails = onNavigateToDetails;
        this.onNavigateToThirdPartyDetails = onNavigateToThirdPartyDetails;
        this.onNavigateToContactUs = onNavigateToContactUs;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Returns whatever parkingSpotListScreenBody returns. force is cast to Integer rather than
        // unboxed, so a non-Integer value throws ClassCastException here.
        return ParkingSpotListScreenKt.parkingSpotListScreenBody(model, staticMapUrlBuilder, onNavigateBack,
                onNavigateToDetails, onNavigateToThirdPartyDetails, onNavigateToContactUs, changed, defaults,
                (Composer) composer, (Integer) force);
    }
}
