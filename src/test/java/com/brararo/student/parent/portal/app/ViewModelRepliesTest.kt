/*
 * JUnit makes a new instance for each test, so each test has its own queue of replies and its own
 * server. @Before and @After move portal.baseUrl between that server and PortalServer. Tests queue
 * replies, then drive LoginViewModel, DashBoardViewModel or the grade-book screen, and compare the
 * resulting BaseResponse or view.
 */
package com.brararo.student.parent.portal.app

import android.content.Intent
import android.view.View
import com.brararo.student.parent.portal.app.data.client.ApiClient
import com.brararo.student.parent.portal.app.data.models.response.BaseResponse
import com.brararo.student.parent.portal.app.ui.activities.SubjectGradeBookActivity
import com.brararo.student.parent.portal.app.ui.viewmodels.DashBoardViewModel
import com.brararo.student.parent.portal.app.ui.viewmodels.LoginViewModel
import com.brararo.student.parent.portal.app.utils.SessionManager
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/**
 * How the app reads a reply that the stand-in portal never gives: the app's client is
 * pointed for a while at a server that answers each request with the next given reply.
 */
@RunWith(RobolectricTestRunner::class)
class ViewModelRepliesTest {
    /**
     * Replies are consumed first in, first out, one per request, so a test must queue one reply
     * for each call it triggers.
     */
    private val replies = ArrayDeque<Pair<Int, String>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val (status, body) = replies.removeFirst()
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    /**
     * ApiClient's private retrofit field is cleared with every change of portal.baseUrl, so that a
     * client made for one address is not reused for the other.
     */
    private val cachedClient = ApiClient::class.java.getDeclaredField("retrofit").apply { isAccessible = true }

    @Before
    fun pointTheClientAtTheRepliesServer() {
        // Starting the lazy Portal here, before the property is set below, keeps its own write of
        // portal.baseUrl from later overwriting this server's address.
        Portal.server
        cachedClient.set(ApiClient, null)
        System.setProperty("portal.baseUrl", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun pointItBack() {
        server.stop(0)
        cachedClient.set(ApiClient, null)
        System.setProperty("portal.baseUrl", Portal.server.url)
    }

    /**
     * The reply is always HTTP 200. The error, info and warning values are spliced in as raw JSON
     * array contents, so callers pass quoted strings: "\"a\", \"b\"" gives ["a", "b"].
     */
    private fun envelope(status: Int, error: String = "", info: String = "", warning: String = "") =
        200 to """{"data": [], "message": "", "status_code": $status, "noti": {"success": [],
            "error": [$error], "info": [$info], "warning": [$warning]}}"""

    private fun loginResults(count: Int): List<BaseResponse<*>> {
        val viewModel = LoginViewModel(app)
        return List(count) {
            viewModel.loginUser(AYESHA, AYESHA_PASSWORD)
            // Resetting loginResult to null after each result keeps the next waitFor from
            // returning the previous login's result.
            waitFor { viewModel.loginResult.value?.takeIf { it !is BaseResponse.Loading } }
                .also { viewModel.loginResult.value = null }
        }
    }

    @Test
    fun aStatusOtherThanSuccessShowsTheFirstErrorThenInfoThenWarning() {
        // Three replies serve three logins. An error wins over an info and an info wins over a
        // warning, and of two errors only the first is shown.
        replies += envelope(100400, error = "\"first error\", \"second\"", info = "\"an info\"")
        replies += envelope(100300, info = "\"an info\"", warning = "\"a warning\"")
        replies += envelope(100300, warning = "\"a warning\"")
        assertEquals(
            listOf(BaseResponse.Error("first error"), BaseResponse.Info("an info"), BaseResponse.Warning("a warning")),
            loginResults(3)
        )
    }

    @Test
    fun aGradeBookReplyWithNoDataShowsTheNoDataText() {
        replies += envelope(100200)
        SessionManager.saveToken(app, "any-token")
        val screen = launch(
            SubjectGradeBookActivity::class.java,
            Intent(app, SubjectGradeBookActivity::class.java).putExtra("sid", 11).putExtra("semester", "Semester 1")
        )
        waitFor { screen.findViewById<View>(R.id.txt_no_data).takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun aReplyOtherThan200ShowsItsStatusMessage() {
        replies += 500 to "{}"
        // The expected text is the HTTP status message of 500, not anything taken from the {}
        // body.
        assertEquals(listOf(BaseResponse.Error("Internal Server Error")), loginResults(1))
    }

    @Test
    fun aReplyThatIsNotTheEnvelopeOrNoServerIsAConnectionError() {
        replies += 200 to "not json"
        val connectionError = BaseResponse.Error("Failed to connect with server, or Internet connectivity error")
        assertEquals(listOf(connectionError), loginResults(1))

        // With the server stopped, no connection can be made, and that must give the same message
        // as the unreadable reply above.
        server.stop(0)
        val viewModel = DashBoardViewModel(app)
        viewModel.dashboardDetails("any-token")
        assertEquals(connectionError, waitFor { viewModel.dashboardResult.value?.takeIf { it !is BaseResponse.Loading } })
    }
}
