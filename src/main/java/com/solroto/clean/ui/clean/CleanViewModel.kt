/*
 * Runs a junk scan on background threads and gathers the results into one group per junk type for
 * the UI. readyScanningJunk must come first: it builds the groups and hooks the size listener.
 * Without the groups, every result lookup misses and the result is dropped. scanningJunk then
 * starts four parallel lookups, and all their results pass through dispatchScanningJunkResult,
 * which fills the matching group. A FINISH string sent at the job's end marks the scan over and
 * hands the groups to scanFinishListener on the main thread, while stopScanning resets the
 * counters and cancels the job.
 */
package com.solroto.clean.ui.clean

import androidx.lifecycle.ViewModel
import utils.FileQueryUtils
import logging.Logger
import utils.CollectionChecks
import com.solroto.clean.model.JunkWrapper
import com.solroto.clean.model.ScanningResultType
import com.solroto.clean.ui.main.bean.JunkGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import scan.ScanCounter

class CleanViewModel : ViewModel() {

    private var fileCount = 0
    /**
     * Running sum of the sizes reported through onJunkSize; it is zeroed when a scan job starts
     * and by stopScanning.
     */
    var totalJunk = 0L
    /**
     * Keeps readyScanningJunk, initScanningListener and scanningJunk from acting again mid-scan;
     * scanningJunk sets it, and FINISH or stopScanning clears it.
     */
    var isScanning = false

    var task: Job? = null

    // Counts the scans started; a stopped scan's lookups that end after a newer scan has started
    // report nothing, and its end does not end the newer scan.
    @Volatile
    private var scanId = 0

    //脏垃圾高效查询工具类
    val mFileQueryUtils = FileQueryUtils()

    //砖垃圾组数据结构
    val mJunkGroups = LinkedHashMap<ScanningResultType, JunkGroup>()

    /**
     * Both listeners are only invoked from blocks launched on Dispatchers.Main; the defaults do
     * nothing.
     */
    var scanJunkListener: (Long) -> Unit = {}
    var scanFinishListener: (LinkedHashMap<ScanningResultType, JunkGroup>) -> Unit = {}

    /**
     * 处理扫描结果
     * The lookups call this from several threads, so one call runs at a time and no count is lost.
     */
    @Synchronized
    fun dispatchScanningJunkResult(result: Any?) {
        if (result is JunkWrapper) {
            // Each branch fills only the group of the wrapper's type; a type with no branch here
            // is ignored.
            when (result.type) {
                ScanningResultType.UNINSTALL_JUNK -> {
                    setUninstallJunkResult(result)
                }
                ScanningResultType.APK_JUNK -> {
                    setApkJunkResult(result)
                }
                ScanningResultType.MEMORY_JUNK -> {
                    setMemoryJunkResult(result)
                }
                ScanningResultType.CACHE_JUNK -> {
                    setCacheJunkResult(result)
                }
                ScanningResultType.AD_JUNK -> {
                    setAdJunkResult(result)
                }
            }
        }
        // 处理扫描结果完成
        if (result is String && "FINISH" == result) {
            // The memory handler does not mark its group over, so it is marked here, once the job
            // has ended.
            mJunkGroups[ScanningResultType.MEMORY_JUNK]?.isScanningOver = true
            //主线程调用扫描完成
            GlobalScope.launch(Dispatchers.Main) {
                scanFinishListener.invoke(mJunkGroups)
            }
            // The listener is only posted above, so isScanning is cleared without waiting for it
            // to run.
            isScanning = false
        }
    }

