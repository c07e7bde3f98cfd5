package com.syrator.garylianglib.util.config;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options GlideRequests keeps as its defaults.
 */
public class GlideOptions extends RequestOptions {
}
