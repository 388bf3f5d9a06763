package com.app.timelesstoday.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * RequestOptions type that {@link GlideRequests} stores, in the style of Glide's generated API.
 */
@SuppressWarnings("deprecation")
public final class GlideOptions extends RequestOptions implements Cloneable {
}
