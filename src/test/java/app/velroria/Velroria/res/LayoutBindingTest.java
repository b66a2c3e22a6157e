package app.velroria.Velroria.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.velroria.Velroria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

/** Every layout inflates, through its view binding where it has one, under the light and the dark theme. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
    /**
     * Keyed by layout file name without ".xml". A layout with no entry here is inflated by its
     * resource id instead, so a new layout is covered even before it gets a binding.
     */
    private static final Map<String, Function<LayoutInflater, ViewBinding>> BINDINGS = new TreeMap<>();

    static {
        BINDINGS.put("context_book", databinding.ActivityBookBinding::inflate);
        BINDINGS.put("context_intro", databinding.ActivityIntroBinding::inflate);
        BINDINGS.put("context_lesson", databinding.ActivityLessonBinding::inflate);
        BINDINGS.put("context_main", databinding.ActivityMainBinding::inflate);
        BINDINGS.put("context_pop_up_media", databinding.ActivityPopUpMediaBinding::inflate);
        BINDINGS.put("context_splash", viewbinding.SplashActivityBinding::inflate);
        BINDINGS.put("book_list_item_layout", layoutitems.LayoutItemBinding::inflate);
        BINDINGS.put("chat_context", app.velroria.databinding.ChatActivityBinding::inflate);
        BINDINGS.put("chat_item_lay", databinding.ChatItemLayBinding::inflate);
        BINDINGS.put("chat_loading_lay", dao.ChatLoadingLayBinding::inflate);
        BINDINGS.put("checkout_book_dialog_lay", l2.CheckoutDialogBinding::inflate);
        BINDINGS.put("checkout_dialog_lay", databinding.CheckoutDialogBinding::inflate);
        BINDINGS.put("child_exercise_item_lay", items.ChildExerciseItemBinding::inflate);
        BINDINGS.put("country_list_item_lay", databinding.CountryListItemLayBinding::inflate);
        BINDINGS.put("description", app.velroria.layout.DescriptionBinding::inflate);
        BINDINGS.put("financial_list_item_lay", databinding.FinancialListItemLayBinding::inflate);
        BINDINGS.put("fragment_about_ermania", databinding.FragmentAboutErmaniaBinding::inflate);
        BINDINGS.put("fragment_alert_setting", l2.FragmentAlertSettingBinding::inflate);
        BINDINGS.put("fragment_child_exercise", app.velroria.Velroria.databinding.FragmentChildExerciseBinding::inflate);
        BINDINGS.put("fragment_course", u2.FragmentCourseBinding::inflate);
        BINDINGS.put("fragment_flash_card", binding.FlashCardBinding::inflate);
        BINDINGS.put("fragment_help", app.velroria.ui.FragmentHelpBinding::inflate);
        BINDINGS.put("fragment_home", databinding.FragmentHomeBinding::inflate);
        BINDINGS.put("fragment_lottery_points", app.velroria.databinding.FragmentLotteryPointsBinding::inflate);
        BINDINGS.put("fragment_marked", l2.FragmentMarkedBinding::inflate);
        BINDINGS.put("fragment_news", databinding.FragmentNewsBinding::inflate);
        BINDINGS.put("fragment_news_data", databinding.FragmentNewsDataBinding::inflate);
        BINDINGS.put("fragment_pop_up_setting", app.velroria.databinding.PopUpSettingBinding::inflate);
        BINDINGS.put("fragment_profile", databinding.ProfileFragmentBinding::inflate);
        BINDINGS.put("fragment_purchase_all_course", binding.PurchaseAllCourseBinding::inflate);
        BINDINGS.put("fragment_rate", databinding.FragmentRateBinding::inflate);
        BINDINGS.put("fragment_support", app.velroria.Velroria.databinding.FragmentSupportBinding::inflate);
        BINDINGS.put("header1_lay", databinding.Header1LayBinding::inflate);
        BINDINGS.put("header2_lay", databinding.Header2LayBinding::inflate);
        BINDINGS.put("header_about_lay", databinding.HeaderAboutLayBinding::inflate);
        BINDINGS.put("header_chat_lay", databinding.HeaderChatLayBinding::inflate);
        BINDINGS.put("lesson_item_lay", app.velroria.lesson.LessonItemBinding::inflate);
        BINDINGS.put("news_item_lay", databinding.NewsItemLayBinding::inflate);
        BINDINGS.put("number_picker_item_lay", databinding.NumberPickerItemLayBinding::inflate);
        BINDINGS.put("pop_up_grid_lay", viewbinding.PopUpGridBinding::inflate);
        BINDINGS.put("rate_item_lay", dao.RateItemBinding::inflate);
        BINDINGS.put("selectable_list_item_layout", app.database.dao.SelectableItemBinding::inflate);
        BINDINGS.put("view_download", databinding.ViewDownloadBinding::inflate);
    }

    @Test
    public void everyLayoutInflatesUnderBothThemes() {
        // The path is relative to the working directory. list() returns null when the directory is
        // not there, and the assertion stops the run there instead of passing with nothing
        // checked.
        String[] files = new File("src/main/res/layout").list();
        assertNotNull(files);
        List<String> failures = new ArrayList<>();
        // Each layout is inflated once per theme, so a theme attribute that only one theme lacks
        // fails under that theme alone.
        for (int theme : new int[] {R.style.LightTheme, R.style.DarkTheme}) {
            Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme);
            LayoutInflater inflater = LayoutInflater.from(context);
            for (String file : files) {
                String name = file.replace(".xml", "");
                try {
                    Function<LayoutInflater, ViewBinding> binding = BINDINGS.get(name);
                    View root;
                    if (binding != null) {
                        root = binding.apply(inflater).getRoot();
                    } else {
                        // getIdentifier returns 0 when no layout has that name; the assertion
                        // reports it under the file's name.
                        int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
                        assertTrue(name, id != 0);
                        // With a null parent and attachToRoot false, the returned view is the
                        // layout's own top view.
                        root = inflater.inflate(id, null, false);
                    }
                    assertNotNull(name, root);
                } catch (Throwable e) {
                    failures.add(name + " (theme " + context.getResources().getResourceEntryName(theme) + "): " + e);
                }
            }
        }
        // Comparing with an empty list puts every collected failure into the assertion message.
        assertEquals(new ArrayList<String>(), failures);
    }
}
