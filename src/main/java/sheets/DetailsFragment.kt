package sheets

// The name common.ClickListener's case 12 gives the grades screen (its back button).
typealias DetailsFragment = profile.RateFragment
