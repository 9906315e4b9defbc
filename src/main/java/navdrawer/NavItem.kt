package navdrawer

/** A drawer row: its title and icon. */
data class NavItem(val title: String, val iconRes: Int)
