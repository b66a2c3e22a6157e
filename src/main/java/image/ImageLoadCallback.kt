package image

import android.widget.ImageView

// Told when SyncUtils.loadImage has put the image into its view (common.VideoFrameLoader calls it with the view).
typealias ImageLoadCallback = (ImageView) -> Unit
