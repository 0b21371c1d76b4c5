package app.splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger.log

/**
 * 收集广告加载结果并展示
 */
private suspend fun CoroutineScope.loadAdCollect(loadResultFlow: Flow<SplashAdController.AdState>, proxy: SplashAdController) {
    loadResultFlow.collect { loadResult ->
            if (isActive) {
                when (loadResult) {
                    is SplashAdController.AdState.Show -> {
                        proxy.successCount++
                        proxy.resultListener.onLoaded(loadResult.adInfo.adPositionId,
                            loadResult.adInfo
                        )

                        // With both ads loaded, the 2-second give-up wait is no longer needed.
                        if (proxy.successCount >= 2) {
                            proxy.cancelAfterDelayJob?.cancel()
                        }

                        // Shows at once if this is the first success, or the second arriving after
                        // an ad already closed; otherwise it waits.
                        if (proxy.successCount == 1 || (proxy.successCount >= 2 && proxy.closedCount > 0)) {
                            log("展示第一个广告，或第一个广告关闭后请求成功展示第二个广告")
                            loadResult.adInfo.show(proxy.container)
                        } else if (proxy.successCount >= 2 && proxy.closedCount == 0) {
                            log("第二个广告请求成功，等待第一个广告展示完成")
                            // Kept until the shown ad closes, so two ads never share the
                            // container.
                            proxy.pendingAd = loadResult.adInfo
                        }
                    }

                    is SplashAdController.AdState.Error -> {
                        proxy.failCount++
                        proxy.resultListener.onFailed(loadResult.posId,
                            loadResult.code, loadResult.msg
                        )
                        // One failure is tolerated only while no ad has closed; a failure after a
                        // close means nothing is left to show.
                        if (proxy.failCount >= 2 || proxy.closedCount >= 1) {
                            log("两个广告都请求失败或一个广告展示完成另一个广告请求失败")
                            SplashAdController.dispose(proxy)
                        }
                    }

                    is SplashAdController.AdState.Close -> {
                        proxy.closedCount++
                        if (proxy.closedCount >= 2 || proxy.failCount >= 1) {
                            log("两个广告都展示完成或一个广告展示完成另一个广告请求失败")
                            SplashAdController.dispose(proxy)
                        } else {
                            // The pending ad exists only when both loaded before any close.
                            if (proxy.successCount >= 2 && proxy.pendingAd != null) {
                                log("一个广告已展示完成开始展示另一个广告")
                                proxy.pendingAd?.show(proxy.container)
                                proxy.pendingAd = null
                            } else {
                                log("一个广告已展示完成等待另一个广告请求结果")
                                // Gives the other request 2000 ms after the first close; a later
                                // success cancels this job.
                                proxy.cancelAfterDelayJob = proxy.scope.launch {
                                    delay(2000)
                                    if (isActive) {
                                        proxy.loadJob?.cancel()
                                        log("2秒等待结束，取消请求")
                                        SplashAdController.dispose(proxy)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
}

/**
 * The collecting coroutine's block, as FlashActivity launches it in the controller's scope.
 */
class LoadAdCollectCoroutine(private val loadResultFlow: Flow<SplashAdController.AdState>, private val proxy: SplashAdController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.loadAdCollect(loadResultFlow, proxy)
}