    /**
     * 初始化扫描步骤model
     */
    private fun initScanningJunkModel() {
        // The LinkedHashMap keeps this insertion order (cache, uninstall, AD, APK, memory), which
        // is the order scanFinishListener iterates; each call replaces the groups with new empty
        // ones, discarding earlier results.
        mJunkGroups[ScanningResultType.CACHE_JUNK] =
            JunkGroup(ScanningResultType.CACHE_JUNK.title, ScanningResultType.CACHE_JUNK.type)
        mJunkGroups[ScanningResultType.UNINSTALL_JUNK] =
            JunkGroup(
                ScanningResultType.UNINSTALL_JUNK.title,
                ScanningResultType.UNINSTALL_JUNK.type
            )
        mJunkGroups[ScanningResultType.AD_JUNK] =
            JunkGroup(ScanningResultType.AD_JUNK.title, ScanningResultType.AD_JUNK.type)
        mJunkGroups[ScanningResultType.APK_JUNK] =
            JunkGroup(ScanningResultType.APK_JUNK.title, ScanningResultType.APK_JUNK.type)
        mJunkGroups[ScanningResultType.MEMORY_JUNK] =
            JunkGroup(ScanningResultType.MEMORY_JUNK.title, ScanningResultType.MEMORY_JUNK.type)
    }

    /**
     * 初始化扫描结果监听
     */
    private fun initScanningListener() {
        // Returning mid-scan keeps the running scan's listener in place.
        if (isScanning) {
            return
        }
        mFileQueryUtils.progressListener = object : FileQueryUtils.ProgressListener {
            override fun onJunkSize(junkSize: Long) {
                // Example: reports of 100 and then 250 after a reset leave totalJunk at 350, and
                // each report posts the current total to scanJunkListener.
                totalJunk += junkSize
                //主线程刷新
                GlobalScope.launch(Dispatchers.Main) {
                    scanJunkListener.invoke(totalJunk)
                }
            }

            override fun onFilePath(filePath: String) {

            }
        }
    }

    /**
     * AD对象处理
     */
    private fun setAdJunkResult(wrapper: JunkWrapper) {
        val junkInfoList = wrapper.junkInfoList
        mJunkGroups[ScanningResultType.AD_JUNK]?.apply {
            for (info in junkInfoList) {
                mChildren.add(info)
                mSize += info.totalSize
                // Here fileCount grows by the files inside each sub-garbage, not by entries: two
                // infos whose sub-garbages hold 3 and 4 files add 7, while an info with no
                // sub-garbages adds only its size.
                if (info.subGarbages != null && info.subGarbages.size > 0) {
                    for (subGarbage in info.subGarbages) {
                        fileCount += subGarbage.filesCount
                    }
                }
            }
            isScanningOver = true
        }
    }

    /**
     * Apk 类型对象
     */
    private fun setApkJunkResult(wrapper: JunkWrapper) {
        val junkInfoList = wrapper.junkInfoList
        mJunkGroups[ScanningResultType.APK_JUNK]?.apply {
            for (junkInfo in junkInfoList) {
                mChildren.add(junkInfo)
                mSize += junkInfo.totalSize
            }
            // APK results count one file per entry.
            fileCount += junkInfoList.size
            isScanningOver = true
        }
    }

    /**
     * 缓存类型对象
     */
    private fun setCacheJunkResult(wrapper: JunkWrapper) {
        val junkInfoList = wrapper.junkInfoList
        mJunkGroups[ScanningResultType.CACHE_JUNK]?.apply {
            for (junkInfo in junkInfoList) {
                mChildren.add(junkInfo)
                mSize += junkInfo.totalSize
                if (junkInfo.subGarbages?.isNotEmpty() == true) {
                    for (subGarbage in junkInfo.subGarbages) {
                        fileCount += subGarbage.filesCount
                    }
                }
            }
            isScanningOver = true
        }
    }

    /**
     * 内存类垃圾扫描
     */
    private fun setMemoryJunkResult(wrapper: JunkWrapper) {
        val junkInfoList = wrapper.junkInfoList
        // Unlike the other handlers, this one neither adds to fileCount nor marks the group over.
        mJunkGroups[ScanningResultType.MEMORY_JUNK]?.apply {
            for (junkInfo in junkInfoList) {
                mChildren.add(junkInfo)
                mSize += junkInfo.totalSize
            }
        }
    }

