/*
 * Composable body for a box scope that draws the maps image loader; it captures nothing, so the
 * one static instance can be shared wherever this body is used.
 */
package com.soldevik.amenities.parking.spotlist.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.soldevik.amenities.parking.ui.MapsImageLoaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

final class ComposableSingletons$ParkingSpotListScreenKt$1 implements Function3 {
    public static final ComposableSingletons$ParkingSpotListScreenKt$1 INSTANCE = new ComposableSingletons$ParkingSpotListScreenKt$1();

    @Override
    public Object invoke(Object boxScope, Object composer, Object changed) {
        // Boxed entry point that casts the arguments, unboxes the change flags and delegates to
        // the typed overload below.
        invoke((BoxScope) boxScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(BoxScope boxScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(boxScope, "$this$ImageLoader");
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Worked example: changed 17 gives 17 & 0x51 = 17, which is not 16, so this draws.
            // Changed 18 gives 16, so it skips if the composer allows skipping.
            MapsImageLoaderKt.MapsImageLoader(composer, 0);
        }
    }
}
