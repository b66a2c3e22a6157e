package data

// Content whose seen mark the course screen stored (u2.VideoOwnerType); CourseUpdateCoroutine hands it to courseExtra.
interface CourseContent
