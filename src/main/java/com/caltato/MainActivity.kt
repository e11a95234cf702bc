/*
 * Runs the app's startup screen. onCreate binds the views, applies the saved theme and stamps
 * first-run times in preferences, then applies crash-report consent and logs theme and language
 * analytics. If no language is stored, it shows a language dialog. Otherwise it calls
 * initDatabase, which prepares the databases and starts either a station download or the
 * initialization task on an IO coroutine. The extract methods unpack the downloaded archives: the
 * stations archive is handed to StationsExtractTask, while the images archive, and any failure,
 * ends in openMainActivity. State is shared through AppConstants (filesPath, statusText,
 * initAllowed) and preferences, and initDatabase must set filesPath before any archive path is
 * built.
 */
package com.caltato


import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout

import c9.g_2

import com.google.android.gms.internal.measurement.k1_2
import com.dorvino.exyuradio.R
import databinding.MainBinding




import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import kotlin.jvm.internal.Ref

import okhttp3.OkHttpClient
import okhttp3.Request

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import m7.y_2



import v2.DismissListener
import v2.DownloadCallback
import v2.InitTask
import v2.LanguageAdapter
import v2.OkClickListener
import v2.StationsDownloadTask
import v2.StationsExtractTask


import z2.AppConstants
import z2.AppServices

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before setContentView; initDatabase writes to binding.txtObavestenje,
     * so it may only run after onCreate has bound the views.
     */
    lateinit var binding: MainBinding

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun ensureDirectory(destPath: String, rootZipDirectoryName: String) {
            // Receives directory entries from the archives, named relative to the destination.
            // mkdirs also creates missing parents, and its result is ignored, so a failure (for
            // example a plain file already at that path) shows up only when a file inside that
            // folder is written.
            val dir = File("$destPath/$rootZipDirectoryName")
            if (!dir.isDirectory) {
                dir.mkdirs()
            }
        }

        // Delete the downloaded archives and the extracted stations file.
        @JvmStatic
        fun deleteOldArchives(
        ) {
            // These paths depend on AppConstants.filesPath, which initDatabase assigns. Each file
            // is deleted only if present, so repeated calls just find nothing to remove.
            if (File("${AppConstants.filesPath}/android_stations_v1.zip").exists())
                File("${AppConstants.filesPath}/android_stations_v1.zip").delete()
            if (File("${AppConstants.filesPath}/android_stations_v1.json").exists())
                File("${AppConstants.filesPath}/android_stations_v1.json").delete()
            if (File("${AppConstants.filesPath}/images_v1.zip").exists())
                File("${AppConstants.filesPath}/images_v1.zip").delete()
        }

    }

    /**
     * Initialize HTTP client.
     * Client is used to make HTTP requests for .zip archives.
     */
    val client: OkHttpClient = initClient()
    /**
     * Built once per activity instance. Each download derives its own tuned copy through
     * newBuilder, which in OkHttp shares this client's connection pool and dispatcher.
     */
    private fun initClient(): OkHttpClient {
        return OkHttpClient()
    }

    /**
     * Called when MainActivity runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; the root becomes the content view once the binding is built.
        val root = layoutInflater.inflate(R.layout.activity_main, null, false)

        // Bind the views of activity_main; a missing view is reported by its resource name.
        val imageView = y_2.f(root, R.id.imageView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.imageView))
        val imageView6 = y_2.f(root, R.id.imageView6) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.imageView6))
        val progressBar = y_2.f(root, R.id.progressBar) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.progressBar))
        // The layout root must be a ConstraintLayout or this cast throws ClassCastException; it is
        // passed to MainBinding as both the first and fifth argument.
        val layout = root as ConstraintLayout
        val txtObavestenje = y_2.f(root, R.id.txtObavestenje) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.txtObavestenje))
        val txtObavestenje2 = y_2.f(root, R.id.txtObavestenje2) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.txtObavestenje2))
        val txtObavestenje3 = y_2.f(root, R.id.txtObavestenje3) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.txtObavestenje3))
        binding = MainBinding(layout, imageView, imageView6, progressBar, layout, txtObavestenje, txtObavestenje2, txtObavestenje3)
        setContentView(layout)

        // On Android 9 and up, code 1 is light, 2 is dark and any other code follows the system
        // setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            when (AppServices.preferences().themeMode()) {
                1 -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
                2 -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }
                else-> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }
            }
        }
        else {
            // Below Android 9, code 3 is rewritten to 1 and saved, so those devices get light
            // mode. After that only 1 means light, and every other code, for example 0 or 2, sets
            // night mode.
            if (AppServices.preferences().themeMode() == 3)
                AppServices.preferences().setThemeMode(1)
            if (AppServices.preferences().themeMode() == 1) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }

        val prefs = AppServices.preferences()
        // Stamped only when missing or not positive, so later launches keep the first value. A
        // first launch at time t stores t + 86,400,000 ms, one day later.
        if (prefs.sharedPreferences.getLong(prefs.followUpTimeKey, 0L) <= 0L) {
            val prefs1 = AppServices.preferences()
            prefs1.sharedPreferences.edit().putLong(prefs1.followUpTimeKey, System.currentTimeMillis() + 86_400_000L).apply()
        }
        val prefs2 = AppServices.preferences()
        // Same once-only rule, but stores the launch time itself.
        if (prefs2.sharedPreferences.getLong(prefs2.firstRunTimeKey, 0L) <= 0L) {
            val prefs3 = AppServices.preferences()
            prefs3.sharedPreferences.edit().putLong(prefs3.firstRunTimeKey, System.currentTimeMillis()).apply()
        }

        // statusText lives in AppConstants, and initDatabase updates it together with this view,
        // so a recreated screen shows the current step again.
        binding.txtObavestenje.text = AppConstants.statusText

        // initDatabase clears initAllowed at its end. A later onCreate that finds it false
        // restores only the status text, sets the flag again and returns, so consent, analytics,
        // the language dialog and initialization are skipped for that creation.
        if (!AppConstants.initAllowed){
            AppConstants.initAllowed = true

            return
        }

        /**
         * Apply the user's crash report consent to analytics and Crashlytics.
         */

        if ("playStoreFull".contains("playStore", false)) {
            val consentPrefs = AppServices.preferences()
            // The consent flag defaults to false when never stored. It is passed as the boolean
            // argument to both the measurement call and the component looked up below, and a null
            // lookup result throws NullPointerException.
            if (consentPrefs.sharedPreferences.getBoolean(consentPrefs.crashReportsKey, false)) {
                val measurement = AppServices.analytics().a
                measurement.f(k1_2(measurement, true, 0))
                val crashlytics = g_2.c().b(j9.d_2::class.java) as j9.d_2?
                    ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
                crashlytics.a(true)
            } else {
                val measurement = AppServices.analytics().a
                measurement.f(k1_2(measurement, false, 0))
                val crashlytics = g_2.c().b(j9.d_2::class.java) as j9.d_2?
                    ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
                crashlytics.a(false)
            }

        } else if ("playStoreFull".contains("samsungStore", false)) {
            val consentPrefs = AppServices.preferences()
            if (consentPrefs.sharedPreferences.getBoolean(consentPrefs.crashReportsKey, false)) {
                val measurement = AppServices.analytics().a
                measurement.f(k1_2(measurement, true, 0))
                val crashlytics = g_2.c().b(j9.d_2::class.java) as j9.d_2?
                    ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
                crashlytics.a(true)
            } else {
                val measurement = AppServices.analytics().a
                measurement.f(k1_2(measurement, false, 0))
                val crashlytics = g_2.c().b(j9.d_2::class.java) as j9.d_2?
                    ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
                crashlytics.a(false)
            }
        }

        val bundle = Bundle()
        // Maps the theme code to the analytics value: 1 is "svetla", 2 is "tamna" and anything
        // else is "automatska". The bundle is passed with the event name "teme".
        when (AppServices.preferences().themeMode()) {
            1 -> {
                bundle.putString("tema", "svetla")
            }

            2 -> {
                bundle.putString("tema", "tamna")
            }

            else-> bundle.putString("tema", "automatska")
        }
        AppServices.analytics().a(bundle, "teme")

        val languagePrefs = AppServices.preferences()
        // An empty language (a missing key yields the default "") leads to the dialog. Any stored
        // language is logged instead, and initialization starts at once.
        if (languagePrefs.sharedPreferences.getString(languagePrefs.languageKey, "") == "") {

            // These Ref holders let the listeners built below share mutable state with this
            // method. The dialog reference is filled only after create(), so the OK listener gets
            // a holder that points to its own dialog by the time it can be clicked.
            val adDialog = Ref.ObjectRef<Dialog>()
            val mSelectedLanguage = Ref.IntRef()
            // -1 marks that no language has been picked yet.
            mSelectedLanguage.element = -1

            //Choose language right after run.
            var mLangInit = -1
            val currentPrefs = AppServices.preferences()
            // Indexes follow the order of mLanguages, so "mk" gives 3, which is "Македонски". An
            // empty or unknown code leaves -1, and setSingleChoiceItems then checks no item.
            when (currentPrefs.sharedPreferences.getString(currentPrefs.languageKey, "")) {
                "sr"-> mLangInit = 0
                "hr"-> mLangInit = 1
                "bs"-> mLangInit = 2
                "mk"-> mLangInit = 3
                "sl"-> mLangInit = 4
                "en"-> mLangInit = 5
                "no"-> mLangInit = 6
                "fr"-> mLangInit = 7
                "tr"-> mLangInit = 8
                "de"-> mLangInit = 9
            }
            val mLanguages = arrayOf("Srpski", "Hrvatski", "Bosanski", "Македонски", "Slovenački", "English", "Norsk", "French", "Türkçe", "Deutsch")
            val builder = AlertDialog.Builder(this, R.style.AlertDialogStyle)
            builder.setTitle("Izaberite jezik")
            // Single choice list of languages.
            builder.setSingleChoiceItems(mLanguages, mLangInit, LanguageAdapter(mLanguages, mSelectedLanguage, 1))
            builder.setPositiveButton("Ok", OkClickListener(mSelectedLanguage, adDialog, this, 0))
            builder.setOnDismissListener(DismissListener(this))
            val dialog = builder.create()
            adDialog.element = dialog
            dialog.show()
        }
        else {
            val bundle1 = Bundle()
            val currentPrefs = AppServices.preferences()
            // The stored code, for example "de", is sent as "jezik" with the event name "jezici".
            bundle1.putString("jezik", currentPrefs.sharedPreferences.getString(currentPrefs.languageKey, ""))
            AppServices.analytics().a(bundle1, "jezici")
            initDatabase()
        }

    }

    // Downloads the stations archive; the result is handled by DownloadCallback.
    fun downloadStations(
    ) {
        // Each limit is 60 s. callTimeout caps the whole call, body included, at 60 s. Retry on
        // connection failure is off, so a failed connection reaches the callback instead of being
        // retried on another route.
        val client = this.client
        val builder = client.newBuilder()
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(60L, unit)
        builder.readTimeout(60L, unit)
        builder.writeTimeout(60L, unit)
        builder.callTimeout(60L, unit)
        builder.retryOnConnectionFailure(false)
        val timedClient = builder.build()
        val requestBuilder = Request.Builder()
        requestBuilder.url("https://files.example/radio/android_stations_v1.zip")
        // Sends a desktop browser User-Agent in place of OkHttp's default one.
        requestBuilder.header(
            "User-Agent",
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:121.0) Gecko/20100101 Firefox/121.0"
        )
        val request = requestBuilder.build()

        // The two download methods differ only in URL and in the code given to DownloadCallback: 1
        // here, 3 for images.
        ec.h_2(timedClient, request, false).e(DownloadCallback(this, 1))
    }

    // Downloads the station logos archive; the result is handled by DownloadCallback.
    fun downloadImages(
    ) {
        val client = this.client
        val builder = client.newBuilder()
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(60L, unit)
        builder.readTimeout(60L, unit)
        builder.writeTimeout(60L, unit)
        builder.callTimeout(60L, unit)
        builder.retryOnConnectionFailure(false)
        val timedClient = builder.build()
        val requestBuilder = Request.Builder()
        requestBuilder.url("https://files.example/radio/images_v1.zip")
        requestBuilder.header(
            "User-Agent",
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:121.0) Gecko/20100101 Firefox/121.0"
        )
        val request = requestBuilder.build()

        ec.h_2(timedClient, request, false).e(DownloadCallback(this, 3))
    }

    fun openMainActivity(
    ) {
        // The archives are deleted first. finish() removes this screen from the back stack, so
        // Back from GlavniActivity does not return to startup.
        deleteOldArchives()
        startActivity(Intent(this, GlavniActivity::class.java))
        finish()
    }

    /**
     * Copies the bundled translation database when the app version changed,
     * moves a pending station database into place and then starts either the
     * database download (if the last one is older than five days) or the
     * initialization task.
     */
    fun initDatabase() {
        AppConstants.initialize()
        // Set right after initialize and before any path below, or any archive method, uses it.
        AppConstants.filesPath = applicationContext.filesDir.toString()
        // Turns the version name into a number. For example, "2.5.1" and "2,5,1" both become 251.
        // The name may hold only digits and separators, or toLong throws NumberFormatException and
        // onCreate fails.
        val test0 = AppConstants.versionName(this).replace(",", ".")
        val test1 = test0.replace(".", "").toLong()
        val versionPrefs = AppServices.preferences()
        val test2 = versionPrefs.sharedPreferences.getLong(versionPrefs.databaseVersionKey, 0L)
        val databaseFile = applicationContext.getDatabasePath("translate.db")
        // Copies when the stored version differs or the database is missing. A never-stored
        // version reads 0, so the first run always copies unless the parsed version is 0.
        if (test1!=test2 || !databaseFile.exists()) {
            val destFile = applicationContext.getDatabasePath("translate.db")
            val wal = applicationContext.getDatabasePath("translate.db-shm")
            val wal2 = applicationContext.getDatabasePath("translate.db-wal")
            val wal3 = applicationContext.getDatabasePath("translate.db-journal")
            // Removes the old file and its -shm, -wal and -journal side files, so SQLite does not
            // pair leftover journal data with the fresh copy.
            if (destFile.exists()) {
                destFile.delete()
            }
            if (wal.exists()) wal.delete()
            if (wal2.exists()) wal2.delete()
            if (wal3.exists()) wal3.delete()
            try {
                applicationContext.assets.open("translate.db").use { input3 ->
                    FileOutputStream(destFile).use { outStream3 ->
                        val buffer3 = ByteArray(1024)
                        var count3: Int
                        // read returns -1 at the end of the asset, which ends the loop; only count
                        // bytes of each chunk are written.
                        while (input3.read(buffer3).also { count3 = it } > 0) {
                            outStream3.write(buffer3, 0, count3)
                        }
                        outStream3.flush()
                    }
                }
                val savePrefs = AppServices.preferences()
                // Saved only after the whole copy succeeds. On IOException the old number stays,
                // so the copy is tried again on the next start.
                savePrefs.sharedPreferences.edit().putLong(savePrefs.databaseVersionKey, test1).apply()
            } catch (e: IOException) {
                o6.d_2.m()
            }
        }

        // If a station database waits in filesDir, it is copied over the one in the database
        // directory.
        if (File("${applicationContext.filesDir}/exyuradionb.db").exists()) {
            val destFileNb = applicationContext.getDatabasePath("exyuradionb.db")
            try {
                FileInputStream("${applicationContext.filesDir}/exyuradionb.db").use { input3Nb ->
                    FileOutputStream(destFileNb).use { outStream3Nb ->
                        val buffer3Nb = ByteArray(1024)
                        var count3Nb: Int
                        while (input3Nb.read(buffer3Nb).also { count3Nb = it } > 0) {
                            outStream3Nb.write(buffer3Nb, 0, count3Nb)
                        }
                        outStream3Nb.flush()
                    }
                }
                // Deleted only once copied: after a failed copy it is tried again on the next start.
                File("${applicationContext.filesDir}/exyuradionb.db").delete()
            } catch (e: IOException) {
                o6.d_2.m()
            }
        }

        // Create images directory in application's private storage if not exists yet.
        val imageDirectory = File("${AppConstants.filesPath}/logotipi")
        // mkdir is enough here because the parent is filesDir, which already exists.
        if (!imageDirectory.isDirectory) {
            imageDirectory.mkdir()
        }

        val downloadPrefs = AppServices.preferences()
        // 432,000,000 ms is 5 × 86,400,000 ms. A missing stamp reads 0 and always qualifies. For
        // example, a download from six days ago falls before now minus five days, so a new
        // download starts.
        if (downloadPrefs.sharedPreferences.getLong(downloadPrefs.lastDownloadTimeKey, 0L) < System.currentTimeMillis() - 432_000_000L) {
            binding.txtObavestenje.text = AppServices.translations().translate("preuzimam_bazu")
            AppConstants.statusText = AppServices.translations().translate("preuzimam_bazu")
            // The extract methods read fixed file names, so stale archives are removed before a
            // new download.
            deleteOldArchives()
            // Launched in a new scope not tied to this activity's lifecycle; this method returns
            // without waiting for the task.
            CoroutineScope(Dispatchers.IO).launch(block = StationsDownloadTask(this, null))
        } else {
            binding.txtObavestenje.text = AppServices.translations().translate("aplikacija_se_inicijalizuje")
            AppConstants.statusText = AppServices.translations().translate("aplikacija_se_inicijalizuje")
            CoroutineScope(Dispatchers.IO).launch(block = InitTask(this, null))
        }
        // Cleared only after the task is launched; onCreate checks this flag when the activity is
        // created again.
        AppConstants.initAllowed = false

    }

    /**
     * Extract stations archive if downloaded stations archive exists.
     */
    fun extractStationsArchive() {
        // Uses a fixed name under filesPath. A missing file throws FileNotFoundException, and the
        // catch below opens the main screen.
        val refreshFile = "${AppConstants.filesPath}/android_stations_v1.zip"
        val destPath = AppConstants.filesPath
        // Start extraction.
        try {
            val fis = FileInputStream(refreshFile)
            val zis = ZipInputStream(fis)
            var ze: ZipEntry?
            val buffer = ByteArray(1024)
            // getNextEntry returns null after the last entry, which ends the loop.
            while (zis.getNextEntry().also { ze = it } != null) {
                if (ze!!.isDirectory) {
                    ensureDirectory(destPath, ze!!.name)
                    continue
                }
                // Canonical paths resolve ".." and links. An entry is written only if its resolved
                // path starts with the canonical destination; for example, "../x.json" resolves
                // outside filesPath and is rejected.
                val newFile = File(destPath, ze!!.name)
                val destDir = File(destPath)
                val destDirPath = destDir.canonicalPath
                val destFilePath = newFile.canonicalPath
                if (destFilePath.startsWith(destDirPath, false)) {
                    val fos = FileOutputStream("$destPath/${ze!!.name}")
                    val bis = BufferedInputStream(zis)
                    var bos: BufferedOutputStream? = null
                    bos = BufferedOutputStream(fos)
                    var len: Int
                    // ZipInputStream returns -1 at the end of the current entry, not of the whole
                    // archive, so this loop copies exactly one entry.
                    while (bis.read(buffer, 0, 1024).also { len = it } >= 0) {
                        bos.write(buffer, 0, len)
                    }
                    zis.closeEntry()
                    // Closing bos flushes it and also closes fos.
                    bos.close()
                } else {
                    // A rejected entry shows a message and throws, which jumps to the catch below.
                    // Entries after it are not extracted, and those already written stay on disk.
                    zis.closeEntry()
                    o6.d_2.h()
                    Toast.makeText(
                        applicationContext,
                        "Zip Path Traversal Vulnerability with $destDirPath - $destFilePath",
                        Toast.LENGTH_LONG
                    ).show()
                    throw Exception(
                        "Zip Path Traversal Vulnerability with $destDirPath - $destFilePath"
                    )
                }
            }
            zis.close()

            // On success, stations extraction hands over to StationsExtractTask on an IO coroutine
            // and does not open the main screen itself.
            CoroutineScope(Dispatchers.IO).launch(block = StationsExtractTask(this, null))
        } catch (e: Exception) {
            // Zip extraction failed, open main activity.
            e.toString()
            o6.d_2.h()
            // A missing archive, corrupt data or a rejected entry all end here, skipping the
            // remaining steps. openMainActivity then also deletes the archives.
            openMainActivity()
        }
    }

    /**
     * Extract images archive if downloaded images archive exists.
     */
    fun extractImagesArchive() {

        val refreshFile = "${AppConstants.filesPath}/images_v1.zip"
        // Logos go into logotipi, which initDatabase creates.
        val destPath = "${AppConstants.filesPath}/logotipi"

        // Start extraction.
        try {
            val fis = FileInputStream(refreshFile)
            val zis = ZipInputStream(fis)
            var ze: ZipEntry?
            val buffer = ByteArray(1024)
            while (zis.getNextEntry().also { ze = it } != null) {
                if (ze!!.isDirectory) {
                    // Nested folders are created inside logotipi.
                    ensureDirectory(destPath, ze!!.name)
                    continue
                }
                val newFile = File(destPath, ze!!.name)
                val destDir = File(destPath)
                val destDirPath = destDir.canonicalPath
                val destFilePath = newFile.canonicalPath
                if (destFilePath.startsWith(destDirPath, false)) {
                    val fos = FileOutputStream("$destPath/${ze!!.name}")
                    val bis = BufferedInputStream(zis)
                    var bos: BufferedOutputStream? = null
                    bos = BufferedOutputStream(fos)
                    var len: Int
                    while (bis.read(buffer, 0, 1024).also { len = it } >= 0) {
                        bos.write(buffer, 0, len)
                    }
                    zis.closeEntry()
                    bos.close()
                } else {
                    zis.closeEntry()
                    o6.d_2.h()
                    Toast.makeText(
                        applicationContext,
                        "Zip Path Traversal Vulnerability with $destDirPath - $destFilePath",
                        Toast.LENGTH_LONG
                    ).show()

                    throw Exception(
                        "Zip Path Traversal Vulnerability with $destDirPath - $destFilePath"
                    )
                }
            }
            zis.close()

            val bundle = Bundle()
            bundle.putInt("uspesno", 1)
            // Logged only after every entry has been extracted, with "uspesno" set to 1 under the
            // event name "logotipi".
            AppServices.analytics().a(bundle, "logotipi")

            // Continue to the main activity.
            openMainActivity()

        } catch (e: Exception) {
            // Zip extraction failed, open main activity.
            e.toString()
            o6.d_2.h()
            // The main screen opens whether or not the logos were extracted.
            openMainActivity()
        }
    }
}
