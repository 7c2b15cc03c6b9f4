/*
 * Holds the current user's profile, emergency info and avatar choice, and picks the avatar to
 * show: an existing custom file, else the chosen built-in icon, else the first built-in one.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.app.product.database.LocalUserEmergency
import com.garnevo.glove.app.product.entity.vm.VMUserProfile
import java.io.File

object RtUser {

    var iconKeyList: MutableList<String> = ArrayList()

    fun loadIconKeyList() {
        // Entries are full asset URIs, which iconKey must match whole.
        iconKeyList = Rt.appContext.assets.list("defaultusericon")!!.map { defaultIconFolder + File.separator + it }.toMutableList()
    }

    var iconKey: String = ""

    var customIconPath: String = ""

    var userEmergencyInfo: LocalUserEmergency? = null

    var userProfile: VMUserProfile? = null

    val defaultIconFolder: String = "file:///android_asset" + File.separator + "defaultusericon"

    /**
     * Throws if the list is still empty when neither earlier choice applies.
     */
    fun getUserIconPath(): String {
        return if (customIconPath.isNotBlank() && File(customIconPath).exists()) customIconPath
        else if (iconKey.isNotEmpty() && iconKeyList.contains(iconKey))  iconKey
        else iconKeyList[0]
    }
}
