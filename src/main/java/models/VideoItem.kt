package models

/**
 * One row of a duplicates list: a file, or a group header when [path] is null ([name] is then the
 * header text). [checked] marks the file selected for deletion.
 */
class VideoItem(
    @JvmField val name: String,
    @JvmField val path: String?,
    @JvmField val size: Long,
    @JvmField var checked: Boolean
)
