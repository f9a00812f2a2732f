/*
 * Shows a list of FindDetail rows read from a local store and lets the user open the dialer with a
 * stored number after confirming a dialog. onCreateView inflates the layout, binds mNLVFind, loads
 * every row through StaticFindManager.selectAll and hands them to a FindAdp adapter, and item
 * clicks go to a FindFragmentItemClickListener that holds this fragment. The number is kept in
 * phoneNumber, written through the static setPhoneNumber, and read only when dialogCommConfirm
 * fires, so it has to be set before that dialog is confirmed.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.FindAdp;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticFindManager;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.widget.NoScorllListView;
import com.galbetra.app.bus.model.galbetra.FindDetail;

import java.util.List;

import unnamed.FindFragmentItemClickListener;

public class FindFragment extends BaseFragment implements DialogCommDoneCallback, IValueNames {

    /**
     * Holds the instance made by the most recent getFragment call; each call replaces it.
     */
    private static FindFragment sFragment;
    public List<FindDetail> findDetails;
    FindAdp adapter;
    @Bind(R.id.nlv_find)
    NoScorllListView mNLVFind;
    private String phoneNumber;

    /**
     * Static setter that writes the number into the given fragment and returns the same string;
     * dialogCommConfirm later parses this string directly as the dial Uri.
     */
    public static String setPhoneNumber(FindFragment fragment, String phoneNumber) {
        fragment.phoneNumber = phoneNumber;
        return phoneNumber;
    }

    /**
     * Each call builds a new fragment and hands it the context that onCreateView later uses for
     * the store and the adapter.
     */
    public static FindFragment getFragment(Context context) {
        sFragment = new FindFragment();
        sFragment.setContext(context);
        return sFragment;
    }

    /**
     * 检查包是否存在
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // Asking for package info with no flags is only a presence test: the lookup returns when
        // the package is installed and throws NameNotFoundException otherwise, which maps to
        // false.
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    @Override
    protected void onDestory() {

    }

    @Override
    public void dialogCommCancel() {

    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum type) {
        // The stored number becomes the intent data; ACTION_DIAL opens the dialer with it filled
        // in and does not place the call itself.
        Uri uri = Uri.parse(phoneNumber);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the view is returned detached and not added to the
        // container here.
        View view = inflater.inflate(R.layout.fragment_find, null);
        // Binding has to come before mNLVFind is used below, since the field is filled by the
        // generated view binder.
        ButterKnife.bind(this, view);
        StaticFindManager mStaticFindManager = new StaticFindManager(context);
        // The same list is kept in the public findDetails field and passed to the adapter, so both
        // refer to one set of rows.
        findDetails = mStaticFindManager.selectAll();
        adapter = new FindAdp(context, findDetails);
        mNLVFind.setAdapter(adapter);
        mNLVFind.setOnItemClickListener(new FindFragmentItemClickListener(this));
        return view;
    }
}
