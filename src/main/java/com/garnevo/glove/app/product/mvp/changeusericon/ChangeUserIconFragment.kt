/*
 * Lets the user change their profile icon, either by tapping a preset icon in a four-column grid,
 * by picking an image from the album, or by taking a photo with the camera. Each choice is handed
 * to ChangeUserIconPresenter: preset taps call setAsProfileIcon, album picks call
 * updateIconLocalVerGlide on a Default coroutine, and camera shots call
 * storePhotoAndDisplayVerGlide on an IO coroutine using the file path saved in currentPhotoPath
 * before launch. The contract callback changeUserIcon reloads the displayed icon from RtUser on
 * the UI thread. All result launchers are registered in onCreate, as registerForActivityResult
 * requires before the fragment is started.
 */
package com.garnevo.glove.app.product.mvp.changeusericon

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.databinding.ControlChooseUserIconUploadBinding
import com.garnevo.glove.app.product.databinding.FragmentChangeUserIconBinding
import com.garnevo.glove.app.product.fragment.GarnevoBaseFragment
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtUser
import com.garnevo.glove.app.product.manager.checkSinglePermission
import com.garnevo.glove.app.product.util.showCustomDialog
import java.io.File

class ChangeUserIconFragment : GarnevoBaseFragment(), ChangeUserIconContract.View {

    private lateinit var viewBinding: FragmentChangeUserIconBinding

    private lateinit var presenter: ChangeUserIconPresenter

    /**
     * Tracks attachment so changeUserIcon, which can arrive after background work finishes, skips
     * touching views once the fragment is detached.
     */
    private var _attach = false
    override fun onAttach(context: Context) {
        _attach = true
        super.onAttach(context)
    }

    override fun onDetach() {
        _attach = false
        super.onDetach()
    }

    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var openAlbumLauncher: ActivityResultLauncher<Intent>
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Ignores isGranted and rechecks the real camera permission. If it is denied and no
        // rationale should be shown, as after "don't ask again", a dialog offers the settings
        // screen. If it is granted, the camera starts.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED &&
                !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
            ) {
                showCustomDialog(
                    requireContext(),
                    "申请权限",
                    getString(R.string.user_icon_camera_rationale),
                    "去设置",
                    "取消",
                    {
                        // Opens this app's details page in system settings, identified by a
                        // package: URI built from packageName.
                        val intent = Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            data = Uri.fromParts("package", requireContext().packageName, null)
                        }
                        startActivity(intent)
                    }
                )
            }
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                dispatchTakePictureIntent()
            }
        }

        // Only a RESULT_OK result with a non-null image Uri reaches the presenter; a cancelled
        // pick or an empty result does nothing.
        openAlbumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val imageUri = result.data?.data
                if (imageUri != null) {
                    RtCoroutine.runWithinGlobalDefault { presenter.updateIconLocalVerGlide(imageUri) }
                }
            }
        }

        // The camera returns no data here because the photo was written to the EXTRA_OUTPUT file,
        // so the path saved in currentPhotoPath is used. If that path is null, nothing happens.
        takePhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                RtCoroutine.runWithinGlobalIO {
                    currentPhotoPath?.also { presenter.storePhotoAndDisplayVerGlide(it) }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentChangeUserIconBinding.inflate(inflater, container, false)

        // Keeps one presenter per fragment instance, because onCreateView runs again when the view
        // is recreated, such as on return from the back stack.
        if (!this::presenter.isInitialized) {
            presenter = ChangeUserIconPresenter(this)
        }

        viewBinding.topBarBackIb.setOnClickListener {
            findNavController().navigateUp()
        }

        viewBinding.uploadIconTv.setOnClickListener {
            showBottomSheetDialog()
        }

        viewBinding.userIconIv.also {
            Glide
                .with(it.context)
                .load(RtUser.getUserIconPath())
                .apply(
                    RequestOptions()
                        .override(it.width, it.height)
                ).into(it)
        }

        viewBinding.userIconRecycler.also {
            it.adapter = UserIconAdapter(RtUser.iconKeyList) { icon ->
                presenter.setAsProfileIcon(icon)
            }
            // Shows 4 icons per row and scrolls vertically.
            it.layoutManager = GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
        }

        return viewBinding.root
    }

    override fun changeUserIcon() {
        // Switched to the UI coroutine because this is reached from the Default and IO paths
        // started by the album and camera results.
        RtCoroutine.runWithinGlobalUI {
            if (!_attach) return@runWithinGlobalUI

            viewBinding.userIconIv.also {
                Glide
                    .with(it.context)
                    .load(RtUser.getUserIconPath())
                    .apply(
                        RequestOptions()
                            .override(it.width, it.height)
                    ).into(it)
            }
        }
    }

    private fun showBottomSheetDialog() {
        val bottomSheetView = ControlChooseUserIconUploadBinding.inflate(LayoutInflater.from(requireContext()))

        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.custom_alert_dialog)
        // setCanceledOnTouchOutside(true) on the next line re-enables cancelling on the dialog, so
        // back presses and outside taps both dismiss the sheet.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetView.photoActionTv.setOnClickListener {
            // Passes the camera permission check to checkSinglePermission, with the launcher whose
            // callback above starts the camera and dispatchTakePictureIntent as the callback. The
            // sheet is dismissed right after, whatever the permission outcome.
            checkSinglePermission(
                Manifest.permission.CAMERA,
                requestPermissionLauncher,
                getString(R.string.user_icon_camera_description),
                resources.getString(R.string.user_icon_camera_rationale),
                ::dispatchTakePictureIntent
            )
            bottomSheetDialog.dismiss()
        }
        bottomSheetView.albumActionTv.setOnClickListener {
            dispatchOpenAlbumIntent()
            bottomSheetDialog.dismiss()
        }
        bottomSheetView.cancelActionTv.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.setContentView(bottomSheetView.root)
        bottomSheetDialog.show()
    }

    /**
     * Set just before the capture intent launches, so the takePhotoLauncher callback knows which
     * file the camera wrote.
     */
    private var currentPhotoPath: String? = null
    /**
     * Runs only if some activity resolves ACTION_IMAGE_CAPTURE. If none does, the call returns
     * without feedback and no file is created.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        takePictureIntent.resolveActivity(requireActivity().packageManager)?.also {
            // Create the File where the photo should go
            val photoFile: File = presenter.createImageFile().apply {
                currentPhotoPath = absolutePath
            }
            // The authority string must match a FileProvider declared in the manifest, or
            // getUriForFile throws.
            val photoURI: Uri = FileProvider.getUriForFile(
                requireContext(),
                "com.garnevo.glove.app.product.fileProvider",
                photoFile
            )
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            takePhotoLauncher.launch(takePictureIntent)
        }
    }

    private fun dispatchOpenAlbumIntent() {
        val intentToPickPic = Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
        }
        openAlbumLauncher.launch(intentToPickPic)
    }
}
