package com.brararo.student.parent.portal.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brararo.student.parent.portal.app.data.models.request.LoginRequest
import com.brararo.student.parent.portal.app.repository.DataRepository
import com.brararo.student.parent.portal.app.utils.SessionManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import portal.stub.PortalServer
import java.io.File

/** The stand-in portal, started once on a free port; the app's client is pointed at it. */
object Portal {
    /**
     * Starts once per JVM, on first use, and sets portal.baseUrl before any test builds the app's
     * client. The relative path means tests must run from the project root.
     */
    val server: PortalServer by lazy {
        PortalServer(File("stubs/server/portal-data.json")).start()
            .also { System.setProperty("portal.baseUrl", it.url) }
    }
}

/**
 * authTokenFor logs in with these, so each pair must match a guardian in portal-data.json.
 */
const val AYESHA = "ayesha.khan@example.com"
const val AYESHA_PASSWORD = "parent123"
const val TARIQ = "tariq.mehmood@example.com"
const val TARIQ_PASSWORD = "guardian456"
const val NADIA = "nadia.rauf@example.com"

/**
 * A getter, so each use reads the current test's application, which Robolectric makes anew for
 * each test.
 */
val app get() = RuntimeEnvironment.getApplication()

/**
 * setup() takes the screen through create, start and resume, so its views exist and are laid out.
 */
fun <T : Activity> launch(screen: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(screen, intent ?: Intent(app, screen)).setup().get()

/** Opens the screen that [intent] names, as Android does. */
fun open(intent: Intent): Activity =
    launch(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)

/** Starts the manifest's launcher activity, as Android does when the app is opened. */
fun startFromLauncher(): Activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

/**
 * An id that is not on this screen gives a null view, and setText on it throws.
 */
fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Activity.click(id: Int) = findViewById<View>(id).performClick()

fun Activity.textOf(id: Int) = findViewById<TextView>(id).text.toString()

/** The screen that [activity] opens next. */
fun startedFrom(activity: Activity): Intent = waitFor { shadowOf(activity).nextStartedActivity }

/** The message of the app's dialog once one shows. */
fun dialogMessage(): String = waitFor {
    // isShowing skips a dialog already dismissed, so a new call waits for a new dialog instead of
    // returning the old message.
    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(R.id.txt_dialog_desc)?.text?.toString()
}

fun pressDialogButton(id: Int = R.id.btn_dialog) {
    // Does not wait: call it only after dialogMessage has seen the dialog.
    ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
}

fun authTokenFor(email: String, password: String): String = runBlocking {
    // The !! make a failed or refused login fail the test at once. data[0] is the single user
    // object of the login reply.
    DataRepository().loginUser(LoginRequest(email, password))!!.body()!!.data[0].authToken
}

/** The texts of the row at [position] of [list], in the order of [ids]. */
fun rowTexts(list: RecyclerView, position: Int, vararg ids: Int): List<String> {
    // Only rows near the visible part get a view holder, so scroll first; the holder appears after
    // the layout pass that waitFor's idling runs.
    list.scrollToPosition(position)
    val row = waitFor { list.findViewHolderForAdapterPosition(position) }.itemView
    return ids.map { row.findViewById<TextView>(it).text.toString() }
}

/** Waits until [list] shows its first rows. */
fun waitForRows(list: RecyclerView) = waitFor { list.adapter?.itemCount?.takeIf { it > 0 } }

/** Whether the list ends with the paging footer. */
fun hasFooter(list: RecyclerView) = list.adapter!!.let { it.itemCount > 0 && it.getItemViewType(it.itemCount - 1) == 1 }

/** Scrolls to the last row, as the user would, until [rows] rows are in and the footer is gone. */
fun scrollToTheEnd(list: RecyclerView, rows: Int) = waitFor(20) {
    // Reaching the last row, the footer, asks for the next page; this repeats while each page adds
    // rows. View type 1 is taken as the footer. A count above rows never matches and times out.
    list.scrollToPosition(list.adapter!!.itemCount - 1)
    (list.adapter!!.itemCount == rows && !hasFooter(list)).takeIf { it }
}

/** Pulls to refresh, as SwipeRefreshLayout does when the user lets go. */
fun pullToRefresh(swipe: SwipeRefreshLayout) {
    // The widget offers no public way to fire its listener. This reads the private field
    // mListener, and getDeclaredField throws if androidx renames it.
    val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        .apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener
    // Shows the spinner before calling the listener, so the screen sees the state of a real pull.
    swipe.isRefreshing = true
    listener.onRefresh()
}

fun logInAsAyesha() {
    // Read only to start the server and set portal.baseUrl before logging in.
    Portal.server
    // A real token, since the server only accepts bearer tokens it has handed out.
    SessionManager.saveToken(app, authTokenFor(AYESHA, AYESHA_PASSWORD))
}
