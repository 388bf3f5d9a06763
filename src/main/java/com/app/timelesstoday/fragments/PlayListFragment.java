/*
 * Lists the user's playlists for one format, audio or video, chosen from the "type" argument, and
 * lets rows be opened, renamed or deleted through the swipe adapter's callbacks. mPlaylistsBeen is
 * the list the adapter shows. getUserPlayList replaces its contents, while addItem, deletePlayList
 * and editedPlayList change single entries and then notify the adapter. checkPlayList and
 * someThingWentWrong switch between the list and a message view according to whether the list is
 * empty. Every network call first checks connectivity and reports failures through NonFatalError.
 */
package com.app.timelesstoday.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.adapters.PlayListAdapterNew;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.FragmentPlaylistHomeBinding;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.general.GeneralReq;
import com.app.timelesstoday.models.reqmodels.DeletePlayList;
import com.app.timelesstoday.models.reqmodels.ManagePlayListReq;
import com.app.timelesstoday.models.respmodels.ManagePlayListResp;
import com.app.timelesstoday.models.respmodels.UserPlayListResp;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

public class PlayListFragment extends BaseFragment {
    FragmentPlaylistHomeBinding mBinding;
    private Activity mActivity;
    /**
     * Format id as a string, sent as the format filter of the playlist request; initializeUi
     * overwrites it from the arguments.
     */
    private String mFormatType = "" + ApiConstants.FormatType.Audio.getValue();
    /**
     * Shared with the adapter by reference, so it is changed in place (clear, addAll, add, remove)
     * and never reassigned, followed by notifyDataSetChanged.
     */
    List<UserPlayListResp> mPlaylistsBeen = new ArrayList<>();
    private PlayListAdapterNew mPlayListAdapter;
    private HomeActivity homeActivity;

    public static PlayListFragment newInstance() {
        return new PlayListFragment();
    }

    public static PlayListFragment newInstance(Bundle args) {
        PlayListFragment fragment = new PlayListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_playlist_home;
    }

    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        // Reads the "type" argument; a match with the video string, ignoring case, selects video,
        // and any other value selects audio.
        String type = getArguments().getString("type");
        if (type.equalsIgnoreCase(mActivity.getString(R.string.video))) {
            mFormatType = "" + ApiConstants.FormatType.Video.getValue();
        } else {
            mFormatType = "" + ApiConstants.FormatType.Audio.getValue();
        }

