/*
 * Serializes Kotlin's Unit by sending every call to one ObjectSerializer named "kotlin.Unit", so
 * encoding, decoding and the descriptor all come from that single shared instance.
 */
package de.zalvenex.kotlinx.serialization.internal

import de.zalvenex.kotlinx.serialization.KSerializer
import de.zalvenex.kotlinx.serialization.descriptors.SerialDescriptor
import de.zalvenex.kotlinx.serialization.encoding.Decoder
import de.zalvenex.kotlinx.serialization.encoding.Encoder

@PublishedApi
internal object UnitSerializer : KSerializer<Unit> {
    private val objectSerializer: ObjectSerializer<Unit> = ObjectSerializer("kotlin.Unit", Unit)

    override fun serialize(encoder: Encoder, value: Unit) {
        objectSerializer.serialize(encoder, value)
    }

    /**
     * The decoded result is dropped, since Unit itself is the only possible value.
     */
    override fun deserialize(decoder: Decoder) {
        objectSerializer.deserialize(decoder)
    }

    override val descriptor: SerialDescriptor
        get() = objectSerializer.descriptor
}
