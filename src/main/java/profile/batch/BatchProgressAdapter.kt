/*
 * Shows a list of titled progress bars, one row per BatchProgressModel, and passes drag events to
 * one optional Callback. The adapter owns the list and inflates rows. Each holder fills its row on
 * bind and attaches a listener that reports drag start, drag stop and user moves. Each bind
 * captures the callback held at that moment, so rows bound before setCallback report nothing until
 * they are rebound.
 */
package profile.batch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.rogers.uhokr.R

class BatchProgressAdapter(@JvmField val editable: Boolean) :
        RecyclerView.Adapter<BatchProgressViewHolder>() {

    @JvmField
    var items: ArrayList<BatchProgressModel> = ArrayList(0)

    @JvmField
    var callback: Callback? = null

    interface Callback {

        fun onStatusChanged(status: Boolean, message: String)

        fun onProgressChanged(index: Int, title: String, progress: Int, detail: String)

    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BatchProgressViewHolder, position: Int) =
            holder.bind(items[position], callback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchProgressViewHolder {
        val rootView = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_user_profile_batch_item, parent, false)
        return BatchProgressViewHolder(rootView, editable)
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the passed list do not
     * show up; the full refresh then rebinds every row.
     */
    fun setItems(items: ArrayList<BatchProgressModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }
}

class BatchProgressViewHolder(itemView: View, private val editable: Boolean) :
        RecyclerView.ViewHolder(itemView) {

    fun bind(item: BatchProgressModel, callback: BatchProgressAdapter.Callback?) {
        itemView.findViewById<TextView>(R.id.tv_title)!!.text = item.title
        val bar = itemView.findViewById<SeekBar>(R.id.sb_progress)!!
        // This is set before the new listener is attached, so a listener left from an earlier bind
        // may see the change, but only with fromUser false.
        bar.progress = item.progress
        bar.isEnabled = editable
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                callback?.onStatusChanged(true, item.title)
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // adapterPosition is read when the event fires, so the index follows the row's
                // current place in the list rather than the place it was bound at.
                if (fromUser) callback?.onProgressChanged(adapterPosition, item.title, progress, item.detail)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                callback?.onStatusChanged(false, item.title)
            }
        })
    }
}
