/*
 * Robolectric tests of GlavniActivity: its tabs, search, station playback, menu, back handling,
 * prompts, daily check, ads and the subscription gate. Each screen comes from build(), which
 * records its controller so the @After method can destroy it. Most tests use premiumScreen(),
 * which marks the billing state as purchased between create and start so the screen stays open.
 * The @Before method seeds the sample stations and resets the static values the screen reads.
 * setPrefs writes typed preferences before a screen is built, and await polls for work that
 * finishes off the main thread.
 */
package com.caltato

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.caltato.ostalo.ServisPlayer
import com.dorvino.exyuradio.R
import fragmenti.SampleStations
import fragmenti.ZemljeFragment
import helpers.PlayList
import helpers.StationData
import helpers.StationInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.util.ReflectionHelpers
import state.AppContainer
import z2.AppConstants
import z2.AppServices
import z2.BillingHolder

@RunWith(RobolectricTestRunner::class)
class GlavniActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the preferences are fetched from AppServices each time they are used.
     */
    private val prefs get() = AppServices.preferences()
    /**
     * A station with id 10; the playback test copies it as id 11, "Radio B", to change stations.
     */
    private val stationA = StationData(10, "Radio A", "http://stream.station-data.example/stanica1.mp3", "a.png", false)

    private val screens = ArrayList<ActivityController<GlavniActivity>>()

    /** The screens are closed, so the app-wide live data keep no observer of a finished test. */
    @After
    fun close() = screens.forEach { it.pause().stop().destroy() }

    private fun build() = Robolectric.buildActivity(GlavniActivity::class.java).also { screens.add(it) }

    /**
     * The billing state starts as null, so isPremium() is false until a test posts a state. The
     * update-dialog flag is cleared so an update prompt can appear again.
     */
    @Before
    fun reset() {
        SampleStations.seed(app)
        AppContainer.getBillingHolder().billingState.value = null
        AppConstants.updateDialogShown = false
        StationInfo.id = 0
        StationInfo.favorite = false
    }

    /**
     * Only Int, Long and Boolean values are written; any other type is skipped without error.
     * commit() writes before returning, so a screen built right after reads the new values.
     */
    private fun setPrefs(vararg values: Pair<String, Any>) {
        val edit = prefs.sharedPreferences.edit()
        for ((k, v) in values) when (v) {
            is Int -> edit.putInt(k, v)
            is Long -> edit.putLong(k, v)
            is Boolean -> edit.putBoolean(k, v)
        }
        edit.commit()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for work on a background dispatcher, then runs what it posted to the main thread. */
    private fun await(done: () -> Boolean) {
        // Ten seconds, in nanoseconds, before the wait gives up.
        val end = System.nanoTime() + 10_000_000_000L
        while (!done() && System.nanoTime() < end) {
            // Sleeping lets background threads progress; idling then runs what they posted to the
            // main looper.
            Thread.sleep(20)
            idle()
        }
        // Checked once more after the loop, so a timeout fails the test instead of passing
        // silently.
        assertTrue(done())
    }

    /** The screen of a subscriber: the store's answer (there is none here, so "unavailable") is replaced by a held subscription. */
    private fun premiumScreen(): GlavniActivity {
        val screen = build().create()
        AppContainer.getBillingHolder().post(BillingHolder.PURCHASED)
        // The remaining steps match what setup() runs; the final idle lets work posted during
        // start-up finish before the test looks at the screen.
        return screen.start().postCreate(null).resume().visible().get().also { idle() }
    }

    /**
     * Calls the key handler directly; the result tells whether the screen consumed the back press.
     */
    private fun back(a: GlavniActivity) = a.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

    /**
     * Null when no dialog has been shown or the latest one is not an appcompat AlertDialog.
     */
    private fun dialogTitle(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)
        ?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()

    /**
     * Checks both directions: selecting tab 3 moves the pager to page 3, and setting the pager to
     * page 1 selects tab 1. The labels are the default language's texts.
     */
    @Test
    fun tabsAndPagerStayInStep() {
        val b = premiumScreen().binding
        val labels = (0 until b.tabLayout.tabCount).map {
            b.tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.txtTab1).text.toString()
        }
        assertEquals(listOf("Stanice", "Žanrovi", "Istorija", "Omiljene", "Slušate"), labels)
        b.tabLayout.getTabAt(3)!!.select()
        assertEquals(3, b.viewPager.currentItem)
        b.viewPager.currentItem = 1
        assertEquals(1, b.tabLayout.selectedTabPosition)
    }

    @Test
    fun searchPlaysTheStationTappedAndCloses() {
        val a = premiumScreen()
        a.binding.imgMenuTopSearch.performClick()
        assertEquals(View.VISIBLE, a.binding.layPretraga.visibility)
        assertEquals(View.INVISIBLE, a.binding.viewPager.visibility)
        // The lowercase query still matches "Radio B", so the search is case-insensitive, and
        // exactly one row must match.
        a.binding.srcPretraga.setQuery("radio b", false)
        val row = SampleStations.rows(a.binding.rvPretraga).single()
        assertEquals("Radio B", SampleStations.text(row))
        row.performClick()
        // Identity check: the tapped station's list becomes the play list itself, not a copy.
        assertTrue(PlayList.stations === a.searchItems)
        assertEquals(View.INVISIBLE, a.binding.layPretraga.visibility)
        assertEquals(View.VISIBLE, a.binding.viewPager.visibility)
        a.binding.imgMenuTopSearch.performClick()
        // The back arrow closes the search even when nothing was chosen.
        a.binding.imgPretragaBack.performClick()
        assertEquals(View.INVISIBLE, a.binding.layPretraga.visibility)
    }

    @Test
    fun playingAStationStartsThePlayerOrTellsTheRunningOne() {
        val a = premiumScreen()
        a.applyStation(stationA)
        // No player service is reported as running yet, so the station is handed over by starting
        // ServisPlayer.
        val start = shadowOf(app).nextStartedService
        assertEquals(ServisPlayer::class.java.name, start.component!!.className)
        assertEquals("Radio A", ServisPlayer.stationName)
        assertEquals(stationA.stream, ServisPlayer.stationStream)
        assertEquals(stationA, AppContainer.getInstance().currentStation.value)
        assertEquals(false, AppContainer.getInstance().favoriteState.value)
        assertTrue(ShadowLog.getLogsForTag("Analytics").last().msg.startsWith("slusanje"))
        // ViewPager2 tags its fragments "f" plus the item id, so this is the third page's list;
        // its single row appears only after background work, hence await.
        await { SampleStations.rows(a.supportFragmentManager.findFragmentByTag("f2")!!.requireView().findViewById(R.id.rvStanice)).size == 1 }

        val am = app.getSystemService(ActivityManager::class.java)
        // Once the ActivityManager lists ServisPlayer as running, the next station goes out as a
        // changeStation broadcast instead of a service start.
        shadowOf(am).setServices(listOf(ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, ServisPlayer::class.java) }))
        a.applyStation(stationA.copy(id = 11, name = "Radio B"))
        val told = shadowOf(app).broadcastIntents.last()
        assertEquals("${app.packageName}.changeStation", told.action)
        assertEquals("Radio B", told.getStringExtra("stationName"))
        assertEquals("play", told.getStringExtra("stationPlay"))
    }

    @Test
    fun menuOpensTheScreensAndShareUsesTheChooser() {
        val a = premiumScreen()
        a.binding.imgMenuTopMenu.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The popup holds three items; the first opens SettingsActivity.
        assertEquals(3, menu.menu.size())
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        assertEquals("com.caltato.SettingsActivity", shadowOf(a).nextStartedActivity.component!!.className)
        a.binding.imgMenuTopShare.performClick()
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The shared text ends with the app's package as the id parameter.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=${app.packageName}"))
    }

    /**
     * Back closes the innermost open layer first: the group list in the countries fragment, then
     * the screen's layUniverzalna, then the search. Only when none is open does it either show the
     * exit dialog or leave at once.
     */
    @Test
    fun backClosesInnermostFirstThenAsksOrLeaves() {
        val a = premiumScreen()
        val countries = a.supportFragmentManager.findFragmentByTag("f0") as ZemljeFragment
        SampleStations.rows(countries.requireView().findViewById(R.id.rvGrupe))[0].performClick()
        a.binding.layUniverzalna.visibility = View.VISIBLE
        a.binding.layPretraga.visibility = View.VISIBLE
        assertTrue(back(a))
        assertEquals(View.INVISIBLE, countries.layUniverzalna.visibility)
        assertEquals(View.VISIBLE, countries.mainView().visibility)
        assertEquals(View.VISIBLE, a.binding.layUniverzalna.visibility)
        assertTrue(back(a))
        assertEquals(View.INVISIBLE, a.binding.layUniverzalna.visibility)
        assertEquals(View.VISIBLE, a.binding.layPretraga.visibility)
        assertTrue(back(a))
        assertEquals(View.INVISIBLE, a.binding.layPretraga.visibility)

        a.exitDialogEnabled = true
        back(a)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Izlaz", dialogTitle())
        assertEquals("Odustani", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).text.toString())
        // The negative button stops ServisPlayer and finishes the screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(ServisPlayer::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertTrue(a.isFinishing)

        val b = premiumScreen()
        // With exitDialogEnabled left at its default, a fresh screen stops the service on back
        // without asking.
        back(b)
        assertNotNull(shadowOf(app).nextStoppedService)
    }

    @Test
    fun notificationPermissionIsAskedOrBlockedNotificationsAreShown() {
        val a = premiumScreen()
        // At the test's default SDK level, the screen asks for the notification permission.
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(a).lastRequestedPermission.requestedPermissions.single())
        // below Android 13: notifications blocked and over four launches show the dialog; its button opens the settings
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.S_V2)
        try {
            shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
            // A count of 5 becomes 6 at launch, over four. A daily check stamped now keeps that
            // check from running in this test.
            setPrefs(prefs.launchCountKey to 5, prefs.lastDailyCheckKey to System.currentTimeMillis())
            premiumScreen()
            // Earlier starts are dropped, so the next started activity is the one opened by the
            // dialog's button.
            shadowOf(app).clearNextStartedActivities()
            val blocked = ShadowDialog.getShownDialogs().map { it as AlertDialog }
                .single { it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == AppServices.translations().translate("obavestenje") }
            blocked.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        } finally {
            // SDK_INT is a static field, so it is restored even when an assertion fails, and later
            // tests see the level again.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM)
        }
    }

    @Test
    fun launchCountWrapsAndEveryTenthLaunchAsksForARating() {
        // The stored count 1000 becomes 1 at launch rather than 1001. A fresh update-prompt time
        // keeps the update dialog from appearing.
        setPrefs(prefs.launchCountKey to 1000, prefs.lastUpdatePromptKey to System.currentTimeMillis())
        premiumScreen()
        assertEquals(1, prefs.sharedPreferences.getInt(prefs.launchCountKey, 0))
        assertNull(dialogTitle())
        setPrefs(prefs.launchCountKey to 9)
        premiumScreen()
        // 9 becomes 10, a multiple of ten, so this launch shows the rating dialog.
        assertEquals(10, prefs.sharedPreferences.getInt(prefs.launchCountKey, 0))
        assertEquals("Ocenite aplikaciju", dialogTitle())
    }

    @Test
    fun dailyCheckRunsAtMostOnceIn24Hours() {
        val hourAgo = System.currentTimeMillis() - 3_600_000L
        // A check one hour old is inside the 24-hour window, so neither the check time nor the
        // latest version changes.
        setPrefs(prefs.lastDailyCheckKey to hourAgo, prefs.lastUpdatePromptKey to System.currentTimeMillis())
        premiumScreen()
        Thread.sleep(300)
        assertEquals(hourAgo, prefs.sharedPreferences.getLong(prefs.lastDailyCheckKey, 0))
        assertEquals(0L, prefs.sharedPreferences.getLong(prefs.latestVersionKey, 0))

        // 86,500,000 ms is 100 seconds past 24 hours, so this screen runs the check. The check
        // stores version 11 and a newer check time.
        setPrefs(prefs.lastDailyCheckKey to System.currentTimeMillis() - 86_500_000L)
        premiumScreen()
        await { prefs.sharedPreferences.getLong(prefs.latestVersionKey, 0) == 11L }
        assertTrue(prefs.sharedPreferences.getLong(prefs.lastDailyCheckKey, 0) > hourAgo)
    }

    @Test
    fun updatePromptWhenTheStoredVersionIsNewerOncePerDay() {
        // the app is version 1.0, read as 10
        setPrefs(prefs.latestVersionKey to 10L, prefs.lastDailyCheckKey to System.currentTimeMillis())
        premiumScreen()
        assertNull(dialogTitle())
        // 11 is newer than the app's 10, so the "Info" prompt shows and its time is stored.
        setPrefs(prefs.latestVersionKey to 11L)
        premiumScreen()
        assertEquals("Info", dialogTitle())
        assertTrue(prefs.sharedPreferences.getLong(prefs.lastUpdatePromptKey, 0) > 0)
        // With the dialog and the flag cleared, only the stored prompt time, less than a day old,
        // keeps the third screen from prompting.
        ShadowDialog.reset()
        AppConstants.updateDialogShown = false
        premiumScreen()
        assertNull(dialogTitle())
    }

    @Test
    fun freeUsersGetConsentThenAdsAndInterstitialsAreThrottled() {
        // A free user without a subscription: the screen gathers consent, then loads the banner.
        setPrefs(prefs.freeVersionKey to true)
        val a = build().setup().get()
        await { a.adView != null }
        assertNotNull(a.consentInformation)
        assertEquals(1, a.binding.adViewContainer.requests)
        val loaded = prefs.sharedPreferences.getLong(prefs.lastInterstitialLoadKey, 0)
        assertTrue(loaded > 0)
        // A load 30 seconds ago is too recent, so the timestamp stays old. A load 91 seconds ago
        // is old enough, so a new load stamps the current time.
        setPrefs(prefs.lastInterstitialLoadKey to System.currentTimeMillis() - 30_000L)
        a.loadInterstitialAd()
        assertTrue(prefs.sharedPreferences.getLong(prefs.lastInterstitialLoadKey, 0) < System.currentTimeMillis() - 20_000L)
        setPrefs(prefs.lastInterstitialLoadKey to System.currentTimeMillis() - 91_000L)
        a.loadInterstitialAd()
        assertTrue(prefs.sharedPreferences.getLong(prefs.lastInterstitialLoadKey, 0) > System.currentTimeMillis() - 1_000L)

        val p = premiumScreen()
        // A subscriber gets neither the consent information nor a banner.
        assertNull(p.consentInformation)
        assertNull(p.adView)
    }

    @Test
    fun castButtonGetsTheCastRouteSelector() {
        val a = premiumScreen()
        assertEquals(listOf("com.google.android.gms.cast.CATEGORY_CAST"), a.binding.castDugme.routeSelector!!.categories)
    }

    @Test
    fun usersNeitherPremiumNorFreeGoToTheSubscription() {
        // With no billing state and the free flag unset, the screen opens SubscriptionActivity and
        // finishes itself.
        val a = build().setup().get()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
        assertFalse(premiumScreen().isFinishing)
    }

    @Test
    fun observersFollowLoadingLanguageAndStations() {
        val a = premiumScreen()
        // Each app-wide live value is set directly, and the screen must follow it: the loading
        // text, then the tab labels after the language changes.
        AppContainer.playerStatus().setIsLoading(true)
        assertEquals("Učitavam...", a.binding.textView.text.toString())
        prefs.sharedPreferences.edit().putString(prefs.languageKey, "en").commit()
        AppContainer.getInstance().languageState.value = "en"
        assertEquals("Stations", a.binding.tabLayout.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.txtTab1).text.toString())
        val countries = a.supportFragmentManager.findFragmentByTag("f0") as ZemljeFragment
        // The inserted Slovenija row shows up in the countries list only after stationsState
        // signals a change; the list then has three rows.
        app.getDatabasePath("exyuradionb.db").let { android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(it, null) }
            .use { it.execSQL("INSERT INTO tabela_states VALUES (3, 'Slovenija', 3)") }
        AppContainer.getInstance().stationsState.value = true
        assertEquals(3, SampleStations.rows(countries.requireView().findViewById(R.id.rvGrupe)).size)
    }
}
