/*
 * Shows a pull-to-refresh grid of nodes loaded from SocialApi. onActivityCreated finds the grid
 * and gives it an adapter over an initially empty list. It then requests page 0 through
 * loadHotPage, with dataCallback as the reply target, and finally attaches the refresh listener.
 * dataCallback and the refresh listener both receive this fragment and work through its
 * package-visible fields, such as talents, talentAdapter and pageIndex.
 */
package cn.belrotra.controller.fragment.plaza;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.adpater.TalentGridAdapter;
import cn.belrotra.model.Node;
import cn.belrotra.network.SocialApi;
import cn.belrotra.util.StatHelper;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;

public class GotTalentFragment extends Fragment {


    /**
     * Page number sent with the request; loadTalents resets it to 0 before the first load.
     */
    protected int pageIndex;
    protected View contentView;
    SocialApi talentRequest;

    PullToRefreshGridView talentGrid;
    ArrayList<Node> talents;
    TalentGridAdapter talentAdapter;
    StringCallback dataCallback = new GotTalentLoadCallback(this);

    private View rootView;
    LinearLayout talentLayout;

    private void bindRefresh() {
        talentGrid.setOnRefreshListener(new GotTalentRefreshListener(this));
    }

    private void initViews() {
        talentLayout = (LinearLayout) rootView.findViewById(R.id.ll_talent_main);
        talentGrid = (PullToRefreshGridView) rootView.findViewById(R.id.gv_talent);
        // Empty until a reply arrives; the adapter is bound to this list instance.
        talents = new ArrayList<>();
        talentAdapter = new TalentGridAdapter(getActivity(),talents);
        talentGrid.setAdapter(talentAdapter);
    }

    /**
     * Creates the SocialApi wrapper and loads the first page; any exception while starting the
     * request is printed and swallowed.
     */
    private void loadTalents() {
        try{
            pageIndex = 0;
            talentRequest = new SocialApi();
            talentRequest.loadHotPage(getActivity(), pageIndex, dataCallback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        loadTalents();
        // Runs last, after initViews has assigned talentGrid, which it dereferences.
        bindRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.talent_layout, container, false);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        StatHelper.initStatistics(getActivity(), MainActivity.config, 4, "达人秀Fragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatHelper.initStatistics(getActivity(), MainActivity.config, 3, "达人秀Fragment");
    }
}
