package app.waveview

// The name the profile-data screen uses; the enum is the wave view's (stubs/android/java).
typealias ShapeType = com.gelitenight.waveview.library.WaveView.ShapeType
