package binding

// The chat message row's binding under the name the chat adapter imports.
typealias FragmentSupportBinding = databinding.FragmentSupportBinding
