/*
 * Search screen for marks that starts by listing previously stored mark names. loadHistory reads
 * them through MarkDao, and initViews shows them, or an empty list when there are none. doSearch
 * switches the list between the history and a remote search. Blank input restores the history and
 * hides the search row. Other input shows the query in the search row, clears the list and sends
 * it to ProfileApi.updateName, whose results arrive through NormalMarkSearchCallback.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.controller.adpater.SearchListAdapter;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.history.MarkDao;
import cn.belrotra.model.ListItem;
import cn.belrotra.network.ProfileApi;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;

import java.util.ArrayList;

/**
 * 标签的搜索页面
 *
 */
public class NormalMarkSearchActivity extends Activity {
    private EditText searchInput;
    private ImageView clearButton;

    private LinearLayout searchLayout;
    TextView searchText;

    private ListView resultList;

    /**
     * This can be the very same object as historyItems, set in initViews or in the blank-input
     * branch of doSearch. While they share the object, a change to one list shows in the other.
     */
    ArrayList<ListItem> searchResults;
    SearchListAdapter resultAdapter;

    MarkDao historyStore;
    private ArrayList<ListItem> historyItems;
    private ProfileApi searchHelper;

    StringCallback searchListener = new NormalMarkSearchCallback(this);

    /**
     * Must run before initViews, which reads historyItems. Each stored mark string becomes a
     * ListItem holding only its name, in the order loadMarks returns them.
     */
    private void loadHistory() {
        historyStore = new MarkDao(this);
        searchHelper = new ProfileApi();
        historyItems = new ArrayList<ListItem>();
        ArrayList<String> ms = historyStore.loadMarks();
        for(int i = 0; i < ms.size(); i++) {
            ListItem item = new ListItem();
            item.setName(ms.get(i));
            historyItems.add(item);
        }
    }

    private void initViews() {
        LinearLayout mainLayout = (LinearLayout)findViewById(R.id.ll_normal_search);
        ViewUtils.adjustLayout(mainLayout);
        searchInput = (EditText)findViewById(R.id.et_search);
        clearButton = (ImageView)findViewById(R.id.iv_search_clear);

        searchLayout = (LinearLayout)findViewById(R.id.ll_search);
        searchText = (TextView)findViewById(R.id.tv_search_body);

        resultList = (ListView)findViewById(R.id.lv_search);

        // With no stored history the adapter gets a fresh empty list; otherwise it shows the
        // history list itself.
        if(historyItems.size() == 0)
        {
            searchResults = new ArrayList<ListItem>();
        }
        else
        {
            searchResults = historyItems;
        }

        resultAdapter = new SearchListAdapter(this, searchResults);
        resultList.setAdapter(resultAdapter);
    }

    private void setListeners() {
        clearButton.setOnClickListener(new NormalMarkSearchBackListener(this));
        searchInput.addTextChangedListener(new NormalMarkSearchTextWatcher(this));
        searchLayout.setOnClickListener(new NormalMarkSearchConfirmListener(this));
        resultList.setOnItemClickListener(new NormalMarkSearchItemClickListener(this));
    }

    /**
     * Whitespace-only input such as "   " trims to "" and is treated as blank, so the history
     * comes back.
     */
    protected void doSearch() {
        try {
            if(searchInput.getText().toString().trim() == null
                    || "".equals(searchInput.getText().toString().trim())) {
                searchLayout.setVisibility(View.GONE);
                searchResults = historyItems;
                resultAdapter.updateItems(searchResults);
                return;
            }

            // The untrimmed text is used, so " cat " is shown and searched with its spaces; the
            // search row shows the key followed by one space.
            String searchKey = searchInput.getText().toString();
            searchLayout.setVisibility(View.VISIBLE);
            searchText.setText(searchKey + " ");
            // The list is emptied before the request goes out, so earlier results are not shown
            // while the search callback is pending.
            searchResults = new ArrayList<ListItem>();
            resultAdapter.updateItems(searchResults);
            searchHelper.updateName(this, searchKey, searchListener);

        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.normal_search_layout);
        // loadHistory must come first because initViews reads historyItems, and setListeners needs
        // the views that initViews finds.
        loadHistory();
        initViews();
        setListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatHelper.initStatistics(this, MainActivity.config, 2, "标签搜索页");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatHelper.initStatistics(this, MainActivity.config, 1, "标签搜索页");
    }

}
