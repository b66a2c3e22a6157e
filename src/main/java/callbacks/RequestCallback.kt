package callbacks

import listeners.ProgressListener

// The upload-progress listener under the name tasks.ListResponseCallback implements (common.FileRequestBody holds it).
interface RequestCallback : ProgressListener
