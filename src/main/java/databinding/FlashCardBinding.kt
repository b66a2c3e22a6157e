package databinding

// The flash card screen's binding under the name the screen imports.
typealias FlashCardBinding = binding.FlashCardBinding
