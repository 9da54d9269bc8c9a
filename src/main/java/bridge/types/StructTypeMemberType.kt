/*
 * Holds one struct member's name and type, serializable by kotlinx and Java.
 */
package bridge.types

import kotlinx.serialization.Serializable
import utils.StableHashCode

@Serializable
data class StructTypeMemberType(
  val name: String,
  val type: SolidityTypeDescription,
) : java.io.Serializable, StableHashCode
