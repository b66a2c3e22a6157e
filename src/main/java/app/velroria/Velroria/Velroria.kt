/*
 * Sets up app-wide behavior at process start, after the base application's own startup. It
 * installs a ViewPump interceptor that gives inflated text views a default font, and starts App
 * Center analytics and crash reporting if they are not already configured. It then forces the
 * English locale as the JVM default and on the base context's resources.
 */
package app.velroria.Velroria

import android.content.Context
import android.content.res.Configuration
import app.di.BaseApplication
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import java.util.Locale

class Velroria : BaseApplication() {

    override fun onCreate() {
        super.onCreate()

        val interceptors = ArrayList<CalligraphyInterceptor>()
        interceptors.add(
            CalligraphyInterceptor(
                CalligraphyConfig.Builder()
                    .setDefaultFontPath("fonts/IRANSans.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build()
            )
        )
        // The interceptor is registered once, globally, so every view inflated through a
        // ViewPump-wrapped context gets the IRANSans font unless the view sets its own fontPath
        // attribute.
        ViewPump.init(ViewPump.builder().apply { interceptors.forEach { addInterceptor(it) } }.build())

        // Start the analytics and crash services only once
        val handler = AppCenter.getInstance()
        // App Center is started only when isConfigured reports false, so the start call is skipped
        // if it has already run.
        val configured = synchronized(handler) { AppCenter.isConfigured() }
        if (!configured) {
            val services = arrayOf(Analytics::class.java, Crashes::class.java)
            val starter = AppCenter.getInstance()
            synchronized(starter) { AppCenter.start(this, *services) }
        }
        // To set the Locale to English
        val locale = Locale("en")
        // The default locale only affects JVM formatting. The resource update below is also needed
        // so that resource lookups on the base context resolve English values.
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }
}
