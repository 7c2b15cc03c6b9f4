/*
 * Removes one category from the user's owned libraries, first in the cloud and then locally. It
 * checks connectivity, builds the list of remaining owned ids and posts it to the sync endpoint.
 * Only when the response is successful does it update the local owned-library row, remove the
 * checked-library entry and refresh the template pool. Progress is pushed through
 * input.updateProgress over six steps. The caller must set updateProgress and categoryId before
 * execute.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.cloud.CommonResponse
import com.garnevo.glove.app.product.entity.cloud.UpdateSystemTemplateCategoryIncludingByUserIdRequest
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.RtNetwork
import com.garnevo.glove.app.product.manager.TemplateScoreManager
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.Date

class DeleteLocalLibrary (env: AppEnvironment):
    CommandWithIO<AppEnvironment,DeleteLocalLibrary.Input,OutputBase>()
{

    class Input
    {
        // Because this is lateinit, the first progress call throws
        // UninitializedPropertyAccessException if it was never assigned.
        lateinit var updateProgress: (Int)->Unit

        // Must be set, since it is dereferenced with !! once the cloud sync succeeds.
        var categoryId: Int? = null
    }

    init {
        _env = env
        input = Input()
        output = OutputBase()
    }

    /**
     * Divisor for progress percentages, matching the six updateProgressByStep calls.
     */
    private val totalStep = 6

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun execute() {
        Log.coverSuspend({
            updateProgressByStep(1)
            // connection
            if (!RtNetwork.internetConnected){
                output.failReason = Error.NoInternetConnection
                return@coverSuspend
            }
            updateProgressByStep(2)
            // user status
            val userLogin = _env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString()) as UserLogin?
            val userId = userLogin!!.output.userProfile.id
            updateProgressByStep(3)
            // One Date serves as both the cloud updateTime and the local updateTime, so the two
            // records carry the same time.
            val date = Date()
            // update
            val roomManager = _env.roomManager
            val involvedLibraryIds =
                roomManager.getLocalUserOwnedLibraryIds(userId).toMutableList()

            // The ids sent are the owned ids minus the category being deleted. For example, owned
            // [3, 7, 9] with categoryId 7 leaves [3, 9]. Only the first matching entry is removed.
            involvedLibraryIds.remove(input.categoryId)
            // to library ids str
            val libraryIdsStringBuilder = StringBuilder()
            // Joins the ids with commas and no trailing separator, so [3, 9] becomes "3,9".
            for (libraryId in involvedLibraryIds){
                if (libraryIdsStringBuilder.isNotEmpty()){
                    libraryIdsStringBuilder.append(",")
                }
                libraryIdsStringBuilder.append(libraryId)
            }

            val syncResponse = _env.cloudManager.post(
                CloudApiManager.Url.Sync.updateSystemTemplateCategoryIncludingByUserId,
                UpdateSystemTemplateCategoryIncludingByUserIdRequest(
                    userId = userId,
                    categoryIds = libraryIdsStringBuilder.toString(),
                    updateTime =  Converters().date2String(date)!!
                ),
                UpdateSystemTemplateCategoryIncludingByUserIdRequest::class.java,
                CommonResponse::class.java
            )

            // A failed sync returns without setting failReason and without touching local data.
            if (!syncResponse.successful){
                return@coverSuspend
            }
            updateProgressByStep(4)

            // remote update success
            val categoryId = input.categoryId!!

            // update local
            roomManager.updateLocalUserOwnedLibraryWhenExistForCertainCategory(
                userId = userId,
                categoryId = categoryId,
                isAdd = false,
                updateTime = date
            )
            updateProgressByStep(5)
            // delete check library
            roomManager.removeCheckedLibrarySpecifyUser(userId,categoryId)
            updateProgressByStep(6)

            // update template pool
            TemplateScoreManager.updateTemplatePoolIncrement()
            output.successful = true

        },{
            // Only connection and unknown-host errors are mapped to NetWorkNotAvailable, and any
            // other exception leaves failReason unset.
            if (it is ConnectException || it is UnknownHostException){
                output.failReason = Error.NetWorkNotAvailable
            }
        })
    }

    private fun updateProgressByStep(step : Int){
        // Integer division truncates. Step 4 gives 400 / 6 = 66, and step 6 gives 100.
        val progress = (step * 100 / totalStep)
        input.updateProgress(progress)
    }
}
