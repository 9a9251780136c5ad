package com.zallalio.wcea.network;

import com.bumptech.glide.request.RequestOptions;

/**
 * The RequestOptions type that GlideRequests keeps as its defaults. It adds no options of its own,
 * so it behaves as a plain RequestOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
