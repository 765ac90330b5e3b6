package com.jalvinor.contact.zaixian.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Template fragment. Subclasses supply the layout; once its view is in the activity (subclasses
 * look their views up through getActivity()), the hooks run in a fixed order.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewIds(getView());
        initView(getView());
        initData(savedInstanceState);
    }

    public abstract int getLayout();

    public abstract void initViewIds(View rootView);

    public abstract void initView(View rootView);

    public abstract void initData(@Nullable Bundle savedInstanceState);
}
