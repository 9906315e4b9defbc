/*
 * Builds the side drawer's list of entries and routes taps on them. Construction binds the
 * included nav layout, fills its list with four entries, registers this object as the click
 * listener, sets the version label and runs NavHeaderUpdater's update with this menu. Each tap is
 * dispatched by list position to a fragment transaction, a dialog or the toolbar controller. The
 * drawer is then closed unless the branch returned early. Fragments are added over the container's
 * current content with a back stack entry, so Back removes them again.
 */
package navdrawer

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import allowedapps.AllowedAppsFrag
import app.bugreport.BugReportFragment
import app.dialogs.RatingDialog
import utils.AppUtils
import app.web.WebFragment
import io.tools.activities.main.MainActivityState
import io.tools.databinding.NavBinding
import server.ServerData
import io.tools.next.R

class NavigationMenu(
    val context: Context,
    val activity: Activity,
    val drawerLayout: DrawerLayout,
    val fragmentManager: FragmentManager
) : AdapterView.OnItemClickListener {

    /**
     * Looks up navInclude in the activity, so the menu must be created after the activity's layout
     * containing it has been set.
     */
    init {
        val binding = NavBinding.bind(activity.findViewById<View>(R.id.navInclude))
        // The order of this list fixes the positions read in onItemClick: 0 allowed apps, 1
        // rating, 2 share, 3 problem report. Reordering entries means changing those branches too.
        binding.navListView.adapter = NavItemAdapter(
            context, arrayListOf(
                NavItem(context.getString(R.string.nav_allowed_apps), R.drawable.ic_apps),
                NavItem(context.getString(R.string.nav__rate_us), R.drawable.ic_rating),
                NavItem(context.getString(R.string.nav_share), R.drawable.ic_share),
                NavItem(context.getString(R.string.report_problems), R.drawable.ic_bug)
            )
        )
        binding.navListView.onItemClickListener = this
        binding.navVersion.text = "Version: 0.1.2 | (Build: 8)"

        NavHeaderUpdater(this).update()
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position == 0) {

            // The allowed apps screen is blocked while the connection reports on. Returning here
            // skips closeDrawers, so the drawer stays open behind the toast.
            if (ServerData.instance?.connection?.isOn() == true) {
                AppUtils.showToast(
                    context,
                    context.getString(R.string.disconnect_vpn_first),
                    false
                )
                return
            } else {
                // keep single fragment
                if (fragmentManager.findFragmentByTag("AllowedApps") != null) return


                // Enter and exit fade, and the two zeros set no animation when the back stack is
                // popped.
                fragmentManager.commit {
                    setCustomAnimations(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out,
                        0,
                        0
                    )

                    // add rather than replace keeps the fragment below attached. The tag is the
                    // one checked above, so a second tap returns early while this fragment exists.
                    add(R.id.frag_container, AllowedAppsFrag(), "AllowedApps")
                    addToBackStack("AllowedApps")
                }
            }
        } else if (position == 1) {

            // The cast requires context to be an Activity.
            RatingDialog(context as Activity).show()

        } else if (position == 2) {
            // Does nothing when MainActivityState has no toolbarController.
            MainActivityState.toolbarController?.show()
        } else if (position == 3) {

            // keep single fragment
            if (fragmentManager.findFragmentByTag("BugReportFrag") != null) return


            fragmentManager.commit {
                setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out,
                    0,
                    0
                )

                add(R.id.frag_container, BugReportFragment(), "BugReportFrag")
                addToBackStack("BugReportFrag")
            }

        } else if (position == 4) {
            fragmentManager.commit {
                WebFragment().apply {
                    Bundle().apply {
                        putString("title", this@NavigationMenu.context.getString(R.string.nav_faq))
                        putString("url", "https://site.example/faqs")
                    }.also {
                        arguments = it
                    }
                }.also {
                    add(android.R.id.content, it)
                    addToBackStack("FAQs")
                }
            }

        } else if (position == 5) {

            fragmentManager.commit {
                WebFragment().apply {
                    Bundle().apply {
                        putString(
                            "title",
                            this@NavigationMenu.context.getString(R.string.nav_about)
                        )
                        putString("url", "https://site.example/about")
                    }.also {
                        arguments = it
                    }
                }.also {
                    add(android.R.id.content, it)
                    addToBackStack("About")
                }
            }
        }
        // Reached only if no branch returned, so a blocked or duplicate tap leaves the drawer
        // open.
        drawerLayout.closeDrawers()
    }

}
