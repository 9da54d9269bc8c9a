import bridge.StorageSlot
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.extensions.jsonBody
import kotlinx.serialization.json.Json

/** The README's example: decodes a StorageSlot from args[1], prints it, and posts it as JSON to args[0]. */
fun main(args: Array<String>) {
  val slot = Json.decodeFromString<StorageSlot>(args[1])
  println(slot)
  // Posts the re-encoded slot; a failed request lands in the result's error side, printed too.
  val (_, response, result) = Fuel.post(args[0]).jsonBody(Json.encodeToString(slot)).responseString()
  println(response.statusCode)
  result.fold({ println(it) }, { println(it) })
}
