/*
 * Shows a CameraX back-camera preview inside a fragment and takes a photo whenever a local
 * broadcast reports volume-down. onViewCreated registers the receiver, attaches the preview to the
 * view_finder surface and, once the camera provider is ready, binds the preview and the capture
 * use case. onDestroyView unregisters the receiver. takePhoto writes into the directory that
 * CameraX.resolveStorageDir returns and reports the outcome on the main thread.
 */
package com.evrilix.ghosthunter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The camera of the CameraX screen, held in its fragment_container. It shows the back camera's
 * preview, and while its view lives, each volume-down that CameraX broadcasts takes a photo into
 * CameraX.resolveStorageDir.
 */
class CameraFragment : Fragment(R.layout.fragment_camera) {

    /**
     * Built once per fragment instance and bound again at each view creation, so takePhoto always
     * captures through the same use case.
     */
    private val imageCapture = ImageCapture.Builder().build()

    private val volumeDownReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // An intent without the extra reads as KEYCODE_UNKNOWN and is ignored, so a bare
            // key_event_action broadcast takes no photo.
            if (intent.getIntExtra("key_event_extra", KeyEvent.KEYCODE_UNKNOWN) == KeyEvent.KEYCODE_VOLUME_DOWN) {
                takePhoto()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so volume-down photos are taken only
        // while the view exists.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(volumeDownReceiver, IntentFilter("key_event_action"))

        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(view.findViewById<PreviewView>(R.id.view_finder).surfaceProvider)

        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        // The provider arrives asynchronously, and this listener runs on the main thread after
        // onViewCreated has returned.
        providerFuture.addListener({
            // Without a camera, or once the view is gone, binding throws: the screen's other jobs go on
            try {
                val provider = providerFuture.get()
                // Clears any use cases already bound on the process-wide provider, so a recreated
                // view binds the pair once instead of adding to an earlier binding.
                provider.unbindAll()
                // Tied to the view's lifecycle, so the camera stops when the view is destroyed
                // even if the fragment lives on.
                provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(volumeDownReceiver)
        super.onDestroyView()
    }

    private fun takePhoto() {
        val context = requireContext()
        val photoFile = File(CameraX.resolveStorageDir(context),
            "GhostVault_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + ".jpg")

        imageCapture.takePicture(ImageCapture.OutputFileOptions.Builder(photoFile).build(),
            ContextCompat.getMainExecutor(context), object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // Runs on the main executor passed above, so showing a toast here is allowed.
                    Toast.makeText(context, "Saved:$photoFile", Toast.LENGTH_SHORT).show()
                }

                override fun onError(exception: ImageCaptureException) {
                    // A failed capture is only printed and nothing is shown to the user.
                    exception.printStackTrace()
                }
            })
    }
}
