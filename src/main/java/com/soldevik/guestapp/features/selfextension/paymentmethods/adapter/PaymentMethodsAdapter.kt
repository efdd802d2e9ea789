/*
 * Renders the payment-method list: onCreateViewHolder picks a layout and holder for each view
 * type, and each holder's bind(item) casts the item to its own class and fills the row. Changed
 * rows can instead go through bind(item, payloads), where each payload is expected to be a List of
 * that holder's enum tags. Each tag re-runs only the matching bindX step. Row clicks go to the
 * constructor callbacks through onClickWithDebounce. The fee label, the pay label and the
 * agreement links are assembled as immutable SpannedString values, with colors and text
 * appearances resolved from the holder's theme context.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.google.android.material.R
import com.soldevik.cct.CustomClickURLSpan
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.designsystem.R as DesignSystemR
import com.soldevik.designsystem.databinding.ListItemHeaderLargeBinding
import com.soldevik.designsystem.databinding.ListItemHeaderMediumBinding
import com.soldevik.designsystem.databinding.ListItemTitleIconBinding
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.guestapp.core.adapter.ViewBindingAdapter
import com.soldevik.guestapp.core.adapter.ViewBindingViewHolder
import com.soldevik.guestapp.features.selfextension.R as SelfExtensionR
import com.soldevik.guestapp.features.selfextension.databinding.ListItemPaymentMethodAgreementBinding
import com.soldevik.guestapp.features.selfextension.databinding.ListItemPaymentMethodLoaderBinding
import com.soldevik.guestapp.features.selfextension.databinding.ListItemPaymentMethodSavedBankAccountBinding
import com.soldevik.guestapp.features.selfextension.databinding.ListItemPaymentMethodSavedCreditCardBinding
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.diff.AddCardPaymentMethodItemPayload
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.diff.AddInstantBankTransferAccountPaymentMethodItemPayload
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.diff.HeaderPaymentMethodItemPayload
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.diff.LoaderPaymentMethodItemPayload
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.diff.PaymentMethodsDiffCallback
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.diff.SavedCardPaymentMethodItemPayload
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.diff.SavedInstantBankTransferAccountPaymentMethodItemPayload
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.diff.StartBankTransferPaymentMethodItemPayload
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.AddCardPaymentMethodItem
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.AddInstantBankTransferAccountPaymentMethodItem
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.AgreementPaymentMethodItem
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.HeaderPaymentMethodItem
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.LoaderPaymentMethodItem
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.PaymentMethodItem
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.PaymentMethodItem.Companion.ADD_CARD_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.PaymentMethodItem.Companion.ADD_INSTANT_BANK_ACCOUNT_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.PaymentMethodItem.Companion.AGREEMENT_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.PaymentMethodItem.Companion.HEADER_SAVED_ITEMS_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.PaymentMethodItem.Companion.HEADER_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.PaymentMethodItem.Companion.LOADER_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.PaymentMethodItem.Companion.SAVED_BANK_ACCOUNT_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.PaymentMethodItem.Companion.SAVED_CARD_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.PaymentMethodItem.Companion.START_BANK_TRANSFER_VIEW_TYPE
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.SavedCardPaymentMethodItem
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.SavedInstantBankTransferAccountPaymentMethodItem
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.SavedItemsHeaderPaymentMethodItem
import com.soldevik.guestapp.features.selfextension.paymentmethods.adapter.items.StartBankTransferPaymentMethodItem
import com.soldevik.payments.methods.PaymentMethod
import com.soldevik.payments.models.resources
import com.soldevik.priceformatter.buildAmountString
import com.soldevik.selfextension.paymentproviders.models.resources
import com.soldevik.textresource.asString
import com.soldevik.view.extensions.onClickWithDebounce
import com.soldevik.view.extensions.resolvedColor
import com.soldevik.view.extensions.toStyleResId

/**
 * Callbacks by source: onPaymentMethodClick gets the saved card or saved bank account of a tapped
 * saved row. onAddNewCardClick and onNewInstantBankTransferAccountClick get the add row's
 * paymentProvider. onStartBankTransferClick gets the row's whole account list.
 * onLearnMoreAboutPlaidClick fires from the add-bank row's indicative caption. onUrlClickListener
 * goes into the agreement link spans.
 */
