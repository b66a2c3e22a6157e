package upload

// The name some callers import; the class is common.FileRequestBody.
typealias ProgressRequestBody = common.FileRequestBody
