/*
 * Shows a one-page "what's new" pager, and on setup marks the welcome screen hidden and stores a
 * fixed version string in preferences. From there the user can take one of two links. The
 * sign-up/login link opens SignupActivity only when the network is available; otherwise a snackbar
 * shows the network error, and the link is hidden for users already logged in. The get-started
 * link opens HomeActivity and finishes this screen. The pager adapter reads the layouts array that
 * initializeUi fills, so the array must be set before the adapter is attached.
 */
package com.app.timelesstoday.activities;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.app.timelesstoday.R;
import com.app.timelesstoday.base.BaseActivity;
import com.app.timelesstoday.databinding.ActivityWhatsNewBinding;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;

public class WhatsNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Page layouts for the pager; the adapter indexes into this array and takes its length as the
     * page count.
     */
    private int[] layouts;


    /**
     * Builds the explicit intent callers use to open this screen; it carries no extras.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, WhatsNewActivity.class);
        return intent;
    }

    @Override
    public void initializeUi(ViewDataBinding mDataBinding) {
        ActivityWhatsNewBinding whatsNewBinding = (ActivityWhatsNewBinding) mDataBinding;
        // Runs on every UI initialization, so both preference values are written each time this
        // screen is shown.
        PrefMgr.get().hideWelcome(true);
        PrefMgr.get().updateAppVersion("1.9.12");

        // layouts of all welcome sliders
        layouts = new int[]{R.layout.activity_whats_new1};

        // With a single layout entry the pager has exactly one page and nothing to swipe to.
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();
        whatsNewBinding.viewPagerWhatsNew.setAdapter(myViewPagerAdapter);


        // Both links are found by id in the activity layout and routed to onClick below.
        TextView txtLogin = findViewById(R.id.txt_signup_login);
        txtLogin.setOnClickListener(this);
        TextView txt_get_started = findViewById(R.id.txt_get_started);
        txt_get_started.setOnClickListener(this);
        // A logged-in user has no use for the sign-up/login link, so it is removed from layout
        // entirely with GONE.
        if(PrefMgr.get().isLoggedIn())
        {
           txtLogin.setVisibility(View.GONE);
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_whats_new;
    }


    /**
     * Inflates one page per entry in layouts and uses the inflated View itself as the page key
     * object.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        public MyViewPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(layouts[position], container, false);
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Identity comparison works because instantiateItem returns the view itself as the
            // key.
            return view == obj;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // Removes the page view the pager no longer keeps, pairing with addView in
            // instantiateItem.
            container.removeView(view);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_signup_login:
               // Sign-up needs the network, so the check runs before starting SignupActivity with
               // its flag set to true; offline, a snackbar on the content root shows the error
               // instead.
               if(Util.isNetworkAvailable(WhatsNewActivity.this))
               { startActivity(SignupActivity.getStartIntent(WhatsNewActivity.this,true));}
               else{
                   DialogUtil.showSnackBar(findViewById(android.R.id.content),getResources().getString(R.string.network_error));}

                break;
            case R.id.txt_get_started:
                startActivity(new Intent(WhatsNewActivity.this, HomeActivity.class));
                // Finishing takes this screen off the back stack, so Back from HomeActivity does
                // not return here.
                finish();
                break;
        }
    }


}
