/*
 * Drains the current user's queue of locally stored uploads, posting each item to the cloud API
 * oldest first and removing it once handled. A call to upload claims a flag under a lock, then
 * runs the pass on a background IO coroutine. Each item's upload type picks the endpoint and the
 * request class that its stored JSON is parsed into. After a full pass the coroutine waits ten
 * seconds and starts another, so polling stops only when a check finds the queue empty, the
 * network down, or an I/O failure.
 */
package com.garnevo.glove.app.product.manager

import com.google.gson.Gson
import com.garnevo.glove.app.product.database.LocalUploadItem
import com.garnevo.glove.app.product.entity.cloud.CommonRequest
import com.garnevo.glove.app.product.entity.cloud.CommonResponse
import com.garnevo.glove.app.product.entity.cloud.DeleteUserTemplateRequest
import com.garnevo.glove.app.product.entity.upload.InsertStatisticsBaseLibraryAmendRequest
import com.garnevo.glove.app.product.entity.upload.InsertStatisticsGameResultRequest
import com.garnevo.glove.app.product.entity.upload.InsertStatisticsLibraryValidationRequest
import com.garnevo.glove.app.product.entity.upload.InsertStatisticsVoiceSegmentationUnhitRequest
import com.garnevo.glove.app.product.entity.upload.InsertUserTemplateRequest
import com.garnevo.glove.app.product.entity.upload.InsertUserTemplateResponse
import com.garnevo.glove.app.product.entity.upload.UpdateStudyTemplateRequest
import com.garnevo.glove.app.product.entity.upload.UpdateUserTemplateRequest
import com.garnevo.glove.app.product.manager.CloudApiManager.Url
import java.io.IOException
import kotlinx.coroutines.delay

class UploadManager(
    private val _userId : Int,
    private val _room : RoomManager,
    private val _cloud : CloudApiManager
) {

    /**
     * True while a pass is running, so that overlapping calls to upload start nothing. It is read
     * and written only inside _uploadLock.
     */
    private var _isUploading = false
    private var _uploadLock = Any()

    /**
     * Returns at once. Either a pass is already running, or the flag is claimed and a new pass is
     * launched without blocking the caller.
     */
    fun upload() {

        synchronized(_uploadLock) {
            if(_isUploading) return
            _isUploading = true
        }

        // If an exception escapes the coroutine, the flag is reset here, so later calls can still
        // start a pass.
        RtCoroutine.runWithinGlobalIO(onCaughtExceptionInCoroutine = { _ -> cancelUpload() }) {

            try {
                val uploadList = _room.getUploadItemsByUserId(_userId).toMutableList()

                if(uploadList.size == 0) {
                    cancelUpload()
                    return@runWithinGlobalIO
                }

                // Sorting by queueDatetime sends older entries first; for example, an item queued
                // earlier is posted before one queued later.
                if(uploadList.size > 1) {
                    uploadList.sortBy { it.queueDatetime }
                }

                // Parses uploadData into requestClass and casts the result to CommonRequest. If
                // the type does not fit, the exception reaches the general catch below, which
                // drops the item.
                fun <T : CommonResponse> postItem(uploading : LocalUploadItem, url : String, requestClass: Class<*>, responseClass: Class<T>) : T {
                    val request = Gson().fromJson(uploading.uploadData, requestClass) as CommonRequest
                    return _cloud.post(url, request, requestClass as Class<CommonRequest>, responseClass)
                }

                for(item in uploadList) {

                    // Connectivity is checked before every item. When it is lost, the remaining
                    // items stay queued and no further pass is scheduled.
                    if(!RtNetwork.internetConnected) {
                        cancelUpload()
                        return@runWithinGlobalIO
                    }

                    try {

                        var cloudResponse = when(item.uploadType) {

                            Constants.UploadType.studyTemplate_Update -> postItem<CommonResponse>(item, Url.Upload.updateTemplateStudy, UpdateStudyTemplateRequest::class.java, CommonResponse::class.java)

                            Constants.UploadType.userTemplate_Insert -> {
                                val response = postItem<InsertUserTemplateResponse>(item, Url.Upload.insertUserTemplate, InsertUserTemplateRequest::class.java, InsertUserTemplateResponse::class.java)
                                // The server id is written to the local template only when the
                                // insert succeeded.
                                if(response.successful)
                                    _room.setUserTemplateServerId(item.localTargetId, response.newUserTemplateId)
                                response;
                            }
                            Constants.UploadType.userTemplate_Update -> postItem<CommonResponse>(item, Url.Upload.updateUserTemplate, UpdateUserTemplateRequest::class.java, CommonResponse::class.java)
                            Constants.UploadType.userTemplate_Delete -> postItem<CommonResponse>(item, Url.Upload.deleteUserTemplate, DeleteUserTemplateRequest::class.java, CommonResponse::class.java)

                            Constants.UploadType.statistical_Library_Validate_Insert -> postItem<CommonResponse>(item, Url.Upload.insertLibraryValidation, InsertStatisticsLibraryValidationRequest::class.java, CommonResponse::class.java)
                            Constants.UploadType.statistical_Game_Result_Insert -> postItem<CommonResponse>(item, Url.Upload.insertGameResult, InsertStatisticsGameResultRequest::class.java, CommonResponse::class.java)
                            Constants.UploadType.statistical_Base_Library_Amend_Insert -> postItem<CommonResponse>(item, Url.Upload.insertBaseLibraryAmend, InsertStatisticsBaseLibraryAmendRequest::class.java, CommonResponse::class.java)
                            Constants.UploadType.statistical_Voice_Segmentation_Unhit_Insert -> postItem<CommonResponse>(item, Url.Upload.insertVoiceSegmentationUnhit, InsertStatisticsVoiceSegmentationUnhitRequest::class.java, CommonResponse::class.java)

                            else -> null
                        }

                        // An unknown upload type yields null. That item is skipped and stays
                        // queued, so every later pass meets it again.
                        if(cloudResponse == null)
                            continue;
                        else if(!cloudResponse.successful)
                            Log.allLogger.info("upload => type=${item.uploadType}, cloude_error_code=${cloudResponse.errorCode}")

                        _room.deleteUploadItem(item);

                    } catch(e : IOException) {
                        // A timeout or other I/O failure keeps the current item queued and ends
                        // the pass, so it is retried on the next call.
                        cancelUpload()
                        return@runWithinGlobalIO
                    } catch (e: Exception) {
                        // Any other failure, such as a parse or cast error, removes the item so it
                        // cannot block the queue.
                        _room.deleteUploadItem(item)
                        Log.allLogger.error(e)
                    }
                }

                // The flag must be cleared before the recursive call, or upload's own guard would
                // reject it.
                cancelUpload()

                // Wait before checking the queue again
                delay(10000L)
                upload()

            } catch (e: Exception) {
                // Reached when reading the queue fails. The flag is cleared and no retry is
                // scheduled.
                Log.info(e.message.toString())
                cancelUpload()
            }
        }
    }

    /**
     * Only clears the flag; it does not stop a coroutine that is already running.
     */
    private fun cancelUpload() {
        synchronized(_uploadLock) {
            _isUploading = false
        }
    }
}
