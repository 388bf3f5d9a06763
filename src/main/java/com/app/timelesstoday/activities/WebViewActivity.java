/*
 * Shows a titled web page inside the app. The caller passes a title and link through
 * getStartIntent, and initializeUi configures zoom, JavaScript, no caching and theme-based dark
 * mode, adds a scheme if needed, then loads the link. MyWebClient shows the loader while pages
 * load and sends mailto:, tel: and intent: links to other apps. The back key steps through the
 * page history before closing the screen.
 */
package com.app.timelesstoday.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.base.BaseActivity;
import com.app.timelesstoday.databinding.ActivityWebviewBinding;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.Lg;
import com.app.timelesstoday.utils.PrefMgr;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra keys shared by getStartIntent and initializeUi.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_LINK = "link";

    private ActivityWebviewBinding mBinding;

    public static Intent getStartIntent(Context context, String title,
                                        String link) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_LINK, link);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initializeUi(ViewDataBinding binding) {
        mBinding = (ActivityWebviewBinding) binding;

        String title = getIntent().getStringExtra(KEY_TITLE);
        String link = getIntent().getStringExtra(KEY_LINK);

        mBinding.toolbar.textView.setOnClickListener(this);
        mBinding.toolbar.txtvwMenu.setText(getString(R.string.back));
        mBinding.toolbar.txtvwMenu.setOnClickListener(this);
        mBinding.toolbar.txtvwTitle.setText(title);

        // to enable built-in zoom in webview
        WebSettings webSettings = mBinding.webview.getSettings();
        // JavaScript is enabled for all pages opened here.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // LOAD_NO_CACHE makes every page load fetch from the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Forced dark only exists from API 29 (Q) onward; it is on when the saved theme maps to
        // DARK and off otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            webSettings.setForceDark(ApiConstants.ThemeName.getThemeNameForId(PrefMgr.get().getSelectedTheme()) == ApiConstants.ThemeName.DARK ? WebSettings.FORCE_DARK_ON : WebSettings.FORCE_DARK_OFF);
        }

        if (!link.startsWith("http://") && !link.startsWith("https://"))
            link = "https://" + link;

        Lg.d("url", link);

        // This is a substring match anywhere in the URL, including the path; matching pages get
        // 20-pixel left and right margins.
        if (link.contains("support")) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) mBinding.webview.getLayoutParams();
            marginParams.leftMargin = 20;
            marginParams.rightMargin = 20;
            mBinding.webview.setLayoutParams(marginParams);
        }

        mBinding.webview.loadUrl(link);
        mBinding.webview.setWebViewClient(new MyWebClient());
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView:
                finish();
                break;
            case R.id.txtvwMenu:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history and closes the screen only when there is
        // no history left; returning true consumes the key.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mBinding.webview.canGoBack() && mBinding.webview != null)
                    mBinding.webview.goBack();
                else
                    finish();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Ties the loader and progress bar to the page lifecycle: shown when a page starts, hidden
     * when it finishes.
     */
    public class MyWebClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mBinding.loader.setVisibility(View.GONE);
            mBinding.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mBinding.loader.setVisibility(View.VISIBLE);
            mBinding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            mBinding.loader.setVisibility(View.VISIBLE);
            mBinding.progressBar.setVisibility(View.VISIBLE);
            PackageManager packageManager = getPackageManager();
            // mailto: and tel: links are handed to an external app only if one resolves and is
            // exported; otherwise the current page is reloaded.
            if (url.startsWith("mailto:")) {
                Intent mailto = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                ActivityInfo activityInfo = mailto.resolveActivityInfo(packageManager, mailto.getFlags());
                if (activityInfo == null || !activityInfo.exported) {
                    view.reload();
                } else {
                    startActivity(mailto);
                }
            } else if (url.startsWith("tel:")) {
                Intent tel = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                ActivityInfo activityInfo = tel.resolveActivityInfo(packageManager, tel.getFlags());
                if (activityInfo == null || !activityInfo.exported) {
                    view.reload();
                } else {
                    startActivity(tel);
                }
            } else if (url.startsWith("intent:")) {
                // intent: URLs are delegated to AppUtils, and its result becomes this method's
                // return value.
                return AppUtils.startBrowsingIntent(WebViewActivity.this, url);
            } else {
                // All other URLs load in this same WebView; returning true tells the WebView this
                // method has handled the navigation itself.
                view.loadUrl(url);
            }
            return true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the loading indicators when the screen loses focus so they are not left visible.
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.loader.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
