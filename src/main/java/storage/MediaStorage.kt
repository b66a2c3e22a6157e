package storage

// The name common.ClickListener gives the media cache.
typealias MediaStorage = cache.MediaCache
