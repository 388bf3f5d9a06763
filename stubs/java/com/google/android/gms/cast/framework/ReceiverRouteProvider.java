// Part of the Cast stand-in (no library class of this name): the simulated Cast receiver device,
// published to MediaRouter as one remote playback route in the receiver app's control categories.
// Like a device on the network it is found by an active scan: its route is there while an active
// scan is requested or while it is selected.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.IntentFilter;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteDiscoveryRequest;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

final class ReceiverRouteProvider extends MediaRouteProvider {

    private final MediaRouteProviderDescriptor found;
    private boolean selected;

    ReceiverRouteProvider(Context context, MediaRouteSelector selector) {
        super(context);
        IntentFilter controlFilter = new IntentFilter();
        for (String category : selector.getControlCategories()) {
            controlFilter.addCategory(category);
        }
        found = new MediaRouteProviderDescriptor.Builder()
                .addRoute(new MediaRouteDescriptor.Builder("cast-receiver", "Cast receiver")
                        .addControlFilter(controlFilter)
                        .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                        .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
                        .setVolumeHandling(MediaRouter.RouteInfo.PLAYBACK_VOLUME_FIXED)
                        .setEnabled(true)
                        .build())
                .build();
    }

    @Override
    public void onDiscoveryRequestChanged(MediaRouteDiscoveryRequest request) {
        publish();
    }

    private void publish() {
        MediaRouteDiscoveryRequest request = getDiscoveryRequest();
        boolean there = selected || request != null && request.isActiveScan();
        setDescriptor(there ? found : new MediaRouteProviderDescriptor.Builder().build());
    }

    @Override
    public RouteController onCreateRouteController(String routeId) {
        return new RouteController() {
            @Override
            public void onSelect() {
                selected = true;
            }

            @Override
            public void onUnselect(int reason) {
                selected = false;
                publish();
            }
        };
    }
}
