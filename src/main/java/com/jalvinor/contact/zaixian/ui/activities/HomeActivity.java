/*
 * Hosts three bottom tabs that swap HomeVideoFragment, FriendsCircleFragment and MineFragment
 * inside fl_layout. The first load and every tab click go through setFragment. It builds one
 * transaction that hides every fragment created so far, then adds the chosen one on first use or
 * shows it on later visits. Fragments are created lazily and kept in fields, so each one's state
 * survives switching tabs.
 */
package com.jalvinor.contact.zaixian.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.jalvinor.contact.zaixian.R;
import com.jalvinor.contact.zaixian.base.BaseActivity;
import com.jalvinor.contact.zaixian.ui.fragments.FriendsCircleFragment;
import com.jalvinor.contact.zaixian.ui.fragments.HomeVideoFragment;
import com.jalvinor.contact.zaixian.ui.fragments.MineFragment;

public class HomeActivity extends BaseActivity{
    private TextView homeTv,circleTv,mineTv;
    /**
     * Shared with hideFragment, which relies on setFragment having just opened a fresh transaction
     * here.
     */
    private FragmentTransaction transaction;
    private HomeVideoFragment homeFragment;
    private FriendsCircleFragment circleFragment;
    private MineFragment mineFragment;
    /**
     * Index order must match setFragment positions 0, 1 and 2, since refreshBottomStatus compares
     * the position with the array index.
     */
    private int[] idArrays = {R.id.tv_home, R.id.tv_news, R.id.tv_mine};

    @Override
    public void initViewIds() {
        homeTv = findViewById(R.id.tv_home);
        circleTv = findViewById(R.id.tv_news);
        mineTv = findViewById(R.id.tv_mine);
    }

    @Override
    public void initClickListener() {
        homeTv.setOnClickListener(view -> {
            setFragment(0);
        });

        circleTv.setOnClickListener(view -> {
            setFragment(1);
        });

        mineTv.setOnClickListener(view -> {
            setFragment(2);
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setFragment(0);
    }

    private void setFragment(int setPosition){
        transaction = getSupportFragmentManager().beginTransaction();
        // Hiding everything first leaves only the chosen fragment visible; hiding the chosen one
        // too is harmless because show or add follows in the same transaction.
        hideFragment();
        switch (setPosition){
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeVideoFragment();
                    transaction.add(R.id.fl_layout, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (circleFragment == null){
                    circleFragment = new FriendsCircleFragment();
                    transaction.add(R.id.fl_layout, circleFragment);
                }else{
                    transaction.show(circleFragment);
                }
                break;
            case 2:
                if (mineFragment == null){
                    mineFragment = new MineFragment();
                    transaction.add(R.id.fl_layout, mineFragment);
                }else{
                    transaction.show(mineFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, though that change may then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        refreshBottomStatus(setPosition);
    }

    //三个类型的界面全部隐藏
    private void hideFragment(){
        if(homeFragment != null){
            transaction.hide(homeFragment);
        }
        if(circleFragment != null){
            transaction.hide(circleFragment);
        }
        if(mineFragment != null){
            transaction.hide(mineFragment);
        }
    }

    //刷新底部菜单栏状态
    private void refreshBottomStatus(int setPosition){
        // For example, setPosition 1 selects tv_news and deselects tv_home and tv_mine.
        for (int i = 0; i < idArrays.length; i++) {
            findViewById(idArrays[i]).setSelected(setPosition == i);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_home;
    }
}
