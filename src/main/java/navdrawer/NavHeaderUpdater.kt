package navdrawer

import io.tools.databinding.NavBinding
import io.tools.next.R
import server.ServerData

/** Fills the drawer's header: the app's name and the connection's state. */
class NavHeaderUpdater(private val menu: NavigationMenu) {
    fun update() {
        // A missing instance, connection or state leaves the second line empty.
        val state = ServerData.instance?.connection?.state?.name ?: ""
        // Throws if the activity has no navInclude view.
        NavBinding.bind(menu.activity.findViewById(R.id.navInclude)!!).navHeader.text =
            "${menu.context.getString(R.string.app_name)}\n$state"
    }
}
