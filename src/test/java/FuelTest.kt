/*
 * Runs Fuel requests against a JDK HttpServer that each test instance starts on a free loopback
 * port. Its handler stores method, URI and body in seen and answers "answer", with 404 for
 * /missing, so each test sends a request and then checks seen.
 */
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FileDataPart
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Method
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlin.test.*

/** The project's Fuel against a local server that records the last request. */
class FuelTest {
  // Volatile because the handler writes it on a server thread while the test reads it.
  @Volatile private var seen = ""
  private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
    createContext("/") { exchange ->
      seen = "${exchange.requestMethod} ${exchange.requestURI} ${exchange.requestBody.readBytes().decodeToString()}"
      val answer = "answer".toByteArray()
      exchange.sendResponseHeaders(if (exchange.requestURI.path == "/missing") 404 else 200, answer.size.toLong())
      exchange.responseBody.use { it.write(answer) }
    }
    start()
  }
  private val url = "http://127.0.0.1:${server.address.port}"

  @AfterTest
  fun stop() {
    server.stop(0)
    // Settings on FuelManager.instance outlive a test, so they are reset after each.
    Fuel.reset()
  }

  @Test
  fun requests() {
    Fuel.get("$url/a", listOf("q" to 1)).response()
    // A GET has no body, hence the trailing space.
    assertEquals("GET /a?q=1 ", seen)
    Fuel.request(Method.PUT, "$url/b").body("x").response()
    assertEquals("PUT /b x", seen)
    // The 404 comes back as the Result's error, which still carries the response.
    assertEquals(404, Fuel.get("$url/missing").response().third.component2()?.response?.statusCode)
  }

  @Test
  fun download() {
    val file = File.createTempFile("download", ".txt").apply { deleteOnExit() }
    Fuel.download("$url/d").fileDestination { _, _ -> file }.response()
    assertEquals("answer", file.readText())
  }

  @Test
  fun upload() {
    val file = File.createTempFile("upload", ".txt").apply { deleteOnExit(); writeText("content") }
    Fuel.upload("$url/u", Method.POST, listOf("p" to 2)).add(FileDataPart(file, name = "f")).response()
    assertTrue(seen.startsWith("POST /u ") && "content" in seen && "name=\"p\"" in seen, seen)
  }

  @Test
  fun reset() {
    FuelManager.instance.basePath = url
    FuelManager.instance.baseParams = listOf("k" to 1)
    // basePath is prefixed to the relative path and baseParams become the query.
    Fuel.delete("/c").response()
    assertEquals("DELETE /c?k=1 ", seen)
    Fuel.reset()
    assertNull(FuelManager.instance.basePath)
    Fuel.delete("$url/c").response()
    assertEquals("DELETE /c ", seen)
  }

  @Test
  fun trace() {
    var runs = 0
    Fuel.trace = true
    Fuel.trace { "on ${++runs}" }
    Fuel.trace = false
    Fuel.trace { "off ${++runs}" }
    // Only the block called while trace was true ran.
    assertEquals(1, runs)
  }
}
