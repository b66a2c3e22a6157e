package layout

// The chat's loading row binding under the name the chat adapter imports.
typealias ChatLoadingBinding = dao.LinearBinding
