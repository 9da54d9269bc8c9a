/*
 * Checks that StorageSlot and StructTypeMemberType survive kotlinx JSON and java.io object streams
 * unchanged. Each test builds values directly and compares them with decoded ones by equals, so
 * equals must cover every field.
 */
import bridge.StorageSlot
import bridge.types.SolidityTypeDescription
import bridge.types.StructTypeMemberType
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlin.test.*

/** Storage slots and struct members as JSON and java.io objects. */
class BridgeTest {
  private val member = StructTypeMemberType("a", SolidityTypeDescription("uint256"))

  @Test
  fun storageSlotJson() {
    // Without a descriptor key the slot still decodes, with descriptor null.
    assertNull(Json.decodeFromString<StorageSlot>("""{"label":"x","offset":0,"slot":1,"type":"t_uint256"}""").descriptor)
    val slot = Json.decodeFromString<StorageSlot>(
      """{"label":"s","offset":0,"slot":2,"type":"t_struct",""" +
        """"descriptor":{"label":"struct S","members":[{"name":"a","type":{"label":"uint256"}}]}}""",
    )
    assertEquals(StorageSlot("s", 0, 2, "t_struct", SolidityTypeDescription("struct S", listOf(member))), slot)
    assertEquals(slot, Json.decodeFromString<StorageSlot>(Json.encodeToString(slot)))
    // Leaving out slot must fail, so that field has no default.
    assertFailsWith<SerializationException> { Json.decodeFromString<StorageSlot>("""{"label":"x","offset":0,"type":"t"}""") }
  }

  @Test
  fun structTypeMember() {
    assertNotEquals(member, member.copy(name = "b"))
    assertNotEquals(member, member.copy(type = SolidityTypeDescription("bool")))
    // The expected hash is a fixed number, so any change to the fields or to how they hash breaks
    // this.
    assertEquals(-293134809, member.hashCode())
    val bytes = ByteArrayOutputStream().also { out -> ObjectOutputStream(out).use { it.writeObject(member) } }.toByteArray()
    assertEquals(member, ObjectInputStream(bytes.inputStream()).readObject())
  }
}
