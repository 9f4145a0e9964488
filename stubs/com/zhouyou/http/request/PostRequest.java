// Replacement for RxEasyHttp's PostRequest: sends its params as a form body.
package com.zhouyou.http.request;

public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url, true);
    }
}
