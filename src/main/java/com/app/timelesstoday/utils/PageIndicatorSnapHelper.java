package com.app.timelesstoday.utils;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Attaches a {@link SnapHelper} to a {@link RecyclerView} and reports the
 * snapped position once scrolling has become idle.
 */

public class PageIndicatorSnapHelper {

	private static final String TAG = "PageIndicatorSnapHelper";

	public interface OnItemSelectedListener {

		/**
		 * Called when scrolling has stopped.
		 *
		 * @param position The position of the snapped item.
		 */
		void onItemSelected(int position);
	}

	/**
	 * Stays 0 until findTargetSnapPosition or findSnapView first runs, so an idle event before that reports
	 * position 0.
	 */
	private int targetSnapPosition;
	private OnItemSelectedListener onItemSelectedListener;

	/**
	 * Snaps to the nearest view and stores its position, as findTargetSnapPosition does after a fling.
	 */
	private final SnapHelper snapHelper = new PagerSnapHelper() {
		@Nullable
		@Override
		public View findSnapView(RecyclerView.LayoutManager layoutManager) {
			// Stores the position of the nearest view, so the snap and the reported position agree.
			View snapView = super.findSnapView(layoutManager);
			if (snapView != null) {
				targetSnapPosition = layoutManager.getPosition(snapView);
			}
			return snapView;
		}

		@Override
		public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
			// Storing the result lets findSnapView and the idle callback use the same value.
			targetSnapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
			return targetSnapPosition;
		}
	};

	private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

			String newStateStr = "UNKNOWN";
			switch (newState) {

				case RecyclerView.SCROLL_STATE_IDLE: {
					newStateStr = "SCROLL_STATE_IDLE";
					break;
				}
				case RecyclerView.SCROLL_STATE_DRAGGING: {
					newStateStr = "SCROLL_STATE_DRAGGING";
					break;
				}
				case RecyclerView.SCROLL_STATE_SETTLING: {
					newStateStr = "SCROLL_STATE_SETTLING";
					break;
				}
			}

			Log.d(TAG, "onScrollStateChanged: newState = " + newStateStr);

			// Fires on every change to idle, so the same position can be reported more than once.
			// A null listener is skipped.
			if (newState == RecyclerView.SCROLL_STATE_IDLE && onItemSelectedListener != null) {
				onItemSelectedListener.onItemSelected(targetSnapPosition);
			}
		}
	};

	public void attachSnapHelper(@NonNull RecyclerView mainRecyclerView, OnItemSelectedListener onItemSelectedListener) {
		// The listener is stored before attaching, so an early idle event already finds it.
		this.onItemSelectedListener = onItemSelectedListener;
		mainRecyclerView.addOnScrollListener(scrollListener);
		snapHelper.attachToRecyclerView(mainRecyclerView);
	}
}
