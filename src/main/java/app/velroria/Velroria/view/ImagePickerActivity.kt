/*
 * Runs a two-step pick-then-crop flow. onCreate reads the crop settings from intent extras and
 * opens the gallery, and the gallery result feeds startCrop, which copies the settings into uCrop
 * options and launches the crop screen. The crop result is then returned to the caller. The fields
 * carry the settings between these steps, so they are filled before startCrop runs. The failure
 * and cancel paths end in finishWithCancel, which returns RESULT_CANCELED with an empty intent.
 */
package app.velroria.Velroria.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log

import app.velroria.Velroria.R

import com.yalantis.ucrop.UCropActivity

import androidx.appcompat.app.AppCompatActivity

import java.io.File

import com.yalantis.ucrop.UCrop


/**
 * Picks an image from the gallery and lets the user crop it with uCrop.
 * The uri of the cropped image is returned in the "path" extra of the result intent.
 */
class ImagePickerActivity : AppCompatActivity() {
    private val TAG = "ImagePickerActivity"

    /**
     * Default aspect ratio parts, used only when lockAspectRatio is true; 16 and 9 give a 16:9
     * crop frame.
     */
    private var aspectRatioX = 16

    private var aspectRatioY = 9

    private var lockAspectRatio = false

    /**
     * When true, maxWidth and maxHeight are passed to uCrop as output size limits; otherwise no
     * size limit is set here.
     */
    private var setBitmapMaxSize = false

    private var maxWidth = 1000

    private var maxHeight = 1000

    /**
     * Quality passed to uCrop under its CompressionQuality key; 80 unless the caller supplies
     * "compression_quality".
     */
    private var compressionQuality = 80

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var intent = this.intent
        if (intent == null) {
            Log.e(TAG, "image intent is null");
        } else {
            // Each getIntExtra uses the current field value as its default, so a missing extra
            // leaves the default above in place; the key for the Y part is "aspect_ratio_Y" as
            // written.
            aspectRatioX = intent.getIntExtra("aspect_ratio_x", aspectRatioX)
            aspectRatioY = intent.getIntExtra("aspect_ratio_Y", aspectRatioY)
            compressionQuality = intent.getIntExtra("compression_quality", compressionQuality)
            lockAspectRatio = intent.getBooleanExtra("lock_aspect_ratio", false)
            setBitmapMaxSize = intent.getBooleanExtra("set_bitmap_max_width_height", false)
            maxWidth = intent.getIntExtra("max_width", maxWidth)
            maxHeight = intent.getIntExtra("max_height", maxHeight)
            // Request code 1 marks the gallery result in onActivityResult.
            startActivityForResult(Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ), 1)
        }
    }

    /**
     * Takes the content uri from the gallery, reads its display name and writes the cropped output
     * to a file of that name in cacheDir.
     */
    fun startCrop(uri: Uri) {
        val dir = cacheDir
        // A null cursor makes !! throw here; when called from onActivityResult, the catch there
        // turns that into a cancel.
        val cursor = contentResolver.query(uri, null, null, null, null)!!
        val fileName: String = cursor.use {
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            cursor.moveToFirst()
            cursor.getString(nameIndex)
        }

        // File(fileName).name keeps only the last path part, so a display name of "sub/photo.jpg"
        // becomes cacheDir/photo.jpg.
        val destinationFile = File(dir, File(fileName).name)
        // The canonical check rejects names that still resolve outside cacheDir: a name of ".."
        // resolves to the cache's parent, whose parent is not cacheDir, so the crop is cancelled.
        if (destinationFile.canonicalFile.parentFile != dir.canonicalFile) {
            Log.e(TAG, "Invalid image file name")
            finishWithCancel()
            return
        }

        var destinationUri: Uri = Uri.fromFile(destinationFile);

        // Quality and colors go straight into the option bundle under uCrop's own key strings, so
        // these keys must match what UCropActivity reads.
        var options: UCrop.Options = UCrop.Options()
        options.optionBundle.putInt("com.yalantis.ucrop.CompressionQuality", compressionQuality)
        options.optionBundle.putInt("com.yalantis.ucrop.ToolbarColor", resources.getColor(R.color.mainYellow))
        options.optionBundle.putInt("com.yalantis.ucrop.StatusBarColor", resources.getColor(R.color.mainYellow))
        options.optionBundle.putInt(
            "com.yalantis.ucrop.UcropColorControlsWidgetActive",
            resources.getColor(R.color.mainYellow)
        )

        if (lockAspectRatio) {
            var x: Float = aspectRatioX.toFloat()
            var y: Float = aspectRatioY.toFloat()
            options.optionBundle.putFloat("com.yalantis.ucrop.AspectRatioX", x)
            options.optionBundle.putFloat("com.yalantis.ucrop.AspectRatioY", y)
        }
        if (setBitmapMaxSize) {
            var x: Int = maxWidth
            var y: Int = maxHeight
            options.optionBundle.putInt("com.yalantis.ucrop.MaxSizeX", x)
            options.optionBundle.putInt("com.yalantis.ucrop.MaxSizeY", y)
        }

        var updateOptions: UCrop = UCrop.of(uri, destinationUri).withOptions(options)

        // Request code 69 marks the crop result in onActivityResult.
        startActivityForResult(
            updateOptions.getIntent(this),
            69
        )
    }

    fun finishWithCancel(): Unit {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any exception in the handling below, such as the !! in startCrop, is logged and ends the
        // activity with a cancel.
        try {

            super.onActivityResult(requestCode, resultCode, data)

            if (requestCode == 1) {

                if (resultCode == Activity.RESULT_OK) {
                    // The picked image's uri comes back as the result intent's data.
                    val uri = data?.getData()

                    uri?.let { startCrop(it) }

                } else finishWithCancel()
            } else if (requestCode == 69) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        finishWithCancel()
                    } else {
                        // uCrop puts the cropped file's uri under this extra; the caller gets the
                        // same uri back under "path".
                        var outputUri: Uri? = data.getParcelableExtra("com.yalantis.ucrop.OutputUri")
                        if (outputUri != null) {
                            var intent: Intent = Intent()
                            intent.putExtra("path", outputUri)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                } else finishWithCancel()
            } else if (requestCode == 96) {
                if (data == null) {
                    return
                }
                // Logs the error that uCrop stores under its Error extra, then cancels.
                val error = data.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?
                Log.e(TAG, "Crop error: $error")
                finishWithCancel()
            } else {
                // Any other request code also cancels.
                finishWithCancel()
            }
        } catch (error: Exception) {
            Log.e(TAG, error.message.toString())
            finishWithCancel()
        }
    }

    companion object {
        @JvmStatic
        fun clearCameraCache(context: Context): Unit {
            // Deletes the entries directly inside externalCacheDir/camera; non-empty subfolders
            // stay, and nothing happens when the folder is missing.
            var cameraCache = File(context.externalCacheDir, "camera")
            if (cameraCache.exists() && cameraCache.isDirectory) {
                cameraCache.listFiles()?.forEach { file ->
                    file.delete()
                }
            }
        }
    }
}
