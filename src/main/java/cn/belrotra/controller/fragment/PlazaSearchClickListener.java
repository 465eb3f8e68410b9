/*
 * Opens the search screen when the plaza page's search control is tapped. The fragment's host
 * activity serves as the intent's context.
 */
package cn.belrotra.controller.fragment;

import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.SearchActivity;

/**
 * 监听广场页搜索点击事件
 */
class PlazaSearchClickListener implements View.OnClickListener{
    final PlazaFragment fragment;
    PlazaSearchClickListener(PlazaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), SearchActivity.class);
        fragment.startActivity(intent);
    }
}
