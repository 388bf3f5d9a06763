/*
 * Builds the options the Cast framework starts with. It sets the receiver application ID and media
 * options that name ExpandedControlsActivity as the expanded controller and supply no notification
 * options. It also returns null for additional session providers.
 */
package com.app.timelesstoday.cast;

import android.content.Context;

import androidx.annotation.Keep;

import com.app.timelesstoday.activities.ExpandedControlsActivity;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

import java.util.List;

@Keep
public class CastOptionsProvider implements OptionsProvider {
	@Override
	public CastOptions getCastOptions(Context appContext) {
		final CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
				.setNotificationOptions(null)
				.setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName())
				.build();

		return new CastOptions.Builder()
				.setCastMediaOptions(mediaOptions)
				.setReceiverApplicationId("YOUR_RECEIVER_APP_ID")
				.build();
	}

	@Override
	public List<SessionProvider> getAdditionalSessionProviders(Context appContext) {
		return null;
	}
}
