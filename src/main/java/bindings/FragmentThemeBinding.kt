package bindings

// The name SettingsFragment imports; the binding is databinding.FragmentThemeBinding.
typealias FragmentThemeBinding = databinding.FragmentThemeBinding
