/*
 * Turns the drawer's items into rows. getView reuses a recycled row when one is given, else
 * inflates nav_item, then sets its icon and title from the item at that position.
 */
package navdrawer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import io.tools.next.R

/** The drawer's rows, each with its icon and title. */
class NavItemAdapter(context: Context, items: ArrayList<NavItem>) : ArrayAdapter<NavItem>(context, 0, items) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = convertView ?: LayoutInflater.from(context).inflate(R.layout.nav_item, parent, false)
        // getItem returns an item for any position in range, so the assertion holds for list
        // positions.
        val item = getItem(position)!!
        row.findViewById<ImageView>(R.id.navItemIcon)!!.setImageResource(item.iconRes)
        row.findViewById<TextView>(R.id.navItemTitle)!!.text = item.title
        return row
    }
}
