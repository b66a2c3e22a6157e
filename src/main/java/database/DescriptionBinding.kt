package database

// The name PopUpMediaActivityViewModel imports its repository under; the class is binding.DescriptionBinding.
typealias DescriptionBinding = binding.DescriptionBinding
