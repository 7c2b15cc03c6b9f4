/*
 * Clears the stored local session and hands the fresh one to the most recent CheckSession command,
 * so its next run sees the cleared state. It then blanks the current session key.
 */
@file:JvmName("CheckSessionFormServerKt")

package com.garnevo.glove.app.product.business.command

import com.garnevo.glove.app.product.manager.Rt

suspend fun resetSession() {

    Rt.localDataManager.resetLocalSession()

    // The !! throws if no CheckSession command was registered in the context beforehand.
    val checkSession = Rt.env.context.getLatestCommand<CheckSession>(CheckSession::class.simpleName.toString())!! as CheckSession
    checkSession.input.localSession = Rt.localDataManager.getLocalSession()

    Rt.currentSessonKey = ""
}
