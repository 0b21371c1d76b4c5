/*
 * Requests two splash ads, first for posId and then for adSlot after 200 ms, and turns each
 * listener callback into an AdState sent into the callbackFlow channel. If posId equals adSlot,
 * both requests wait 200 ms. The producer then stays open until its collector cancels it, so
 * callbacks that arrive late can still be delivered. AdLoadFlowCoroutine wraps the producer as a
 * suspend function value.
 */
package app.splash

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.AdListener
import model.AdInfo
import model.AdType
import java.util.Objects

/**
 * 广告加载关系流
 */
private suspend fun ProducerScope<SplashAdController.AdState>.adLoadFlow(controller: SplashAdController) {
    for (adPositionId in arrayOf(controller.posId, controller.adSlot)) {
        if (adPositionId == controller.adSlot) {
            delay(200)
        }
        val adListener = object : AdListener() {
            override fun onAdLoaded(adInfo: AdInfo) {
                // send suspends, so each callback launches a coroutine in the producer scope
                // instead of blocking the listener.
                launch { send((SplashAdController.AdState.Show(adInfo))) }
            }

            override fun onAdLoadError(errorCode: String, errorMsg: String) {
                // The Error state carries the position id captured by this loop pass, so the
                // collector can report which request failed.
                launch {
                    send(
                        SplashAdController.AdState.Error(adPositionId,errorCode, errorMsg))
                }
            }

            override fun onAdClose(adInfo: AdInfo) {
                // requireNonNull throws NullPointerException if resultListener is null, before
                // Close is sent.
                Objects.requireNonNull(controller.resultListener)
                launch { send((SplashAdController.AdState.Close(adInfo))) }
            }

            override fun onAdShow(adInfo: AdInfo) {
                Objects.requireNonNull(controller.resultListener)
            }

            override fun onAdClicked(adInfo: AdInfo) {
                Objects.requireNonNull(controller.resultListener)
            }
        }
        AdManager.loadAd(adPositionId, AdType.SPLASH, adListener)
    }
    // callbackFlow throws IllegalStateException if the block returns without awaitClose.
    awaitClose()
}

/**
 * The load flow's producer block, as FlashActivity hands it to callbackFlow.
 */
class AdLoadFlowCoroutine(private val controller: SplashAdController) : suspend (ProducerScope<SplashAdController.AdState>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<SplashAdController.AdState>) = scope.adLoadFlow(controller)
}
