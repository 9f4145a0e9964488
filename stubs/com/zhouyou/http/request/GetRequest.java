// Replacement for RxEasyHttp's GetRequest: sends its params as a query string.
package com.zhouyou.http.request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url, false);
    }
}
