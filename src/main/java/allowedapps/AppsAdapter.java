/*
 * RecyclerView adapter that shows each AppsListItem of the shared list as a row with name, package
 * name, icon and switch. Holders are inflated from R.layout.allowed_apps_list_item and refilled on
 * each bind from the item at that position. Each bind attaches a fresh ItemCheckedListener holding
 * that position. The fragment sets listener after construction.
 */
package allowedapps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.o_2;
import androidx.recyclerview.widget.RecyclerView;

import io.tools.next.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import za.Intrinsics;

public final class AppsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<AppsListItem> list;
    /**
     * Set by the fragment to an AppCheckListener; null until then.
     */
    public OnAppCheckListener listener;

    public AppsAdapter(Context context, ArrayList<AppsListItem> list) {
        Intrinsics.f("list", list);
        this.context = context;
        this.list = list;
    }

    @Override
    public final int getItemCount() {
        // Reads the live list, so the adapter must be notified after the list changes size.
        return this.list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        try {
            AppsListItem appsListItem = this.list.get(i);
            appViewHolder.appName.setText(appsListItem.app_name);
            appViewHolder.packageName.setText(appsListItem.packageName);
            appViewHolder.icon.setImageDrawable(appsListItem.drawable);
            // setChecked runs while the switch still has the listener from its previous bind, with
            // the old position, so that listener may fire here for a change the user did not make.
            appViewHolder.checkBox.setChecked(appsListItem.checked);
            appViewHolder.checkBox.setOnCheckedChangeListener(new ItemCheckedListener(this, i));
            Unit unit = Unit.INSTANCE;
        } catch (Throwable error) {
            o_2.b(error);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.f("parent", recyclerView);
        // Inflated unattached because RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.allowed_apps_list_item, recyclerView, false);
        Intrinsics.e("view", inflate);
        return new AppViewHolder(inflate);
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        public SwitchCompat checkBox;

        public TextView appName;
        public TextView packageName;
        public ImageView icon;

        /**
         * Looks up the four child views once per holder so each bind only sets values; the casts
         * need the layout's views to be these types.
         */
        public AppViewHolder(View view) {
            super(view);
            this.view = view;
            View findViewById = view.findViewById(R.id.allowed_apps_list_app_name);
            Intrinsics.e("view.findViewById(R.id.allowed_apps_list_app_name)", findViewById);
            this.appName = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.allowed_apps_list_package_name);
            Intrinsics.e("view.findViewById(R.id.a…d_apps_list_package_name)", findViewById2);
            this.packageName = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.allowed_apps_list_drawable);
            Intrinsics.e("view.findViewById(R.id.allowed_apps_list_drawable)", findViewById3);
            this.icon = (ImageView) findViewById3;
            View findViewById4 = view.findViewById(R.id.allowed_apps_list_switch);
            Intrinsics.e("view.findViewById(R.id.allowed_apps_list_switch)", findViewById4);
            this.checkBox = (SwitchCompat) findViewById4;
        }
    }

    public interface OnAppCheckListener {
        /**
         * i is the bound row position and checked the switch's new state.
         */
        void onItemChecked(View view, int i, boolean checked);
    }
}
