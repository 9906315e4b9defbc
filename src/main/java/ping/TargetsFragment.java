package ping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppState;
import app.databinding.ServerItemBinding;
import app.render.ServerBinder;
import app.rewardedads.ServerListAdapter;
import app.rewardedads.ServerPanelHelper;

import io.tools.models.api.Server;
import io.tools.models.api.TargetModel;
import io.tools.next.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;

import ping.model.PingResult;

import utils.AppUtils;

/**
 * The server sheet: each category with its servers. While shown it pings each category's servers
 * and shows the times on their rows.
 */
public final class TargetsFragment extends Fragment {
    // The rewarded-ad state of the sheet; RewardedAdDialog loads and cancels its ad through it.
    public static ServerPanelHelper sharedPanelHelper;
    // The last ping time of each server id, in ms.
    public static final HashMap<Integer, Integer> pingTimes = new HashMap<>();
    // Between rounds of pings.
    public static final long PING_INTERVAL_MS = 5000L;

    public final ArrayList<RecyclerView> lists = new ArrayList<>();
    public final ArrayList<PingHandler> pingHandlers = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_targets, container, false);
        LinearLayout targetsList = root.findViewById(R.id.targetsList);
        // A re-created view rebuilds every list, so the old ones are dropped first.
        lists.clear();
        // One section per category, in the order of AppState.targets; an empty list gives an empty
        // sheet.
        for (TargetModel target : AppState.targets) {
            View section = inflater.inflate(R.layout.item_target, targetsList, false);
            ((TextView) section.findViewById(R.id.targetTitle)).setText(target.getTitle());
            RecyclerView list = section.findViewById(R.id.serverList);
            list.setLayoutManager(new LinearLayoutManager(requireContext()));
            list.setNestedScrollingEnabled(false);
            // The rows show dialogs (the rewarded-ad offer), so they get the activity.
            list.setAdapter(new ServerListAdapter(requireActivity(), target));
            lists.add(list);
            targetsList.addView(section);
        }
        // Replaced each time the view is built, so the latest sheet's helper is the shared one.
        sharedPanelHelper = new ServerPanelHelper(requireActivity());
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        for (RecyclerView list : lists) {
            ServerListAdapter adapter = (ServerListAdapter) list.getAdapter();
            // Enabled only between onStart and onStop.
            adapter.refreshEnabled = true;
            // One handler per category, each pinging only that category's servers.
            PingHandler handler = new PingHandler(adapter.cat);
            handler.setIntervalMs(PING_INTERVAL_MS);
            // A round ends on the ping job's thread; its times reach the rows on the main thread.
            handler.setOnResult(results -> {
                AppUtils.runOnUiThread(() -> {
                    showPings(list, results);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
            handler.start();
            pingHandlers.add(handler);
        }
    }

    @Override
    public void onStop() {
        for (PingHandler handler : pingHandlers) {
            handler.setIntervalMs(0L);
            handler.stop();
        }
        // Cleared so the next onStart does not keep stopped handlers beside the new ones.
        pingHandlers.clear();
        for (RecyclerView list : lists) {
            ((ServerListAdapter) list.getAdapter()).refreshEnabled = false;
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Each adapter's timer is cancelled with the view.
        for (RecyclerView list : lists) {
            ((ServerListAdapter) list.getAdapter()).timer.cancel();
        }
        super.onDestroyView();
    }

    // Keeps a round's times and rebinds the rows of the pinged servers.
    private static void showPings(RecyclerView list, List<PingResult> results) {
        HashSet<Integer> pinged = new HashSet<>();
        for (PingResult result : results) {
            // Keyed by server id across all categories, so a server listed twice shares one entry
            // and the latest time wins.
            pingTimes.put(result.getTarget().getSid(), result.getTime());
            pinged.add(result.getTarget().getSid());
        }
        List<Server> servers = ((ServerListAdapter) list.getAdapter()).cat.getServers();
        // Only rows attached to the list are rebound, e.g. with results for ids 3 and 7 only
        // visible rows of those servers change.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int position = list.getChildAdapterPosition(row);
            // A row being removed or not yet laid out has no position and is skipped.
            if (position != RecyclerView.NO_POSITION && pinged.contains(servers.get(position).getSid())) {
                ServerBinder.bind(servers.get(position), ServerItemBinding.bind(row));
            }
        }
    }
}
