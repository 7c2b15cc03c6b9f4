/*
 * Sets the user's icon either to a preset, identified by a key and sent through the SetProfileIcon
 * command, or to a custom photo scaled to 108dp, saved to a file and recorded as the custom icon
 * path. The Glide variants decode on the UI dispatcher, write the file on the default dispatcher,
 * then update state and the view back on UI. The BitmapFactory variants do the same work
 * synchronously with a two-pass sampled decode. All paths share RtUser.customIconPath:
 * clearCustomIcon deletes the previous file before setCustomIcon records the new one, and
 * view.changeUserIcon runs last.
 */
package com.garnevo.glove.app.product.mvp.changeusericon

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garnevo.glove.app.product.business.command.vip.SetProfileIcon
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtUser
import com.garnevo.glove.app.product.util.dp
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat

class ChangeUserIconPresenter(val view: ChangeUserIconFragment) : ChangeUserIconContract.Presenter {

    private val context: Context = view.requireContext()

    /**
     * A successful preset drops any custom icon, deleting its file, so the preset key is what
     * remains. On failure nothing local changes.
     */
    override fun setAsProfileIcon(iconKey: String) {
        RtCoroutine.runWithinGlobalDefault {
            val command = SetProfileIcon(Rt.env)
            command.input.key = iconKey
            Rt.env.context.execute(command)
            if (command.output.successful) {
                RtUser.iconKey = iconKey
                clearCustomIcon()
                view.changeUserIcon()
            }
        }
    }

    /**
     * Overwrites the file at path with a JPEG of the downscaled bitmap, keeping the same path.
     */
    fun storePhotoAndDisplayVerGlide(path: String) {

        RtCoroutine.runWithinGlobalUI {
            Glide.with(view.requireContext())
                .asBitmap()
                .load(path)
                .apply(
                    RequestOptions().override(108.dp)
                )
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        RtCoroutine.runWithinGlobalDefault {
                            val file = File(path)
                            if (file.exists()) file.delete()
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, FileOutputStream(file))

                            RtCoroutine.runWithinGlobalUI {
                                // When path is already the custom icon, clearing would delete the
                                // file just written, so the clear is skipped and the path is
                                // re-recorded.
                                if (RtUser.customIconPath != path) clearCustomIcon()
                                setCustomIcon(path)
                                view.changeUserIcon()
                            }
                        }

                    }
                })
        }
    }

    fun updateIconLocalVerGlide(uri: Uri) {
        RtCoroutine.runWithinGlobalUI {
            Glide.with(view.requireContext())
                .asBitmap()
                .load(uri)
                .apply(
                    RequestOptions().override(108.dp)
                )
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        RtCoroutine.runWithinGlobalDefault {
                            // Writes to a new timestamped file in filesDir, so clearing the old
                            // custom icon afterwards does not touch it, unless both names fall in
                            // the same second.
                            val file = createImageFile()
                            resource.compress(Bitmap.CompressFormat.PNG, 100, FileOutputStream(file))

                            RtCoroutine.runWithinGlobalUI {
                                clearCustomIcon()
                                setCustomIcon(file.absolutePath)
                                view.changeUserIcon()
                            }
                        }
                    }
                })
        }
    }

    @Throws(IOException::class)
    fun storePhotoAndDisplay(path: String) {
        // The old custom file is removed before the path is overwritten, unless path is the
        // current custom icon itself, which is then read back and replaced in place.
        if (RtUser.customIconPath != path) clearCustomIcon()

        // The source is decoded into memory before the same path is deleted and rewritten below;
        // reversing these steps would lose the image.
        val b = compressBitmapFromPath(path, 108.dp, 108.dp)
        val file = File(path)
        if (file.exists()) file.delete()
        file.createNewFile()
        b.compress(Bitmap.CompressFormat.PNG, 100, FileOutputStream(file))

        setCustomIcon(path)

        view.changeUserIcon()
    }

    @Throws(FileNotFoundException::class)
    fun updateIconLocal(uri: Uri) {

        val file = createImageFile()
        // A null result, when the descriptor cannot be opened, leaves the current icon unchanged.
        compressBitmapFromUri(
            context,
            uri,
            108.dp,
            108.dp
        )?.let {
            it.compress(Bitmap.CompressFormat.PNG, 100, FileOutputStream(file))

            clearCustomIcon()
            setCustomIcon(file.absolutePath)
            view.changeUserIcon()
        }
    }


    /**
     * Keeps the in-memory path and the persisted path in step; an empty string in both means no
     * custom icon.
     */
    fun setCustomIcon(path: String) {
        RtUser.customIconPath = path
        Rt.localDataManager.setCustomUserIconPath(path)
    }

    fun clearCustomIcon() {

        // With no custom icon recorded, this does nothing, so it is safe to call repeatedly.
        if (RtUser.customIconPath.isNotEmpty()) {
            File(RtUser.customIconPath).let {
                if (it.exists()) it.delete()
            }
            RtUser.customIconPath = ""
            Rt.localDataManager.setCustomUserIconPath("")
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun createImageFile(): File {
        val dir = context.filesDir
        val sdf = SimpleDateFormat("yyyyMMddHHmmss")
        val ts = sdf.format(java.sql.Date(System.currentTimeMillis()))
        val file = File(dir, "user_icon_${ts}.png")
        if (file.exists()) file.delete()
        file.createNewFile()
        return file
    }

    /**
     * The first decode only fills outWidth and outHeight without allocating pixels. The second
     * decode uses the computed power-of-two sample size, so the result is at least the requested
     * size, not exactly it.
     */
    fun compressBitmapFromPath(imagePath: String, reqWith: Int, reqHeight: Int): Bitmap {
        val option = BitmapFactory.Options()
        option.inJustDecodeBounds = true
        option.inPreferredConfig = Bitmap.Config.RGB_565
        BitmapFactory.decodeFile(imagePath, option)
        option.inSampleSize = calculateSimpleSize(option, reqWith, reqHeight)
        option.inJustDecodeBounds = false

        val b = BitmapFactory.decodeFile(imagePath, option)

        return b
    }

    @Throws(FileNotFoundException::class)
    fun compressBitmapFromUri(context: Context, uri: Uri, reqWith: Int, reqHeight: Int): Bitmap? {

        val option = BitmapFactory.Options()
        option.inJustDecodeBounds = true
        option.inPreferredConfig = Bitmap.Config.RGB_565


        context.contentResolver.openFileDescriptor(uri, "r")?.let { pfd ->

            BitmapFactory.decodeFileDescriptor(pfd.fileDescriptor, null, option)
            option.inSampleSize = calculateSimpleSize(option, reqWith, reqHeight)
            option.inJustDecodeBounds = false

            // The same descriptor is read a second time for the full decode after the bounds pass.
            return BitmapFactory.decodeFileDescriptor(pfd.fileDescriptor, null, option)
        }

        return null
    }

    /**
     * Returns the largest power of two that keeps both dimensions at or above the request. For a
     * 4000x3000 image and a request of 300x300, the factor doubles to 2, 4, 8, then stops because
     * 4000/16 = 250 < 300, giving 8 and a 500x375 bitmap. It returns 1 for a zero request or an
     * image already within bounds.
     */
    private fun calculateSimpleSize(option: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        var inSampleSize = 1
        if (reqWidth == 0 || reqHeight == 0) return inSampleSize

        if (option.outWidth > reqWidth || option.outHeight > reqHeight) {
            while (option.outWidth / (inSampleSize * 2) >= reqWidth && option.outHeight / (inSampleSize * 2) >= reqHeight) {
                inSampleSize *= 2
            }
        }
        return inSampleSize

    }
}
