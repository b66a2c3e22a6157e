package player

// The name common.ClickListener gives the video player dialog.
typealias PlayerFragment = checkout.VideoPlayerFragment
