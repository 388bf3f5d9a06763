/*
 * Builds the playlists screen as a tab bar over a view pager, with one PlayListFragment page per
 * entry in the playlist_type string array and tab colors taken from the app theme. It also takes
 * over the host activity's toolbar action button to open a dialog for creating a playlist.
 * createPlayListFormatType links the steps: the toolbar click sets it from the current page, the
 * dialog preselects and shows it, and the OK button passes it to createUserPlayList. That method
 * sends the request through mApis.manageList and, on success, gives the response to whichever
 * PlayListFragment page is showing when the reply arrives.
 */
package com.app.timelesstoday.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.activities.HomeActivity;
import com.app.timelesstoday.activities.LoginActivity;
import com.app.timelesstoday.adapters.FragmentPagerAdapter;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseFragment;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.FragmentHomeBinding;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.general.HomeFragmentTabBean;
import com.app.timelesstoday.models.reqmodels.ManagePlayListReq;
import com.app.timelesstoday.models.respmodels.ManagePlayListResp;
import com.app.timelesstoday.utils.AppConstants;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;


public class PlaylistMainFragment extends BaseFragment{

    /**
     * Bound in initializeUi; every other method reaches the tab bar and pager through it, so none
     * of them may run before initializeUi.
     */
    private FragmentHomeBinding mBinder;
    /**
     * One entry per pager page, in page order; setCustomLayout reads titles by tab index and
     * onResponse reads fragments by pager index, so the list order must match the adapter's page
     * order.
     */
    List<HomeFragmentTabBean> listFragment = null;
    /**
     * Only a true "fromprofile" argument sets this; onResume reads it only to choose the toolbar
     * title and type.
     */
    private boolean mFromProfile;
    /**
     * Reassigned each time CreatePlayList builds a dialog, so the radio listener always recolors
     * the buttons of the dialog that is currently open.
     */
    private RadioButton rbAudio,rbVideo;
    /**
     * The toolbar click overwrites this before each dialog opens, so the audio default only
     * matters until the first click.
     */
    private int createPlayListFormatType = ApiConstants.FormatType.Audio.getValue();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Records the chosen format in createPlayListFormatType and swaps the text colors so the
     * checked button is white; ids other than the two radio buttons change nothing.
     */
    private RadioGroup.OnCheckedChangeListener getCheckChangeListener(Dialog dialogCreatePlayList) {
        return new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.video_rb) {
                    createPlayListFormatType = ApiConstants.FormatType.Video.getValue();
                    rbVideo.setTextColor(getResources().getColor(R.color.white));
                    rbAudio.setTextColor(getResources().getColor(R.color.color_a7a7a7));
                } else if (checkedId == R.id.audio_rb) {
                    createPlayListFormatType = ApiConstants.FormatType.Audio.getValue();
                    rbAudio.setTextColor(getResources().getColor(android.R.color.white));
                    rbVideo.setTextColor(getResources().getColor(R.color.color_a7a7a7));
                }
            }
        };
    }

    /**
     * Sets no arguments, so the fragment made here keeps mFromProfile false.
     */
    public static PlaylistMainFragment newInstance() {
        return new PlaylistMainFragment();
    }

    /**
     * The first loop inflates custom_tab into every tab. The second loop reaches the TabLayout's
     * first child, which holds the tab views, clears their padding and sets each title from
     * listFragment by the same index.
     */
    private void setCustomLayout() {
        // Iterate over all tabs and set the custom view
        for (int i = 0; i < mBinder.tabSubcategory.getTabCount(); i++) {
            TabLayout.Tab tab = mBinder.tabSubcategory.getTabAt(i);
            tab.setCustomView(R.layout.custom_tab);
        }

        // This assumes the strip has exactly as many children as listFragment has entries, which
        // holds because setupWithViewPager made one tab per page.
        ViewGroup slidingTabStrip = (ViewGroup) mBinder.tabSubcategory.getChildAt(0);
        int tabCount = slidingTabStrip.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            View tabView = slidingTabStrip.getChildAt(i);
            tabView.setPadding(0, 0, 0, 0);
            TextView tabTitle = tabView.findViewById(R.id.txtvw_tabname);

            tabTitle.setText(listFragment.get(i).getTabTitles());
        }
    }

    /**
     * Paints every tab as unselected, then repaints only tab pos as selected. With three tabs and
     * pos 1, tabs 0 and 2 get the unselected text color on the menu background, and tab 1 gets the
     * selected text color on the app background.
     */
    private void setTabColor(int pos) {
        for (int j = 0; j < mBinder.tabSubcategory.getTabCount(); j++) {
            TextView tabTitle = mBinder.tabSubcategory.getTabAt(j).getCustomView().findViewById(R.id.txtvw_tabname);
            // Color.parseColor throws IllegalArgumentException if a theme color string cannot be
            // parsed, so the theme values must be valid color strings.
            tabTitle.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));
            mBinder.tabSubcategory.getTabAt(j).getCustomView().setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getSelectedMenuBackrgoundColor()));
        }
        mBinder.tabSubcategory.getTabAt(pos).getCustomView().setBackgroundColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBackgroundApp()));
        TextView tabTitle = mBinder.tabSubcategory.getTabAt(pos).getCustomView().findViewById(R.id.txtvw_tabname);
        tabTitle.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getSelectedIconAndTextColorInMenu()));
    }

    /**
     * Does nothing but show a snackbar when offline; otherwise it shows a progress dialog, builds
     * the request from the stored user id, the given name and format, and queues it.
     */
    public void createUserPlayList(String name, int createPlayListFormatType) {
        if (Util.isNetworkAvailable(getActivity())) {
            showProgressDialog();

            ManagePlayListReq managePlayListReq = new ManagePlayListReq();
            managePlayListReq.setUserID(PrefMgr.get().getUserId());
            managePlayListReq.setName(name);
            managePlayListReq.setFormatTypeId(createPlayListFormatType);
            managePlayListReq.setId(0);

            Call<ApiResp<ManagePlayListResp>> getUserPlayList = mApis.manageList(managePlayListReq);
            AppUtils.enqueueCall(getUserPlayList, new Callback<ApiResp<ManagePlayListResp>>() {
                @Override
                public void onResponse(Call<ApiResp<ManagePlayListResp>> call, Response<ApiResp<ManagePlayListResp>> response) {
                    // Both callbacks close the progress dialog first, so it never stays open after
                    // the call ends.
                    closeProgressDialog();
                    DialogUtil.showSnackBar(mView, response.body().getMessage());
                    // The cast holds because initializeUi puts a PlayListFragment on every page;
                    // the page used is the one showing when the reply arrives, which may differ
                    // from the page open at send time.
                    if (response.body().isIsSuccess()) {
                        ((PlayListFragment) listFragment.get(mBinder.vwpgrSubcategory.getCurrentItem()).getBaseFragment()).addItem(response);
                    }
                }

                @Override
                public void onFailure(Call<ApiResp<ManagePlayListResp>> call, Throwable t) {
                    // A failed call is logged and reported with the request text and the caller's
                    // frame from the stack trace, with no message shown to the user.
                    Lg.e("UserPlayList", t.toString());
                    closeProgressDialog();
                    NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "createUserPlayList",call.request(),"" + String.valueOf(managePlayListReq), "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            });
        } else {
            // The offline snackbar is anchored on the tab bar, and no request or progress dialog
            // is started.
            DialogUtil.showSnackBar(mBinder.tabSubcategory, getResources().getString(R.string.network_error));
        }
    }

    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        mBinder = (FragmentHomeBinding) viewDataBinding;
        Bundle extra = getArguments();
        if (extra != null) {
            // Only a true value is copied, so a missing or false flag leaves the field at its
            // false default.
            if (extra.getBoolean("fromprofile"))
                mFromProfile = extra.getBoolean("fromprofile");
        }

        listFragment = new ArrayList<HomeFragmentTabBean>();
        // Each string becomes both a tab title and the "type" argument of its own
        // PlayListFragment, so the array's order sets the page order.
        String[] categoryArray = getActivity().getResources().getStringArray(R.array.playlist_type);
        for (int i = 0; i < categoryArray.length; i++) {
            HomeFragmentTabBean homeFragmentTabBean = new HomeFragmentTabBean();
            homeFragmentTabBean.setTabTitles(categoryArray[i]);

            PlayListFragment fragment = PlayListFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("type", categoryArray[i]);
            fragment.setArguments(bundle);
            homeFragmentTabBean.setBaseFragment(fragment);

            listFragment.add(homeFragmentTabBean);
        }

        // The adapter must be set before setupWithViewPager, since that call builds the tabs from
        // the pager's pages; setCustomLayout and setTabColor then need those tabs to exist.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager(), getActivity(), listFragment);
        mBinder.vwpgrSubcategory.setAdapter(pagerAdapter);
        mBinder.vwpgrSubcategory.setPageTransformer(true, new DepthPageTransformer());
        mBinder.tabSubcategory.setupWithViewPager(mBinder.vwpgrSubcategory);
        mBinder.tabSubcategory.setTabMode(TabLayout.MODE_FIXED);

        setCustomLayout();
        // Colors the starting tab directly, because the selection listener added below only reacts
        // to later tab changes.
        setTabColor(0);
        mBinder.tabSubcategory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabColor(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        ((HomeActivity) getActivity()).mBinder.toolBar.toolbarTxtvwAction1.setOnClickListener(new View.OnClickListener() {
            // Requires a login and a network connection. Page 0 sets the audio format and any
            // other page sets video; with two pages, page 1 gives video. Then it opens the dialog.
            @Override
            public void onClick(View view) {
                if (PrefMgr.get().isLoggedIn()) {
                    if(Util.isNetworkAvailable(getActivity())){
                        if(mBinder.vwpgrSubcategory.getCurrentItem()==0){
                            createPlayListFormatType = ApiConstants.FormatType.Audio.getValue();
                        }else {
                            createPlayListFormatType = ApiConstants.FormatType.Video.getValue();
                        }
                        CreatePlayList();
                    }else {
                        DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
                    }
                } else {
                    // Logged-out users get a confirm dialog whose OK action runs login.
                    DialogUtil.showOkCancelDialog1(getActivity(),
                            getString(R.string.login_required),
                            getString(R.string.to_preform_this_action),
                            getString(R.string.ok),
                            getString(R.string.cancel),
                            view1 -> login());
                }
            }
        });
    }

    /**
     * Opens LoginActivity only when a network is available; otherwise it shows the network error
     * snackbar on the activity's content view.
     */
    public void login() {
        if (Util.isNetworkAvailable(getActivity())) {
            startActivity(LoginActivity.getStartIntent(requireContext()));
        } else {
            DialogUtil.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.network_error));
        }
    }

    /**
     * The toolbar belongs to HomeActivity and is shared, so its title, type and action button are
     * set again on every resume rather than once.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Coming from the profile gives a "my profile" title with this fragment's toolbar type;
        // otherwise the title is "menu" with the list type.
        if (mFromProfile) {
            ((HomeActivity) getActivity()).updateToolbar(
                    getActivity().getString(R.string.my_profile),
                    getString(R.string.playlists),
                    AppConstants.ToolbarType.PlaylistMainFragment.getValue());
        } else {
            ((HomeActivity) getActivity()).updateToolbar(
                    getString(R.string.menu),
                    getString(R.string.playlists),
                    AppConstants.ToolbarType.List.getValue());
        }

        ((HomeActivity) getActivity()).mBinder.toolBar.lnrActionButtons.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).mBinder.toolBar.toolbarTxtvwAction1.setVisibility(View.VISIBLE);

        ((HomeActivity) getActivity()).mBinder.toolBar.toolbarTxtvwAction1.setText(R.string.icon_create_new_playlist);
    }

    /**
     * Builds a new dialog on each call. Cancel dismisses it, and OK checks the name before
     * sending. The radio group is preset from createPlayListFormatType, with the other option made
     * unclickable, and the dialog is shown last.
     */
    private void CreatePlayList() {
        int themeBtnColorNew = Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnBorder());
        Dialog dialogCreatePlayList = new Dialog(getActivity());
        // A transparent window background leaves only the layout's own background visible.
        dialogCreatePlayList.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        dialogCreatePlayList.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogCreatePlayList.setContentView(R.layout.dialog_create_playlist);
        TextView tvCancel = dialogCreatePlayList.findViewById(R.id.tv_cancel);
        tvCancel.setTextColor(themeBtnColorNew);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCreatePlayList.dismiss();
            }
        });

        EditText etNmae = dialogCreatePlayList.findViewById(R.id.et_name);
        AppUtils.setRoundedBackgroudFill(getActivity(), etNmae, Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBackgroundApp()));
        TextView tvOk = dialogCreatePlayList.findViewById(R.id.tv_ok);
        tvOk.setTextColor(themeBtnColorNew);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank or all-space name shows an error and keeps the dialog open; "  Trip " is
                // sent as "Trip". The dialog closes before the request starts.
                if (etNmae.getText().toString().trim().length() > 0) {
                    dialogCreatePlayList.dismiss();
                    Lg.d("value", etNmae.getText().toString()+", "+createPlayListFormatType);

                    createUserPlayList(etNmae.getText().toString().trim(),createPlayListFormatType);
                }else {
                    etNmae.setError(getString(R.string.enter_playlist_name));
                }
            }
        });
        TextView tvCreate = dialogCreatePlayList.findViewById(R.id.tv_create_play_list);
        RadioGroup rbCreatePlaylist = dialogCreatePlayList.findViewById(R.id.rb_create_playlist);
        // Both buttons are looked up again for each new dialog, so the radio listener never
        // touches views from an earlier dialog.
        rbAudio = dialogCreatePlayList.findViewById(R.id.audio_rb);
        rbVideo = dialogCreatePlayList.findViewById(R.id.video_rb);

        // The branch follows the format set by the toolbar click, so the tab that was open decides
        // whether audio or video is preselected.
        if(createPlayListFormatType==ApiConstants.FormatType.Audio.getValue()){
            tvCreate.setText(getString(R.string.create_new_audio_playlist));

            rbAudio.setChecked(true);
            rbVideo.setChecked(false);

            // Making video unclickable keeps this dialog on audio, matching the audio page it was
            // opened from.
            rbVideo.setClickable(false);
            createPlayListFormatType = ApiConstants.FormatType.Audio.getValue();
            // The selected button's text uses the app background color, while its drawn style uses
            // the unselected menu color.
            rbAudio.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBackgroundApp()));
            AppUtils.selectedCustomView(rbAudio,
                    "LC",
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()),
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));

            rbVideo.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));
            // The unchecked button gets the reverse scheme, drawn with the app background and menu
            // text color.
            AppUtils.unSelectedCustomView(rbVideo,
                    "RC",
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBackgroundApp()),
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));
        }else{
            tvCreate.setText(getString(R.string.create_new_video_playlist));

            rbVideo.setChecked(true);
            rbAudio.setChecked(false);

            // Making audio unclickable keeps this dialog on video, matching the non-first page it
            // was opened from.
            rbAudio.setClickable(false);
            createPlayListFormatType = ApiConstants.FormatType.Video.getValue();
            rbVideo.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBackgroundApp()));
            AppUtils.selectedCustomView(rbVideo,
                    "RC",
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()),
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));

            rbAudio.setTextColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));
            AppUtils.unSelectedCustomView(rbAudio,
                    "LC",
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBackgroundApp()),
                    Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getUnselectedIconAndTextColorInMenu()));
        }

        // The listener is attached only after the preset setChecked calls, so those calls do not
        // trigger it or change the format again.
        rbCreatePlaylist.setOnCheckedChangeListener(getCheckChangeListener(dialogCreatePlayList));
        dialogCreatePlayList.show();
    }
}
