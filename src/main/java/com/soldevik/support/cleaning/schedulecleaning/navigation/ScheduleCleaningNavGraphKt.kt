/*
 * Builds the navigation graph for scheduling a cleaning, starting at the form screen and branching
 * to services, prices, confirmation, session list, payment methods and add-card screens. A
 * navigator built around a remembered NavController supplies the moves between these screens,
 * while callbacks from the caller handle going up, opening URLs, snackbars, the cleaning list and
 * external payment flows. Each screen's snackbar requests are given a fixed style here, so the
 * screens themselves only supply text. The four private transition lambdas at the end are attached
 * only to the first three destinations.
 */
package com.soldevik.support.cleaning.schedulecleaning.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.soldevik.city.Country
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.snackbar.SnackbarStyle
import com.soldevik.enums.paymentproviders.PaymentProviderMapper
import com.soldevik.navigation.BgAnimatedNavHost
import com.soldevik.payments.methods.ui.PaymentMethodsScreen
import com.soldevik.payments.ui.AddCardScreen
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.ConfirmCleaningScreen
import com.soldevik.support.cleaning.schedulecleaning.form.ui.ScheduleCleaningFormScreen
import com.soldevik.support.cleaning.schedulecleaning.prices.ui.CleaningPricesScreen
import com.soldevik.support.cleaning.schedulecleaning.services.ui.CleaningServicesScreen
import com.soldevik.support.cleaning.schedulecleaning.sessionlist.ui.SessionListScreen

const val SCHEDULE_CLEANING_FORM_DESTINATION = "schedule_cleaning_form"

const val CLEANING_SERVICES_DESTINATION = "cleaning_services_destination"

const val CLEANING_PRICES_DESTINATION = "cleaning_prices_destination"

const val CONFIRM_CLEANING_DESTINATION = "confirm_cleaning_destination"

const val SESSION_LIST_DESTINATION = "session_list_destination"

const val PAYMENT_METHODS_DESTINATION = "payment_methods_destination"

/**
 * The placeholder in braces must match PAYMENT_PROVIDER_ARGUMENT exactly, or the add-card
 * destination's argument lookup returns nothing; callers navigate by replacing it with a provider
 * value.
 */
const val ADD_CARD_DESTINATION = "add_card_destination/{payment_provider_argument}"

const val PAYMENT_PROVIDER_ARGUMENT = "payment_provider_argument"

