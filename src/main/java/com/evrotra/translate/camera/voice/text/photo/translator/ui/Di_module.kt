/*
 * Declares the Koin singletons for the ads, global events and purchase components.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui

import com.evrotra.translate.camera.voice.text.photo.translator.purchase.PurchaseService
import com.evrotra.translate.camera.voice.text.photo.translator.purchase.UpdatePurchaseStatusUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val mainModule = module {
    single {
        GlobalEvents()
    }
    // Binds AdEvent to the existing GlobalEvents singleton, so AppOpenAds notifies the same
    // instance that the rest of the app injects.
    single<AppOpenAds.AdEvent> {
        get<GlobalEvents>()
    }
    single { AppOpenAds(androidApplication(),get<AppOpenAds.AdEvent>()) }

    single { UpdatePurchaseStatusUseCase() }
    single { PurchaseService(androidApplication(), get()) }
}