    /**
     * 残余垃圾
     */
    private fun setUninstallJunkResult(wrapper: JunkWrapper) {
        val junkInfoList = wrapper.junkInfoList
        mJunkGroups[ScanningResultType.UNINSTALL_JUNK]?.apply {
            for (junkInfo in junkInfoList) {
                mChildren.add(junkInfo)
                mSize += junkInfo.totalSize
                if (junkInfo.subGarbages != null && junkInfo.subGarbages.size > 0) {
                    for (subGarbage in junkInfo.subGarbages) {
                        fileCount += subGarbage.filesCount
                    }
                }
            }
            isScanningOver = true
        }
    }

    /**
     * Call before scanningJunk; it does nothing while a scan runs.
     */
    fun readyScanningJunk() {
        if (isScanning) {
            return
        }
        Logger.log("readyScanningJunk()")
        //初始化集合
        initScanningJunkModel()
        //初始化监听
        initScanningListener()
    }

    fun scanningJunk() {
        if (isScanning) {
            return
        }
        isScanning = true
        // Any earlier job is cancelled first; its lookups that are still running drop their
        // results, as scanId no longer matches, so two scans never write into the groups at once.
        task?.cancel(null)
        // The new id is taken before launching, so every lookup and the finally block compare
        // against this scan's number.
        val id = ++scanId
        task = GlobalScope.launch(Dispatchers.IO) {
            try {
                fileCount = 0
                totalJunk = 0

                val memoryTask = async {
                    val memoryList = mFileQueryUtils.memoryJunk()
                    if (id == scanId) dispatchScanningJunkResult(JunkWrapper(ScanningResultType.MEMORY_JUNK, memoryList))
                }
                val apkTask = async {
                    val apkList = mFileQueryUtils.apkJunk()
                    // An empty first APK result triggers one more apkJunk call, and its items are
                    // appended to the first list.
                    if (!CollectionChecks.hasItems(apkList)) {
                        apkList.addAll(mFileQueryUtils.apkJunk())
                    }
                    if (id == scanId) dispatchScanningJunkResult(JunkWrapper(ScanningResultType.APK_JUNK, apkList))
                }
                val uninstallTask = async {
                    val uninstallList = mFileQueryUtils.uninstallJunk()
                    if (id == scanId) dispatchScanningJunkResult(JunkWrapper(ScanningResultType.UNINSTALL_JUNK, uninstallList))
                }
                val adAndCacheTask = async {
                    val junks = mFileQueryUtils.junkByType()
                    // Cache is dispatched before AD; when junkByType returns nothing, neither
                    // group is filled or marked over.
                    if (!CollectionChecks.isEmpty(junks) && id == scanId) {
                        val adList = junks[ScanningResultType.AD_JUNK]
                        val cacheList = junks[ScanningResultType.CACHE_JUNK]
                        dispatchScanningJunkResult(JunkWrapper(ScanningResultType.CACHE_JUNK, cacheList))
                        dispatchScanningJunkResult(JunkWrapper(ScanningResultType.AD_JUNK, adList))
                    }
                }
                // Awaiting all four lookups keeps FINISH from being sent before every lookup has
                // ended.
                memoryTask.await()
                apkTask.await()
                uninstallTask.await()
                adAndCacheTask.await()

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs even when a step throws or the job is cancelled, so the memory group is
                // marked over, isScanning is cleared and scanFinishListener still fires, with
                // whatever groups were filled so far; unless a newer scan has started since.
                if (id == scanId) dispatchScanningJunkResult("FINISH")
            }
        }
    }

    /**
     * scanId is left unchanged, so the cancelled job's finally block still sends FINISH and
     * scanFinishListener still fires, unless a new scan has started first; ScanCounter's count is
     * reset as well.
     */
    fun stopScanning() {
        fileCount = 0
        totalJunk = 0
        isScanning = false
        ScanCounter.instance().count = 0
        task?.cancel()
    }
}
