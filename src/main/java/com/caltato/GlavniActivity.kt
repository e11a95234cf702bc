/*
 * Builds the app's main screen and connects it to shared app state, the player service, casting,
 * ads, consent and billing. onCreate looks up every required view and fails with the first missing
 * ID, then builds the binding that every later method reads. After that it sets up the cast
 * button, the five tabs and the pager, the two station lists, LiveData observers, notification
 * permission handling, a launch counter and a once-a-day update prompt. When a station is picked
 * from a list, refreshList and applyStation copy it into StationInfo and AppContainer and then
 * either broadcast it to the running ServisPlayer or restart playback. onResume chooses between a
 * consent update and the subscription screen, and onKeyDown closes inner lists and the search
 * panel before it offers to exit.
 */
package com.caltato

import a6.c1_2
import a6.h2_2
import a6.i2_2
import a6.j2_2
import a6.v2_2
import adapters.GlavniPagerAdapter
import adapters.StationAdapter
import adapters.StationListListener
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.tasks.TaskExecutors
import ua.BillingController as BillingHelper
import com.caltato.ostalo.ServisPlayer
import com.google.android.gms.ads.AdView
import com.google.android.gms.internal.ads.al
import com.google.android.gms.internal.ads.hf
import com.google.android.gms.internal.ads.ie
import com.google.android.gms.internal.ads.sr
import com.google.android.gms.internal.ads.xr
import com.google.android.gms.internal.cast.b1_2
import com.google.android.gms.internal.cast.b2
import com.google.android.gms.internal.cast.t_2
import com.google.android.gms.internal.cast.u_2
import com.google.android.material.tabs.TabLayout
import com.dorvino.exyuradio.R
import databinding.GlavniBinding
import fragmenti.ZanroviFragment
import fragmenti.ZemljeFragment
import helpers.ActivityHost
import z2.AppConstants
import z2.AppServices
import helpers.PlayList
import helpers.StationData
import helpers.StationInfo
import z2.SubscriptionManager
import i1.z_2
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import l0.p1_2
import listeners.AdsInitListener
import listeners.DailyCheckTask
import listeners.GlavniActions
import listeners.GlavniCallbacks
import listeners.GlavniClickListener
import listeners.GlavniDialogListener
import listeners.InterstitialLoadCallback
import listeners.LaunchCountTask
import listeners.LiveDataObserver
import listeners.PageSelectedCallback
import listeners.SearchQueryListener
import listeners.SimpleDialogListener
import listeners.StationSelectedTask
import listeners.StationShownTask
import listeners.TabSelectedListener
import listeners.TaskFailureListener
import listeners.TaskSuccessListener
import m7.i_2
import m7.p0_2
import m7.q0_2
import m7.y_2
import o6.b_2
import o6.p_2
import o6.r_2
import player.PlayerCommands
import state.AppContainer

/**
 * Listener and helper objects such as GlavniActions, GlavniClickListener, GlavniCallbacks and the
 * coroutine tasks are built with this activity as an argument. The public fields and methods below
 * are therefore read and called from outside the class as well as from inside it. The class also
 * serves as the StationListListener for both StationAdapters, which call back into refreshList.
 */
@SuppressLint("NotifyDataSetChanged", "VisibleForTests")
class GlavniActivity : AppCompatActivity(), StationListListener, ActivityHost {

    /**
     * Assigned only in onCreate, and only after all twenty required views are found. If onCreate
     * throws on a missing view, the binding is never set, and any later read of it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GlavniBinding
    /**
     * Created in onCreate under the same constant store-name test that onDestroy uses. Whenever
     * onDestroy reads this lateinit property, it has already been assigned.
     */
    lateinit var subscription: SubscriptionManager
    /**
     * Registered only on API 33 and above. The single launch() call also requires sdkInt at least
     * TIRAMISU, so on older versions the code never reads this uninitialized lateinit property.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    var adView: AdView? = null
    /**
     * Set to null on every path through initMobileAds and before every load request in
     * loadInterstitialAd. A previously loaded ad is therefore dropped whenever a new request
     * starts.
     */
    var interstitialAd: d6.a_2? = null
    var consentForm: i_2? = null
    /**
     * Replaced in onResume each time a consent status request is sent, so it always refers to the
     * object used for the latest request.
     */
    var consentInformation: q0_2? = null
    var adShown = false
    /**
     * When true, a back press that has no inner view left to close opens the three-button exit
     * dialog. When false, the player is stopped and the default back handling runs.
     */
    var exitDialogEnabled = false

    /**
     * Both lists are passed by reference to their StationAdapters in onCreate. They must be
     * changed in place, for example with clear() followed by notifyDataSetChanged. Assigning a new
     * list to the variable is not possible because it is a val, and a copy would not be seen by
     * the adapter.
     */
    val universalItems = ArrayList<Any>()
    val searchItems = ArrayList<Any>()

    /**
     * The tag is the string each StationAdapter was built with. "rvUniverzalna" only refreshes
     * that list. "rvPretraga" also points PlayList.stations at the search results. Any other tag
     * refreshes no list, but applyStation still runs for the station.
     */
    override fun refreshList(station: StationData, tag: String) {
        when (tag) {
            "rvUniverzalna" -> binding.rvUniverzalna.adapter?.notifyDataSetChanged()
            "rvPretraga" -> {
                // Only a pick from the search list reassigns PlayList.stations. A pick from the
                // universal list leaves PlayList.stations as it was.
                PlayList.stations = searchItems
                binding.rvPretraga.adapter?.notifyDataSetChanged()
            }
        }
        // Runs for every tag, after any list refresh, so the station's playback, shared state and
        // analytics happen in the same way whichever list it came from.
        applyStation(station)
    }

