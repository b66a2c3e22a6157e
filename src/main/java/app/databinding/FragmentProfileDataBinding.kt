package app.databinding

// The name ProfileDataFragment imports; the binding of res/layout/fragment_profile_data.xml is databinding.FragmentProfileBinding.
typealias FragmentProfileDataBinding = databinding.FragmentProfileBinding
