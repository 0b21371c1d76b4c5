/*
 * Limits the whole double splash to 30 seconds. After the delay it cancels the 2-second wait job
 * and the load job, then disposes the controller.
 */
package app.splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import logging.Logger.log

/**
 * 30秒超时
 */
private suspend fun CoroutineScope.timeoutWait(controller: SplashAdController) {
    delay(30000)
    if (isActive) {
        controller.cancelAfterDelayJob?.cancel()
        controller.loadJob?.cancel()
        log("双开屏超时")
        SplashAdController.dispose(controller)
    }
}

/**
 * The timeout coroutine's block, as FlashActivity launches it in the controller's scope.
 */
class TimeoutWaitCoroutine(private val controller: SplashAdController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.timeoutWait(controller)
}
