/*
 * Shows a pull-to-refresh list of item summaries loaded through SocialApi.loadTopics.
 * onActivityCreated binds an adapter over an empty list and requests page 0 with dataCallback as
 * the reply target. It then attaches three listeners: one for pull refresh, one for reaching the
 * last visible item, and one for item taps. These helper objects receive this fragment and share
 * its package-visible fields, such as players, playerAdapter, playerRequest and pageIndex.
 */
package cn.belrotra.controller.fragment.plaza;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.adpater.PlayerListAdapter;
import cn.belrotra.model.item.ItemSummary;
import cn.belrotra.network.SocialApi;
import cn.belrotra.util.StatHelper;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class PlayerListFragment extends Fragment {


    /**
     * Page number sent with loadTopics; loadPlayers resets it to 0 for the first page.
     */
    protected int pageIndex;
    protected View contentView;
    SocialApi playerRequest;

    PullToRefreshListView playerList;
    ArrayList<ItemSummary> players;
    PlayerListAdapter playerAdapter;
    StringCallback dataCallback = new PlayerListLoadCallback(this);

    private View rootView;
    LinearLayout listLayout;

    private void initViews() {
        listLayout = (LinearLayout) rootView.findViewById(R.id.ll_player_list);
        playerList = (PullToRefreshListView) rootView.findViewById(R.id.lv_player_list);
        players = new ArrayList<>();
        playerAdapter = new PlayerListAdapter(getActivity(),players);
        playerList.setAdapter(playerAdapter);
    }

    private void loadPlayers() {
        // The activity is read once and used as the request context; it is available here because
        // this method runs from onActivityCreated.
        Context context = getActivity();
        try{
            pageIndex = 0;
            playerRequest = new SocialApi();
            playerRequest.loadTopics(context, pageIndex, dataCallback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Needs playerList from initViews. The last-item listener fires when the final row of the list
     * scrolls into view.
     */
    private void bindListeners() {
        playerList.setOnRefreshListener(new PlayerListRefreshListener(this));
        playerList.setOnLastItemVisibleListener(new PlayerListLoadMoreListener(this));
        playerList.setOnItemClickListener(new PlayerItemClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order: the views and adapter come first, then the first request, then the listeners that
        // dereference the views.
        initViews();
        loadPlayers();
        bindListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.player_list_layout, container, false);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        StatHelper.initStatistics(getActivity(), MainActivity.config, 4, "大玩家Fragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatHelper.initStatistics(getActivity(), MainActivity.config, 3, "大玩家Fragment");
    }
}
