/*
 * Declares the Dagger component tree that Hilt uses to supply dependencies to this app's
 * activities, fragments, views, view models, services, workers and one broadcast receiver.
 * SingletonC is the root. Each builder module names one subcomponent as a child of whichever
 * component installs it, which gives the chain SingletonC, ActivityRetainedC, ActivityC,
 * FragmentC, ViewWithFragmentC, with ServiceC under SingletonC, ViewModelC under ActivityRetainedC
 * and ViewC under ActivityC. A child sees every binding of its ancestors but none from its
 * siblings or descendants. Each Android class is injected through the `_GeneratedInjector`
 * interface that its component implements.
 */
package com.soldevik.guestapp;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.soldevik.amenities.parking.ParkingInformationFragment_GeneratedInjector;
import com.soldevik.amenities.parking.details.arch.viewmodel.ParkingDetailsViewModel_HiltModules;
import com.soldevik.amenities.parking.spotlist.arch.viewmodel.ParkingSpotListViewModel_HiltModules;
import com.soldevik.amenities.parking.thirdparty.arch.viewmodel.ThirdPartyParkingDetailsViewModel_HiltModules;
import com.soldevik.amenities.parking.thirdparty.ui.ThirdPartyParkingDetailFragment_GeneratedInjector;
import com.soldevik.filepicker.arch.viewmodel.FilePickerViewModel_HiltModules;
import com.soldevik.filepicker.ui.FilePickerDialog_GeneratedInjector;
import com.soldevik.guestapp.core.notifications.FirebaseNotificationService;
import com.soldevik.guestapp.core.notifications.ui.NotificationsPermissionFragment_GeneratedInjector;
import com.soldevik.guestapp.core.platform.cache.backfill.CacheBackfillInstaller;
import com.soldevik.guestapp.di.ApplicationModule;
import com.soldevik.guestapp.di.amenities.AmenitiesModule;
import com.soldevik.guestapp.di.amenities.ParkingInformationModule;
import com.soldevik.guestapp.di.analytics.AnalyticsModule;
import com.soldevik.guestapp.di.appversion.AppVersionModule;
import com.soldevik.guestapp.di.attachments.AttachmentsModule;
import com.soldevik.guestapp.di.authentication.AuthenticationModule;
import com.soldevik.guestapp.di.aws.AWSGatewayModule;
import com.soldevik.guestapp.di.aws.AWSModule;
import com.soldevik.guestapp.di.buildconfigprovider.BuildConfigProviderModule;
import com.soldevik.guestapp.di.cache.AndroidCacheModule;
import com.soldevik.guestapp.di.city.CityModule;
import com.soldevik.guestapp.di.clock.ClockModule;
import com.soldevik.guestapp.di.compression.CompressionModule;
import com.soldevik.guestapp.di.connectivity.ConnectivityModule;
import com.soldevik.guestapp.di.contract.ContractModule;
import com.soldevik.guestapp.di.cxagent.CXAgentModule;
import com.soldevik.guestapp.di.database.DBModule;
import com.soldevik.guestapp.di.dateformatter.DateFormatterModule;
import com.soldevik.guestapp.di.decimalprovider.DecimalProviderModule;
import com.soldevik.guestapp.di.deeplinks.DeepLinksModule;
import com.soldevik.guestapp.di.densityurl.DynamicUrlCreatorModule;
import com.soldevik.guestapp.di.deviceinfo.DeviceInfoModule;
import com.soldevik.guestapp.di.dimensionprovider.DimensionsProviderModule;
import com.soldevik.guestapp.di.distanceapi.DistanceApiModule;
import com.soldevik.guestapp.di.downloader.DownloaderModule;
import com.soldevik.guestapp.di.emailverification.EmailVerificationModule;
import com.soldevik.guestapp.di.filepicker.FilePickerModule;
import com.soldevik.guestapp.di.filesizeformatter.FilesizeFormatModule;
import com.soldevik.guestapp.di.filesystem.FileSystemModule;
import com.soldevik.guestapp.di.forceupdate.ForceUpdateModule;
import com.soldevik.guestapp.di.formatter.DayFormatterModule;
import com.soldevik.guestapp.di.geofencing.GeofencingModule;
import com.soldevik.guestapp.di.home.AndroidPermissionModule;
import com.soldevik.guestapp.di.home.HomeModule;
import com.soldevik.guestapp.di.html.HtmlModule;
import com.soldevik.guestapp.di.imageload.ImageLoaderModule;
import com.soldevik.guestapp.di.inappreview.InAppReviewModule;
import com.soldevik.guestapp.di.inbox.FeedbackModule;
import com.soldevik.guestapp.di.inbox.InboxListModule;
import com.soldevik.guestapp.di.inbox.InboxModule;
import com.soldevik.guestapp.di.inbox.InboxNotificationsModule;
import com.soldevik.guestapp.di.inbox.MoveInFeedbackModule;
import com.soldevik.guestapp.di.inbox.NPSModule;
import com.soldevik.guestapp.di.inbox.OverallFeedbackModule;
import com.soldevik.guestapp.di.inbox.RatingModule;
import com.soldevik.guestapp.di.interactor.InteractorModule;
import com.soldevik.guestapp.di.listformatter.ListFormatterModule;
import com.soldevik.guestapp.di.locale.LocaleModule;
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule;
import com.soldevik.guestapp.di.localizeddatetimeformatter.LocalizedDateTimeFormatterModule;
import com.soldevik.guestapp.di.logger.LoggerModule;
import com.soldevik.guestapp.di.login.GoogleModule;
import com.soldevik.guestapp.di.login.LoginEmailVerificationModule;
import com.soldevik.guestapp.di.login.LoginModule;
import com.soldevik.guestapp.di.mapsapi.MapsApiModule;
import com.soldevik.guestapp.di.more.MoreModule;
import com.soldevik.guestapp.di.movein.MoveInModule;
import com.soldevik.guestapp.di.moveout.MoveOutModule;
import com.soldevik.guestapp.di.myplace.MyPlaceModule;
import com.soldevik.guestapp.di.myplace.PropertyInfoModule;
import com.soldevik.guestapp.di.navigation.NavigationModule;
import com.soldevik.guestapp.di.network.BaseUrlProviderModule;
import com.soldevik.guestapp.di.network.NetworkModule;
import com.soldevik.guestapp.di.notifications.NotificationCreatorsModule;
import com.soldevik.guestapp.di.notifications.NotificationPermissionModule;
import com.soldevik.guestapp.di.notifications.NotificationTokenModule;
import com.soldevik.guestapp.di.numberformatter.NumberFormatterModule;
import com.soldevik.guestapp.di.paymentproviders.BankTransferModule;
import com.soldevik.guestapp.di.paymentproviders.GooglePayModule;
import com.soldevik.guestapp.di.paymentproviders.PaymentModule;
import com.soldevik.guestapp.di.paymentproviders.PlaidGatewayModule;
import com.soldevik.guestapp.di.paymentproviders.PlaidModule;
import com.soldevik.guestapp.di.paymentproviders.StripeGatewayModule;
import com.soldevik.guestapp.di.paymentproviders.StripeModule;
import com.soldevik.guestapp.di.paymenttimeline.PaymentTimelineModule;
import com.soldevik.guestapp.di.priceformatter.PriceFormatterModule;
import com.soldevik.guestapp.di.promotion.PromotionModule;
import com.soldevik.guestapp.di.prompts.PromptsModule;
import com.soldevik.guestapp.di.pushnotification.PushNotificationModule;
import com.soldevik.guestapp.di.remoteconfiguration.RemoteConfigurationModule;
import com.soldevik.guestapp.di.reservations.ReservationsModule;
import com.soldevik.guestapp.di.router.RouterModule;
import com.soldevik.guestapp.di.selfextension.SelfExtensionExtensibilityModule;
import com.soldevik.guestapp.di.selfextension.SelfExtensionFeeTaxesInsuranceModule;
import com.soldevik.guestapp.di.selfextension.SelfExtensionModule;
import com.soldevik.guestapp.di.selfextension.SelfExtensionPaymentMethodsModule;
import com.soldevik.guestapp.di.selfextension.SelfExtensionPriceBreakdownModule;
import com.soldevik.guestapp.di.sticky.StickyModule;
import com.soldevik.guestapp.di.support.CleaningModule;
import com.soldevik.guestapp.di.support.SupportModule;
import com.soldevik.guestapp.di.synchronization.SynchronizationModule;
import com.soldevik.guestapp.di.task.TaskModule;
import com.soldevik.guestapp.di.textresource.TextResourceModule;
import com.soldevik.guestapp.di.timeformatter.TimeFormatterModule;
import com.soldevik.guestapp.di.timelineformatter.TimelineDateFormatModule;
import com.soldevik.guestapp.di.timezone.TimezoneModule;
import com.soldevik.guestapp.di.uber.UberModule;
import com.soldevik.guestapp.di.urlcreator.UrlCreatorModule;
import com.soldevik.guestapp.di.user.UserModule;
import com.soldevik.guestapp.di.uuid.UUIDModule;
import com.soldevik.guestapp.di.validations.ValidatorsModule;
import com.soldevik.guestapp.di.videos.VideoModule;
import com.soldevik.guestapp.di.zendesk.ZendeskModule;
import com.soldevik.guestapp.features.amenities.detail.arch.viewmodel.AmenityDetailViewModel_HiltModules;
import com.soldevik.guestapp.features.amenities.detail.router.arch.viewmodel.AmenityDetailRouterViewModel_HiltModules;
import com.soldevik.guestapp.features.amenities.detail.router.ui.AmenityDetailRouterFragment_GeneratedInjector;
import com.soldevik.guestapp.features.amenities.detail.ui.AmenityDetailFragment_GeneratedInjector;
import com.soldevik.guestapp.features.amenities.list.arch.viewmodel.AmenitiesListViewModel_HiltModules;
import com.soldevik.guestapp.features.amenities.list.ui.AmenitiesListFragment_GeneratedInjector;
import com.soldevik.guestapp.features.amenities.telephone.TelephoneAmenityFragment_GeneratedInjector;
import com.soldevik.guestapp.features.amenities.telephone.arch.viewmodel.TelephoneAmenityViewModel_HiltModules;
import com.soldevik.guestapp.features.amenities.wifi.WifiAmenityFragment_GeneratedInjector;
import com.soldevik.guestapp.features.amenities.wifi.arch.viewmodel.WifiAmenityViewModel_HiltModules;
import com.soldevik.guestapp.features.attachments.preview.photos.PreviewPhotosActivity_GeneratedInjector;
import com.soldevik.guestapp.features.attachments.preview.video.VideoActivity_GeneratedInjector;
import com.soldevik.guestapp.features.attachments.preview.video.VideoDownloadService_GeneratedInjector;
import com.soldevik.guestapp.features.home.GeofenceBroadcastReceiver_GeneratedInjector;
import com.soldevik.guestapp.features.home.HomeActivity_GeneratedInjector;
import com.soldevik.guestapp.features.home.arch.viewmodel.HomeViewModel_HiltModules;
import com.soldevik.guestapp.features.home.arch.worker.WelcomeNotificationWorker_HiltModule;
import com.soldevik.guestapp.features.home.inbox.arch.worker.InboxItemsFetchWorker_HiltModule;
import com.soldevik.guestapp.features.home.inbox.items.InboxItemDetailsFragment_GeneratedInjector;
import com.soldevik.guestapp.features.home.inbox.items.action.CheckInInstructionsFragment_GeneratedInjector;
import com.soldevik.guestapp.features.home.inbox.items.action.NeedsCheckInFragment_GeneratedInjector;
import com.soldevik.guestapp.features.home.inbox.items.action.chargefailure.CleaningChargeFailedFragment_GeneratedInjector;
import com.soldevik.guestapp.features.home.inbox.items.action.cleaningpromotion.CleaningPromotionFragment_GeneratedInjector;
import com.soldevik.guestapp.features.home.inbox.items.action.selfextensionfailure.SelfExtensionFailureFragment_GeneratedInjector;
import com.soldevik.guestapp.features.home.inbox.items.action.selfextensionfailure.arch.viewmodel.SelfExtensionFailureViewModel_HiltModules;
import com.soldevik.guestapp.features.home.inbox.items.action.stayextension.StayExtensionFragment_GeneratedInjector;
import com.soldevik.guestapp.features.home.inbox.items.action.stayextension.arch.viewmodel.StayExtensionViewModel_HiltModules;
import com.soldevik.guestapp.features.home.inbox.items.feedback.FeedbackFragment_GeneratedInjector;
import com.soldevik.guestapp.features.home.inbox.items.feedback.arch.viewmodel.FeedbackViewModel_HiltModules;
import com.soldevik.guestapp.features.home.inbox.items.notifications.arch.worker.StoreInboxItemNotificationWorker_HiltModule;
import com.soldevik.guestapp.features.home.inbox.items.nps.NPSFragment_GeneratedInjector;
import com.soldevik.guestapp.features.home.inbox.items.nps.arch.viewmodel.NPSViewModel_HiltModules;
import com.soldevik.guestapp.features.home.inbox.items.rating.RatingFragment_GeneratedInjector;
import com.soldevik.guestapp.features.home.inbox.items.rating.arch.viewmodel.RatingViewModel_HiltModules;
import com.soldevik.guestapp.features.home.inbox.items.simple.SimpleInboxItemFragment_GeneratedInjector;
import com.soldevik.guestapp.features.home.inbox.list.InboxFragment_GeneratedInjector;
import com.soldevik.guestapp.features.home.inbox.list.arch.viewmodel.InboxViewModel_HiltModules;
import com.soldevik.guestapp.features.home.inbox.list.arch.worker.SubmitInboxItemReadWorker_HiltModule;
import com.soldevik.guestapp.features.home.inbox.router.arch.viewmodel.InboxItemRouterViewModel_HiltModules;
import com.soldevik.guestapp.features.home.inbox.router.ui.InboxItemRouterFragment_GeneratedInjector;
import com.soldevik.guestapp.features.home.more.arch.viewmodel.MoreViewModel_HiltModules;
import com.soldevik.guestapp.features.home.more.devtools.DevToolsFragment_GeneratedInjector;
import com.soldevik.guestapp.features.home.more.devtools.arch.viewmodel.DevToolsViewModel_HiltModules;
import com.soldevik.guestapp.features.home.more.ui.MoreFragment_GeneratedInjector;
import com.soldevik.guestapp.features.home.navigation.HomeRouterFragment_GeneratedInjector;
import com.soldevik.guestapp.features.home.navigation.arch.viewmodel.HomeRouterViewModel_HiltModules;
import com.soldevik.guestapp.features.home.support.arch.worker.CleaningConfigurationFetchWorker_HiltModule;
import com.soldevik.guestapp.features.home.support.arch.worker.ScheduleSupportChatNotificationWorker_HiltModule;
import com.soldevik.guestapp.features.movein.datetimeslotpicker.MoveInDateTimeSlotPickerFragment_GeneratedInjector;
import com.soldevik.guestapp.features.movein.datetimeslotpicker.arch.viewmodel.DateTimeSlotPickerViewModel_HiltModules;
import com.soldevik.guestapp.features.movein.details.MoveInDetailsFragment_GeneratedInjector;
import com.soldevik.guestapp.features.movein.details.arch.viewmodel.MoveInDetailsViewModel_HiltModules;
import com.soldevik.guestapp.features.movein.help.MoveInHelpFragment_GeneratedInjector;
import com.soldevik.guestapp.features.movein.help.arch.viewmodel.MoveInHelpViewModel_HiltModules;
import com.soldevik.guestapp.features.myplace.propertyinfo.details.arch.viewmodel.PropertyDetailsViewModel_HiltModules;
import com.soldevik.guestapp.features.myplace.propertyinfo.details.ui.PropertyDetailFragment_GeneratedInjector;
import com.soldevik.guestapp.features.myplace.propertyphotos.gallery.arch.viewmodel.PropertyPhotosViewModel_HiltModules;
import com.soldevik.guestapp.features.myplace.propertyphotos.gallery.ui.PropertyPhotosFragment_GeneratedInjector;
import com.soldevik.guestapp.features.myplace.propertyphotos.preview.arch.viewmodel.PropertyPhotosPreviewViewModel_HiltModules;
import com.soldevik.guestapp.features.myplace.propertyphotos.preview.ui.PropertyPhotosPreviewFragment_GeneratedInjector;
import com.soldevik.guestapp.features.reservations.list.ReservationsActivity_GeneratedInjector;
import com.soldevik.guestapp.features.router.BitlyRouterActivity_GeneratedInjector;
import com.soldevik.guestapp.features.router.RouterActivity_GeneratedInjector;
import com.soldevik.guestapp.features.router.arch.viewmodel.RouterViewModel_HiltModules;
import com.soldevik.guestapp.features.selfextension.calendar.SelfExtensionCalendarFragment_GeneratedInjector;
import com.soldevik.guestapp.features.selfextension.calendar.arch.viewmodel.SelfExtensionCalendarViewModel_HiltModules;
import com.soldevik.guestapp.features.selfextension.communicator.arch.viewmodel.SelfExtensionCommunicatorViewModel_HiltModules;
import com.soldevik.guestapp.features.selfextension.main.MainSelfExtensionFragment_GeneratedInjector;
import com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.viewmodel.PriceBreakdownViewModel_HiltModules;
import com.soldevik.guestapp.features.selfextension.main.prompt.arch.viewmodel.MainSelfExtensionPromptViewModel_HiltModules;
import com.soldevik.guestapp.features.selfextension.paymentmethods.SelfExtensionPaymentMethodsFragment_GeneratedInjector;
import com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel.SelfExtensionPaymentMethodsViewModel_HiltModules;
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.BankTransferFragment_GeneratedInjector;
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.details.arch.viewmodel.BankTransferDetailsViewModel_HiltModules;
import com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer.landing.arch.viewmodel.BankTransferLandingViewModel_HiltModules;
import com.soldevik.guestapp.features.selfextension.paymenttimeline.PaymentTimelineDetailFragment_GeneratedInjector;
import com.soldevik.guestapp.features.selfextension.paymenttimeline.arch.viewmodel.PaymentTimelineDetailViewModel_HiltModules;
import com.soldevik.guestapp.features.selfextension.success.arch.viewmodel.SuccessfulPaymentViewModel_HiltModules;
import com.soldevik.guestapp.features.selfextension.success.ui.SuccessfulPaymentFragment_GeneratedInjector;
import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.FeeTaxInsuranceTooltipFragment_GeneratedInjector;
import com.soldevik.guestapp.features.selfextension.tooltips.feetaxinsurance.arch.viewmodel.FeeTaxInsuranceTooltipViewModel_HiltModules;
import com.soldevik.guestapp.features.selfextension.tooltips.learnmoreaboutplaid.LearnMoreAboutPlaidTooltipFragment_GeneratedInjector;
import com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.PaymentPlanTooltipFragment_GeneratedInjector;
import com.soldevik.guestapp.features.selfextension.tooltips.paymentplan.arch.viewmodel.PaymentPlanTooltipViewModel_HiltModules;
import com.soldevik.guestapp.features.selfextension.tooltips.utilities.UtilitiesTooltipFragment_GeneratedInjector;
import com.soldevik.guestapp.features.selfextension.tooltips.utilities.arch.viewmodel.UtilitiesTooltipViewModel_HiltModules;
import com.soldevik.guestapp.features.synchronization.LocaleDataSyncWorker_HiltModule;
import com.soldevik.guestapp.features.synchronization.SetUpServicesWorker_HiltModule;
import com.soldevik.guestapp.features.update.arch.viewmodel.ForceUpdateViewModel_HiltModules;
import com.soldevik.guestapp.features.update.ui.ForceUpdateActivity_GeneratedInjector;
import com.soldevik.inbox.base.arch.viewmodel.InboxItemDetailsViewModel_HiltModules;
import com.soldevik.inbox.movein.feedback.arch.worker.MoveInFeedbackSubmitWorker_HiltModule;
import com.soldevik.inbox.movein.feedback.comment.arch.viewmodel.FeedbackCommentViewModel_HiltModules;
import com.soldevik.inbox.movein.feedback.comment.ui.FeedbackCommentFragment_GeneratedInjector;
import com.soldevik.inbox.movein.feedback.prompt.arch.viewmodel.MoveInFeedbackPromptViewModel_HiltModules;
import com.soldevik.inbox.movein.feedback.prompt.ui.MoveInFeedbackPromptFragment_GeneratedInjector;
import com.soldevik.inbox.movein.feedback.rating.arch.viewmodel.MoveInFeedbackViewModel_HiltModules;
import com.soldevik.inbox.movein.feedback.submitted.arch.viewmodel.FeedbackSubmittedViewModel_HiltModules;
import com.soldevik.inbox.movein.feedback.submitted.ui.FeedbackSubmittedFragment_GeneratedInjector;
import com.soldevik.inbox.overallfeedback.categories.arch.viewmodel.CategoriesRatingViewModel_HiltModules;
import com.soldevik.inbox.overallfeedback.categories.ui.CategoriesRatingFragment_GeneratedInjector;
import com.soldevik.inbox.overallfeedback.landing.arch.viewmodel.LandingViewModel_HiltModules;
import com.soldevik.inbox.overallfeedback.landing.ui.LandingFragment_GeneratedInjector;
import com.soldevik.inbox.overallfeedback.prompt.arch.viewmodel.OverallFeedbackBottomSheetViewModel_HiltModules;
import com.soldevik.inbox.overallfeedback.prompt.ui.OverallFeedbackBottomSheetFragment_GeneratedInjector;
import com.soldevik.inbox.overallfeedback.success.arch.viewmodel.SuccessfulOverallFeedbackViewModel_HiltModules;
import com.soldevik.inbox.overallfeedback.success.ui.SuccessfulOverallFeedbackFragment_GeneratedInjector;
import com.soldevik.inbox.securitydeposit.arch.viewmodel.SecurityDepositInstructionsViewModel_HiltModules;
import com.soldevik.inbox.securitydeposit.ui.SecurityDepositInstructionsFragment_GeneratedInjector;
import com.soldevik.inbox.thingstoknow.arch.viewmodel.ThingsToKnowViewModel_HiltModules;
import com.soldevik.inbox.thingstoknow.ui.ThingsToKnowFragment_GeneratedInjector;
import com.soldevik.inbox.welcome.arch.viewmodel.WelcomeInfoViewModel_HiltModules;
import com.soldevik.inbox.welcome.ui.WelcomeInfoFragment_GeneratedInjector;
import com.soldevik.login.LoginActivity_GeneratedInjector;
import com.soldevik.login.errors.generic.ui.ErrorSlateComponentFragment_GeneratedInjector;
import com.soldevik.login.errors.internetconnection.ui.InternetConnectionErrorFragment_GeneratedInjector;
import com.soldevik.login.loginmethods.arch.viewmodel.LoginMethodsViewModel_HiltModules;
import com.soldevik.login.loginmethods.ui.LoginMethodsFragment_GeneratedInjector;
import com.soldevik.login.magiclinksuccess.arch.viewmodel.MagicLinkResultViewModel_HiltModules;
import com.soldevik.login.magiclinksuccess.ui.MagicLinkResultFragment_GeneratedInjector;
import com.soldevik.login.walkthrough.arch.viewmodel.WalkthroughViewModel_HiltModules;
import com.soldevik.login.walkthrough.ui.WalkthroughFragment_GeneratedInjector;
import com.soldevik.login.warmupreservation.arch.viewmodel.WarmupReservationViewModel_HiltModules;
import com.soldevik.login.warmupreservation.ui.WarmUpReservationFragment_GeneratedInjector;
import com.soldevik.login.welcome.arch.viewmodel.WelcomeViewModel_HiltModules;
import com.soldevik.login.welcome.ui.WelcomeFragment_GeneratedInjector;
import com.soldevik.movein.communicator.arch.viewmodel.MoveInCommunicatorViewModel_HiltModules;
import com.soldevik.myplace.address.arch.viewmodel.AddressViewModel_HiltModules;
import com.soldevik.myplace.address.ui.AddressBottomSheetFragment_GeneratedInjector;
import com.soldevik.myplace.arch.viewmodel.MyPlaceViewModel_HiltModules;
import com.soldevik.myplace.stayguide.arch.viewmodel.StayGuideViewModel_HiltModules;
import com.soldevik.myplace.stayguide.ui.StayGuideFragment_GeneratedInjector;
import com.soldevik.myplace.ui.MyPlaceFragment_GeneratedInjector;
import com.soldevik.payments.arch.viewmodel.AddCardViewModel_HiltModules;
import com.soldevik.payments.methods.arch.viewmodel.PaymentMethodsViewModel_HiltModules;
import com.soldevik.payments.providers.iyzico.arch.viewmodel.IyzicoProviderViewModel_HiltModules;
import com.soldevik.payments.providers.iyzico.ui.IyzicoPaymentFragment_GeneratedInjector;
import com.soldevik.payments.providers.plaid.ui.PlaidAddMethodFragment_GeneratedInjector;
import com.soldevik.payments.providers.plaid.ui.PlaidPaymentFragment_GeneratedInjector;
import com.soldevik.payments.providers.stripe.ui.StripePaymentFragment_GeneratedInjector;
import com.soldevik.payments.ui.AddCardFragment_GeneratedInjector;
import com.soldevik.paymenttimeline.PaymentTimelineFragment_GeneratedInjector;
import com.soldevik.paymenttimeline.arch.viewmodel.PaymentTimelineViewModel_HiltModules;
import com.soldevik.paymenttimeline.invoices.arch.viewmodel.InvoicesViewModel_HiltModules;
import com.soldevik.paymenttimeline.invoices.ui.InvoicesBottomSheetFragment_GeneratedInjector;
import com.soldevik.paymenttimeline.paymentform.arch.viewmodel.PaymentFormViewModel_HiltModules;
import com.soldevik.paymenttimeline.paymentform.ui.PaymentFormFragment_GeneratedInjector;
import com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel.TransactionDetailsViewModel_HiltModules;
import com.soldevik.paymenttimeline.transactiondetails.ui.TransactionDetailsBottomSheetFragment_GeneratedInjector;
import com.soldevik.promotion.force.ForcePromotionDialogFragment_GeneratedInjector;
import com.soldevik.promotion.force.arch.viewmodel.ForcePromotionViewModel_HiltModules;
import com.soldevik.propertydetails.packageinformation.arch.viewmodel.PackageInformationViewModel_HiltModules;
import com.soldevik.propertydetails.packageinformation.ui.PackageInformationFragment_GeneratedInjector;
import com.soldevik.reservation.list.arch.viewmodel.ReservationsViewModel_HiltModules;
import com.soldevik.splash.SplashActivity_GeneratedInjector;
import com.soldevik.splash.arch.viewmodel.SplashViewModel_HiltModules;
import com.soldevik.support.cases.arch.worker.FetchSupportCasesWorker_HiltModule;
import com.soldevik.support.chat.arch.viewmodel.SupportChatViewModel_HiltModules;
import com.soldevik.support.chat.ui.SupportChatFragment_GeneratedInjector;
import com.soldevik.support.chatlist.arch.viewmodel.SupportChatListViewModel_HiltModules;
import com.soldevik.support.chatlist.ui.SupportChatListFragment_GeneratedInjector;
import com.soldevik.support.cleaning.list.arch.viewmodel.CleaningListViewModel_HiltModules;
import com.soldevik.support.cleaning.list.arch.worker.ChargeRequestWithTaskSyncWorker_HiltModule;
import com.soldevik.support.cleaning.list.ui.CleaningListFragment_GeneratedInjector;
import com.soldevik.support.cleaning.rules.arch.viewmodel.CleaningRulesViewModel_HiltModules;
import com.soldevik.support.cleaning.rules.ui.CleaningRulesFragment_GeneratedInjector;
import com.soldevik.support.cleaning.schedulecleaning.ScheduleCleaningFragment_GeneratedInjector;
import com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel.ConfirmCleaningViewModel_HiltModules;
import com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel.ScheduleCleaningFormViewModel_HiltModules;
import com.soldevik.support.cleaning.schedulecleaning.prices.arch.viewmodel.CleaningPricesViewModel_HiltModules;
import com.soldevik.support.cleaning.schedulecleaning.services.arch.viewmodel.CleaningServicesViewModel_HiltModules;
import com.soldevik.support.cleaning.schedulecleaning.sessionlist.arch.viewmodel.SessionListViewModel_HiltModules;
import com.soldevik.support.landing.arch.viewmodel.SupportViewModel_HiltModules;
import com.soldevik.support.landing.ui.SupportFragment_GeneratedInjector;
import com.soldevik.support.messageactions.chat.arch.viewmodel.ChatMessageActionsViewModel_HiltModules;
import com.soldevik.support.messageactions.chat.ui.ChatMessageActionFragment_GeneratedInjector;
import com.soldevik.support.messageactions.session.arch.viewmodel.SessionMessageActionsViewModel_HiltModules;
import com.soldevik.support.messageactions.session.ui.SessionMessageActionFragment_GeneratedInjector;
import com.soldevik.support.session.arch.viewmodel.SupportSessionViewModel_HiltModules;
import com.soldevik.support.session.ui.SupportSessionFragment_GeneratedInjector;
import com.soldevik.support.task.cancel.arch.viewmodel.CancelTaskViewModel_HiltModules;
import com.soldevik.support.task.cancel.ui.CancelTaskFragment_GeneratedInjector;
import com.soldevik.support.task.manage.arch.viewmodel.ManageTaskViewModel_HiltModules;
import com.soldevik.support.task.manage.ui.ManageTaskFragment_GeneratedInjector;
import com.soldevik.support.task.reschedule.arch.viewmodel.RescheduleTaskViewModel_HiltModules;
import com.soldevik.support.task.reschedule.ui.RescheduleTaskFragment_GeneratedInjector;
import com.soldevik.support.task.sheet.arch.viewmodel.TaskSheetViewModel_HiltModules;
import com.soldevik.support.task.sheet.ui.TaskSheetFragment_GeneratedInjector;
import com.soldevik.support.task.tasklist.arch.viewmodel.TaskListViewModel_HiltModules;
import com.soldevik.support.task.tasklist.ui.TaskListFragment_GeneratedInjector;
import com.soldevik.user.arch.worker.UserFetchWorker_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * The holder keeps no state and every member is a static nested type, so the outer class works
 * only as a namespace. Other code reaches the graphs as App_HiltComponents.SingletonC,
 * App_HiltComponents.ActivityC and so on. Renaming or moving a nested type changes every reference
 * that uses that qualified name. The paired builder modules and subcomponents must also stay
 * together, because each module points at its subcomponent by class literal.
 */