class PaymentMethodsAdapter(
    private val onLearnMoreAboutPlaidClick: () -> Unit,
    private val onNewInstantBankTransferAccountClick: (PaymentProvider) -> Unit,
    private val onAddNewCardClick: (PaymentProvider) -> Unit,
    private val onPaymentMethodClick: (PaymentMethod.Savable) -> Unit,
    private val onUrlClickListener: CustomClickURLSpan.OnUrlClickListener,
    private val onStartBankTransferClick: (List<PaymentMethod.BankTransferAccount>) -> Unit,
) : ViewBindingAdapter<PaymentMethodItem, ViewBinding>(PaymentMethodsDiffCallback) {

    /**
     * Inflates with attachToRoot false, because the list adds the row to parent itself. The
     * add-card, add-bank-account and start-bank-transfer types share the ListItemTitleIconBinding
     * layout, so only the holder class tells those rows apart. Any view type not listed ends in
     * throwUnknownViewTypeException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<PaymentMethodItem, out ViewBinding> {
        val layoutInflater = parent.layoutInflater
        return when (viewType) {
            AGREEMENT_VIEW_TYPE -> AgreementPaymentMethodItemVH(
                ListItemPaymentMethodAgreementBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            HEADER_SAVED_ITEMS_VIEW_TYPE -> SavedItemsHeaderPaymentMethodItemVH(
                ListItemHeaderLargeBinding.inflate(layoutInflater, parent, false)
            )
            HEADER_VIEW_TYPE -> HeaderPaymentMethodItemVH(
                ListItemHeaderMediumBinding.inflate(layoutInflater, parent, false)
            )
            SAVED_CARD_VIEW_TYPE -> SavedCardPaymentMethodItemVH(
                ListItemPaymentMethodSavedCreditCardBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            SAVED_BANK_ACCOUNT_VIEW_TYPE -> SavedInstantBankTransferAccountPaymentMethodItemVH(
                ListItemPaymentMethodSavedBankAccountBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            ADD_CARD_VIEW_TYPE -> AddCardPaymentMethodItemVH(
                ListItemTitleIconBinding.inflate(layoutInflater, parent, false)
            )
            ADD_INSTANT_BANK_ACCOUNT_VIEW_TYPE -> AddInstantBankTransferAccountPaymentMethodItemVH(
                ListItemTitleIconBinding.inflate(layoutInflater, parent, false)
            )
            START_BANK_TRANSFER_VIEW_TYPE -> StartBankTransferPaymentMethodItemVH(
                ListItemTitleIconBinding.inflate(layoutInflater, parent, false)
            )
            LOADER_VIEW_TYPE -> LoaderPaymentMethodItemVH(
                ListItemPaymentMethodLoaderBinding.inflate(layoutInflater, parent, false)
            )
            else -> throwUnknownViewTypeException(viewType)
        }
    }

    /**
     * Returns a space followed by the fee label formatted with feePercentage. start is read after
     * the space, so only the label gets the caption appearance and the given color. For example, a
     * 7-character label gives a builder of length 8, and both spans cover 1 until 8. The space
     * belongs to this string because bindAmount appends it directly after the amount.
     */
    private fun buildFeeString(context: Context, feePercentage: TextResource, color: Int): SpannedString {
        return SpannableStringBuilder().apply {
            append(" ")
            val colorSpan = ForegroundColorSpan(color)
            val start = this.length
            // The caption style comes from the theme attribute resolved through context, so it
            // follows whatever theme the row's context carries.
            val captionTextAppearanceSpan =
                TextAppearanceSpan(
                    context,
                    context.toStyleResId(R.attr.textAppearanceCaption)
                )
            append(
                context.getString(
                    SelfExtensionR.string.self_extension_payment_methods_fee_label,
                    feePercentage.asString(context)
                )
            )
            // INCLUSIVE_EXCLUSIVE would extend the style to text inserted at start but not at the
            // end. The builder is frozen into a SpannedString right after, so no further
            // insertions happen.
            setSpan(captionTextAppearanceSpan, start, this.length, SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(colorSpan, start, this.length, SPAN_INCLUSIVE_EXCLUSIVE)
        }.let(::SpannedString)
    }

    /**
     * The builder starts empty, so start is 0 and the button text appearance and color cover the
     * whole pay label.
     */
    private fun buildPayLabelString(context: Context, color: Int): SpannedString {
        return SpannableStringBuilder().apply {
            val colorSpan = ForegroundColorSpan(color)
            val start = this.length
            val textAppearanceSpan =
                TextAppearanceSpan(
                    context,
                    context.toStyleResId(R.attr.textAppearanceButton)
                )
            append(context.getString(SelfExtensionR.string.self_extension_payment_methods_pay_label))
            setSpan(textAppearanceSpan, start, this.length, SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(colorSpan, start, this.length, SPAN_INCLUSIVE_EXCLUSIVE)
        }.let(::SpannedString)
    }

    /**
     * Row for a saved credit card. Through Swipeable it hands listItem.root to the swipe handling,
     * and it exposes the bound card as creditCard so that handling can tell which card the row
     * holds.
     */
    inner class SavedCardPaymentMethodItemVH(
        binding: ListItemPaymentMethodSavedCreditCardBinding
    ) : ViewBindingViewHolder<PaymentMethodItem, ListItemPaymentMethodSavedCreditCardBinding>(binding),
        Swipeable {

        /**
         * Written only by the full bind and read-only from outside. Reading it before the first
         * bind throws UninitializedPropertyAccessException. A payload-only rebind leaves it on the
         * card from the last full bind.
         */
        lateinit var creditCard: PaymentMethod.Savable.CreditCard
            private set

        /**
         * Resolved from the theme on first use and then reused for every later bind of this
         * holder.
         */
        private val colorPrimary by lazy { ctx.resolvedColor(androidx.appcompat.R.attr.colorPrimary) }
        private val textColorSecondary by lazy {
            ctx.resolvedColor(android.R.attr.textColorSecondary)
        }

        override fun viewToSwipe(): View = binding.listItem.root

        /**
         * Full bind. The cast throws ClassCastException if an item of another class reaches this
         * holder. Resetting translationX clears any horizontal offset left on the swipe view from
         * the holder's earlier use before the row is refilled.
         */
        override fun bind(item: PaymentMethodItem) = with(binding) {
            item as SavedCardPaymentMethodItem
            creditCard = item.creditCard

            listItem.root.translationX = 0f
            bindTitle(item)
            bindLeadingIcon(item)
            bindAmount(item)
            bindLabel()
            bindClickListener(item)
        }

        /**
         * Non-list payloads are dropped by filterIsInstance. A list element that is not a
         * SavedCardPaymentMethodItemPayload throws ClassCastException. For payloads [[TITLE,
         * AMOUNT]], only bindTitle then bindAmount run. The icon, pay label, click listener and
         * creditCard keep their state from the last full bind.
         */
        override fun bind(item: PaymentMethodItem, payloads: List<Any>) {
            super.bind(item, payloads)
            if (payloads.isEmpty()) return
            item as SavedCardPaymentMethodItem
            payloads.filterIsInstance<List<*>>().flatten().forEach {
                when (it as SavedCardPaymentMethodItemPayload) {
                    SavedCardPaymentMethodItemPayload.TITLE -> bindTitle(item)
                    SavedCardPaymentMethodItemPayload.ICON -> bindLeadingIcon(item)
                    SavedCardPaymentMethodItemPayload.AMOUNT -> bindAmount(item)
                }
            }
        }

        private fun bindTitle(item: SavedCardPaymentMethodItem) {
            binding.listItem.title.text = item.cardTitle.asString(ctx)
        }

        /**
         * The icon resource is looked up from the card brand's resources mapping, not taken from
         * the item directly.
         */
        private fun bindLeadingIcon(item: SavedCardPaymentMethodItem) {
            binding.listItem.leadingIcon.setImageResource(item.creditCard.brand.resources.iconId)
        }

        /**
         * The formatted amount is followed by buildFeeString's output, which brings its own
         * leading space. Only the fee part gets the secondary color and caption appearance, so the
         * amount keeps the subtitle's own style.
         */
        private fun bindAmount(item: SavedCardPaymentMethodItem) {
            binding.listItem.subtitle.text = SpannableStringBuilder().apply {
                append(ctx.buildAmountString(item.amount))
                append(buildFeeString(ctx, item.feePercentage, textColorSecondary))
            }.let(::SpannedString)
        }

        /**
         * The label is made visible explicitly on each full bind and filled with the
         * primary-colored pay label.
         */
        private fun bindLabel() {
            binding.listItem.label.apply {
                isVisible = true
                text = buildPayLabelString(ctx, colorPrimary)
            }
        }

        /**
         * The whole row is the click target. The lambda captures this item, so the card sent to
         * onPaymentMethodClick is the one from the latest full bind.
         */
        private fun bindClickListener(item: SavedCardPaymentMethodItem) {
            binding.root.onClickWithDebounce { onPaymentMethodClick(item.creditCard) }
        }
    }

    /**
     * Row for a saved instant bank transfer account. Like the saved card row it is Swipeable, and
     * it exposes the bound account so the swipe handling can tell which account the row holds.
     */
    inner class SavedInstantBankTransferAccountPaymentMethodItemVH(
        binding: ListItemPaymentMethodSavedBankAccountBinding
    ) : ViewBindingViewHolder<PaymentMethodItem, ListItemPaymentMethodSavedBankAccountBinding>(binding),
        Swipeable {

        /**
         * Set only by the full bind. Reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instantBankTransferAccount: PaymentMethod.Savable.InstantBankTransferAccount
            private set
        private val colorPrimary by lazy { ctx.resolvedColor(androidx.appcompat.R.attr.colorPrimary) }

        override fun viewToSwipe(): View = binding.listItem.root

        /**
         * Clears the swipe view's offset, sets the fixed title and bank icon, then the amount,
         * bank info and pay label. A tap on the row sends the item's saved account to
         * onPaymentMethodClick.
         */
        override fun bind(item: PaymentMethodItem) = with(binding) {
            item as SavedInstantBankTransferAccountPaymentMethodItem
            // The holder label makes the assignment target the holder's property while binding is
            // the receiver.
            this@SavedInstantBankTransferAccountPaymentMethodItemVH.instantBankTransferAccount =
                item.instantBankTransferAccount

            listItem.root.translationX = 0f
            bindTitle()
            bindIcon()
            bindAmount(item)
            bindBankInfo(item)
            bindLabel()

            root.onClickWithDebounce { onPaymentMethodClick(item.instantBankTransferAccount) }
        }

        /**
         * Unlike the other holders, an empty payload list runs the full bind here. Otherwise,
         * AMOUNT rewrites the subtitle and BANK_INFO rewrites the caption. The title, icon, label,
         * click listener and stored account stay as the last full bind left them.
         */
        override fun bind(item: PaymentMethodItem, payloads: List<Any>) {
            super.bind(item, payloads)
            if (payloads.isEmpty()) {
                bind(item)
                return
            }
            item as SavedInstantBankTransferAccountPaymentMethodItem
            payloads.filterIsInstance<List<*>>().flatten().forEach {
                when (it as SavedInstantBankTransferAccountPaymentMethodItemPayload) {
                    SavedInstantBankTransferAccountPaymentMethodItemPayload.AMOUNT -> bindAmount(
                        item
                    )
                    SavedInstantBankTransferAccountPaymentMethodItemPayload.BANK_INFO -> bindBankInfo(
                        item
                    )
                }
            }
        }

        /**
         * The title and icon below come from fixed resources, so no payload needs to refresh them.
         */
        private fun bindTitle() = with(binding.listItem){
            title.setText(SelfExtensionR.string.self_extension_payment_methods_instant_bank_transfer_title)
        }
        private fun bindIcon() = with(binding.listItem){
            leadingIcon.setImageResource(DesignSystemR.drawable.ll_bank_background)
        }
        /**
         * Plain formatted amount with no fee part, unlike the card rows.
         */
        private fun bindAmount(item: SavedInstantBankTransferAccountPaymentMethodItem) = with(binding.listItem){
            subtitle.text = ctx.buildAmountString(item.amount)
        }
        /**
         * The caption is shown with up to three lines. Its format arguments are, in order: bank
         * name, the provider's title string, and the account number text.
         */
        private fun bindBankInfo(item: SavedInstantBankTransferAccountPaymentMethodItem) = with(binding.listItem){
            caption.apply {
                isVisible = true
                maxLines = 3
                text = ctx.getString(
                    SelfExtensionR.string.self_extension_payment_methods_bank_info_title,
                    item.instantBankTransferAccount.bankName,
                    ctx.getString(item.instantBankTransferAccount.provider.resources.titleId),
                    item.bankAccountNumber.asString(ctx)
                )
            }
        }
        private fun bindLabel() = with(binding.listItem) {
            label.apply {
                isVisible = true
                text = buildPayLabelString(ctx, colorPrimary)
            }
        }
    }

    /**
     * Row offering to add a new card for the item's payment provider. It is not Swipeable, so bind
     * does not reset any offset.
     */
    inner class AddCardPaymentMethodItemVH(
        binding: ListItemTitleIconBinding
    ) : ViewBindingViewHolder<PaymentMethodItem, ListItemTitleIconBinding>(binding) {

        private val textColorSecondary by lazy {
            ctx.resolvedColor(android.R.attr.textColorSecondary)
        }

        /**
         * Full bind of every part. The row click passes item.paymentProvider to onAddNewCardClick.
         */
        override fun bind(item: PaymentMethodItem) {
            item as AddCardPaymentMethodItem
            bindTitle(item)
            bindLeadingIcon()
            bindAmount(item)
            bindTrailingIcon()
            bindClickListener(item)
        }

        /**
         * AMOUNT re-renders the amount with its fee, and TITLE re-renders the title. The icons and
         * click listener keep their full-bind state, so a provider change would need a full bind.
         * A non-list payload is ignored, and a foreign element throws ClassCastException.
         */
        override fun bind(item: PaymentMethodItem, payloads: List<Any>) {
            super.bind(item, payloads)
            if (payloads.isEmpty()) return
            item as AddCardPaymentMethodItem
            payloads.filterIsInstance<List<*>>().flatten().forEach {
                when (it as AddCardPaymentMethodItemPayload) {
                    AddCardPaymentMethodItemPayload.AMOUNT -> bindAmount(item)
                    AddCardPaymentMethodItemPayload.TITLE -> bindTitle(item)
                }
            }
        }

        private fun bindTitle(item: AddCardPaymentMethodItem) {
            binding.title.text = item.title.asString(ctx)
        }

        private fun bindLeadingIcon() {
            binding.leadingIcon.setImageResource(DesignSystemR.drawable.ll_credit_card_background)
        }

        /**
         * Same amount-plus-fee composition as the saved card row, with the fee in the secondary
         * text color.
         */
        private fun bindAmount(item: AddCardPaymentMethodItem) {
            binding.subtitle.text = SpannableStringBuilder().apply {
                append(ctx.buildAmountString(item.amount))
                append(buildFeeString(ctx, item.feePercentage, textColorSecondary))
            }.let(::SpannedString)
        }

        private fun bindTrailingIcon() {
            binding.trailingIcon.apply {
                isVisible = true
                setImageResource(DesignSystemR.drawable.vd_arrow_chevron_right)
            }
        }

        private fun bindClickListener(item: AddCardPaymentMethodItem) {
            binding.root.onClickWithDebounce { onAddNewCardClick(item.paymentProvider) }
        }
    }

    /**
     * Row offering to link a new instant bank transfer account, with two click targets. The row
     * calls onNewInstantBankTransferAccountClick with the item's provider. The indicative caption
     * calls onLearnMoreAboutPlaidClick.
     */
    inner class AddInstantBankTransferAccountPaymentMethodItemVH(
        binding: ListItemTitleIconBinding
    ) : ViewBindingViewHolder<PaymentMethodItem, ListItemTitleIconBinding>(binding) {

        private val textColorSecondary by lazy {
            ctx.resolvedColor(android.R.attr.textColorSecondary)
        }

        /**
         * The full bind is the only place the indicative caption and both click listeners are set.
         * The amount here carries no fee string.
         */
        override fun bind(item: PaymentMethodItem) = with(binding) {
            item as AddInstantBankTransferAccountPaymentMethodItem
            bindTitle(item)
            bindLeadingIcon()
            bindAmount(item)
            bindTrailingIcon()
            bindCaption(item)
            bindIndicativeCaption()

            root.onClickWithDebounce { onNewInstantBankTransferAccountClick(item.paymentProvider) }
        }

        /**
         * BANK_LABEL maps to bindCaption. AMOUNT and TITLE refresh their own views. The trailing
         * icon, indicative caption and listeners are left untouched.
         */
        override fun bind(item: PaymentMethodItem, payloads: List<Any>) {
            super.bind(item, payloads)
            if (payloads.isEmpty()) return
            item as AddInstantBankTransferAccountPaymentMethodItem

            payloads.filterIsInstance<List<*>>().flatten().forEach {
                when(it as AddInstantBankTransferAccountPaymentMethodItemPayload){
                    AddInstantBankTransferAccountPaymentMethodItemPayload.AMOUNT-> bindAmount(item)
                    AddInstantBankTransferAccountPaymentMethodItemPayload.TITLE-> bindTitle(item)
                    AddInstantBankTransferAccountPaymentMethodItemPayload.BANK_LABEL-> bindCaption(item)
                }
            }
        }

        private fun bindTitle(item: AddInstantBankTransferAccountPaymentMethodItem) {
            binding.title.text = item.title.asString(ctx)
        }

        private fun bindLeadingIcon() {
            binding.leadingIcon.setImageResource(DesignSystemR.drawable.ll_bank_background)
        }

        private fun bindAmount(item: AddInstantBankTransferAccountPaymentMethodItem) {
            binding.subtitle.text = ctx.buildAmountString(item.amount)
        }

        private fun bindTrailingIcon() = with(binding.trailingIcon) {
            isVisible = true
            setImageResource(DesignSystemR.drawable.vd_arrow_chevron_right)
        }

        /**
         * The builder starts empty, so the secondary-color span runs from 0 to the full length of
         * the bank label.
         */
        private fun bindCaption(item: AddInstantBankTransferAccountPaymentMethodItem) {
            binding.caption.apply {
                isVisible = true
                text = SpannableStringBuilder().apply {
                    val start = this.length
                    val colorSpan = ForegroundColorSpan(textColorSecondary)
                    append(item.bankLabel.asString(ctx))
                    setSpan(colorSpan, start, this.length, SPAN_INCLUSIVE_EXCLUSIVE)
                }.let { SpannedString(it) }
            }
        }

        /**
         * Gives the caption its own debounced listener, so a tap on it goes to
         * onLearnMoreAboutPlaidClick rather than the row's listener.
         */
        private fun bindIndicativeCaption() {
            binding.indicativeCaption.apply {
                isVisible = true
                setText(SelfExtensionR.string.self_extension_payment_methods_learn_more_about_plaid)
                onClickWithDebounce { onLearnMoreAboutPlaidClick() }
            }
        }
    }

    /**
     * Row that starts a bank transfer. Its click passes the item's whole bankTransferAccounts
     * list, which may hold any number of accounts, to onStartBankTransferClick.
     */
    inner class StartBankTransferPaymentMethodItemVH(
        binding: ListItemTitleIconBinding
    ) : ViewBindingViewHolder<PaymentMethodItem, ListItemTitleIconBinding>(binding) {

        override fun bind(item: PaymentMethodItem) = with(binding){
            item as StartBankTransferPaymentMethodItem
            bindTitle(item)
            bindLeadingIcon()
            bindAmount(item)
            bindTrailingIcon()
            bindCaption(item)

            root.onClickWithDebounce { onStartBankTransferClick(item.bankTransferAccounts) }
        }

        /**
         * NOTICE re-renders the caption from item.notice. The click listener still holds the
         * account list captured at the last full bind.
         */
        override fun bind(item: PaymentMethodItem, payloads: List<Any>) {
            super.bind(item, payloads)
            if (payloads.isEmpty()) return
            item as StartBankTransferPaymentMethodItem

            payloads.filterIsInstance<List<*>>().flatten().forEach {
                when(it as StartBankTransferPaymentMethodItemPayload){
                    StartBankTransferPaymentMethodItemPayload.AMOUNT-> bindAmount(item)
                    StartBankTransferPaymentMethodItemPayload.TITLE-> bindTitle(item)
                    StartBankTransferPaymentMethodItemPayload.NOTICE-> bindCaption(item)
                }
            }
        }

        private fun bindTitle(item: StartBankTransferPaymentMethodItem) {
            binding.title.text = item.title.asString(ctx)
        }

        private fun bindLeadingIcon() {
            binding.leadingIcon.setImageResource(DesignSystemR.drawable.ll_bank_background)
        }

        private fun bindAmount(item: StartBankTransferPaymentMethodItem) {
            binding.subtitle.text = ctx.buildAmountString(item.amount)
        }

        private fun bindTrailingIcon() = with(binding.trailingIcon) {
            isVisible = true
            setImageResource(DesignSystemR.drawable.vd_arrow_chevron_right)
        }

        private fun bindCaption(item: StartBankTransferPaymentMethodItem) {
            binding.caption.apply {
                isVisible = true
                text = item.notice.asString(ctx)
            }
        }
    }

    /**
     * Row showing the payment agreement sentence with two tappable links whose URLs come from the
     * item.
     */
    inner class AgreementPaymentMethodItemVH(
        binding: ListItemPaymentMethodAgreementBinding
    ) : ViewBindingViewHolder<PaymentMethodItem, ListItemPaymentMethodAgreementBinding>(binding) {

        private val textColorSecondary by lazy {
            ctx.resolvedColor(android.R.attr.textColorSecondary)
        }

        /**
         * LinkMovementMethod makes the TextView deliver taps to the link spans in its text;
         * without it the links would not react. The transparent highlight hides the tint a tapped
         * link would otherwise get. The text reads: terms label, space, guest agreement link,
         * space, separator, space, policy link, then the paid-amount label with no space added
         * before it.
         */
        override fun bind(item: PaymentMethodItem) {
            item as AgreementPaymentMethodItem
            binding.labelPaymentAgreement.movementMethod = LinkMovementMethod.getInstance()
            binding.labelPaymentAgreement.highlightColor = Color.TRANSPARENT
            binding.labelPaymentAgreement.text = SpannableStringBuilder().apply {
                append(ctx.getString(SelfExtensionR.string.self_extension_payment_methods_read_terms_label))
                append(" ")
                append(buildClickableString(SelfExtensionR.string.self_extension_payment_guest_agreement_label, item.guestAgreementUrl))
                append(" ")
                append(ctx.getString(SelfExtensionR.string.self_extension_payment_read_terms_separator_label))
                append(" ")
                append(buildClickableString(SelfExtensionR.string.self_extension_payment_policy_label, item.termsAndConditionsUrl))
                append(ctx.getString(SelfExtensionR.string.self_extension_payment_policy_paid_amount_label))
            }.let { SpannedString(it) }
        }

        /**
         * The builder is fresh, so colorStart and boldStart are both 0. The bold, click and color
         * spans all cover the whole label. The click span is built from url and the adapter's
         * onUrlClickListener. Appending the returned SpannedString into the agreement builder
         * copies these spans along with the text.
         */
        private fun buildClickableString(
            @StringRes stringId: Int,
            url: String
        ): SpannedString = with(SpannableStringBuilder()) {
            val clickSpan = CustomClickURLSpan(url, onUrlClickListener)
            val colorSpan = ForegroundColorSpan(textColorSecondary)
            val colorStart = this.length
            val boldStart = this.length
            val boldSpan = StyleSpan(Typeface.BOLD)
            append(ctx.getString(stringId))
            setSpan(boldSpan, boldStart, this.length, SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(clickSpan, boldStart, this.length, SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(colorSpan, colorStart, this.length, SPAN_INCLUSIVE_EXCLUSIVE)
            SpannedString(this)
        }
    }

    /**
     * Header above the saved methods with a fixed title. The item only passes the type check, and
     * no payload path is defined here.
     */
    inner class SavedItemsHeaderPaymentMethodItemVH(
        binding: ListItemHeaderLargeBinding
    ) : ViewBindingViewHolder<PaymentMethodItem, ListItemHeaderLargeBinding>(binding) {

        override fun bind(item: PaymentMethodItem) = with(binding) {
            item as SavedItemsHeaderPaymentMethodItem
            title.setText(SelfExtensionR.string.self_extension_payment_methods_saved_title)
        }
    }

    /**
     * Header whose title comes from the item. The TITLE payload reruns the full bind, which sets
     * nothing but the title.
     */
    inner class HeaderPaymentMethodItemVH(
        binding: ListItemHeaderMediumBinding
    ) : ViewBindingViewHolder<PaymentMethodItem, ListItemHeaderMediumBinding>(binding) {

        override fun bind(item: PaymentMethodItem) {
            item as HeaderPaymentMethodItem
            binding.title.text = item.title.asString(ctx)
        }

        override fun bind(item: PaymentMethodItem, payloads: List<Any>) {
            super.bind(item, payloads)
            if (payloads.isEmpty()) return
            item as HeaderPaymentMethodItem
            payloads.filterIsInstance<List<*>>().flatten().forEach {
                when (it as HeaderPaymentMethodItemPayload) {
                    HeaderPaymentMethodItemPayload.TITLE -> bind(item)
                }
            }
        }
    }

    /**
     * Loading row showing the item's description. The DESCRIPTION payload reruns the full bind,
     * which only sets that text.
     */
    inner class LoaderPaymentMethodItemVH(
        binding: ListItemPaymentMethodLoaderBinding
    ) : ViewBindingViewHolder<PaymentMethodItem, ListItemPaymentMethodLoaderBinding>(binding) {

        override fun bind(item: PaymentMethodItem) {
            item as LoaderPaymentMethodItem
            binding.progressBarDescription.text = item.description.asString(ctx)
        }

        override fun bind(item: PaymentMethodItem, payloads: List<Any>) {
            super.bind(item, payloads)
            if (payloads.isEmpty()) return
            item as LoaderPaymentMethodItem
            payloads.filterIsInstance<List<*>>().flatten().forEach {
                when (it as LoaderPaymentMethodItemPayload) {
                    LoaderPaymentMethodItemPayload.DESCRIPTION -> bind(item)
                }
            }
        }
    }
}