@Composable
fun ScheduleCleaningNavGraph(
    onNavigateUp: () -> Unit,
    onOpenUrl: (url: String) -> Unit,
    onShowSnackBar: (resource: TextResource, style: SnackbarStyle) -> Unit,
    onNavigateToCleaningList: (newItemId: String?, isPaidCleaning: Boolean) -> Unit,
    onNavigateToPlaid: () -> Unit,
    onNavigateToStripe: (country: Country) -> Unit,
    onNavigateToIyzico: (orderId: String, paymentId: String, paidPrice: String) -> Unit,
    onNavigateToPlaidAccount: () -> Unit,
) {
    // The controller is remembered, so the same back stack survives recomposition.
    val navController = rememberNavController()
    // A new navigator is built on each recomposition, but each one is handed the same remembered
    // controller and the caller's Plaid-account callback.
    val navigator = ScheduleCleaningNavigatorImpl(navController, onNavigateToPlaidAccount)

    // The form is the start destination, so it is the first screen shown and the bottom of this
    // graph's back stack.
    BgAnimatedNavHost(navController, SCHEDULE_CLEANING_FORM_DESTINATION) {
        composable(
            SCHEDULE_CLEANING_FORM_DESTINATION,
            enterTransition = enterSlideUp,
            exitTransition = exitSlideDown,
            popEnterTransition = popEnterSlideUp,
            popExitTransition = popExitSlideDown,
        ) {
            // The form's snackbars are shown in NEUTRAL style, whereas the confirm and
            // payment-method screens use NEGATIVE and the add-card screen uses POSITIVE.
            ScheduleCleaningFormScreen(
                onNavigateUp,
                { onShowSnackBar(it, SnackbarStyle.NEUTRAL) },
                navigator.navigateToCleaningServices,
                navigator.navigateToCleaningPrices,
                navigator.navigateToConfirmCleaning
            )
        }
        composable(
            CLEANING_SERVICES_DESTINATION,
            enterTransition = enterSlideUp,
            exitTransition = exitSlideDown,
            popEnterTransition = popEnterSlideUp,
            popExitTransition = popExitSlideDown,
        ) {
            CleaningServicesScreen(
                navigator.navigateUp
            )
        }
        composable(
            CLEANING_PRICES_DESTINATION,
            enterTransition = enterSlideUp,
            exitTransition = exitSlideDown,
            popEnterTransition = popEnterSlideUp,
            popExitTransition = popExitSlideDown,
        ) {
            CleaningPricesScreen(
                navigator.navigateUp
            )
        }
        // Unlike the three routes above, no transitions are passed here or for the routes below.
        composable(CONFIRM_CLEANING_DESTINATION) {
            // Receives both the caller's onNavigateUp and the navigator's navigateUp, so the
            // screen can either call back out of the graph or step back within it.
            ConfirmCleaningScreen(
                onNavigateUp,
                navigator.navigateUp,
                navigator.navigateToSessionList,
                onNavigateToCleaningList,
                navigator.navigateToPaymentMethods,
                onOpenUrl,
                onNavigateToPlaid,
                onNavigateToStripe,
                onNavigateToIyzico,
                { onShowSnackBar(it, SnackbarStyle.NEGATIVE) }
            )
        }
        composable(SESSION_LIST_DESTINATION) {
            SessionListScreen(
                onNavigateUp = navigator.navigateUp
            )
        }
        // Payment methods can open the add-card route, which needs a provider value substituted
        // into its path.
        composable(PAYMENT_METHODS_DESTINATION) {
            PaymentMethodsScreen(
                { onShowSnackBar(it, SnackbarStyle.NEGATIVE) },
                navigator.navigateToPlaidAccount,
                navigator.navigateToAddCard,
                navigator.navigateUp
            )
        }
        composable(
            ADD_CARD_DESTINATION,
            arguments = listOf(
                navArgument(PAYMENT_PROVIDER_ARGUMENT) {
                    type = NavType.StringType
                }
            ),
        ) {
            // The provider is read as a string from the entry's argument bundle and mapped to a
            // provider; the non-null assertion throws if the entry carries no bundle.
            val payment = PaymentProviderMapper
                .fromValue(it.arguments!!.getString(PAYMENT_PROVIDER_ARGUMENT))
            // The add-card screen reports a string resource id, which is wrapped by
            // TextResource.fromStringId before being shown as a POSITIVE snackbar.
            AddCardScreen(
                payment,
                navigator.navigateUp,
                { resource -> onShowSnackBar(TextResource.fromStringId(resource), SnackbarStyle.POSITIVE) }
            )
        }
    }
}

/**
 * Slides the incoming screen upward into the container on forward navigation.
 */
private val enterSlideUp: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition) = {
    slideIntoContainer(towards = AnimatedContentTransitionScope.SlideDirection.Up)
}

/**
 * Slides the outgoing screen downward out of the container on forward navigation.
 */
private val exitSlideDown: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition) = {
    slideOutOfContainer(towards = AnimatedContentTransitionScope.SlideDirection.Down)
}

/**
 * On popping back, the revealed screen slides in moving downward, opposite to the forward entry.
 */
private val popEnterSlideUp: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition) = {
    slideIntoContainer(towards = AnimatedContentTransitionScope.SlideDirection.Down)
}

/**
 * On popping back, the leaving screen slides out moving upward, opposite to the forward exit.
 */
private val popExitSlideDown: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition) = {
    slideOutOfContainer(towards = AnimatedContentTransitionScope.SlideDirection.Up)
}
