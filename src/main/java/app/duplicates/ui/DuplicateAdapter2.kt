/*
 * Shows a flat list of duplicate-file entries in which any entry whose path is null is drawn as a
 * group header and every other entry as a selectable card. Rows are bound from the shared files
 * list, and each card's checkbox reflects the entry's checked flag. The selection helpers at the
 * end read that same list, so the counts and sizes they report follow whatever the flags hold at
 * call time. The mode value picks the header and checkbox tint and the picture shown on each card,
 * and it is read again on every bind.
 */
package app.duplicates.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.DuplicateCallback
import models.VideoItem
import com.bumptech.glide.Glide
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.DecimalFormat

/**
 * The adapter keeps a reference to files rather than a copy, so the selection helpers scan every
 * entry, headers included.
 */
class DuplicateAdapter2(
    val context: Context,
    val files: ArrayList<VideoItem>,
    @JvmField val callback: DuplicateCallback,
    var mode:Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the view type for header rows. Item rows use 0.
     */
    val groupViewType = 1
    /**
     * These are binary multiples. TB is 1024^4, which is 1,099,511,627,776 and still fits in a
     * Long.
     */
    val KB = 1024L
    val MB = KB * KB
    val GB = MB * KB
    val TB = GB * KB

    /**
     * Returning NO_ID means rows have no stable ids.
     */
    override fun getItemId(position: Int): Long {
        return RecyclerView.NO_ID
    }

    override fun getItemCount(): Int = files.size

    // Separate ViewHolder classes
    class GroupHeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        var header: TextView = itemView.findViewById(R.id.groupheader)!!
    }

    /**
     * Holds the card's views plus the job for its pending thumbnail load. Because holders are
     * recycled, that job has to be tracked per holder.
     */
    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val card: CardView = itemView.findViewById(R.id.itemcard)!!
        val image: ImageView = itemView.findViewById(R.id.image)!!
        val playIcon: ImageView = itemView.findViewById(R.id.imageplay)!!
        val nameView: TextView = itemView.findViewById(R.id.name)!!
        val sizeView: TextView = itemView.findViewById(R.id.size)!!
        val pathView: TextView = itemView.findViewById(R.id.path)!!
        @JvmField val checkBox: CheckBox = itemView.findViewById(R.id.checkBox)!!
        var thumbnailJob: Job? = null
    }

    /**
     * A null path alone marks a header, so an item row always has a non-null path.
     */
    override fun getItemViewType(position: Int): Int {
        return if (files[position].path == null) groupViewType else 0
    }

    // Inflate two view types
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == groupViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_group, parent, false)
            GroupHeaderHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_item, parent, false)
            ItemHolder(view)
        }
    }

    // Bind data depending on type
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Out-of-range positions are ignored instead of throwing.
        if (position < 0 || position >= files.size)
            return

        val type = getItemViewType(position)

        if (type == groupViewType) {

            val groupHolder = holder as GroupHeaderHolder
            groupHolder.header.text = files[position].name
            // Only modes 1 to 5 set a header colour. Any other mode leaves the colour the recycled
            // view already had.
            when (mode) {
                1 -> groupHolder.header.setTextColor(Color.parseColor("#F8C231"))
                2 -> groupHolder.header.setTextColor(Color.parseColor("#0D8CED"))
                3 -> groupHolder.header.setTextColor(Color.parseColor("#7F68D5"))
                4 -> groupHolder.header.setTextColor(Color.parseColor("#EF534A"))
                5 -> groupHolder.header.setTextColor(Color.parseColor("#0BD5AC"))
            }

        } else {

            val itemHolder = holder as ItemHolder
            // The holder cast and all text setting run inside the try below. If something fails
            // partway, the row keeps whatever was set before the failure.
            val vf =       files[position]

            try {


                itemHolder.nameView.text = vf.name

             // The size text is only written when the size is nonzero, and cleared otherwise.
             if (vf.size != 0L)
                itemHolder.sizeView.text = vf.size.formatSize()
             else itemHolder.sizeView.text = ""
                // An item row always has a path (see getItemViewType), so this branch runs on
                // every item bind.
                if (vf.path != null)
                itemHolder.pathView.text = vf.path

                // Modes 1 and 3 load a thumbnail from the file path. Modes 2, 4 and 5 show a fixed
                // drawable instead.
                when (mode) {

                    1 -> {
                        itemHolder.playIcon.visibility = View.GONE
                        if (vf.path != null){
                            // Build the thumbnail request off the main thread, attach it on the main thread
                            // A rebind cancels the last bind's request, so it can't land after this one.
                            itemHolder.thumbnailJob?.cancel()
                            itemHolder.thumbnailJob = CoroutineScope(Dispatchers.IO).launch {
                                // The request is sized 200 by 200, so the decoded image is kept
                                // small whatever the source size.
                                val  request = Glide.with(
                                    context
                                ).asDrawable().load(vf.path)
                                    .override(200, 200)
                                // Glide's into() must run on the main thread, so only the request
                                // is built on IO.
                                withContext(Dispatchers.Main){
                                    request.into(itemHolder.image)
                                }
                            }
                        }
                    }

                    2 -> {
                        itemHolder.playIcon.visibility = View.GONE
                        itemHolder.image.setImageResource(R.drawable.list_music)
                    }

                    3 -> {
                        if (vf.path != null){
                            // A rebind cancels the last bind's request, so it can't land after this one.
                            itemHolder.thumbnailJob?.cancel()
                            itemHolder.thumbnailJob = CoroutineScope(Dispatchers.IO).launch {
                                val  request = Glide.with(
                                    context
                                ).asDrawable().load(vf.path)
                                    .override(200, 200)
                                withContext(Dispatchers.Main){
                                    request.into(itemHolder.image)
                                }
                            }
                        }
                        // Mode 3 is the only mode that shows the play icon.
                        itemHolder.playIcon.visibility = View.VISIBLE
                    }

                    4 ->{
                        itemHolder.playIcon.visibility = View.GONE
                        itemHolder.image.setImageResource(R.drawable.list_docs)
                    }

                    5 ->{
                        itemHolder.playIcon.visibility = View.GONE
                        itemHolder.image.setImageResource(R.drawable.list_others)
                    }
                }

                // This chooses the checkbox tint per mode, using the same colours as the header
                // for each mode number.
                when(mode){

                    1 -> itemHolder.checkBox.buttonTintList = ColorStateList.valueOf(Color.parseColor("#F8C231"))
                    2 -> itemHolder.checkBox.buttonTintList = ColorStateList.valueOf(Color.parseColor("#0D8CED"))
                    3 -> itemHolder.checkBox.buttonTintList = ColorStateList.valueOf(Color.parseColor("#7F68D5"))
                    4 -> itemHolder.checkBox.buttonTintList = ColorStateList.valueOf(Color.parseColor("#EF534A"))
                    5 -> itemHolder.checkBox.buttonTintList = ColorStateList.valueOf(Color.parseColor("#0BD5AC"))
                }

                // The checkbox state is restored from the model on each bind, so a recycled holder
                // does not carry over another entry's state.
                itemHolder.checkBox.isChecked = vf.checked

                // A new listener is set on each bind, built from this entry, the adapter and this
                // holder.
                itemHolder.checkBox.setOnClickListener(CheckClickListener(vf, this, itemHolder))

                // The listener receives the position as it was at bind time.
                itemHolder.card.setOnClickListener(RowClickListener(this, position))

            }catch (e: Exception){

                e.printStackTrace()
            }
        }
    }



    /**
     * The first unit that the value reaches is used, and DecimalFormat("#,##0.#") keeps at most
     * one decimal. For example, 1536 gives 1536/1024 = 1.5, shown as "1.5 KB", and 500 gives "500
     * B".
     */
    fun Long.formatSize(): String? {
        val units = longArrayOf(TB, GB, MB, KB, 1L)
        val unitStrings = arrayOf("TB", "GB", "MB", "KB", "B")

        // Zero and negative values both give "0", with no unit.
        if (this < 1) return "0"

        for (i in units.indices) {
            val unit = units[i]
            if (this >= unit) {
                val unitValue = if (unit > 1) this.toDouble() / unit else this.toDouble()
                val decimalFormat = DecimalFormat("#,##0.#")
                return decimalFormat.format(unitValue) + " " + unitStrings[i]
            }
        }
        return null
    }

    fun getSelectedFiles(): ArrayList<VideoItem>?{
        val selected = ArrayList<VideoItem>()

        files.forEach {
            if (it.checked){
                selected.add(it)
            }
        }
        // When nothing is checked the result is null, not an empty list.
        return selected.ifEmpty { null }
    }

    /** countSelected under the name the images screen's Java helpers call. */
    fun getSelectedCount(): Int = countSelected()

    /**
     * This counts every checked entry in the list, header rows included.
     */
    fun countSelected(): Int{
        var count = 0
        files.forEach {
            if (it.checked)count ++
        }
        return count
    }

    fun getSelectedSize(): String?{
        // Sizes are summed as a Float and turned back into a Long before formatting. With nothing
        // checked the sum is 0, which formats to "0".
        var sizef = 0f
        files.forEach {
            if (it.checked)sizef += it.size.toFloat()
        }
        sizef.toLong().formatSize()?.let {
            return it
        }
        return null
    }
}
