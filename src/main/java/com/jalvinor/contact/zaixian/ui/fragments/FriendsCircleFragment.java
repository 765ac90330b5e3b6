/*
 * Fills the pengyouquan list with CircleModel items that Gson parses from the bundled file
 * circle.json. The adapter is built once over modelList. initData then replaces that list's
 * contents in place and notifies the adapter, so the adapter and this fragment always share one
 * list object.
 */
package com.jalvinor.contact.zaixian.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jalvinor.contact.zaixian.R;
import com.jalvinor.contact.zaixian.adapter.CircleAdapter;
import com.jalvinor.contact.zaixian.base.BaseFragment;
import com.jalvinor.contact.zaixian.model.CircleModel;
import com.jalvinor.contact.zaixian.model.ResponseCircle;
import com.jalvinor.contact.zaixian.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class FriendsCircleFragment extends BaseFragment {

    private ListView pengyouquan;
    private CircleAdapter circleAdapter;
    private List<CircleModel> modelList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.circle_fragment;
    }

    @Override
    public void initViewIds(View rootView) {
        // The list is looked up through the host activity rather than rootView, so it is found
        // only once this fragment's layout is attached to the activity.
        pengyouquan = getActivity().findViewById(R.id.pengyouquan);
    }

    @Override
    public void initView(View rootView) {
        circleAdapter = new CircleAdapter(getActivity(), modelList);
        pengyouquan.setAdapter(circleAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String result = JsonUtils.read(getActivity(), "circle.json");
        ResponseCircle circle = new Gson().fromJson(result, ResponseCircle.class);
        // Clearing first keeps a repeated initData from appending duplicates; the list object
        // itself must stay the same because the adapter holds it.
        modelList.clear();
        modelList.addAll(circle.getData());
        circleAdapter.notifyDataSetChanged();
    }
}