    /**
     * Declared as a member extension, so it can only be called where this activity is in scope,
     * such as here or in lambdas inside the class. A flags value of 0 passes no extra hide
     * options.
     */
    internal fun View.hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * The steps must stay in this order: the view lookup and binding come first, because all the
     * setup that follows reads binding. Cast setup, observers, tabs, pager and lists follow, then
     * permission handling, the launch counter, the daily check and the update prompt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attachToRoot false. The root is cast to ConstraintLayout
        // further down and becomes the content view.
        val view = layoutInflater.inflate(R.layout.activity_glavni, null, false)
        // missingId is updated just before each lookup, so when a lookup returns null it already
        // holds that view's ID. For example, if the rvPretraga lookup is null, control skips every
        // remaining branch, and the exception message names the rvPretraga resource.
        var missingId = R.id.ad_view_container
        // Each result is cast with as T?, so a null result takes the missing-view path. A view of
        // an unexpected type throws ClassCastException here instead.
        val adViewContainer = y_2.f(view, R.id.ad_view_container) as AdView?
        if (adViewContainer != null) {
            missingId = R.id.castDugme
            val castDugme = y_2.f(view, R.id.castDugme) as MediaRouteButton?
            if (castDugme != null) {
                missingId = R.id.imageView3
                val imageView3 = y_2.f(view, R.id.imageView3) as ImageView?
                if (imageView3 != null) {
                    missingId = R.id.imgMenuTopMenu
                    val imgMenuTopMenu = y_2.f(view, R.id.imgMenuTopMenu) as ImageView?
                    if (imgMenuTopMenu != null) {
                        missingId = R.id.imgMenuTopSearch
                        val imgMenuTopSearch = y_2.f(view, R.id.imgMenuTopSearch) as ImageView?
                        if (imgMenuTopSearch != null) {
                            missingId = R.id.imgMenuTopShare
                            val imgMenuTopShare = y_2.f(view, R.id.imgMenuTopShare) as ImageView?
                            if (imgMenuTopShare != null) {
                                missingId = R.id.imgPretragaBack
                                val imgPretragaBack = y_2.f(view, R.id.imgPretragaBack) as ImageView?
                                if (imgPretragaBack != null) {
                                    missingId = R.id.imgUniverzalnaBack
                                    val imgUniverzalnaBack = y_2.f(view, R.id.imgUniverzalnaBack) as ImageView?
                                    if (imgUniverzalnaBack != null) {
                                        missingId = R.id.layPretraga
                                        val layPretraga = y_2.f(view, R.id.layPretraga) as LinearLayout?
                                        if (layPretraga != null) {
                                            missingId = R.id.layUniverzalna
                                            val layUniverzalna = y_2.f(view, R.id.layUniverzalna) as LinearLayout?
                                            if (layUniverzalna != null) {
                                                missingId = R.id.rvPretraga
                                                val rvPretraga = y_2.f(view, R.id.rvPretraga) as RecyclerView?
                                                if (rvPretraga != null) {
                                                    missingId = R.id.rvUniverzalna
                                                    val rvUniverzalna = y_2.f(view, R.id.rvUniverzalna) as RecyclerView?
                                                    if (rvUniverzalna != null) {
                                                        missingId = R.id.srcPretraga
                                                        val srcPretraga = y_2.f(view, R.id.srcPretraga) as SearchView?
                                                        if (srcPretraga != null) {
                                                            missingId = R.id.tabLayout
                                                            val tabLayout = y_2.f(view, R.id.tabLayout) as TabLayout?
                                                            if (tabLayout != null) {
                                                                missingId = R.id.textView
                                                                val textView = y_2.f(view, R.id.textView) as TextView?
                                                                if (textView != null) {
                                                                    missingId = R.id.txtUniverzalna
                                                                    val txtUniverzalna = y_2.f(view, R.id.txtUniverzalna) as TextView?
                                                                    if (txtUniverzalna != null) {
                                                                        missingId = R.id.view
                                                                        val viewMain = y_2.f(view, R.id.view)
                                                                        if (viewMain != null) {
                                                                            missingId = R.id.viewPager
                                                                            val viewPager = y_2.f(view, R.id.viewPager) as ViewPager2?
                                                                            if (viewPager != null) {
                                                                                missingId = R.id.viewPretraga
                                                                                val viewPretraga = y_2.f(view, R.id.viewPretraga)
                                                                                if (viewPretraga != null) {
                                                                                    missingId = R.id.viewTop
                                                                                    val viewTop = y_2.f(view, R.id.viewTop)
                                                                                    if (viewTop != null) {
                                                                                        // Reached only when all lookups succeeded. The cast
                                                                                        // assumes the inflated root of activity_glavni is a
                                                                                        // ConstraintLayout.
                                                                                        val root = view as ConstraintLayout
                                                                                        // The arguments are given positionally, in the order
                                                                                        // the GlavniBinding constructor expects, so
                                                                                        // reordering them would swap views of the same type,
                                                                                        // such as the image or layout views.
                                                                                        binding = GlavniBinding(
                                                                                            root,
                                                                                            adViewContainer,
                                                                                            castDugme,
                                                                                            imgMenuTopMenu,
                                                                                            imgMenuTopSearch,
                                                                                            imgMenuTopShare,
                                                                                            imgPretragaBack,
                                                                                            imgUniverzalnaBack,
                                                                                            layPretraga,
                                                                                            layUniverzalna,
                                                                                            rvPretraga,
                                                                                            rvUniverzalna,
                                                                                            srcPretraga,
                                                                                            tabLayout,
                                                                                            textView,
                                                                                            txtUniverzalna,
                                                                                            viewMain,
                                                                                            viewPager,
                                                                                            viewPretraga,
                                                                                            viewTop
                                                                                        )
                                                                                        // The root becomes the content view before any
                                                                                        // listener or adapter is attached, so every later
                                                                                        // setup call works on views that are already in the
                                                                                        // window's hierarchy.
                                                                                        setContentView(root)

                                                                                        // The string test is a constant. The same test
                                                                                        // guards onDestroy, which keeps the creation of the
                                                                                        // subscription manager and its later cleanup paired.
                                                                                        if ("playStoreFull".startsWith("playStore")) {
                                                                                            subscription = SubscriptionManager(this)
                                                                                        }

                                                                                        // On API 30 and above, the usable size is the window
                                                                                        // bounds minus system-bar insets, taken while
                                                                                        // ignoring their current visibility. For example,
                                                                                        // bounds of 1080x2400 with top and bottom insets of
                                                                                        // 80 and 48 give a height of 2272. Older versions
                                                                                        // use the display metrics without any subtraction.
                                                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                                                                            val wm = windowManager.currentWindowMetrics
                                                                                            val insets = wm.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                                                                                            AppConstants.screenWidth = wm.bounds.width() - insets.left - insets.right
                                                                                            AppConstants.screenHeight = wm.bounds.height() - insets.top - insets.bottom
                                                                                        } else {
                                                                                            val displayMetrics = DisplayMetrics()
                                                                                            (applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                                                                                                .defaultDisplay.getMetrics(displayMetrics)
                                                                                            AppConstants.screenWidth = displayMetrics.widthPixels
                                                                                            AppConstants.screenHeight = displayMetrics.heightPixels
                                                                                        }

                                                                                        // The cast context is requested on its own
                                                                                        // single-thread executor, and the listeners are
                                                                                        // attached with TaskExecutors.MAIN_THREAD as their executor. A
                                                                                        // RuntimeException while starting the request is
                                                                                        // caught here, so cast setup problems do not stop
                                                                                        // onCreate.
                                                                                        try {
                                                                                            val executor = Executors.newSingleThreadExecutor()
                                                                                            val castContextTask = b_2.b(applicationContext, executor)
                                                                                            executor.shutdown() // the queued request still runs
                                                                                            val onCastContext = GlavniActions(this, 0)
                                                                                            val successListener = TaskSuccessListener(0, onCastContext)
                                                                                            val mainThread = TaskExecutors.MAIN_THREAD
                                                                                            castContextTask.b(mainThread, successListener)
                                                                                            castContextTask.a(mainThread, TaskFailureListener(0))
                                                                                        } catch (ignored: RuntimeException) {
                                                                                            o6.d_2.m()
                                                                                        }

                                                                                        // Give the cast button the route selector of the shared cast context
                                                                                        val castButton = binding.castDugme
                                                                                        d7.a_2.p("Must be called from the main thread.")
                                                                                        if (castButton != null) {
                                                                                            d7.a_2.p("Must be called from the main thread.")
                                                                                            d7.a_2.p("Must be called from the main thread.")
                                                                                            var castContext: b_2?
                                                                                            try {
                                                                                                // If this call throws a RuntimeException, the error
                                                                                                // is logged, castContext stays null and no selector
                                                                                                // is applied. The button is still added to the weak
                                                                                                // list below.
                                                                                                castContext = b_2.a(this)
                                                                                            } catch (ex: RuntimeException) {
                                                                                                val logger = b_2.k
                                                                                                Log.e(
                                                                                                    logger.a,
                                                                                                    logger.c(
                                                                                                        "Failed to load module from Google Play services. Cast will not work properly. Might due to outdated Google Play services. Ignoring this failure silently.",
                                                                                                        arrayOf<Any?>(ex)
                                                                                                    )
                                                                                                )
                                                                                                castContext = null
                                                                                            }
                                                                                            if (castContext != null) {
                                                                                                d7.a_2.p("Must be called from the main thread.")
                                                                                                var selector: z_2?
                                                                                                try {
                                                                                                    // The selector bundle is read out of the parcel
                                                                                                    // returned by the proxy call, and the parcel is
                                                                                                    // recycled as soon as it has been read. A
                                                                                                    // RemoteException leaves the selector null, and the
                                                                                                    // button keeps its current route selector.
                                                                                                    val proxy = castContext.b as p_2
                                                                                                    val parcel = proxy.e2(proxy.t1(), 1)
                                                                                                    val selectorBundle = t_2.a(parcel, Bundle.CREATOR) as Bundle?
                                                                                                    parcel.recycle()
                                                                                                    selector = z_2.b(selectorBundle)
                                                                                                } catch (ex: RemoteException) {
                                                                                                    b_2.k.a(
                                                                                                        ex,
                                                                                                        "Unable to call %s on %s.",
                                                                                                        arrayOf<Any?>("getMergedSelectorAsBundle", r_2::class.java.simpleName)
                                                                                                    )
                                                                                                    selector = null
                                                                                                }
                                                                                                // setRouteSelector is called only when a selector
                                                                                                // was actually built.
                                                                                                if (selector != null) {
                                                                                                    castButton.setRouteSelector(selector)
                                                                                                }
                                                                                            }
                                                                                            // The button is added inside a synchronized block on
                                                                                            // the shared lock object, and it is held through a
                                                                                            // WeakReference. The shared collection therefore
                                                                                            // does not keep the button, and with it this
                                                                                            // activity, from being garbage-collected.
                                                                                            synchronized(o6.a_2.b) {
                                                                                                o6.a_2.a.add(WeakReference(castButton))
                                                                                            }
                                                                                        }
                                                                                        b2.a(b1_2.CAST_DEFAULT_MEDIA_ROUTER_DIALOG)

                                                                                        // filesPath must be set before the two
                                                                                        // StationAdapters are constructed, because each
                                                                                        // adapter receives AppConstants.filesPath as a
                                                                                        // constructor argument.
                                                                                        AppConstants.startTime = System.currentTimeMillis()
                                                                                        AppConstants.filesPath = applicationContext.filesDir.toString()

                                                                                        // Each observer is tied to this activity's
                                                                                        // lifecycle. Updates to the loading, language and
                                                                                        // stations states are delivered only while the
                                                                                        // activity is started, and the observers are removed
                                                                                        // on destroy. Each state goes to its own
                                                                                        // GlavniActions index, 1, 2 and 3.
                                                                                        AppContainer.getInstance().loadingState.observe(this, LiveDataObserver(0, GlavniActions(this, 1)))
                                                                                        AppContainer.getInstance().languageState.observe(this, LiveDataObserver(0, GlavniActions(this, 2)))
                                                                                        AppContainer.getInstance().stationsState.observe(this, LiveDataObserver(0, GlavniActions(this, 3)))

                                                                                        // A value of 4 is View.INVISIBLE. The search panel
                                                                                        // keeps its layout space but is hidden until the
                                                                                        // search button is tapped.
                                                                                        binding.layPretraga.visibility = 4
                                                                                        // At this point, neither RecyclerView has an
                                                                                        // adapter. itemCount is therefore null, the scroll
                                                                                        // is skipped, universalItems is cleared, and the
                                                                                        // notify call does nothing.
                                                                                        resetToMainView()

                                                                                        // Each button gets a GlavniClickListener with its
                                                                                        // own index: search 0, search back 1, menu 2, share
                                                                                        // 3 and universal-list back 4.
                                                                                        binding.imgMenuTopSearch.setOnClickListener(GlavniClickListener(this, 0))
                                                                                        binding.imgPretragaBack.setOnClickListener(GlavniClickListener(this, 1))

                                                                                        // Enables the submit button and sets a translated
                                                                                        // hint. SearchQueryListener receives the text
                                                                                        // changes and submissions for this search view.
                                                                                        binding.srcPretraga.isSubmitButtonEnabled = true
                                                                                        binding.srcPretraga.queryHint = AppServices.translations().translate("ukucajte_naziv_stanice")
                                                                                        binding.srcPretraga.setOnQueryTextListener(SearchQueryListener(this))

                                                                                        binding.imgMenuTopMenu.setOnClickListener(GlavniClickListener(this, 2))
                                                                                        binding.imgMenuTopShare.setOnClickListener(GlavniClickListener(this, 3))
                                                                                        binding.imgUniverzalnaBack.setOnClickListener(GlavniClickListener(this, 4))

                                                                                        val inflater = layoutInflater
                                                                                        // All five tabs inflate the same tab layout and look
                                                                                        // up the same two child IDs. Each inflation creates
                                                                                        // separate views, so the tabs do not share icons or
                                                                                        // labels. The TabLayout is passed as the parent only
                                                                                        // for layout parameters.
                                                                                        val tab1 = inflater.inflate(R.layout.tab, binding.tabLayout, false)
                                                                                        val imgTab1 = tab1.findViewById<ImageView>(R.id.imgTab1)
                                                                                        val txtTab1 = tab1.findViewById<TextView>(R.id.txtTab1)
                                                                                        imgTab1.setImageResource(R.drawable.main_stations)
                                                                                        txtTab1.text = AppServices.translations().translate("stanice")
                                                                                        // Append the tab and renumber the tabs behind it
                                                                                        val tabHost1 = binding.tabLayout
                                                                                        val newTab1 = tabHost1.newTab()
                                                                                        newTab1.setCustomView(tab1)
                                                                                        // The insert position is the current size, so the
                                                                                        // new tab always goes last.
                                                                                        // A tab created by a different TabLayout is rejected
                                                                                        // before any list or view changes.
                                                                                        tabHost1.addTab(newTab1)

                                                                                        val tab2 = inflater.inflate(R.layout.tab, binding.tabLayout, false)
                                                                                        val imgTab2 = tab2.findViewById<ImageView>(R.id.imgTab1)
                                                                                        val txtTab2 = tab2.findViewById<TextView>(R.id.txtTab1)
                                                                                        imgTab2.setImageResource(R.drawable.main_genders)
                                                                                        txtTab2.text = AppServices.translations().translate("zanrovi")
                                                                                        val tabHost2 = binding.tabLayout
                                                                                        val newTab2 = tabHost2.newTab()
                                                                                        newTab2.setCustomView(tab2)
                                                                                        tabHost2.addTab(newTab2)

                                                                                        val tab3 = inflater.inflate(R.layout.tab, binding.tabLayout, false)
                                                                                        val imgTab3 = tab3.findViewById<ImageView>(R.id.imgTab1)
                                                                                        val txtTab3 = tab3.findViewById<TextView>(R.id.txtTab1)
                                                                                        imgTab3.setImageResource(R.drawable.main_history)
                                                                                        txtTab3.text = AppServices.translations().translate("istorija")
                                                                                        val tabHost3 = binding.tabLayout
                                                                                        val newTab3 = tabHost3.newTab()
                                                                                        newTab3.setCustomView(tab3)
                                                                                        tabHost3.addTab(newTab3)

                                                                                        val tab4 = inflater.inflate(R.layout.tab, binding.tabLayout, false)
                                                                                        val imgTab4 = tab4.findViewById<ImageView>(R.id.imgTab1)
                                                                                        val txtTab4 = tab4.findViewById<TextView>(R.id.txtTab1)
                                                                                        imgTab4.setImageResource(R.drawable.main_favorite)
                                                                                        txtTab4.text = AppServices.translations().translate("favoriti")
                                                                                        val tabHost4 = binding.tabLayout
                                                                                        val newTab4 = tabHost4.newTab()
                                                                                        newTab4.setCustomView(tab4)
                                                                                        tabHost4.addTab(newTab4)

                                                                                        val tab5 = inflater.inflate(R.layout.tab, binding.tabLayout, false)
                                                                                        val imgTab5 = tab5.findViewById<ImageView>(R.id.imgTab1)
                                                                                        val txtTab5 = tab5.findViewById<TextView>(R.id.txtTab1)
                                                                                        imgTab5.setImageResource(R.drawable.main_listen)
                                                                                        txtTab5.text = AppServices.translations().translate("slusate")
                                                                                        val tabHost5 = binding.tabLayout
                                                                                        val newTab5 = tabHost5.newTab()
                                                                                        newTab5.setCustomView(tab5)
                                                                                        tabHost5.addTab(newTab5)

                                                                                        // GRAVITY_FILL spreads the tabs across the full
                                                                                        // width of the TabLayout.
                                                                                        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
                                                                                        val tabSelectedListener = TabSelectedListener(this)
                                                                                        // Tab selection reaches the activity only through
                                                                                        // this listener. Selecting a tab does nothing else
                                                                                        // by itself.
                                                                                        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)

                                                                                        // With a limit of 5 and five pages, all page
                                                                                        // fragments are kept alive once they are created.
                                                                                        // onKeyDown looks up the page 0 and page 1 fragments
                                                                                        // by tag and casts the result without a null check.
                                                                                        binding.viewPager.offscreenPageLimit = 5
                                                                                        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                                                                                        // tabCount is read after all five tabs were added,
                                                                                        // so the adapter is built with 5 pages. A tab added
                                                                                        // after this line would not get a page.
                                                                                        binding.viewPager.adapter = GlavniPagerAdapter(
                                                                                            supportFragmentManager,
                                                                                            lifecycle,
                                                                                            binding.tabLayout.tabCount
                                                                                        )
                                                                                        // Page changes from swiping reach the activity only
                                                                                        // through this callback.
                                                                                        val pageCallback = PageSelectedCallback(this)
                                                                                        binding.viewPager.registerOnPageChangeCallback(pageCallback)

                                                                                        // Both lists use a vertical LinearLayoutManager with
                                                                                        // divider lines. setHasFixedSize tells the
                                                                                        // RecyclerView that its own size does not depend on
                                                                                        // how many items it holds.
                                                                                        binding.rvUniverzalna.setHasFixedSize(true)
                                                                                        binding.rvUniverzalna.layoutManager = LinearLayoutManager(this)
                                                                                        binding.rvUniverzalna.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
                                                                                        // The tag strings given to the adapters must match
                                                                                        // the cases in refreshList, or a pick from that list
                                                                                        // would not refresh it.
                                                                                        binding.rvUniverzalna.adapter = StationAdapter("rvUniverzalna", universalItems, this, AppConstants.filesPath)

                                                                                        binding.rvPretraga.setHasFixedSize(true)
                                                                                        binding.rvPretraga.layoutManager = LinearLayoutManager(this)
                                                                                        binding.rvPretraga.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
                                                                                        binding.rvPretraga.adapter = StationAdapter("rvPretraga", searchItems, this, AppConstants.filesPath)

                                                                                        // An id above 0 means a station is already held in
                                                                                        // StationInfo, for example from earlier in the same
                                                                                        // process. The favorite flag is pushed to shared
                                                                                        // state so that observers show it. An id of 0 or
                                                                                        // less posts nothing.
                                                                                        if (StationInfo.id > 0) {
                                                                                            if (StationInfo.favorite) {
                                                                                                AppContainer.getInstance().favoriteState.f(true)
                                                                                            } else {
                                                                                                AppContainer.getInstance().favoriteState.f(false)
                                                                                            }
                                                                                        }

                                                                                        // Below API 33, notification permission cannot be
                                                                                        // requested at runtime, so the code only checks
                                                                                        // whether notifications are blocked and shows a
                                                                                        // dialog. API 33 and above register the permission
                                                                                        // launcher instead.
                                                                                        val sdkInt = Build.VERSION.SDK_INT
                                                                                        if (sdkInt < Build.VERSION_CODES.TIRAMISU) {
                                                                                            val notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
                                                                                            if (!notificationsEnabled) {
                                                                                                val prefs = AppServices.preferences()
                                                                                                // The launch count is read before this launch
                                                                                                // increments it. A stored value of 5, meaning five
                                                                                                // earlier launches, passes the test of more than 4,
                                                                                                // so the blocked-notifications dialog first appears
                                                                                                // on the sixth launch and then on every launch after
                                                                                                // it.
                                                                                                val showNca = prefs.sharedPreferences.getInt(prefs.launchCountKey, 0)
                                                                                                if (showNca > 4) {
                                                                                                    val alertDialog = AlertDialog.Builder(this, R.style.AlertDialogStyle)
                                                                                                    alertDialog.setTitle(AppServices.translations().translate("obavestenje"))
                                                                                                    alertDialog.setMessage(AppServices.translations().translate("notifikacije_su_blokirane"))
                                                                                                    alertDialog.setNeutralButton(AppServices.translations().translate("odustani"), SimpleDialogListener(3))
                                                                                                    alertDialog.setPositiveButton(AppServices.translations().translate("podesi_notifikacije"), GlavniDialogListener(this, 3))
                                                                                                    // The dialog cannot be dismissed with back or by
                                                                                                    // touching outside. Only the cancel button or the
                                                                                                    // settings button closes it.
                                                                                                    alertDialog.setCancelable(false)
                                                                                                    alertDialog.show()
                                                                                                }
                                                                                            }
                                                                                        } else {
                                                                                            // registerForActivityResult must be called before
                                                                                            // the activity is started, which is why it is done
                                                                                            // inside onCreate. GlavniCallbacks receives the
                                                                                            // result of the permission request.
                                                                                            requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), GlavniCallbacks(this))
                                                                                        }

                                                                                        // A checkSelfPermission result other than 0, which
                                                                                        // is PERMISSION_GRANTED, together with API 33 or
                                                                                        // higher, triggers the request. The order of the two
                                                                                        // tests does not matter for safety, because the &&
                                                                                        // needs both to be true before the launcher is read.
                                                                                        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0 && sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                                                                                            requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                                                                                        }

                                                                                        val countPrefs = AppServices.preferences()
                                                                                        // The stored count is incremented and wraps around
                                                                                        // after 1000. A stored 999 becomes 1000 and is kept,
                                                                                        // while a stored 1000 becomes 1001 and is reset to
                                                                                        // 1.
                                                                                        var showN = countPrefs.sharedPreferences.getInt(countPrefs.launchCountKey, 0) + 1
                                                                                        if (showN > 1000) {
                                                                                            showN = 1
                                                                                        }
                                                                                        val countPrefs1 = AppServices.preferences()
                                                                                        countPrefs1.sharedPreferences.edit().putInt(countPrefs1.launchCountKey, showN).apply()

                                                                                        // Runs on every tenth launch, for counts 10, 20 and
                                                                                        // so on up to 1000. The counter's reset to 1 after
                                                                                        // 1000 keeps this cycle going.
                                                                                        if ("playStoreFull".startsWith("playStore") && showN % 10 == 0) {
                                                                                            CoroutineScope(Dispatchers.Main).launch(block = LaunchCountTask(this, null))
                                                                                        }

                                                                                        val checkPrefs = AppServices.preferences()
                                                                                        val maybeShowIntAd = checkPrefs.dailyCheckEnabledKey
                                                                                        // The daily-check setting defaults to true when it
                                                                                        // has never been saved, so a fresh install still
                                                                                        // runs the 24-hour check.
                                                                                        resetMaybeShow(checkPrefs.sharedPreferences.getBoolean(maybeShowIntAd, true))

                                                                                        val promptPrefs = AppServices.preferences()
                                                                                        val lastLoadedAd = promptPrefs.lastUpdatePromptKey
                                                                                        // The prompt is considered only when the last prompt
                                                                                        // is more than 24 hours (86,400,000 ms) old. A
                                                                                        // stored value of 0 means the app has never
                                                                                        // prompted, so the test always passes on first use.
                                                                                        if (promptPrefs.sharedPreferences.getLong(lastLoadedAd, 0L) < System.currentTimeMillis() - 1000L * 60L * 60L * 24L) {
                                                                                            val versionPrefs = AppServices.preferences()
                                                                                            val lastLoadedTime = versionPrefs.latestVersionKey
                                                                                            // The current version name has commas turned into
                                                                                            // dots, all dots removed, and is then parsed as a
                                                                                            // number. For example, "2.1.5" becomes 215. The
                                                                                            // version name must therefore contain only digits
                                                                                            // and these separators, or parseLong throws. A
                                                                                            // prompt appears only when the stored latest version
                                                                                            // is strictly greater.
                                                                                            if (versionPrefs.sharedPreferences.getLong(lastLoadedTime, 0L) > java.lang.Long.parseLong(
                                                                                                    AppConstants.versionName(this).replace(",", ".").replace(".", "")
                                                                                                )
                                                                                            ) {
                                                                                                // The static flag allows at most one update dialog
                                                                                                // per process, even if onCreate runs again, for
                                                                                                // example after a rotation.
                                                                                                if (!AppConstants.updateDialogShown) {
                                                                                                    AppConstants.updateDialogShown = true
                                                                                                    val savePrefs = AppServices.preferences()
                                                                                                    val now = System.currentTimeMillis()
                                                                                                    // The prompt time is saved as soon as the dialog is
                                                                                                    // about to show, whichever button is pressed later.
                                                                                                    // Another prompt cannot appear for 24 hours.
                                                                                                    savePrefs.sharedPreferences.edit().putLong(savePrefs.lastUpdatePromptKey, now).apply()
                                                                                                    val updateDialog = AlertDialog.Builder(this, R.style.AlertDialogStyle)
                                                                                                    updateDialog.setTitle(AppServices.translations().translate("info"))
                                                                                                    updateDialog.setMessage(AppServices.translations().translate("postovani_korisnici_nova_verzija"))
                                                                                                    updateDialog.setPositiveButton(AppServices.translations().translate("azuriraj_sada"), GlavniDialogListener(this, 2))
                                                                                                    updateDialog.setNegativeButton(AppServices.translations().translate("podsetime_kasnije"), SimpleDialogListener(2))
                                                                                                    updateDialog.setCancelable(false)
                                                                                                    updateDialog.show()
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                        // Returning here on success skips the missing-view
                                                                                        // exception below, which is reached only when a
                                                                                        // lookup returned null.
                                                                                        return
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name of the ID that failed is added to the exception message, so the crash
        // shows which view the layout lacks.
        val missingName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(missingName))
    }

    /**
     * Shows the pager (a visibility of 0 is VISIBLE), hides the universal list panel, and empties
     * that list. This is used on first setup and when back closes the universal list.
     */
    fun resetToMainView() {
        binding.viewPager.visibility = 0
        binding.layUniverzalna.visibility = 4
        val count = binding.rvUniverzalna.adapter?.itemCount
        // The scroll happens only when the adapter exists and holds items. A null adapter or an
        // empty list skips it.
        if (count != null && count > 0) {
            binding.rvUniverzalna.scrollToPosition(0)
        }
        // The list is cleared after the scroll, so the next time it is filled it starts at the
        // top. The notify call redraws the now-empty list.
        universalItems.clear()
        binding.rvUniverzalna.adapter?.notifyDataSetChanged()
    }

    /**
     * Does nothing when show is false. Otherwise, DailyCheckTask is started on the IO dispatcher
     * only when the last recorded daily check is more than 24 hours old.
     */
    fun resetMaybeShow(show: Boolean) {
        if (show) {
            val prefs = AppServices.preferences()
            val lastLoadedAd = prefs.lastDailyCheckKey
            val lastLoadedDate = prefs.sharedPreferences.getLong(lastLoadedAd, 0L)
            val now = System.currentTimeMillis()
            val twentyFourHours = 1000L * 60L * 60L * 24L
            // Example: a last check stored at 1,000,000 ms and a current time of 90,000,000 ms is
            // 89,000,000 ms apart, which is more than 86,400,000 ms, so the task runs. A stored 0
            // always passes.
            if (lastLoadedDate < now - twentyFourHours) {
                CoroutineScope(Dispatchers.IO).launch(block = DailyCheckTask(this, null))
            }
        }
    }

    /**
     * Two separate GlavniCallbacks instances receive the success and failure outcomes. The method
     * must run on the main thread, or it throws IllegalStateException.
     */
    fun loadConsentForm() {
        val successListener = GlavniCallbacks(this)
        val failureListener = GlavniCallbacks(this)
        val formLoader = (m7.c_2.b(this).f as m7.m0_2).g() as m7.l_2
        // The form loader is obtained before this main-thread check, so a call from another thread
        // still reaches the loader lookup before it throws.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("Method must be call on main thread.")
        }
        val form = formLoader.b.get() as m7.m_2?
        if (form == null) {
            // When no form is available, the failure callback is called at once with an error
            // built from code 3 and the text shown. No load is attempted.
            failureListener.a(p0_2(3, "No available form can be built.").a())
        } else {
            val formBuilder = formLoader.a.g() as u_2
            formBuilder.A = form
            ((formBuilder.o().C as m7.m0_2).g() as i_2).b(successListener, failureListener)
        }
    }

    /**
     * Mobile ads are set up only for users who are not premium and whose free-version flag is
     * true. Every other case skips straight to clearing interstitialAd.
     */
    fun initMobileAds() {
        // The labelled run block lets the early returns inside the synchronized section leave only
        // this block, so the line after it still runs on every path.
        run loop@{
            if (!AppConstants.isPremium()) {
                val prefs = AppServices.preferences()
                if (prefs.sharedPreferences.getBoolean(prefs.freeVersionKey, false)) {
                    val onInitListener = AdsInitListener(this)
                    val settings = j2_2.e()
                    // Register the listener, or answer it at once when initialization already ran
                    synchronized(settings.a) {
                        // Three cases are decided under the first lock. If the first flag is
                        // already set, the listener is queued and the method exits. If the second
                        // flag is set, the listener is called at once with the current status.
                        // Otherwise, the first flag is set, the listener is queued, and setup
                        // continues below.
                        if (settings.b) {
                            (settings.e as ArrayList<Any?>).add(onInitListener)
                            return@loop
                        }
                        if (settings.c) {
                            onInitListener.a(settings.d())
                            return@loop
                        }
                        settings.b = true
                        (settings.e as ArrayList<Any?>).add(onInitListener)
                    }
                    // The setup calls run under a second lock. A RemoteException during setup is
                    // logged, and the thread-choice step after the try still runs.
                    synchronized(settings.d) {
                        try {
                            settings.c(this)
                            (settings.f as c1_2).Q1(i2_2(settings))
                            (settings.f as c1_2).F0(al())
                            val requestConfig = settings.h
                            // The configuration is sent only when at least one of its two values
                            // differs from -1. When both are -1, nothing is sent.
                            if ((requestConfig as t5.o_2).a != -1 || (requestConfig as t5.o_2).b != -1) {
                                val config = requestConfig as t5.o_2
                                try {
                                    (settings.f as c1_2).m2(v2_2(config))
                                } catch (ex: RemoteException) {
                                    xr.e("Unable to set request configuration parcel.", ex)
                                }
                            }
                        } catch (ex: RemoteException) {
                            xr.h("MobileAdsSettingManager initialization failed", ex)
                        }
                        ie.a(this)
                        // Two feature flags, each combined with the same setting, choose between
                        // two background executors. If neither pair is true, initialization runs
                        // on the calling thread.
                        if (
                            (hf.a.k() as Boolean) &&
                            (a6.q_2.d.c.a(ie.w9) as Boolean)
                        ) {
                            xr.b("Initializing on bg thread")
                            sr.a.execute(h2_2(settings, this, 0))
                        } else if (
                            (hf.b.k() as Boolean) &&
                            (a6.q_2.d.c.a(ie.w9) as Boolean)
                        ) {
                            sr.b.execute(h2_2(settings, this, 1))
                        } else {
                            xr.b("Initializing on calling thread")
                            settings.g(this)
                        }
                    }
                }
            }
        }
        // Runs on every path, including the premium and paid cases, so no earlier interstitial is
        // kept after this call.
        interstitialAd = null
    }

    /**
     * Copies the station into the static StationInfo fields first. The rest of the method, the
     * broadcast, the player start and the analytics, reads the station from StationInfo rather
     * than from the parameter.
     */
    fun applyStation(station: StationData) {
        StationInfo.id = station.id
        StationInfo.name = station.name
        StationInfo.stream = station.stream
        StationInfo.image = station.image
        StationInfo.favorite = station.favorite

        // Posts the station and its favorite flag to shared state, so observers in this activity
        // and its fragments see the new selection.
        AppContainer.getInstance().currentStation.f(station)
        if (StationInfo.favorite) {
            AppContainer.getInstance().favoriteState.f(true)
        } else {
            AppContainer.getInstance().favoriteState.f(false)
        }

        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var started = false
        // Scans running services for ServisPlayer's class name and stops at the first match. If
        // nothing matches, started stays false.
        for (service in am.getRunningServices(Int.MAX_VALUE)) {
            if (ServisPlayer::class.java.name == service.service.className) {
                started = true
                break
            }
        }

        // If the service is running, a broadcast with the action packageName + ".changeStation"
        // carries the name, the stream and "play" to it. If not, any old playback is stopped and
        // the service is started with the new station.
        if (started) {
            sendBroadcast(Intent().apply {
                action = "$packageName.changeStation"
                putExtra("stationName", StationInfo.name)
                putExtra("stationStream", StationInfo.stream)
                putExtra("stationPlay", "play")
            })
        } else {
            PlayerCommands.stop(this)
            PlayerCommands.start(this, StationInfo.name, StationInfo.stream)
        }

        // Started on the IO dispatcher, so its work stays off the main thread. It is given the
        // station object that was passed in.
        CoroutineScope(Dispatchers.IO).launch(block = StationSelectedTask(this, station, null))

        // Closes the search panel (4 is INVISIBLE) and shows the pager again when the pick came
        // from search results.
        if (binding.layPretraga.visibility == 0) {
            binding.layPretraga.visibility = 4
            binding.viewPager.visibility = 0
        }

        // Unlike the IO task above, this one runs on the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch(block = StationShownTask(this, null))

        // Logs an analytics event "slusanje" with the station's name under "ime" and its id under
        // "id", taken from StationInfo after the update.
        val params = android.os.Bundle().apply {
            putString("ime", StationInfo.name)
            putInt("id", StationInfo.id)
        }
        AppServices.analytics().logEvent(params, "slusanje")
    }

    /**
     * Limits load requests to one every 90 seconds. For example, a call 60 seconds after the last
     * request returns at once, and a call at 91 seconds sends a new request.
     */
    fun loadInterstitialAd() {
        val prefs = AppServices.preferences()
        val lastLoadedAd = prefs.lastInterstitialLoadKey
        if (prefs.sharedPreferences.getLong(lastLoadedAd, 0L) > System.currentTimeMillis() - 1000L * 90L) {
            return
        }
        val requestBuilder = e.a_2(22)
        val adRequest = t5.e_2(requestBuilder)
        // The old ad is cleared before the new request, so interstitialAd stays null until
        // InterstitialLoadCallback handles the result.
        interstitialAd = null
        d6.a_2.a(this, "ca-app-pub-0000000000000000/0000000000", adRequest, InterstitialLoadCallback(this))
        val savePrefs = AppServices.preferences()
        val now = System.currentTimeMillis()
        // The time is saved right after the request is sent, whether or not it later succeeds, so
        // a failed load also starts the 90-second wait.
        savePrefs.sharedPreferences.edit().putLong(savePrefs.lastInterstitialLoadKey, now).apply()
    }

    /**
     * Back presses are handled in this order: an open inner list on page 0, then on page 1, then
     * the activity's universal list, then the search panel, and then the exit dialog. Each step
     * that closes something returns true, so one press closes one level.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.viewPager.currentItem == 0) {
                val fm = supportFragmentManager
                // Looks up the page 0 fragment by tag and casts it without a null check. The
                // fragment must be attached under that tag when back is pressed on page 0.
                val f = fm.findFragmentByTag("f0") as ZemljeFragment
                if (f.layUniverzalna.visibility == 0) {
                    f.layUniverzalna.visibility = 4
                    f.mainView().visibility = 0
                    return true
                }
            }
            if (binding.viewPager.currentItem == 1) {
                val fm = supportFragmentManager
                // The same lookup for page 1, with the same requirement that its fragment exists
                // under this tag.
                val f = fm.findFragmentByTag("f1") as ZanroviFragment
                if (f.layUniverzalna.visibility == 0) {
                    f.layUniverzalna.visibility = 4
                    f.mainView().visibility = 0
                    return true
                }
            }
            // The activity's own universal list is closed only after the fragment lists on the
            // current page.
            if (binding.layUniverzalna.visibility == 0) {
                resetToMainView()
                return true
            }
            if (binding.layPretraga.visibility == 0) {
                binding.layPretraga.visibility = 4
                binding.viewPager.visibility = 0
                return true
            }
            // The dialog has three buttons: yes and no go to GlavniDialogListener with indexes 0
            // and 1, and cancel only closes the dialog. It cannot be dismissed in any other way.
            if (exitDialogEnabled) {
                val alertDialog = AlertDialog.Builder(this, R.style.AlertDialogStyle)
                alertDialog.setTitle(AppServices.translations().translate("izlaz"))
                alertDialog.setMessage(AppServices.translations().translate("zelite_da_radio_stanica_ostane_da_radi"))
                alertDialog.setPositiveButton(AppServices.translations().translate("da"), GlavniDialogListener(this, 0))
                alertDialog.setNegativeButton(AppServices.translations().translate("ne"), GlavniDialogListener(this, 1))
                alertDialog.setNeutralButton(AppServices.translations().translate("odustani"), SimpleDialogListener(0))
                alertDialog.setCancelable(false)
                alertDialog.show()
                return true
            }
            // With nothing left to close and no exit dialog, playback is stopped before the
            // default back handling runs.
            PlayerCommands.stop(this)
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * super.onDestroy runs first. After it, the billing connection is ended only when a client
     * exists and reports that it is ready, so an unconnected client is left alone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if ("playStoreFull".startsWith("playStore")) {
            val billing = subscription.billingHelper as BillingHelper
            val client = billing.billingClient
            if (client != null && client.isReady) {
                client.endConnection()
            }
        }
    }

    /**
     * Below API 26, the override configuration is dropped and super is never called, so only API
     * 26 and above apply it.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (Build.VERSION.SDK_INT < 26) {
            return
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Sets the shared paused flag every time the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        AppConstants.paused = true
    }

    /**
     * There are three outcomes. A premium user gets nothing. A non-premium user with the
     * free-version flag set sends a consent status request. A non-premium user without the flag is
     * sent to SubscriptionActivity, and this activity finishes.
     */
    override fun onResume() {
        super.onResume()
        if (!AppConstants.isPremium()) {
            val prefs = AppServices.preferences()
            if (prefs.sharedPreferences.getBoolean(prefs.freeVersionKey, false)) {
                if (AppConstants.isPremium()) {
                    return
                }
                // Request a consent status update on the consent executor
                val requestParams = w8.c_2()
                requestParams.a = false
                requestParams.b = null
                requestParams.c = null
                // The consent information object is fetched and stored in consentInformation
                // before the request, so later code can read the same object.
                val info = (m7.c_2.b(this).m as m7.m0_2).g() as q0_2
                consentInformation = info
                val successListener = GlavniCallbacks(this)
                val failureListener = GlavniCallbacks(this)
                // The field is changed inside a synchronized block on the object's own lock before
                // the request is queued.
                synchronized(info.d) {
                    info.e = true
                }
                val requester = info.b
                (requester.B as Executor).execute(p1_2(requester, this, requestParams, successListener, failureListener, 3))
                return
            }
        }
        if (!AppConstants.isPremium()) {
            val prefs = AppServices.preferences()
            if (!prefs.sharedPreferences.getBoolean(prefs.freeVersionKey, false)) {
                // finish() follows the start so the back button cannot return to this screen from
                // the subscription screen.
                startActivity(Intent(this, SubscriptionActivity::class.java))
                finish()
            }
        }
    }

    companion object {
        @JvmField
        val defaultFlags = 0
    }
}
