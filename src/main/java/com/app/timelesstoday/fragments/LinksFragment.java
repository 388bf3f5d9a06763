/*
 * Shows a list of links fetched from the server and opens a tapped link in WebViewActivity.
 * initializeUi builds the adapter over mLinksResps and then calls getLinks. On success getLinks
 * replaces the contents of that same list and notifies the adapter, so the adapter and the request
 * must keep sharing one list instance.
 */
package com.app.timelesstoday.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.WebViewActivity;
import com.app.timelesstoday.adapters.LinksAdapter;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.databinding.ActivityLinksBinding;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.respmodels.GetLinksResp;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.Util;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

public class LinksFragment extends BaseFragment implements View.OnClickListener {

    private ActivityLinksBinding mBinding;
    /**
     * Shared with LinksAdapter and filled in place rather than reassigned, so the adapter always
     * sees the current data.
     */
    private ArrayList<GetLinksResp> mLinksResps = new ArrayList<>();
    private LinksAdapter mLinksAdapter;

    public static LinksFragment newInstance(Bundle bundle) {
        LinksFragment fragment = new LinksFragment();
        return fragment;
    }

    public static LinksFragment newInstance() {
        return new LinksFragment();
    }

    public void getLinks() {
        if (!Util.isNetworkAvailable(getActivity())) {
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
            return;
        }
        final Call<ApiResp<List<GetLinksResp>>> call = mApis.getLinks();

        AppUtils.enqueueCall(mBinding.loader, call, new Callback<ApiResp<List<GetLinksResp>>>() {
            @Override
            public void onFailure(Call<ApiResp<List<GetLinksResp>>> call, Throwable t) {
                // On failure only a non-fatal report is sent and the list keeps its previous
                // contents; an unsuccessful body is also left unhandled, with no message shown.
                t.printStackTrace();
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "getLinks", call.request(), "", "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }

            @Override
            public void onResponse(Call<ApiResp<List<GetLinksResp>>> call, Response<ApiResp<List<GetLinksResp>>> response) {
                if (response.body().isIsSuccess()) {
                    Lg.d("response search list", response.body().getResponse().toString());
                    // Clearing before adding stops repeated loads from duplicating rows;
                    // notifyDataSetChanged then redraws every row, since no single positions are
                    // tracked.
                    mLinksResps.clear();
                    mLinksResps.addAll(response.body().getResponse());
                    mLinksAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_links;
    }

    @Override
    public void initializeUi(ViewDataBinding binder) {

        mBinding = (ActivityLinksBinding) binder;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mBinding.rvLinks.setLayoutManager(layoutManager);
        mLinksAdapter = new LinksAdapter(getActivity(), mLinksResps, new LinksAdapter.CallbackFunction() {
            @Override
            public void clickOnView(int position) {
                // The tapped position indexes the same list the adapter shows; the entry's website
                // and title go to WebViewActivity as the "link" and "title" extras.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("link", mLinksResps.get(position).getWebsite());
                intent.putExtra("title", mLinksResps.get(position).getTitle());
                startActivity(intent);
            }
        });
        mBinding.rvLinks.setAdapter(mLinksAdapter);

        // getLinks runs only after the adapter exists, because its success callback calls
        // notifyDataSetChanged on it.
        getLinks();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).updateToolbar(getString(R.string.menu), getString(R.string.links), AppConstants.ToolbarType.List.getValue());
    }
}
