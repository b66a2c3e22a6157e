package enums

// Whose intro video was watched, under the name the lesson list's video click imports.
typealias ContentType = u2.VideoOwnerType
