package d1

import actions.RetryAction

// R8's name for the retry action as the purchase history's observer builds it (profile.FragmentObserver).
class n0_2(fragment: Any, kind: Int) : RetryAction(fragment, kind)
