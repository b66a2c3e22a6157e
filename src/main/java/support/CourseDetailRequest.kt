package support

// The name CourseViewModel imports the watched video's owner type under; the enum is u2.VideoOwnerType.
typealias CourseDetailRequest = u2.VideoOwnerType
