package com.app.timelesstoday.interfaces;

import androidx.databinding.ViewDataBinding;

/**
 * Implemented by BaseActivity and BaseFragment. The subclass names its data-binding layout and
 * sets up its views from the inflated binding.
 */
public interface BaseInterfaces {
    int getLayoutId();

    void initializeUi(ViewDataBinding binding);
}
