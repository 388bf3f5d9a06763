/*
 * Exposes five views of the fragment_peak_home_list layout as public final fields: a
 * TTLinearLayout, a TTProgressBar, a ProgressBar, a RecyclerView and a TTTextView. Static
 * factories inflate that layout or bind an existing root. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the ones that take it. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this type.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTLinearLayout;
import com.app.timelesstoday.customui.TTProgressBar;
import com.app.timelesstoday.customui.TTTextView;

@SuppressWarnings("unchecked")
public abstract class FragmentPeakHomeListBinding extends ViewDataBinding {

    /**
     * All five view fields are final and assigned once in the constructor, from views the subclass
     * supplies.
     */
    @NonNull
    public final TTLinearLayout lnrMain;
    @NonNull
    public final TTProgressBar loader;
    @NonNull
    public final ProgressBar progressbarPeak;
    @NonNull
    public final RecyclerView rcvList;
    @NonNull
    public final TTTextView txtvwNodata;

    /**
     * _localFieldCount is how many observable fields the base class should track for this layout.
     */
    protected FragmentPeakHomeListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TTLinearLayout lnrMain
            , TTProgressBar loader
            , ProgressBar progressbarPeak
            , RecyclerView rcvList
            , TTTextView txtvwNodata
    ) {
        // super must run before the fields are set, so the base class holds the root first.
        super(_bindingComponent, _root, _localFieldCount);

        this.lnrMain = lnrMain;
        this.loader = loader;
        this.progressbarPeak = progressbarPeak;
        this.rcvList = rcvList;
        this.txtvwNodata = txtvwNodata;
    }

    @NonNull
    public static FragmentPeakHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPeakHomeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching via the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @CheckResult
    public static FragmentPeakHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root; false only borrows root's layout params.
        return (FragmentPeakHomeListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_peak_home_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    @CheckResult
    public static FragmentPeakHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, so the caller must add the returned root to a container.
        return (FragmentPeakHomeListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_peak_home_list, null, false, component);
    }

    @NonNull
    public static FragmentPeakHomeListBinding bind(@NonNull View view) {
        // view must be the root of fragment_peak_home_list.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    @CheckResult
    public static FragmentPeakHomeListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on fragment_peak_home_list mapping to a FragmentPeakHomeListBinding
        // subclass; any other binding type would throw ClassCastException.
        return (FragmentPeakHomeListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_peak_home_list);
    }
}
