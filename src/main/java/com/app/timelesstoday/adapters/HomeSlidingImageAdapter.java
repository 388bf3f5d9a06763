/*
 * Supplies tutorial pages to a ViewPager. Each page inflates one layout holding two alternative
 * slide sections: page 0 shows the first section and every later page shows the second. Image and
 * text come from two parallel lists of resource ids. The page count comes from the image list, so
 * the description list must be at least as long. No pager state is saved or restored.
 */
package com.app.timelesstoday.adapters;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.app.timelesstoday.R;

import java.util.ArrayList;

public class HomeSlidingImageAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Drawable resource ids, one per page, indexed by page position.
     */
    private ArrayList<Integer> mImages;
    /**
     * String resource ids read with the same index as the images; setText(int) resolves them as
     * resources.
     */
    private ArrayList<Integer> mDescriptionsArray;
    private LayoutInflater inflater;

    public HomeSlidingImageAdapter(Context context, ArrayList<Integer> images, ArrayList<Integer> descriptionsArray) {
        this.mContext = context;
        this.mImages = images;
        this.mDescriptionsArray = descriptionsArray;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        // Removes the very view that instantiateItem returned for this page.
        view.removeView((View) object);
    }

    @Override
    public int getCount() {
        return (mImages.size());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the page view itself, so matching a view to its key is a direct equality
        // check.
        return view.equals(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, because it is added to the container explicitly below.
        View myImageLayout = inflater.inflate(R.layout.item_tutorial_swipe, container, false);

        LinearLayout llSlide1 = myImageLayout.findViewById(R.id.ll_slide1);
        LinearLayout llSlide2 = myImageLayout.findViewById(R.id.ll_slide2);

        // Example: with 3 pages, page 0 uses the first section and pages 1 and 2 share the second
        // one.
        if (position == 0) {
            llSlide1.setVisibility(View.VISIBLE);
            llSlide2.setVisibility(View.GONE);

            ImageView slideImageView = myImageLayout.findViewById(R.id.iv_slide1);
            slideImageView.setImageResource(mImages.get(position));
            TextView tvMessageSlide1 = myImageLayout.findViewById(R.id.tv_message_slide1);
            tvMessageSlide1.setText(mDescriptionsArray.get(position));
        } else {
            llSlide1.setVisibility(View.GONE);
            llSlide2.setVisibility(View.VISIBLE);

            ImageView slideImageView = myImageLayout.findViewById(R.id.iv_slide2);
            slideImageView.setImageResource(mImages.get(position));
            TextView tvMessageSlide2 = myImageLayout.findViewById(R.id.tv_message_slide2);
            tvMessageSlide2.setText(mDescriptionsArray.get(position));
        }

        // The page must be in the container before it is returned as the key.
        container.addView(myImageLayout, 0);
        return myImageLayout;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null here, with an empty restoreState, means the pager saves nothing of its
        // own.
        return null;
    }
}
