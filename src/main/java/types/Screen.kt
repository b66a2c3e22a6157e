package types

// The name common.ClickListener uses; the enum is navigation.FragmentType.
typealias Screen = navigation.FragmentType
