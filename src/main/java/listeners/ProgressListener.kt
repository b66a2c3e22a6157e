package listeners

// Told how much of a file common.FileRequestBody has uploaded (tasks.ListResponseCallback, through common.ProgressUpdater).
interface ProgressListener
