// Stand-in for Glide: loads synchronously (see RequestBuilder).
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