        mBinding = (FragmentPlaylistHomeBinding) viewDataBinding;
        homeActivity = (HomeActivity) getActivity();
        mBinding.rcvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Row callbacks receive adapter positions, which index mPlaylistsBeen directly.
        mPlayListAdapter = new PlayListAdapterNew(getActivity(), mPlaylistsBeen, new PlayListAdapterNew.CallbackFunction() {
            @Override
            public void clickOnView(int pos) {
                // Opens the playlist's products, passing name and id as strings, and adds the
                // transaction to the back stack so Back returns here.
                Fragment fragment = PlayListProductFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("productName", "" + mPlaylistsBeen.get(pos).getName());
                bundle.putString("playlistId", "" + mPlaylistsBeen.get(pos).getId());
                fragment.setArguments(bundle);
                pushFragment(homeActivity.mBinder.content.mainContainer.getId(), fragment, true);
            }

            // Opens a rename dialog prefilled with the current name, with the cursor placed after
            // its last character.
            @Override
            public void editPlayList(int position, SwipeItemRecyclerMangerImpl holder) {
                int buttonBorderColor = Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnBorder());
                Dialog dialogUpdate = new Dialog(getActivity());
                dialogUpdate.getWindow().setBackgroundDrawable((new ColorDrawable(Color.TRANSPARENT)));
                dialogUpdate.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogUpdate.setContentView(R.layout.dialog_update_plyalist);
                TextView textView = dialogUpdate.findViewById(R.id.tv_cancel);
                textView.setTextColor(buttonBorderColor);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogUpdate.dismiss();
                        // Cancel dismisses the dialog and asks the holder to close the swiped row
                        // at this position.
                        holder.closeItem(position);
                    }
                });
                EditText etName = dialogUpdate.findViewById(R.id.et_name);
                AppUtils.setRoundedBackgroudFill(getActivity(), etName,
                        Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBackgroundApp()));
                etName.setText(mPlaylistsBeen.get(position).getName());
                etName.setSelection(mPlaylistsBeen.get(position).getName().length());
                TextView textView1 = dialogUpdate.findViewById(R.id.tv_ok);
                textView1.setTextColor(buttonBorderColor);
                textView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Blank or whitespace-only names keep the dialog open and show an error;
                        // otherwise the trimmed name is sent along with the row's existing format
                        // and id.
                        if (etName.getText().toString().trim().length() > 0) {
                            dialogUpdate.dismiss();
                            editedPlayList(etName.getText().toString().trim(),
                                    mPlaylistsBeen.get(position).getFormatType(),
                                    mPlaylistsBeen.get(position).getId(), position, holder);
                        } else {
                            etName.setError(mActivity.getString(R.string.enter_playlist_name));
                        }
                    }
                });
                dialogUpdate.show();
            }

            @Override
            public void removePlayList(int position, SwipeItemRecyclerMangerImpl holder) {
                // Captured before the confirmation dialog, so confirming deletes the playlist that
                // was in this row when the action fired.
                final int playListId = mPlaylistsBeen.get(position).getId();
                DialogUtil.showOkCancelDialog1(getActivity(), mActivity.getString(R.string.playlists), mActivity.getString(R.string.do_you_want_delete),
                        mActivity.getString(R.string.ok), mActivity.getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The id is read from the list when the row's action fired.
                                deletePlayList(playListId, position, holder);
                            }
                        });

            }
        });

        mBinding.rcvList.setAdapter(mPlayListAdapter);

        // Pull-to-refresh reloads the full list; the refresh callbacks turn the spinner off.
        mBinding.swiperefreshList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getUserPlayList();
            }
        });

        getUserPlayList();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.mActivity = (Activity) context;
        }
    }

    /**
     * Empty list: hide the list and show the "no playlist" message. Otherwise show the list and
     * hide the message.
     */
    private void checkPlayList() {
        if (mPlaylistsBeen.size() <= 0) {
            mBinding.swipeRefreshLl.setVisibility(View.GONE);
            mBinding.txtvwNodata.setVisibility(View.VISIBLE);
            mBinding.txtvwNodata.setText(mActivity.getString(R.string.no_playlist_added_yet));
        } else {
            mBinding.swipeRefreshLl.setVisibility(View.VISIBLE);
            mBinding.txtvwNodata.setVisibility(View.GONE);
        }
    }

    /**
     * Same switch as checkPlayList, but an empty list shows the generic error text. Rows already
     * loaded stay visible after a failed reload.
     */
    private void someThingWentWrong() {
        if (mPlaylistsBeen.size() <= 0) {
            mBinding.swipeRefreshLl.setVisibility(View.GONE);
            mBinding.txtvwNodata.setText(mActivity.getString(R.string.some_thing_wrong));
            mBinding.txtvwNodata.setVisibility(View.VISIBLE);
        } else {
            mBinding.swipeRefreshLl.setVisibility(View.VISIBLE);
            mBinding.txtvwNodata.setVisibility(View.GONE);
        }
    }

    private void updateUserPlayList() {
        mPlayListAdapter.notifyDataSetChanged();
    }

    /**
     * Appends a playlist built from a manage-playlist response with a product count of 0 and
     * refreshes the empty state. Any exception, such as a null body, is printed and swallowed, and
     * the list is left unchanged.
     */
    public void addItem(Response<ApiResp<ManagePlayListResp>> response) {
        try {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), response.body().getMessage());
            UserPlayListResp myModel = new UserPlayListResp();
            myModel.setId(response.body().getResponse().getId());
            myModel.setName(response.body().getResponse().getName());
            myModel.setFormatType(response.body().getResponse().getFormatTypeId());
            myModel.setTotalProducts(0);
            mPlaylistsBeen.add(myModel);
            mPlayListAdapter.notifyDataSetChanged();
            checkPlayList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offline exits before any progress dialog is shown. Otherwise a progress dialog is shown, a
     * delete request is sent for this user and playlist id, and the local list changes only if the
     * server reports success.
     */
    public void deletePlayList(@NonNull final int playListId, int position, SwipeItemRecyclerMangerImpl holder) {
        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
            return;
        }

        showProgressDialog();
        DeletePlayList deletePlayList = new DeletePlayList();
        deletePlayList.setUserId(PrefMgr.get().getUserId());
        deletePlayList.setPlaylistId(playListId);

        Call<ApiResp<Boolean>> call = mApis.deletePlayList(deletePlayList);
        AppUtils.enqueueCall(mBinding.loader, call, new Callback<ApiResp<Boolean>>() {
            @Override
            public void onResponse(Call<ApiResp<Boolean>> call, Response<ApiResp<Boolean>> response) {
                closeProgressDialog();
                if (response.body().isIsSuccess()) {
                    holder.closeItem(position);
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), response.body().getMessage());
                    // Removes the playlist with the deleted id.
                    for (int i = 0; i < mPlaylistsBeen.size(); i++) {
                        // Matching by id rather than by position removes the right entry even if
                        // rows moved after the swipe; only the first match is removed.
                        if (mPlaylistsBeen.get(i).getId() == playListId) {
                            mPlaylistsBeen.remove(i);
                            break;
                        }
                    }
                    mPlayListAdapter.notifyDataSetChanged();
                }
                // Runs whether or not the delete succeeded, so removing the last playlist switches
                // to the "no playlist" message.
                checkPlayList();
            }

            @Override
            public void onFailure(Call<ApiResp<Boolean>> call, Throwable t) {
                Lg.e("RemovePlayList", t.toString());
                closeProgressDialog();
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "deletePlayList", call.request(), deletePlayList + "", "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
    }

    /**
     * Sends a manage request carrying the existing id, which here renames that playlist. On
     * success the name is updated locally by position instead of reloading the list.
     */
    public void editedPlayList(@NonNull String name, int formatType, int playListId, int position, SwipeItemRecyclerMangerImpl holder) {
        if (!Util.isNetworkAvailable(mActivity)) {
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
            return;
        }

        showProgressDialog();
        ManagePlayListReq managePlayListReq = new ManagePlayListReq();
        managePlayListReq.setUserID(PrefMgr.get().getUserId());
        managePlayListReq.setName(name);
        managePlayListReq.setFormatTypeId(formatType);
        managePlayListReq.setId(playListId);
        Call<ApiResp<ManagePlayListResp>> call = mApis.manageList(managePlayListReq);
        AppUtils.enqueueCall(mBinding.loader, call, new Callback<ApiResp<ManagePlayListResp>>() {
            @Override
            public void onResponse(@NonNull Call<ApiResp<ManagePlayListResp>> call, @NonNull Response<ApiResp<ManagePlayListResp>> response) {
                closeProgressDialog();
                if (response.body().isIsSuccess()) {
                    DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), response.body().getMessage());
                    // Relies on position still indexing the same playlist; a reload between
                    // opening the dialog and the response would rename whichever row now sits
                    // there.
                    mPlaylistsBeen.get(position).setName(name);
                    holder.closeItem(position);
                    mPlayListAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(@NonNull Call<ApiResp<ManagePlayListResp>> call, @NonNull Throwable t) {
                Lg.e("Edit UserPlayList", t.toString());
                closeProgressDialog();
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "editedPlayList", call.request(), managePlayListReq + "", "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
    }

    /**
     * Offline, the spinner is stopped, a snackbar is shown and the empty state is rechecked
     * against whatever list is already held.
     */
    public void getUserPlayList() {
        if (!Util.isNetworkAvailable(mActivity)) {
            if (mBinding.swiperefreshList.isRefreshing()) {
                mBinding.swiperefreshList.setRefreshing(false);
            }
            DialogUtil.showSnackBar(mActivity.findViewById(android.R.id.content), mActivity.getString(R.string.network_error));
            checkPlayList();
            return;
        }

        GeneralReq generalReq = new GeneralReq();
        generalReq.setUserId(PrefMgr.get().getUserId());
        generalReq.setFormatType(mFormatType);

        Call<ApiResp<List<UserPlayListResp>>> call = mApis.playList(generalReq);
        AppUtils.enqueueCall(mBinding.loader, call, new Callback<ApiResp<List<UserPlayListResp>>>() {
            @Override
            public void onResponse(@NonNull Call<ApiResp<List<UserPlayListResp>>> call, @NonNull Response<ApiResp<List<UserPlayListResp>>> response) {
                if (mBinding.swiperefreshList.isRefreshing()) {
                    mBinding.swiperefreshList.setRefreshing(false);
                }
                // Only a successful response replaces the list, by clearing and then adding all
                // rows. An unsuccessful one keeps the previous rows, and checkPlayList runs in
                // both cases.
                if (response.body().isIsSuccess()) {
                    mPlaylistsBeen.clear();
                    mPlaylistsBeen.addAll(response.body().getResponse());
                    updateUserPlayList();

                }
                checkPlayList();
            }

            @Override
            public void onFailure(@NonNull Call<ApiResp<List<UserPlayListResp>>> call, @NonNull Throwable t) {
                Lg.e("UserPlayList", t.toString());
                // Failure reports the request, its string form and the throwable; the list itself
                // is not touched.
                someThingWentWrong();
                if (mBinding.swiperefreshList.isRefreshing()) {
                    mBinding.swiperefreshList.setRefreshing(false);
                }
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "getUserPlayList", call.request(), generalReq + "", "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
    }

}
