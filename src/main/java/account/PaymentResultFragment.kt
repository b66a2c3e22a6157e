package account

// The name common.ClickListener's case 15 gives the news screen (its back button).
typealias PaymentResultFragment = app.velroria.fragment.NewsDataFragment
