/*
 * Collects the AdState flow and decides whether to show, queue or dispose, based on counters
 * stored on the controller. The first successful ad is shown at once. A second success is held in
 * pendingAd until the first ad closes. Error and Close states are counted, and the controller is
 * disposed once both requests are settled. If one ad has closed and the other request is still
 * pending, a 2-second job gives that request a final chance before cancelling loading.
 */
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
private suspend fun CoroutineScope.loadAdCollect(loadResultFlow: Flow<SplashAdController.AdState>, controller: SplashAdController) {
    loadResultFlow.collect { loadResult ->
            if (isActive) {
                when (loadResult) {
                    is SplashAdController.AdState.Show -> {
                        controller.successCount++
                        controller.resultListener.onLoaded(loadResult.adInfo.adPositionId,
                            loadResult.adInfo
                        )

                        // Once the second success arrives, any running 2-second cancel job is no
                        // longer needed.
                        if (controller.successCount >= 2) {
                            controller.cancelAfterDelayJob?.cancel()
                        }

                        // Examples: first Show gives successCount 1 and is shown. A second Show
                        // after a Close (successCount 2, closedCount 1) is also shown. A second
                        // Show with closedCount 0 goes to pendingAd.
                        if (controller.successCount == 1 || (controller.successCount >= 2 && controller.closedCount > 0)) {
                            log("展示第一个广告，或第一个广告关闭后请求成功展示第二个广告")
                            loadResult.adInfo.show(controller.container)
                        } else if (controller.successCount >= 2 && controller.closedCount == 0) {
                            log("第二个广告请求成功，等待第一个广告展示完成")
                            controller.pendingAd = loadResult.adInfo
                        }
                    }

                    is SplashAdController.AdState.Error -> {
                        controller.failCount++
                        controller.resultListener.onFailed(loadResult.posId,
                            loadResult.code, loadResult.msg
                        )
                        // Disposes when both requests failed (failCount 2), or when one ad already
                        // closed and this is the other request's failure (failCount 1, closedCount
                        // 1).
                        if (controller.failCount >= 2 || controller.closedCount >= 1) {
                            log("两个广告都请求失败或一个广告展示完成另一个广告请求失败")
                            SplashAdController.dispose(controller)
                        }
                    }

                    is SplashAdController.AdState.Close -> {
                        controller.closedCount++
                        if (controller.closedCount >= 2 || controller.failCount >= 1) {
                            log("两个广告都展示完成或一个广告展示完成另一个广告请求失败")
                            SplashAdController.dispose(controller)
                        } else {
                            // A queued second ad is shown now and then cleared, so a later Close
                            // cannot show it again.
                            if (controller.successCount >= 2 && controller.pendingAd != null) {
                                log("一个广告已展示完成开始展示另一个广告")
                                controller.pendingAd?.show(controller.container)
                                controller.pendingAd = null
                            } else {
                                log("一个广告已展示完成等待另一个广告请求结果")
                                // The job is stored so that a second success arriving within 2000
                                // ms cancels it. Otherwise it cancels loadJob and disposes the
                                // controller.
                                controller.cancelAfterDelayJob = controller.scope.launch {
                                    delay(2000)
                                    if (isActive) {
                                        controller.loadJob?.cancel()
                                        log("2秒等待结束，取消请求")
                                        SplashAdController.dispose(controller)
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
class LoadAdCollectCoroutine(private val loadResultFlow: Flow<SplashAdController.AdState>, private val controller: SplashAdController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.loadAdCollect(loadResultFlow, controller)
}
