/*
 * Backs every navigator action except the Plaid account one with a NavHostController, navigating
 * to fixed route strings. The Plaid action is supplied through the constructor instead. Each
 * getter builds a new lambda on every read, and the controller is touched only when that lambda
 * runs.
 */
package com.soldevik.support.cleaning.schedulecleaning.navigation

import androidx.navigation.NavHostController
import com.soldevik.enums.paymentproviders.PaymentProvider

class ScheduleCleaningNavigatorImpl(
    private val navController: NavHostController,
    override val navigateToPlaidAccount: () -> Unit
) : ScheduleCleaningNavigator {

    override val navigateUp: () -> Unit
        get() = {
            navController.navigateUp()
        }

    override val navigateToCleaningServices: () -> Unit
        get() = {
            navController.navigate("cleaning_services_destination")
        }

    override val navigateToCleaningPrices: () -> Unit
        get() = {
            navController.navigate("cleaning_prices_destination")
        }

    override val navigateToConfirmCleaning: () -> Unit
        get() = {
            navController.navigate("confirm_cleaning_destination")
        }

    override val navigateToSessionList: () -> Unit
        get() = {
            navController.navigate("session_list_destination")
        }

    override val navigateToPaymentMethods: () -> Unit
        get() = {
            navController.navigate("payment_methods_destination")
        }

    override val navigateToAddCard: (PaymentProvider) -> Unit
        get() = { paymentProvider ->
            // Fill the route template with the provider's enum name
            val route = "add_card_destination/{payment_provider_argument}"
                .replace("{payment_provider_argument}", paymentProvider.name)
            navController.navigate(route)
        }
}
