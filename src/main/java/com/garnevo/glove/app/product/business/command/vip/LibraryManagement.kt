/*
 * Splits the locally stored libraries into those the logged-in user owns and the rest. The user id
 * comes from the context's latest UserLogin command. Owned ids from the room manager are resolved
 * to library records, and those records are removed from the base list. Both lists land in Output,
 * and successful is set only after the whole block finishes.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.entity.vm.VMLocalLibrary
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt

class LibraryManagement(env: AppEnvironment) :
    CommandWithIO<AppEnvironment, LibraryManagement.Input, LibraryManagement.Output>() {

    init {
        _env = env
        input = Input()
        output = Output()
    }

    class Input {

    }

    class Output: OutputBase() {
        var downloadLibraries: List<VMLocalLibrary>? = null
        var notDownloadLibraries: List<VMLocalLibrary>? = null
    }

    override suspend fun execute() {
        Log.coverSuspend({
            val cmdUserLogin =
                (_env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString()) as UserLogin?)!!
            val userId = cmdUserLogin.output.userProfile.id
            val baseLibraries = _env.roomManager.getAllLocalLibraries().toMutableList().apply {
                // Libraries with categoryId 1 never appear in notDownloadLibraries, though they
                // can still appear in the owned list.
                removeAll { x -> x.categoryId == 1 }
            }

            var userOwnedLibraries: List<VMLocalLibrary> = mutableListOf()
            val libraryIds = _env.roomManager.getLocalUserOwnedLibraryIds(userId)
            if(libraryIds.size > 0) {
                userOwnedLibraries = _env.roomManager.getLocalLibrariesForCertainUser(libraryIds)
            }

            if(userOwnedLibraries.size > 0) {
                // removeAll matches records from the two queries by VMLocalLibrary equality.
                baseLibraries.removeAll(userOwnedLibraries)
            }

            output.downloadLibraries = userOwnedLibraries
            output.notDownloadLibraries = baseLibraries
            output.successful = true
        }, {
            Rt.report(it.message)
        })
    }
}