public final class App_HiltComponents {
  /**
   * The constructor is private and empty, so the holder can never be instantiated, even from
   * within the package. Only its nested modules and components are used, and Dagger reads them
   * through their annotations, not through an instance of this class.
   */
  private App_HiltComponents() {
  }

  /**
   * Installing this module makes ActivityRetainedC a child of that component, and Dagger then
   * supplies a binding for ActivityRetainedC.Builder there. Only SingletonC lists it, so every
   * retained graph is built directly below the singleton graph and can read all of its bindings.
   * If it were installed elsewhere, the retained graph's parent would change, and bindings it now
   * takes from the root could go unresolved, which Dagger reports when it builds the graph.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Maps ActivityC.Builder onto ActivityComponentBuilder. That generic type is what
     * ActivityRetainedC exposes through
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint, and code that creates an
     * activity graph asks for it by that name. This bind and the entry point on ActivityRetainedC
     * work only as a pair. Removing either one leaves the activity manager with no way to obtain a
     * builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Makes ViewModelC a child of ActivityRetainedC, the only component that installs this module.
   * View models therefore sit beside activities rather than below them. They can use
   * retained-scoped and singleton bindings, but nothing from ActivityC or FragmentC:
   * InAppReviewModule, the Plaid and Stripe modules, and the activity-level wrapper modules are
   * all out of their reach. A view model that requests one of those types fails when Dagger builds
   * the graph.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Publishes ViewModelC.Builder as ViewModelComponentBuilder, the type that the view-model
     * factory path requests when it needs a ViewModelC to create a view model. Since the builder
     * comes from ActivityRetainedC, each ViewModelC built from it draws on that retained graph's
     * bindings. It does not draw on any particular activity's graph.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Makes ViewC a child of ActivityC, the only component that installs this module. Views injected
   * through ViewC therefore see activity, retained and singleton bindings, including
   * InAppReviewModule. They see nothing that FragmentC adds, such as the Plaid and Stripe modules,
   * which are only reachable through ViewWithFragmentC.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Binds ViewC.Builder to ViewComponentBuilder, the generic type that ActivityC returns through
     * ViewComponentManager.ViewComponentBuilderEntryPoint. The entry point on ActivityC and this
     * bind together are the only route shown by which a plain view obtains its graph.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Makes FragmentC a child of ActivityC, the only component that installs this module. Each
   * fragment graph therefore reads from its hosting activity's graph, which reads from the
   * retained graph, which reads from the singleton graph. A binding added at any of those three
   * levels becomes visible to every fragment without any change to FragmentC.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Binds FragmentC.Builder to FragmentComponentBuilder, the generic type that ActivityC hands
     * out through FragmentComponentManager.FragmentComponentBuilderEntryPoint. Fragment injection
     * fetches that entry point from the activity's component, so a fragment can only get its graph
     * once its host activity's graph already exists.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Makes ViewWithFragmentC a child of FragmentC, the only component that installs this module.
   * Views tied to a fragment therefore see that fragment's bindings, including the Plaid and
   * Stripe modules, on top of every ancestor's. Plain views under ViewC do not see those bindings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binds ViewWithFragmentC.Builder to ViewWithFragmentComponentBuilder, the type FragmentC
     * exposes through ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint. This is the
     * deepest builder binding in the tree, and no module here names a subcomponent below
     * ViewWithFragmentC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Makes ServiceC a child of SingletonC. Services skip the retained and activity levels entirely,
   * so they can use singleton bindings and whatever ServiceC adds, which here is nothing. A
   * service asking for an activity-level or fragment-level type fails when Dagger builds the
   * graph.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Binds ServiceC.Builder to ServiceComponentBuilder, the type that SingletonC exposes through
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint. A service obtains its graph by
     * casting the root component to that entry point and calling the builder. That works only
     * while SingletonC keeps the interface in its implements list.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Component(
      modules = {
          AWSGatewayModule.class,
          AWSModule.class,
          AmenitiesModule.class,
          AnalyticsModule.class,
          AndroidCacheModule.class,
          AndroidPermissionModule.class,
          AppVersionModule.class,
          App_HiltComponents.ActivityRetainedCBuilderModule.class,
          App_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          ApplicationModule.class,
          AttachmentsModule.class,
          AuthenticationModule.class,
          BankTransferModule.class,
          BaseUrlProviderModule.class,
          BuildConfigProviderModule.class,
          CXAgentModule.class,
          ChargeRequestWithTaskSyncWorker_HiltModule.class,
          CityModule.class,
          CleaningConfigurationFetchWorker_HiltModule.class,
          CleaningModule.class,
          ClockModule.class,
          CompressionModule.class,
          ConnectivityModule.class,
          ContractModule.class,
          DBModule.class,
          DateFormatterModule.class,
          DayFormatterModule.class,
          DecimalProviderModule.class,
          DeepLinksModule.class,
          DeviceInfoModule.class,
          DimensionsProviderModule.class,
          DistanceApiModule.class,
          DownloaderModule.class,
          DynamicUrlCreatorModule.class,
          EmailVerificationModule.class,
          FeedbackModule.class,
          FetchSupportCasesWorker_HiltModule.class,
          FilePickerModule.class,
          FileSystemModule.class,
          FilesizeFormatModule.class,
          ForceUpdateModule.class,
          GeofencingModule.class,
          GoogleModule.class,
          GooglePayModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          HomeModule.class,
          HtmlModule.class,
          ImageLoaderModule.class,
          InboxItemsFetchWorker_HiltModule.class,
          InboxListModule.class,
          InboxModule.class,
          InboxNotificationsModule.class,
          InteractorModule.class,
          ListFormatterModule.class,
          LocaleDataSyncWorker_HiltModule.class,
          LocaleModule.class,
          LocaleProviderModule.class,
          LocalizedDateTimeFormatterModule.class,
          LoggerModule.class,
          LoginEmailVerificationModule.class,
          LoginModule.class,
          MapsApiModule.class,
          MoreModule.class,
          MoveInFeedbackModule.class,
          MoveInFeedbackSubmitWorker_HiltModule.class,
          MoveInModule.class,
          MoveOutModule.class,
          MyPlaceModule.class,
          NPSModule.class,
          NavigationModule.class,
          NetworkModule.class,
          NotificationCreatorsModule.class,
          NotificationPermissionModule.class,
          NotificationTokenModule.class,
          NumberFormatterModule.class,
          OverallFeedbackModule.class,
          ParkingInformationModule.class,
          PaymentModule.class,
          PaymentTimelineModule.class,
          PriceFormatterModule.class,
          PromotionModule.class,
          PromptsModule.class,
          PropertyInfoModule.class,
          PushNotificationModule.class,
          RatingModule.class,
          RemoteConfigurationModule.class,
          ReservationsModule.class,
          RouterModule.class,
          ScheduleSupportChatNotificationWorker_HiltModule.class,
          SelfExtensionExtensibilityModule.class,
          SelfExtensionFeeTaxesInsuranceModule.class,
          SelfExtensionModule.class,
          SelfExtensionPaymentMethodsModule.class,
          SelfExtensionPriceBreakdownModule.class,
          SetUpServicesWorker_HiltModule.class,
          StickyModule.class,
          StoreInboxItemNotificationWorker_HiltModule.class,
          SubmitInboxItemReadWorker_HiltModule.class,
          SupportModule.class,
          SynchronizationModule.class,
          TaskModule.class,
          TextResourceModule.class,
          TimeFormatterModule.class,
          TimelineDateFormatModule.class,
          TimezoneModule.class,
          UUIDModule.class,
          UberModule.class,
          UrlCreatorModule.class,
          UserFetchWorker_HiltModule.class,
          UserModule.class,
          ValidatorsModule.class,
          VideoModule.class,
          WelcomeNotificationWorker_HiltModule.class,
          ZendeskModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      BaseApp.BaseAppEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      CacheBackfillInstaller.CacheBackfillInstallerEntryPoint,
      FirebaseNotificationService.FirebaseNotificationServiceEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      GeofenceBroadcastReceiver_GeneratedInjector {
  }

  /**
   * ServiceC installs no modules and implements one class injector, for VideoDownloadService.
   * Every dependency that service receives therefore comes from SingletonC's modules. The
   * annotation has no module list, so bindings specific to services have nowhere to live here. Any
   * type they need must be provided at the root, where every other component can see it as well.
   */
  @Subcomponent
  public abstract static class ServiceC implements VideoDownloadService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Hilt's service component manager obtains this builder, as the generic
     * ServiceComponentBuilder, from SingletonC through
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint. It then builds a ServiceC to
     * inject the service it manages. The body is empty because the inherited interface already
     * declares the methods Dagger implements.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          App_HiltComponents.ActivityCBuilderModule.class,
          App_HiltComponents.ViewModelCBuilderModule.class,
          AddCardViewModel_HiltModules.KeyModule.class,
          AddressViewModel_HiltModules.KeyModule.class,
          AmenitiesListViewModel_HiltModules.KeyModule.class,
          AmenityDetailRouterViewModel_HiltModules.KeyModule.class,
          AmenityDetailViewModel_HiltModules.KeyModule.class,
          BankTransferDetailsViewModel_HiltModules.KeyModule.class,
          BankTransferLandingViewModel_HiltModules.KeyModule.class,
          CancelTaskViewModel_HiltModules.KeyModule.class,
          CategoriesRatingViewModel_HiltModules.KeyModule.class,
          ChatMessageActionsViewModel_HiltModules.KeyModule.class,
          CleaningListViewModel_HiltModules.KeyModule.class,
          CleaningPricesViewModel_HiltModules.KeyModule.class,
          CleaningRulesViewModel_HiltModules.KeyModule.class,
          CleaningServicesViewModel_HiltModules.KeyModule.class,
          ConfirmCleaningViewModel_HiltModules.KeyModule.class,
          DateTimeSlotPickerViewModel_HiltModules.KeyModule.class,
          DevToolsViewModel_HiltModules.KeyModule.class,
          FeeTaxInsuranceTooltipViewModel_HiltModules.KeyModule.class,
          FeedbackCommentViewModel_HiltModules.KeyModule.class,
          FeedbackSubmittedViewModel_HiltModules.KeyModule.class,
          FeedbackViewModel_HiltModules.KeyModule.class,
          FilePickerViewModel_HiltModules.KeyModule.class,
          ForcePromotionViewModel_HiltModules.KeyModule.class,
          ForceUpdateViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeRouterViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InboxItemDetailsViewModel_HiltModules.KeyModule.class,
          InboxItemRouterViewModel_HiltModules.KeyModule.class,
          InboxViewModel_HiltModules.KeyModule.class,
          InvoicesViewModel_HiltModules.KeyModule.class,
          IyzicoProviderViewModel_HiltModules.KeyModule.class,
          LandingViewModel_HiltModules.KeyModule.class,
          LoginMethodsViewModel_HiltModules.KeyModule.class,
          MagicLinkResultViewModel_HiltModules.KeyModule.class,
          MainSelfExtensionPromptViewModel_HiltModules.KeyModule.class,
          ManageTaskViewModel_HiltModules.KeyModule.class,
          MoreViewModel_HiltModules.KeyModule.class,
          MoveInCommunicatorViewModel_HiltModules.KeyModule.class,
          MoveInDetailsViewModel_HiltModules.KeyModule.class,
          MoveInFeedbackPromptViewModel_HiltModules.KeyModule.class,
          MoveInFeedbackViewModel_HiltModules.KeyModule.class,
          MoveInHelpViewModel_HiltModules.KeyModule.class,
          MyPlaceViewModel_HiltModules.KeyModule.class,
          NPSViewModel_HiltModules.KeyModule.class,
          OverallFeedbackBottomSheetViewModel_HiltModules.KeyModule.class,
          PackageInformationViewModel_HiltModules.KeyModule.class,
          ParkingDetailsViewModel_HiltModules.KeyModule.class,
          ParkingSpotListViewModel_HiltModules.KeyModule.class,
          PaymentFormViewModel_HiltModules.KeyModule.class,
          PaymentMethodsViewModel_HiltModules.KeyModule.class,
          PaymentPlanTooltipViewModel_HiltModules.KeyModule.class,
          PaymentTimelineDetailViewModel_HiltModules.KeyModule.class,
          PaymentTimelineViewModel_HiltModules.KeyModule.class,
          PriceBreakdownViewModel_HiltModules.KeyModule.class,
          PropertyDetailsViewModel_HiltModules.KeyModule.class,
          PropertyPhotosPreviewViewModel_HiltModules.KeyModule.class,
          PropertyPhotosViewModel_HiltModules.KeyModule.class,
          RatingViewModel_HiltModules.KeyModule.class,
          RescheduleTaskViewModel_HiltModules.KeyModule.class,
          ReservationsViewModel_HiltModules.KeyModule.class,
          RouterViewModel_HiltModules.KeyModule.class,
          ScheduleCleaningFormViewModel_HiltModules.KeyModule.class,
          SecurityDepositInstructionsViewModel_HiltModules.KeyModule.class,
          SelfExtensionCalendarViewModel_HiltModules.KeyModule.class,
          SelfExtensionCommunicatorViewModel_HiltModules.KeyModule.class,
          SelfExtensionFailureViewModel_HiltModules.KeyModule.class,
          SelfExtensionPaymentMethodsViewModel_HiltModules.KeyModule.class,
          SessionListViewModel_HiltModules.KeyModule.class,
          SessionMessageActionsViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          StayExtensionViewModel_HiltModules.KeyModule.class,
          StayGuideViewModel_HiltModules.KeyModule.class,
          SuccessfulOverallFeedbackViewModel_HiltModules.KeyModule.class,
          SuccessfulPaymentViewModel_HiltModules.KeyModule.class,
          SupportChatListViewModel_HiltModules.KeyModule.class,
          SupportChatViewModel_HiltModules.KeyModule.class,
          SupportSessionViewModel_HiltModules.KeyModule.class,
          SupportViewModel_HiltModules.KeyModule.class,
          TaskListViewModel_HiltModules.KeyModule.class,
          TaskSheetViewModel_HiltModules.KeyModule.class,
          TelephoneAmenityViewModel_HiltModules.KeyModule.class,
          ThingsToKnowViewModel_HiltModules.KeyModule.class,
          ThirdPartyParkingDetailsViewModel_HiltModules.KeyModule.class,
          TransactionDetailsViewModel_HiltModules.KeyModule.class,
          UtilitiesTooltipViewModel_HiltModules.KeyModule.class,
          WalkthroughViewModel_HiltModules.KeyModule.class,
          WarmupReservationViewModel_HiltModules.KeyModule.class,
          WelcomeInfoViewModel_HiltModules.KeyModule.class,
          WelcomeViewModel_HiltModules.KeyModule.class,
          WifiAmenityViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Reached as ActivityRetainedComponentBuilder through the builder entry point that SingletonC
    // implements. ActivityRetainedC itself implements
    // HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, so the
    // retained lifecycle bound by the lifecycle wrapper module can be read by casting the built
    // component. It also implements ActivityComponentBuilderEntryPoint, which is how activity
    // graphs are later built from it.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installs each view model's BindsModule plus HiltWrapper_HiltViewModelFactory_ViewModelModule,
   * and implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, through which the factory
   * reads the view-model creators. As a child of ActivityRetainedC it also sees the lifecycle and
   * SavedStateHandle bindings installed there. Its annotation carries no scope. A view model
   * listed only in ActivityRetainedC's KeyModules, without its BindsModule here, has nothing this
   * component can create it with.
   */
  @Subcomponent(
      modules = {
          AddCardViewModel_HiltModules.BindsModule.class,
          AddressViewModel_HiltModules.BindsModule.class,
          AmenitiesListViewModel_HiltModules.BindsModule.class,
          AmenityDetailRouterViewModel_HiltModules.BindsModule.class,
          AmenityDetailViewModel_HiltModules.BindsModule.class,
          BankTransferDetailsViewModel_HiltModules.BindsModule.class,
          BankTransferLandingViewModel_HiltModules.BindsModule.class,
          CancelTaskViewModel_HiltModules.BindsModule.class,
          CategoriesRatingViewModel_HiltModules.BindsModule.class,
          ChatMessageActionsViewModel_HiltModules.BindsModule.class,
          CleaningListViewModel_HiltModules.BindsModule.class,
          CleaningPricesViewModel_HiltModules.BindsModule.class,
          CleaningRulesViewModel_HiltModules.BindsModule.class,
          CleaningServicesViewModel_HiltModules.BindsModule.class,
          ConfirmCleaningViewModel_HiltModules.BindsModule.class,
          DateTimeSlotPickerViewModel_HiltModules.BindsModule.class,
          DevToolsViewModel_HiltModules.BindsModule.class,
          FeeTaxInsuranceTooltipViewModel_HiltModules.BindsModule.class,
          FeedbackCommentViewModel_HiltModules.BindsModule.class,
          FeedbackSubmittedViewModel_HiltModules.BindsModule.class,
          FeedbackViewModel_HiltModules.BindsModule.class,
          FilePickerViewModel_HiltModules.BindsModule.class,
          ForcePromotionViewModel_HiltModules.BindsModule.class,
          ForceUpdateViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeRouterViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InboxItemDetailsViewModel_HiltModules.BindsModule.class,
          InboxItemRouterViewModel_HiltModules.BindsModule.class,
          InboxViewModel_HiltModules.BindsModule.class,
          InvoicesViewModel_HiltModules.BindsModule.class,
          IyzicoProviderViewModel_HiltModules.BindsModule.class,
          LandingViewModel_HiltModules.BindsModule.class,
          LoginMethodsViewModel_HiltModules.BindsModule.class,
          MagicLinkResultViewModel_HiltModules.BindsModule.class,
          MainSelfExtensionPromptViewModel_HiltModules.BindsModule.class,
          ManageTaskViewModel_HiltModules.BindsModule.class,
          MoreViewModel_HiltModules.BindsModule.class,
          MoveInCommunicatorViewModel_HiltModules.BindsModule.class,
          MoveInDetailsViewModel_HiltModules.BindsModule.class,
          MoveInFeedbackPromptViewModel_HiltModules.BindsModule.class,
          MoveInFeedbackViewModel_HiltModules.BindsModule.class,
          MoveInHelpViewModel_HiltModules.BindsModule.class,
          MyPlaceViewModel_HiltModules.BindsModule.class,
          NPSViewModel_HiltModules.BindsModule.class,
          OverallFeedbackBottomSheetViewModel_HiltModules.BindsModule.class,
          PackageInformationViewModel_HiltModules.BindsModule.class,
          ParkingDetailsViewModel_HiltModules.BindsModule.class,
          ParkingSpotListViewModel_HiltModules.BindsModule.class,
          PaymentFormViewModel_HiltModules.BindsModule.class,
          PaymentMethodsViewModel_HiltModules.BindsModule.class,
          PaymentPlanTooltipViewModel_HiltModules.BindsModule.class,
          PaymentTimelineDetailViewModel_HiltModules.BindsModule.class,
          PaymentTimelineViewModel_HiltModules.BindsModule.class,
          PriceBreakdownViewModel_HiltModules.BindsModule.class,
          PropertyDetailsViewModel_HiltModules.BindsModule.class,
          PropertyPhotosPreviewViewModel_HiltModules.BindsModule.class,
          PropertyPhotosViewModel_HiltModules.BindsModule.class,
          RatingViewModel_HiltModules.BindsModule.class,
          RescheduleTaskViewModel_HiltModules.BindsModule.class,
          ReservationsViewModel_HiltModules.BindsModule.class,
          RouterViewModel_HiltModules.BindsModule.class,
          ScheduleCleaningFormViewModel_HiltModules.BindsModule.class,
          SecurityDepositInstructionsViewModel_HiltModules.BindsModule.class,
          SelfExtensionCalendarViewModel_HiltModules.BindsModule.class,
          SelfExtensionCommunicatorViewModel_HiltModules.BindsModule.class,
          SelfExtensionFailureViewModel_HiltModules.BindsModule.class,
          SelfExtensionPaymentMethodsViewModel_HiltModules.BindsModule.class,
          SessionListViewModel_HiltModules.BindsModule.class,
          SessionMessageActionsViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          StayExtensionViewModel_HiltModules.BindsModule.class,
          StayGuideViewModel_HiltModules.BindsModule.class,
          SuccessfulOverallFeedbackViewModel_HiltModules.BindsModule.class,
          SuccessfulPaymentViewModel_HiltModules.BindsModule.class,
          SupportChatListViewModel_HiltModules.BindsModule.class,
          SupportChatViewModel_HiltModules.BindsModule.class,
          SupportSessionViewModel_HiltModules.BindsModule.class,
          SupportViewModel_HiltModules.BindsModule.class,
          TaskListViewModel_HiltModules.BindsModule.class,
          TaskSheetViewModel_HiltModules.BindsModule.class,
          TelephoneAmenityViewModel_HiltModules.BindsModule.class,
          ThingsToKnowViewModel_HiltModules.BindsModule.class,
          ThirdPartyParkingDetailsViewModel_HiltModules.BindsModule.class,
          TransactionDetailsViewModel_HiltModules.BindsModule.class,
          UtilitiesTooltipViewModel_HiltModules.BindsModule.class,
          WalkthroughViewModel_HiltModules.BindsModule.class,
          WarmupReservationViewModel_HiltModules.BindsModule.class,
          WelcomeInfoViewModel_HiltModules.BindsModule.class,
          WelcomeViewModel_HiltModules.BindsModule.class,
          WifiAmenityViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // The view-model factory path requests this builder as ViewModelComponentBuilder and builds a
    // ViewModelC when it creates a view model. Because the builder is bound in ActivityRetainedC,
    // the creators it reaches depend only on retained and singleton state, never on a specific
    // activity or fragment instance.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Implements one injector per activity class and installs InAppReviewModule only at this level.
   * That makes its bindings visible to activities, fragments and both view components, but not to
   * view models, services or root code. HiltWrapper_DefaultViewModelFactories_ActivityModule
   * together with DefaultViewModelFactories.ActivityEntryPoint lets an activity read its default
   * view-model factory from this graph, and FragmentC implements the fragment counterpart. The two
   * builder modules make FragmentC and ViewC its children.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.FragmentCBuilderModule.class,
          App_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          InAppReviewModule.class
      }
  )
  public abstract static class ActivityC implements PreviewPhotosActivity_GeneratedInjector,
      VideoActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      ReservationsActivity_GeneratedInjector,
      BitlyRouterActivity_GeneratedInjector,
      RouterActivity_GeneratedInjector,
      ForceUpdateActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      ActivityComponent,
      GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule and handed out by
    // ActivityRetainedC. An activity graph is therefore always built from some retained graph, and
    // activity code sees the retained-scoped objects of that particular parent. It cannot see
    // those of another activity's retained graph.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * ViewC installs no modules and implements no view injectors, so any view injected through it
   * receives only bindings inherited from ActivityC and that component's ancestors. Fragment-level
   * bindings such as the Plaid and Stripe modules are not among them.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached as ViewComponentBuilder through the ViewComponentBuilderEntryPoint that ActivityC
     * implements. A view's graph can therefore only be built once its activity's graph exists,
     * because the builder is fetched from that graph.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installs the Plaid and Stripe modules here, so their bindings exist only in fragment graphs
   * and the ViewWithFragmentC graphs beneath them. An activity, view model, service or root class
   * asking for those types fails when Dagger builds the graph. Two injector interfaces share the
   * simple name RatingFragment_GeneratedInjector, one imported from the home inbox rating package
   * and one from the move-in feedback rating package. Java cannot import both, so the second is
   * written fully qualified in the implements list.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.ViewWithFragmentCBuilderModule.class,
          PlaidGatewayModule.class,
          PlaidModule.class,
          StripeGatewayModule.class,
          StripeModule.class
      }
  )
  public abstract static class FragmentC implements ParkingInformationFragment_GeneratedInjector,
      ThirdPartyParkingDetailFragment_GeneratedInjector,
      FilePickerDialog_GeneratedInjector,
      NotificationsPermissionFragment_GeneratedInjector,
      AmenityDetailRouterFragment_GeneratedInjector,
      AmenityDetailFragment_GeneratedInjector,
      AmenitiesListFragment_GeneratedInjector,
      TelephoneAmenityFragment_GeneratedInjector,
      WifiAmenityFragment_GeneratedInjector,
      InboxItemDetailsFragment_GeneratedInjector,
      CheckInInstructionsFragment_GeneratedInjector,
      NeedsCheckInFragment_GeneratedInjector,
      CleaningChargeFailedFragment_GeneratedInjector,
      CleaningPromotionFragment_GeneratedInjector,
      SelfExtensionFailureFragment_GeneratedInjector,
      StayExtensionFragment_GeneratedInjector,
      FeedbackFragment_GeneratedInjector,
      NPSFragment_GeneratedInjector,
      RatingFragment_GeneratedInjector,
      SimpleInboxItemFragment_GeneratedInjector,
      InboxFragment_GeneratedInjector,
      InboxItemRouterFragment_GeneratedInjector,
      DevToolsFragment_GeneratedInjector,
      MoreFragment_GeneratedInjector,
      HomeRouterFragment_GeneratedInjector,
      MoveInDateTimeSlotPickerFragment_GeneratedInjector,
      MoveInDetailsFragment_GeneratedInjector,
      MoveInHelpFragment_GeneratedInjector,
      PropertyDetailFragment_GeneratedInjector,
      PropertyPhotosFragment_GeneratedInjector,
      PropertyPhotosPreviewFragment_GeneratedInjector,
      SelfExtensionCalendarFragment_GeneratedInjector,
      MainSelfExtensionFragment_GeneratedInjector,
      SelfExtensionPaymentMethodsFragment_GeneratedInjector,
      BankTransferFragment_GeneratedInjector,
      PaymentTimelineDetailFragment_GeneratedInjector,
      SuccessfulPaymentFragment_GeneratedInjector,
      FeeTaxInsuranceTooltipFragment_GeneratedInjector,
      LearnMoreAboutPlaidTooltipFragment_GeneratedInjector,
      PaymentPlanTooltipFragment_GeneratedInjector,
      UtilitiesTooltipFragment_GeneratedInjector,
      FeedbackCommentFragment_GeneratedInjector,
      MoveInFeedbackPromptFragment_GeneratedInjector,
      com.soldevik.inbox.movein.feedback.rating.ui.RatingFragment_GeneratedInjector,
      FeedbackSubmittedFragment_GeneratedInjector,
      CategoriesRatingFragment_GeneratedInjector,
      LandingFragment_GeneratedInjector,
      OverallFeedbackBottomSheetFragment_GeneratedInjector,
      SuccessfulOverallFeedbackFragment_GeneratedInjector,
      SecurityDepositInstructionsFragment_GeneratedInjector,
      ThingsToKnowFragment_GeneratedInjector,
      WelcomeInfoFragment_GeneratedInjector,
      ErrorSlateComponentFragment_GeneratedInjector,
      InternetConnectionErrorFragment_GeneratedInjector,
      LoginMethodsFragment_GeneratedInjector,
      MagicLinkResultFragment_GeneratedInjector,
      WalkthroughFragment_GeneratedInjector,
      WarmUpReservationFragment_GeneratedInjector,
      WelcomeFragment_GeneratedInjector,
      AddressBottomSheetFragment_GeneratedInjector,
      StayGuideFragment_GeneratedInjector,
      MyPlaceFragment_GeneratedInjector,
      IyzicoPaymentFragment_GeneratedInjector,
      PlaidAddMethodFragment_GeneratedInjector,
      PlaidPaymentFragment_GeneratedInjector,
      StripePaymentFragment_GeneratedInjector,
      AddCardFragment_GeneratedInjector,
      PaymentTimelineFragment_GeneratedInjector,
      InvoicesBottomSheetFragment_GeneratedInjector,
      PaymentFormFragment_GeneratedInjector,
      TransactionDetailsBottomSheetFragment_GeneratedInjector,
      ForcePromotionDialogFragment_GeneratedInjector,
      PackageInformationFragment_GeneratedInjector,
      SupportChatFragment_GeneratedInjector,
      SupportChatListFragment_GeneratedInjector,
      CleaningListFragment_GeneratedInjector,
      CleaningRulesFragment_GeneratedInjector,
      ScheduleCleaningFragment_GeneratedInjector,
      SupportFragment_GeneratedInjector,
      ChatMessageActionFragment_GeneratedInjector,
      SessionMessageActionFragment_GeneratedInjector,
      SupportSessionFragment_GeneratedInjector,
      CancelTaskFragment_GeneratedInjector,
      ManageTaskFragment_GeneratedInjector,
      RescheduleTaskFragment_GeneratedInjector,
      TaskSheetFragment_GeneratedInjector,
      TaskListFragment_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      FragmentComponent,
      GeneratedComponent {
    // Bound to FragmentComponentBuilder by FragmentCBuilderModule and handed out by ActivityC.
    // Each fragment graph is built from the graph of its hosting activity, and through that graph
    // it reaches InAppReviewModule and everything above.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * ViewWithFragmentC installs no modules and implements no injectors. A view created with a
   * fragment context therefore sees FragmentC's bindings, including the Plaid and Stripe modules,
   * plus every binding of ActivityC, ActivityRetainedC and SingletonC, and nothing of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Reached as ViewWithFragmentComponentBuilder through the entry point FragmentC implements.
     * This is the last level of the chain, so any binding needed here must come from FragmentC or
     * one of its ancestors.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
