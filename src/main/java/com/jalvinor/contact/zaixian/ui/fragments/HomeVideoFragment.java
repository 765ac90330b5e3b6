/*
 * Fills the firends list with FriendsModel entries that Gson parses from the bundled file
 * list.json. One adapter works over one list that initData clears, refills and then notifies.
 */
package com.jalvinor.contact.zaixian.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jalvinor.contact.zaixian.R;
import com.jalvinor.contact.zaixian.adapter.FriendsAdapter;
import com.jalvinor.contact.zaixian.base.BaseFragment;
import com.jalvinor.contact.zaixian.model.FriendsModel;
import com.jalvinor.contact.zaixian.model.ResponseObjectBean;
import com.jalvinor.contact.zaixian.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeVideoFragment extends BaseFragment {

    private ListView listView;
    private FriendsAdapter adapter;
    private List<FriendsModel> models = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.home_fragment;
    }

    @Override
    public void initViewIds(View rootView) {
        // The adapter is created here because initView is empty; it must exist before initData
        // calls notifyDataSetChanged on it.
        listView = getActivity().findViewById(R.id.firends);
        adapter = new FriendsAdapter(getActivity(), models);
        listView.setAdapter(adapter);
    }

    @Override
    public void initView(View rootView) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String result = JsonUtils.read(getActivity(),"list.json");
        ResponseObjectBean objectBean = new Gson().fromJson(result, ResponseObjectBean.class);
        // Clearing before addAll keeps a repeated initData from doubling the entries, and mutating
        // in place keeps the adapter's reference valid.
        models.clear();
        models.addAll(objectBean.getData());
        adapter.notifyDataSetChanged();
    }
}
