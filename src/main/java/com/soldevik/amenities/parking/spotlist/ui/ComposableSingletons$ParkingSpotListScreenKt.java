/*
 * Holds four shared composable lambdas, each wrapping one of the stateless image-loader bodies, so
 * callers reuse one object instead of creating a new lambda per composition. Each static field is
 * built once, when the class initializes, by composableLambdaInstance with its own fixed integer
 * key and a false flag. Each field is read through a matching getter. All four wrapped bodies do
 * the same work, differing only in key.
 */
package com.soldevik.amenities.parking.spotlist.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$ParkingSpotListScreenKt {
    /**
     * The lambdas are static fields, so this instance holds no state of its own. It only gives the
     * getters a receiver.
     */
    public static final ComposableSingletons$ParkingSpotListScreenKt INSTANCE = new ComposableSingletons$ParkingSpotListScreenKt();
    /**
     * Each field uses a different key even though the wrapped bodies match, so the runtime can
     * tell the four wrappers apart.
     */
    public static Function3<BoxScope, Composer, Integer, Unit> lambda_1 = (Function3) ComposableLambdaKt.composableLambdaInstance(1345629588,
            false, ComposableSingletons$ParkingSpotListScreenKt$1.INSTANCE);
    public static Function3<BoxScope, Composer, Integer, Unit> lambda_2 = (Function3) ComposableLambdaKt.composableLambdaInstance(-468163115,
            false, ComposableSingletons$ParkingSpotListScreenKt$2.INSTANCE);
    public static Function3<BoxScope, Composer, Integer, Unit> lambda_3 = (Function3) ComposableLambdaKt.composableLambdaInstance(-1060483355,
            false, ComposableSingletons$ParkingSpotListScreenKt$3.INSTANCE);
    public static Function3<BoxScope, Composer, Integer, Unit> lambda_4 = (Function3) ComposableLambdaKt.composableLambdaInstance(449538470,
            false, ComposableSingletons$ParkingSpotListScreenKt$4.INSTANCE);

    /**
     * Each getter returns the current value of its static field, with no wrapping or copying;
     * lambda_1 here wraps the first image-loader body.
     */
    public final Function3<BoxScope, Composer, Integer, Unit> getLambda_1$android_feature_amenities_release() {
        return lambda_1;
    }

    public final Function3<BoxScope, Composer, Integer, Unit> getLambda_2$android_feature_amenities_release() {
        return lambda_2;
    }

    public final Function3<BoxScope, Composer, Integer, Unit> getLambda_3$android_feature_amenities_release() {
        return lambda_3;
    }

    public final Function3<BoxScope, Composer, Integer, Unit> getLambda_4$android_feature_amenities_release() {
        return lambda_4;
    }
}
