/*
 * Holds one seen content entry, identified by its id and type. Equality and the hash both use
 * these two fields, so duplicates collapse in sets and maps.
 */
package app.velroria.Velroria.data.entity

class SeenContent(
    val id: String,

    val type: String
) {
    /**
     * This no-argument constructor fills both fields with empty strings, so reflective
     * deserializers can create an instance before setting the fields.
     */
    constructor() : this("", "")

    override fun toString(): String {
        return "SeenContent(id=$id, type=$type)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeenContent) return false
        if (id != other.id) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // The hash combines the two fields with the usual 31 multiplier, so swapping id and type
        // gives a different hash.
        result = 31 * result + type.hashCode()
        return result
    }
}
