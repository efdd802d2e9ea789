/*
 * Declares the app-wide Dagger component, whose generated implementation joins the bindings of
 * every listed module into one graph. Because the component carries @Singleton, each
 * @Singleton-annotated provider in those modules, such as all five in ApplicationModule, yields
 * one instance per component instance, and a module binding marked with any other scope fails
 * Dagger's compile-time check. Dagger resolves dependencies across modules whatever their order in
 * the list, so a dependency such as the Cache and EncryptedCache taken by ApplicationModule may be
 * bound in any other listed module. A type bound in two listed modules is a compile-time
 * duplicate-binding error.
 */
package com.soldevik.guestapp.di

import com.soldevik.guestapp.di.amenities.AmenitiesModule
import com.soldevik.guestapp.di.analytics.AnalyticsModule
import com.soldevik.guestapp.di.appversion.AppVersionModule
import com.soldevik.guestapp.di.attachments.AttachmentsModule
import com.soldevik.guestapp.di.authentication.AuthenticationModule
import com.soldevik.guestapp.di.aws.AWSGatewayModule
import com.soldevik.guestapp.di.aws.AWSModule
import com.soldevik.guestapp.di.buildconfigprovider.BuildConfigProviderModule
import com.soldevik.guestapp.di.cache.AndroidCacheModule
import com.soldevik.guestapp.di.city.CityModule
import com.soldevik.guestapp.di.clock.ClockModule
import com.soldevik.guestapp.di.compression.CompressionModule
import com.soldevik.guestapp.di.connectivity.ConnectivityModule
import com.soldevik.guestapp.di.contract.ContractModule
import com.soldevik.guestapp.di.cxagent.CXAgentModule
import com.soldevik.guestapp.di.database.DBModule
import com.soldevik.guestapp.di.dateformatter.DateFormatterModule
import com.soldevik.guestapp.di.decimalprovider.DecimalProviderModule
import com.soldevik.guestapp.di.deeplinks.DeepLinksModule
import com.soldevik.guestapp.di.densityurl.DynamicUrlCreatorModule
import com.soldevik.guestapp.di.dimensionprovider.DimensionsProviderModule
import com.soldevik.guestapp.di.downloader.DownloaderModule
import com.soldevik.guestapp.di.emailverification.EmailVerificationModule
import com.soldevik.guestapp.di.filesizeformatter.FilesizeFormatModule
import com.soldevik.guestapp.di.filesystem.FileSystemModule
import com.soldevik.guestapp.di.forceupdate.ForceUpdateModule
import com.soldevik.guestapp.di.formatter.DayFormatterModule
import com.soldevik.guestapp.di.home.AndroidPermissionModule
import com.soldevik.guestapp.di.home.HomeModule
import com.soldevik.guestapp.di.imageload.ImageLoaderModule
import com.soldevik.guestapp.di.inbox.FeedbackModule
import com.soldevik.guestapp.di.inbox.InboxListModule
import com.soldevik.guestapp.di.inbox.InboxModule
import com.soldevik.guestapp.di.inbox.InboxNotificationsModule
import com.soldevik.guestapp.di.inbox.NPSModule
import com.soldevik.guestapp.di.inbox.RatingModule
import com.soldevik.guestapp.di.interactor.InteractorModule
import com.soldevik.guestapp.di.localeprovider.LocaleProviderModule
import com.soldevik.guestapp.di.localizeddatetimeformatter.LocalizedDateTimeFormatterModule
import com.soldevik.guestapp.di.login.GoogleModule
import com.soldevik.guestapp.di.login.LoginEmailVerificationModule
import com.soldevik.guestapp.di.login.LoginModule
import com.soldevik.guestapp.di.more.MoreModule
import com.soldevik.guestapp.di.movein.MoveInModule
import com.soldevik.guestapp.di.moveout.MoveOutModule
import com.soldevik.guestapp.di.navigation.NavigationModule
import com.soldevik.guestapp.di.network.BaseUrlProviderModule
import com.soldevik.guestapp.di.network.NetworkModule
import com.soldevik.guestapp.di.notifications.NotificationCreatorsModule
import com.soldevik.guestapp.di.notifications.NotificationPermissionModule
import com.soldevik.guestapp.di.notifications.NotificationTokenModule
import com.soldevik.guestapp.di.priceformatter.PriceFormatterModule
import com.soldevik.guestapp.di.promotion.PromotionModule
import com.soldevik.guestapp.di.prompts.PromptsModule
import com.soldevik.guestapp.di.remoteconfiguration.RemoteConfigurationModule
import com.soldevik.guestapp.di.reservations.ReservationsModule
import com.soldevik.guestapp.di.selfextension.SelfExtensionModule
import com.soldevik.guestapp.di.sticky.StickyModule
import com.soldevik.guestapp.di.support.SupportModule
import com.soldevik.guestapp.di.synchronization.SynchronizationModule
import com.soldevik.guestapp.di.task.TaskModule
import com.soldevik.guestapp.di.textresource.TextResourceModule
import com.soldevik.guestapp.di.timeformatter.TimeFormatterModule
import com.soldevik.guestapp.di.timelineformatter.TimelineDateFormatModule
import com.soldevik.guestapp.di.timezone.TimezoneModule
import com.soldevik.guestapp.di.urlcreator.UrlCreatorModule
import com.soldevik.guestapp.di.user.UserModule
import com.soldevik.guestapp.di.uuid.UUIDModule
import com.soldevik.guestapp.di.validations.ValidatorsModule
import com.soldevik.guestapp.di.videos.VideoModule
import com.soldevik.guestapp.di.zendesk.ZendeskModule

