package navigation

import androidx.annotation.StringRes
import app.velroria.Velroria.R

/**
 * The screens MainActivity shows in its frame; the name is the fragment's tag and
 * [titleRes] the title its header shows (showFragmentTitle).
 */
enum class FragmentType(@StringRes val titleRes: Int? = null) {
    Home(R.string.home),
    Support(R.string.support),
    words(R.string.words),
    Marked(R.string.marked),
    Profile(R.string.profile),
    ChildExercise,
    popUpSetting(R.string.popUpSettingTitle),
    Screen(R.string.settingsTitle),
    AboutVelroria,
    PurchaseCourses(R.string.purchaseCoursesTitle),
    Books,
    NewsData,
    Newses,
    ProfileData(R.string.profileDataTitle),
    Alert(R.string.alertTitle),
    Rate(R.string.rateTitle),
    Update(R.string.update),
    Financial(R.string.financialTitle),
    VideoNewses,
    Help,
    LotteryPoints
}
