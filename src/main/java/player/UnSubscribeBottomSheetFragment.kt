package player

// The name common.ClickListener's case 8 gives the "buy a course" sheet (checkout.CheckoutDialog(FrameLayout)).
typealias UnSubscribeBottomSheetFragment = checkout.CheckoutDialog
