/*
 * Downloads a URL to a file in the background by streaming the response into a ".temp" file, then
 * renaming it to the target path once the stream ends. Each URL string keys three synchronized
 * maps: a mutable progress record, a shared flow that re-emits that record, and the running job.
 * Either getter creates its entry on first use, so callers may subscribe before or after calling
 * downloadFile. A download emits a reset, then rising whole percentages, and an exception if it
 * fails.
 */
package com.melnora.chat.ai.download

import com.blankj.utilcode.util.FileUtils
import com.melnora.chat.ai.base.BaseApplication
import com.melnora.chat.ai.data.repository.DownloadRepository
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Collections
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//文件下载管理器
object DownloadFileManager {

    //简单的用Map缓存一下读取进度的情况和Flow
    private val downloadInfoMap = Collections.synchronizedMap(LinkedHashMap<String, DownloadInfo>())
    /**
     * Each flow is a plain MutableSharedFlow, which has no replay, so a collector only sees
     * emissions made after it starts collecting.
     */
    private val downloadInfoFlowMap = Collections.synchronizedMap(LinkedHashMap<String, MutableSharedFlow<DownloadInfo>>())

    private val jobMap = Collections.synchronizedMap(LinkedHashMap<String, Job>())


    /**
     * All downloads launch in this IO scope, which nothing here cancels, so jobs keep running
     * after their caller is gone.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Returns the same record object on every call for a URL; the download job mutates it in place
     * and emits that object itself.
     */
    fun getDownloadInfo(downloadUrl: String): DownloadInfo {
        var downloadInfo = downloadInfoMap[downloadUrl]
        if (downloadInfo == null) {
            downloadInfo = DownloadInfo(downloadUrl)
            downloadInfoMap[downloadUrl] = downloadInfo
        }
        return downloadInfo
    }

    /**
     * Synchronized so concurrent first calls for one URL end up sharing a single flow.
     */
    @Synchronized
    fun getDownloadInfoFlow(downloadUrl: String): MutableSharedFlow<DownloadInfo> {
        var flow = downloadInfoFlowMap[downloadUrl]
        if (flow == null) {
            flow = MutableSharedFlow()
            downloadInfoFlowMap[downloadUrl] = flow
        }
        return flow
    }

    fun downloadFile(downloadUrl: String,filePath: String,isVideo:Boolean? = false){
        // A URL whose download is still running is not fetched twice; the entry goes when it ends.
        if (jobMap[downloadUrl] != null) {
            return
        }
        // Video files are staged in the app's external cache dir under the target's file name;
        // other files are staged beside the target, e.g. /x/a.mp3 becomes /x/a.mp3.temp.
        val tempPath = if(isVideo == true){
            File(BaseApplication.appContext.externalCacheDir,File(filePath).name + ".temp").absolutePath
        }else{
            File("$filePath.temp").absolutePath
        }
        // A partial file left by an earlier run is deleted, so writing starts from byte zero.
        File(tempPath).let{
            if(it.exists()){
                it.delete()
            }
        }
        getDownloadInfoFlow(downloadUrl)
        // Started only once stored, so the job below reads its own entry.
        jobMap[downloadUrl] = scope.launch(Dispatchers.IO, CoroutineStart.LAZY) {
            val downloadInfo = getDownloadInfo(downloadUrl)
            val infoFlow = getDownloadInfoFlow(downloadUrl)
            downloadInfo.savePath = tempPath
            downloadInfo.startTime = System.currentTimeMillis()
            downloadInfo.exception = null
            downloadInfo.percent = 0
            // Clears any error and progress from a previous attempt and announces the start before
            // any bytes arrive.
            infoFlow.emit(downloadInfo)
            // This is the job stored when launch returned.
            val job = jobMap[downloadUrl]
            runCatching {

                DownloadRepository.getInstance().download(downloadUrl).catch {
                    // Errors raised by the upstream download flow are reported here, with percent
                    // 0 and a generic exception, rather than in onFailure.
                    withContext(Dispatchers.Main) {
                        downloadInfo.percent = 0
                        downloadInfo.exception = Exception()
                        infoFlow.emit(downloadInfo)
                    }
                }.collect {
                    val contentLength = it.contentLength()
                    val inputStream = it.byteStream()
                    val tempFile = File(tempPath)
                    if (!tempFile.exists()){
                        FileUtils.createOrExistsFile(tempPath)
                    }
                    val outputStream = FileOutputStream(tempFile)
                    var currentLength = 0
                    val buffer = ByteArray(8 * 1024)
                    val bufferedInput = BufferedInputStream(inputStream, 8 * 1024)
                    var count = 0
                    var percent = 0
                    //设置进度为0
                    downloadInfo.percent = percent
                    //设置最大长度
                    val bigMax = BigDecimal.valueOf(contentLength).setScale(2, RoundingMode.DOWN) //设置保留位数
                    downloadInfo.size = contentLength
                    while (bufferedInput.read(buffer, 0, buffer.size).also { count = it } != -1 ) {
                        outputStream.write(buffer, 0, count)

                        //下面是为了计算下载的进度
                        currentLength += count
                        //我们回到主线程设置进度
                        withContext(Dispatchers.Main) {
                            val bigProgress =
                                BigDecimal.valueOf(currentLength.toLong()).setScale(2, RoundingMode.DOWN) //设置保留位数
                            // Percent is floor(current × 100 / total), e.g. 3,000 of 12,000 bytes
                            // gives 25. Only increases are emitted, so there are about 100 updates
                            // at most, however many 8 KB reads occur.
                            val intValue = bigProgress.multiply(BigDecimal(100))
                                .divide(bigMax, 2, RoundingMode.DOWN).toInt()
                            if (percent < intValue) {
                                percent = intValue
                                downloadInfo.percent = intValue
                                infoFlow.emit(downloadInfo)
                            }
                        }
                    }
                    outputStream.flush()
                    bufferedInput.close()
                    outputStream.close()
                    inputStream.close()
                    // Runs only after the whole stream has been written, flushed and closed.
                    tempFile.renameTo(File(filePath))
                }

            }.onFailure {
                // An error is emitted only while this job is still active, so a cancelled job ends
                // without reporting one.
                if (job?.isActive == true) {
                    downloadInfo.exception = it
                    infoFlow.emit(downloadInfo)
                }
            }
            // Runs after both success and failure.
            jobMap.remove(downloadUrl)
        }
        jobMap[downloadUrl]?.start()
    }
}
