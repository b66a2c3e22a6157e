/*
 * Lists help items as selectable rows, showing each title and giving the row's text a
 * ClickListenerSwitch built from this adapter, kind 5 and that item.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.database.dao.SelectableItemBinding
import app.velroria.Velroria.model.HelpModel
import app.velroria.Velroria.view.MainActivity
import app.velroria.adapter.ClickListenerSwitch
import app.velroria.adapter.SelectableListHolder
import app.velroria.adapter.SwitchMaps

/** The help videos: picking one plays it (ClickListenerSwitch kind 5). */
class HelpAdapter(activity: MainActivity, private val items: List<HelpModel>) :
    SwitchMaps<SelectableListHolder>(activity) {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableListHolder =
        SelectableListHolder(SelectableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SelectableListHolder, position: Int) {
        val item = items[position]
        holder.binding.itemText.text = item.title
        // A fresh listener is set on every bind and replaces the old one, so a recycled row acts
        // on the item it now shows.
        holder.binding.itemText.setOnClickListener(ClickListenerSwitch(this, 5, item))
    }
}
