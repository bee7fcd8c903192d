// Stand-in for Glide's RequestManager: starts a RequestBuilder.
package com.bumptech.glide;

public class RequestManager {

    public RequestBuilder load(String path) {
        return new RequestBuilder().load(path);
    }

    public RequestBuilder asBitmap() {
        return new RequestBuilder();
    }
}
