package com.app.timelesstoday.base;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.timelesstoday.models.events.LeftDrawerToggleEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the activities with a left navigation drawer. Opening and closing the drawer is posted on
 * EventBus as a LeftDrawerToggleEvent, and fragments can lock the drawer closed through
 * DrawerController.
 */
public abstract class BaseNavigationActivity extends BaseActivity implements DrawerController {

    protected DrawerLayout mDrawerLayout;

    /**
     * Finds the drawer in the content view and sets its lock mode, e.g.
     * DrawerLayout.LOCK_MODE_UNLOCKED (0).
     */
    protected void setupNavigation(@IdRes int drawerLayoutId, int lockMode) {
        mDrawerLayout = findViewById(drawerLayoutId);
        mDrawerLayout.setDrawerLockMode(lockMode);
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                EventBus.getDefault().post(new LeftDrawerToggleEvent(true));
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                EventBus.getDefault().post(new LeftDrawerToggleEvent(false));
            }
        });
    }

    protected void setUpToolBar(String title) {
        setTitle(title);
    }

    public void closeDrawer() {
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void lockDrawerClosed() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void unlockDrawerClosed() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }
}
