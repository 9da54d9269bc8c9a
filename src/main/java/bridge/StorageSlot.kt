/*
 * Serializable record of one storage entry's label, slot, offset, type name and optional
 * descriptor.
 */
package bridge

import bridge.types.SolidityTypeDescription
import kotlinx.serialization.Serializable

/**
 * Descriptor defaults to null, so decoding accepts input that omits it.
 */
@Serializable
data class StorageSlot(
    val label: String,
    val offset: Int,
    val slot: Int,
    val type: String,
    val descriptor: SolidityTypeDescription? = null,
)
