package bridge.types

import kotlinx.serialization.Serializable
import utils.StableHashCode

/**
 * A Solidity type: label as Solidity writes it (`uint256`, `struct S`), and a struct's members,
 * empty for any other type.
 */
@Serializable
data class SolidityTypeDescription(
  val label: String,
  val members: List<StructTypeMemberType> = listOf(),
) : java.io.Serializable, StableHashCode
