package com.soldevik.payments.methods.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.compose.icon.DrawableResource
import com.soldevik.designsystem.compose.theme.BgTheme
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.methods.models.WalletBrand
import com.soldevik.payments.methods.PaymentMethod
import com.soldevik.payments.methods.ui.items.PaymentMethodScreenItem
import com.soldevik.textresource.composeString

/**
 * Renders one list row according to its item subtype. Each subtype opens its own replace group.
 * Click actions are remembered per row, so a new action is built only when the callback or the
 * item changes.
 */
class ItemsIndexedItemContent(public val items: List<*>, public val onSelectPaymentMethod: (PaymentMethod) -> Unit, public val onDeletePaymentMethod: (PaymentMethod) -> Unit, public val onAddPaymentMethodClick: (PaymentMethodType, PaymentProvider?) -> Unit, public val onSelectNonSavedPaymentMethod: () -> Unit, public val onDeleteNonSavedPaymentMethod: () -> Unit, public val onSelectWallet: (WalletBrand) -> Unit) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
  public override fun invoke(
    scope: LazyItemScope,
    index: Int,
    composer: Composer,
    changed: Int,
  ) {
    sourceInformation(composer, "C188@8866L26:LazyDsl.kt#428nma")
    // Mark the scope and index as changed unless the caller already knows their state.
    var dirty: Int = changed
    if ((changed and 6) == 0) {
      dirty = dirty or (if (composer.changed(scope)) 4 else 2)
    }
    if ((changed and 48) == 0) {
      dirty = dirty or (if (composer.changed(index)) 32 else 16)
    }
    // The row is skipped only when the masked flags equal exactly 146 (2 + 16 + 128, with scope
    // and index reported unchanged) and the composer allows skipping.
    if ((dirty and 147) == 146 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-1091073711, dirty, -1,
            "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)")
      }
      // Every element must be a PaymentMethodScreenItem, otherwise this cast throws
      // ClassCastException.
      val item: PaymentMethodScreenItem = items[index] as PaymentMethodScreenItem
      // This outer group wraps every branch and is closed after the type checks, so each branch
      // must close its own group first.
      composer.startReplaceGroup(1745129670)
      if (item is PaymentMethodScreenItem.SwipeablePaymentMethod) {
        composer.startReplaceGroup(-359347066)
        val item: PaymentMethodScreenItem.SwipeablePaymentMethod = item as PaymentMethodScreenItem.SwipeablePaymentMethod
        composer.startReplaceGroup(-359342288)
        val selectCallback: Any = onSelectPaymentMethod
        val selectItem: Any? = item
        val selectChanged: Boolean = composer.changed(selectCallback) or
            composer.changed(selectItem)
        var selectRemembered: Any? = composer.rememberedValue()
        // A new action is built when the callback or the item differs from the remembered one, or
        // on the first composition, when nothing is stored yet.
        if (selectChanged || selectRemembered == Composer.Empty) {
          val selectAction: Any = SwipeableSelectPaymentMethodAction(onSelectPaymentMethod, item)
          composer.updateRememberedValue(selectAction)
          selectRemembered = selectAction
        }
        composer.endReplaceGroup()
        // This shadows the list-level callback with a zero-argument action bound to this item.
        val onSelectPaymentMethod: Function0<Unit> = selectRemembered as Function0<Unit>
        composer.startReplaceGroup(-359339440)
        val deleteCallback: Any = onDeletePaymentMethod
        val deleteItem: Any? = item
        val deleteChanged: Boolean = composer.changed(deleteCallback) or
            composer.changed(deleteItem)
        var deleteRemembered: Any? = composer.rememberedValue()
        if (deleteChanged || deleteRemembered == Composer.Empty) {
          val deleteAction: Any = SwipeableDeletePaymentMethodAction(onDeletePaymentMethod, item)
          composer.updateRememberedValue(deleteAction)
          deleteRemembered = deleteAction
        }
        composer.endReplaceGroup()
        val onDeletePaymentMethod: Function0<Unit> = deleteRemembered as Function0<Unit>
        // Only the index bits of dirty (mask 112, that is 16 + 32 + 64) are forwarded, so a scope
        // change does not reach the cell.
        SwipeablePaymentMethod(item, index, onSelectPaymentMethod, onDeletePaymentMethod, composer,
            (dirty and 112) or 8, 0)
        composer.endReplaceGroup()
      } else {
        if (item is PaymentMethodScreenItem.ExpiredPaymentMethod) {
          composer.startReplaceGroup(-359333798)
          val expiredMethod: PaymentMethodScreenItem.ExpiredPaymentMethod = item as PaymentMethodScreenItem.ExpiredPaymentMethod
          val name = expiredMethod.text
          val text: String = composeString(name, composer, 8)
          val errorCaption: Int? = expiredMethod.errorCaption
          // The cast throws ClassCastException if brandIcon is not a DrawableResource.
          val brandIcon: DrawableResource = expiredMethod.brandIcon as DrawableResource
          val selectionIcon = expiredMethod.selectionIcon
          composer.startReplaceGroup(-359324144)
          val deleteCallback: Any = onDeletePaymentMethod
          val deleteItem: Any? = item
          val deleteChanged: Boolean = composer.changed(deleteCallback) or
              composer.changed(deleteItem)
          var deleteRemembered: Any? = composer.rememberedValue()
          if (deleteChanged || deleteRemembered == Composer.Empty) {
            val deleteAction: Any = ExpiredDeletePaymentMethodAction(onDeletePaymentMethod, item)
            composer.updateRememberedValue(deleteAction)
            deleteRemembered = deleteAction
          }
          composer.endReplaceGroup()
          val onDeleteClick: Function0<Unit> = deleteRemembered as Function0<Unit>
          // The background comes before the padding, so the 16 dp horizontal margins are painted
          // with the primary surface color too.
          val backgroundModifier: Modifier = Modifier.background(
              BgTheme.bgSurfaceColors(composer, BgTheme.`$stable`).surfacePrimary)
          val paddedModifier: Modifier = backgroundModifier.padding(horizontal = 16.dp)
          val cellModifier: Modifier = paddedModifier.fillMaxWidth()
          PaymentMethodCell(text, errorCaption, brandIcon, selectionIcon,
              onDeleteClick, cellModifier, composer, (DrawableResource.Illustration.`$stable` shl 6) or
              (DrawableResource.BgIcon.`$stable` shl 9))
          composer.endReplaceGroup()
        } else {
          if (item is PaymentMethodScreenItem.AddPaymentMethod) {
            composer.startReplaceGroup(-359310231)
            val addMethod: PaymentMethodScreenItem.AddPaymentMethod = item as PaymentMethodScreenItem.AddPaymentMethod
            val addMethodItem: PaymentMethodScreenItem.AddPaymentMethod = addMethod
            val text: TextResource = addMethodItem.text
            val fee = addMethodItem.fee
            val icon = addMethodItem.icon
            composer.startReplaceGroup(-359302233)
            val addCallback: Any = onAddPaymentMethodClick
            val addItem: Any? = item
            val addChanged: Boolean = composer.changed(addCallback) or
                composer.changed(addItem)
            var addRemembered: Any? = composer.rememberedValue()
            if (addChanged || addRemembered == Composer.Empty) {
              // The action is bound to addMethod, which is the same object as item, so the
              // remembered-value check on item matches the action's data.
              val addAction: Any = AddPaymentMethodClickAction(onAddPaymentMethodClick, addMethod)
              composer.updateRememberedValue(addAction)
              addRemembered = addAction
            }
            composer.endReplaceGroup()
            val onPaymentMethodClick: Function0<Unit> = addRemembered as Function0<Unit>
            AddPaymentMethodItem(text, fee, icon, index, onPaymentMethodClick,
                composer, ((DrawableResource.IconWithBackground.`$stable` shl 6) or 72) or ((dirty shl 6) and 7168))
            composer.endReplaceGroup()
          } else {
            // AddPaymentMethodTitle and Divider are matched with ==, as single values rather than
            // by type check.
            if (item == PaymentMethodScreenItem.AddPaymentMethodTitle) {
              composer.startReplaceGroup(-359290626)
              AddPaymentMethodTitleItem(null, composer, 0, 1)
              composer.endReplaceGroup()
            } else {
              if (item == PaymentMethodScreenItem.Divider) {
                composer.startReplaceGroup(-359287732)
                Divider(null, composer, 0, 1)
                composer.endReplaceGroup()
              } else {
                if (item is PaymentMethodScreenItem.NonSavedPaymentMethod) {
                  composer.startReplaceGroup(-359284538)
                  // Non-saved methods use the screen-level callbacks directly, so no per-row
                  // action is remembered.
                  SwipeablePaymentMethod(item as PaymentMethodScreenItem.NonSavedPaymentMethod, index,
                      onSelectNonSavedPaymentMethod, onDeleteNonSavedPaymentMethod, composer,
                      (dirty and 112) or 8, 0)
                  composer.endReplaceGroup()
                } else {
                  if (item is PaymentMethodScreenItem.WalletMethodTitle) {
                    composer.startReplaceGroup(1747453522)
                    val walletTitle: PaymentMethodScreenItem.WalletMethodTitle = item as PaymentMethodScreenItem.WalletMethodTitle
                    val endIcon = walletTitle.endIcon
                    val backgroundModifier: Modifier = Modifier.background(
                        BgTheme.bgSurfaceColors(composer, BgTheme.`$stable`).surfacePrimary)
                    val paddedModifier: Modifier = backgroundModifier.padding(horizontal = 16.dp)
                    val walletModifier: Modifier = paddedModifier.fillMaxWidth()
                    composer.startReplaceGroup(-359267865)
                    val walletCallback: Any = onSelectWallet
                    val walletItem: Any? = item
                    val walletChanged: Boolean = composer.changed(walletCallback) or
                        composer.changed(walletItem)
                    var walletRemembered: Any? = composer.rememberedValue()
                    if (walletChanged || walletRemembered == Composer.Empty) {
                      val walletAction: Any = SelectWalletAction(onSelectWallet, walletTitle)
                      composer.updateRememberedValue(walletAction)
                      walletRemembered = walletAction
                    }
                    composer.endReplaceGroup()
                    val onClick: Function0<Unit> = walletRemembered as Function0<Unit>
                    // As with the swipeable rows, only the index bits of dirty are forwarded.
                    GooglePayCell(walletModifier, index, endIcon, onClick, composer,
                        dirty and 112)
                    composer.endReplaceGroup()
                  } else {
                    // Any other subtype opens and closes an empty group and then throws
                    // NoWhenBranchMatchedException. A new subtype therefore needs its own branch
                    // above.
                    composer.startReplaceGroup(-359347491)
                    composer.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                  }
                }
              }
            }
          }
        }
      }
      composer.endReplaceGroup()
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
