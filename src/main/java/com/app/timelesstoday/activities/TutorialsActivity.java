/*
 * Tutorial carousel that pairs each slide image with its description in a ViewPager with a circle
 * indicator. Opening it records in preferences that the welcome has been shown, along with an app
 * version. "Get started" goes to the home screen, and the sign-in link opens login only when the
 * network is available.
 */
package com.app.timelesstoday.activities;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.timelesstoday.R;
import com.app.timelesstoday.adapters.HomeSlidingImageAdapter;
import com.app.timelesstoday.base.BaseActivity;
import com.app.timelesstoday.customui.CirclePageIndicator;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;

import java.util.ArrayList;

public class TutorialsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The images and descriptions pair up by index; the loop below walks image.length, so
     * pageDescription must be at least as long.
     */
    private Integer[] image = {R.drawable.slide_1,R.drawable.t_peak2, R.drawable.t_favourite3, R.drawable.t_download4, R.drawable.t_notification5, R.drawable.t_subscription6, R.drawable.t_touch7};
    private Integer[] pageDescription = {R.string.slide1, R.string.slide2, R.string.slide3, R.string.slide4, R.string.slide5, R.string.slide6, R.string.slide7};
    private ArrayList<Integer> imageArray = new ArrayList<>();
    private ArrayList<Integer> descriptionsArray = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_tutorials;
    }

    @Override
    public void initializeUi(ViewDataBinding binding) {
        // These preference writes happen each time this screen is initialised, not only on first
        // launch.
        PrefMgr.get().hideWelcome(true);
        PrefMgr.get().updateAppVersion("1.9.12");

        ((TextView) findViewById(R.id.txt_get_started)).setOnClickListener(this);
        TextView tvSignIn = ((TextView) findViewById(R.id.txt_signup_login));
        tvSignIn.setOnClickListener(this);

        // Users who are already logged in do not see the sign-in link.
        if (PrefMgr.get().isLoggedIn())
            tvSignIn.setVisibility(View.GONE);
        // Values are appended to the lists rather than replacing them, so the adapter sees one
        // entry per slide only while the lists start out empty.
        for (int i = 0; i < image.length; i++) {
            imageArray.add(image[i]);
            descriptionsArray.add(pageDescription[i]);
        }

        ViewPager mPager = (ViewPager) findViewById(R.id.viewpager);


        HomeSlidingImageAdapter tutorialsAdapter = new HomeSlidingImageAdapter(this, imageArray, descriptionsArray);

        mPager.setAdapter(tutorialsAdapter);

        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);

        indicator.setViewPager(mPager);

        indicator.setRadius(8.5f);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_get_started:
                startActivity(HomeActivity.getStartIntent(this));
                // Finishing here means pressing back from the home screen does not return to the
                // tutorial.
                finish();
                break;
            case R.id.txt_signup_login:
                // When offline, login is not started; a snackbar is shown and this screen stays
                // open.
                if (Util.isNetworkAvailable(this))
                    startActivity(LoginActivity.getStartIntent(this));
                else
                    DialogUtil.showSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.network_error));

                break;

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
