/*
 * Stand-in for the school portal's REST API, which can't be had here: a small working server on
 * the JDK's HTTP server that serves every endpoint of the app's Api.kt from a data file
 * (portal-data.json beside this file). It checks the token header and the credentials, hands out
 * bearer tokens, keeps OTPs and changed passwords in memory, answers only for the logged-in
 * guardian's students, and orders and pages rows as DataTables asks (order[0], start, length).
 * Replies use the portal's envelope {data, message, noti: {error, info, success, warning},
 * status_code}, 100200 being success.
 *
 * Run: PortalServer [port] [data file] [host], defaults 8085, stubs/server/portal-data.json,
 * 127.0.0.1.
 */
package portal.stub

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class PortalServer(dataFile: File, host: String = "127.0.0.1", port: Int = 0) {
    private val gson = Gson()
    private val data = JsonParser().parse(dataFile.readText()).asJsonObject
    private val apiToken = data["apiToken"].asString
    private val guardians = data["guardians"].asJsonArray.map { it.asJsonObject }
    private val students = data["students"].asJsonArray.map { it.asJsonObject }
    private val authTokens = ConcurrentHashMap<String, JsonObject>()
    private val random = SecureRandom()
    private val server = HttpServer.create(InetSocketAddress(host, port), 0)

    /** The OTP last sent to each email (this stand-in's mailbox). */
    val otps = ConcurrentHashMap<String, Int>()

    val url: String get() = "http://${server.address.hostString}:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val reply = try {
                route(exchange)
            } catch (e: Exception) {
                Reply(500, envelope(error = "Server error: ${e.message}"))
            }
            val body = gson.toJson(reply.body).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(reply.httpStatus, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    fun start(): PortalServer = apply { server.start() }

    fun stop() = server.stop(0)

    private class Reply(val httpStatus: Int, val body: JsonObject)

    private fun route(exchange: HttpExchange): Reply {
        if (exchange.requestHeaders.getFirst("token") != apiToken) {
            return Reply(401, envelope(error = "Invalid API token"))
        }
        val path = exchange.requestURI.path.trim('/').split('/')
        val method = exchange.requestMethod
        if (method == "POST" && path.size == 3 && path[0] == "api" && path[1] == "auth") {
            val body = exchange.requestBody.reader().readText()
            return when (path[2]) {
                "login" -> login(json(body))
                "forget-password" -> sendOtp(form(body)["email"], "OTP has been sent to your email")
                "resend-otp" -> sendOtp(form(body)["email"], "A new OTP has been sent to your email")
                "reset-password" -> resetPassword(json(body))
                else -> Reply(404, envelope(error = "Not found"))
            }
        }
        if (method != "GET") return Reply(404, envelope(error = "Not found"))
        val guardian = exchange.requestHeaders.getFirst("Authorization")
            ?.removePrefix("Bearer ")?.let { authTokens[it] }
            ?: return Reply(401, envelope(error = "Unauthenticated"))
        val query = form(exchange.requestURI.rawQuery ?: "")
        if (path == listOf("api", "students")) return students(guardian)
        val student = studentIn(path, guardian)
            ?: return Reply(200, envelope(error = "Student not found", status = 100404))
        return when {
            path.size == 3 && path[1] == "get-student-turnstile" ->
                page(student["turnstile"].asJsonArray, query)
            path.size == 3 && path[1] == "get-student-course" ->
                page(JsonArray().apply { student["courses"].asJsonArray.forEach { add(course(it)) } }, query)
            path.size == 5 && path[1] == "get-student-course" && path[3] == "attendance" ->
                lectures(student, path[4], query)
            path.size == 4 && path[1] == "student" && path[3] == "result-per-semester" ->
                page(student["semesters"].asJsonArray, query).also {
                    it.body["data"].asJsonArray[0].asJsonObject.add("cgpa", student["cgpa"])
                }
            path.size == 4 && path[1] == "student" && path[3] == "grade-book" -> gradeBook(student)
            else -> Reply(404, envelope(error = "Not found"))
        }
    }

    private fun login(body: JsonObject): Reply {
        val guardian = guardianByEmail(body["email"]?.asString)
        if (guardian == null || guardian["password"].asString != body["password"]?.asString) {
            return Reply(200, envelope(error = "Invalid email or password", status = 100401))
        }
        val token = UUID.randomUUID().toString()
        authTokens[token] = guardian
        val user = person(guardian).apply { addProperty("auth_token", token) }
        return Reply(200, envelope(data = listOf(user), success = "Logged in successfully"))
    }

    private fun sendOtp(email: String?, message: String): Reply {
        val guardian = guardianByEmail(email)
            ?: return Reply(200, envelope(error = "No account found with this email", status = 100404))
        var otp: Int
        do otp = 1000 + random.nextInt(9000) while (otp == otps[guardian["email"].asString])
        otps[guardian["email"].asString] = otp
        println("OTP for ${guardian["email"].asString}: $otp")
        val reply = person(guardian).apply { addProperty("otp", otp) }
        return Reply(200, envelope(data = listOf(reply), success = message))
    }

    private fun resetPassword(body: JsonObject): Reply {
        val guardian = guardianByEmail(body["email"]?.asString)
            ?: return Reply(200, envelope(error = "No account found with this email", status = 100404))
        val email = guardian["email"].asString
        val password = body["password"]?.asString.orEmpty()
        return when {
            otps[email]?.toString() != body["otp"]?.asString ->
                Reply(200, envelope(error = "Invalid OTP", status = 100422))
            password.isEmpty() || password != body["password_confirmation"]?.asString ->
                Reply(200, envelope(error = "Password confirmation does not match", status = 100422))
            else -> {
                otps.remove(email)
                guardian.addProperty("password", password)
                Reply(200, envelope(success = "Password has been reset successfully"))
            }
        }
    }

    private fun students(guardian: JsonObject): Reply {
        val own = JsonArray()
        for (student in students.filter { it["guardian_id"] == guardian["guardian_id"] }) {
            own.add(JsonObject().apply {
                for (key in listOf("id", "student_id", "name", "father_name", "reg_no", "degree",
                    "relation", "relation_description", "guardian_id")) add(key, student[key])
            })
        }
        val item = JsonObject().apply {
            add("students", own)
            add("user", person(guardian))
        }
        return Reply(200, envelope(data = listOf(item)))
    }

    private fun lectures(student: JsonObject, offerId: String, query: Map<String, String>): Reply {
        val course = student["courses"].asJsonArray.map { it.asJsonObject }
            .firstOrNull { it["subject_offer_id"].asString == offerId }
            ?: return Reply(200, envelope(error = "Course not found", status = 100404))
        val rows = JsonArray()
        for (lecture in course["lectures"].asJsonArray) {
            rows.add(lecture.deepCopy().asJsonObject.apply {
                for (key in listOf("semester", "subject_code", "subject_name")) add(key, course[key])
            })
        }
        return page(rows, query)
    }

    private fun gradeBook(student: JsonObject): Reply {
        val grades = student["grades"].asJsonArray.map { it.asJsonObject }
        val semesterWise = JsonArray()
        for ((semester, rows) in grades.groupBy { it["semester"].asString }) {
            semesterWise.add(JsonObject().apply {
                addProperty("semester", semester)
                add("grades", JsonArray().apply { rows.forEach { add(it) } })
            })
        }
        val item = JsonObject().apply {
            add("cgpa", student["cgpa"])
            add("semester_wise", semesterWise)
            add("session", student["session"])
        }
        return Reply(200, envelope(data = listOf(item)))
    }

    /** One page of rows in the DataTables form the app reads: aaData, draw and the totals. */
    private fun page(rows: JsonArray, query: Map<String, String>): Reply {
        val start = query["start"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val length = query["length"]?.toIntOrNull()?.takeIf { it > 0 } ?: rows.size()
        val ordered = ordered(rows.map { it.asJsonObject }, query)
        val pageRows = JsonArray()
        for (i in start until minOf(rows.size(), start + length)) pageRows.add(ordered[i])
        val item = JsonObject().apply {
            add("aaData", pageRows)
            addProperty("draw", query["draw"]?.toIntOrNull() ?: 0)
            addProperty("iTotalDisplayRecords", rows.size())
            addProperty("iTotalRecords", rows.size())
        }
        return Reply(200, envelope(data = listOf(item)))
    }

    /** The rows in the order that order[0] asks for, by the column it names where the rows carry it. */
    private fun ordered(rows: List<JsonObject>, query: Map<String, String>): List<JsonObject> {
        val column = query["columns[${query["order[0][column]"]}][data]"]
        if (column == null || rows.any { !it.has(column) }) return rows
        val sorted = rows.sortedWith(compareBy({ it[column].asString.toDoubleOrNull() }, { it[column].asString }))
        return if (query["order[0][dir]"] == "desc") sorted.reversed() else sorted
    }

    private fun course(course: JsonElement) = JsonObject().apply {
        for (key in listOf("subject_offer_id", "subject_id", "subject_name", "subject_code",
            "semester", "credit_hours")) add(key, course.asJsonObject[key])
    }

    private fun studentIn(path: List<String>, guardian: JsonObject): JsonObject? {
        val id = path.getOrNull(2)?.toIntOrNull() ?: return null
        return students.firstOrNull { it["id"].asInt == id && it["guardian_id"] == guardian["guardian_id"] }
    }

    private fun guardianByEmail(email: String?) =
        guardians.firstOrNull { it["email"].asString.equals(email?.trim(), ignoreCase = true) }

    private fun person(guardian: JsonObject) = JsonObject().apply {
        for (key in listOf("id", "guardian_id", "name", "email")) add(key, guardian[key])
    }

    private fun json(body: String): JsonObject =
        if (body.isBlank()) JsonObject() else JsonParser().parse(body).asJsonObject

    private fun form(body: String): Map<String, String> = body.split('&').filter { '=' in it }
        .associate { pair ->
            val (key, value) = pair.split('=', limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private fun envelope(
        data: List<JsonObject> = emptyList(),
        success: String? = null,
        error: String? = null,
        status: Int = if (error == null) 100200 else 100400
    ) = JsonObject().apply {
        add("data", JsonArray().apply { data.forEach { add(it) } })
        addProperty("message", error ?: success ?: "OK")
        add("noti", JsonObject().apply {
            add("error", JsonArray().apply { error?.let { add(it) } })
            add("info", JsonArray())
            add("success", JsonArray().apply { success?.let { add(it) } })
            add("warning", JsonArray())
        })
        addProperty("status_code", status)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toInt() ?: 8085
            val file = File(args.getOrNull(1) ?: "stubs/server/portal-data.json")
            val server = PortalServer(file, args.getOrNull(2) ?: "127.0.0.1", port).start()
            println("Portal stand-in serving ${file.path} at ${server.url}")
        }
    }
}
