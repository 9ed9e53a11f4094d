package models

/** One row of the contacts list: a contact, or a group header when [number] is null. */
class DuplicateContact(
    @JvmField val name: String,
    @JvmField val number: String?,
    @JvmField var selected: Boolean
)
