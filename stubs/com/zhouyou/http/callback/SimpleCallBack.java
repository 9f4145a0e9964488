// Replacement for RxEasyHttp's SimpleCallBack: the callback the requests are built with.
package com.zhouyou.http.callback;

public abstract class SimpleCallBack<T> extends CallBack<T> {
}