import dagger.Component

import javax.inject.Singleton

/**
 * The application's root Dagger component, assembled from all modules below
 */
@Singleton
@Component(
    modules = [
        ApplicationModule::class,
        AnalyticsModule::class,
        ValidatorsModule::class,
        InteractorModule::class,
        NotificationCreatorsModule::class,
        BaseUrlProviderModule::class,
        NetworkModule::class,
        DBModule::class,
        SupportModule::class,
        ClockModule::class,
        UUIDModule::class,
        CompressionModule::class,
        VideoModule::class,
        AttachmentsModule::class,
        FilesizeFormatModule::class,
        TimelineDateFormatModule::class,
        LoginModule::class,
        FileSystemModule::class,
        CXAgentModule::class,
        InboxModule::class,
        ReservationsModule::class,
        NavigationModule::class,
        UserModule::class,
        NotificationTokenModule::class,
        NPSModule::class,
        RatingModule::class,
        SynchronizationModule::class,
        InboxListModule::class,
        AWSGatewayModule::class,
        AWSModule::class,
        StickyModule::class,
        AuthenticationModule::class,
        AmenitiesModule::class,
        BuildConfigProviderModule::class,
        AndroidCacheModule::class,
        MoveOutModule::class,
        TimezoneModule::class,
        CityModule::class,
        PromotionModule::class,
        DimensionsProviderModule::class,
        DownloaderModule::class,
        InboxNotificationsModule::class,
        AppVersionModule::class,
        ForceUpdateModule::class,
        PromptsModule::class,
        FeedbackModule::class,
        TimeFormatterModule::class,
        DateFormatterModule::class,
        DecimalProviderModule::class,
        LocalizedDateTimeFormatterModule::class,
        LoginEmailVerificationModule::class,
        EmailVerificationModule::class,
        PriceFormatterModule::class,
        LocaleProviderModule::class,
        ImageLoaderModule::class,
        DynamicUrlCreatorModule::class,
        RemoteConfigurationModule::class,
        ConnectivityModule::class,
        NotificationPermissionModule::class,
        MoreModule::class,
        SelfExtensionModule::class,
        MoveInModule::class,
        UrlCreatorModule::class,
        HomeModule::class,
        DeepLinksModule::class,
        ZendeskModule::class,
        GoogleModule::class,
        AndroidPermissionModule::class,
        ContractModule::class,
        TextResourceModule::class,
        TaskModule::class,
        DayFormatterModule::class
    ]
)
interface ApplicationComponent
