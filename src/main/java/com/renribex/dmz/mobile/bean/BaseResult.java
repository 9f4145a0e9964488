/*
 * Generic result type that adds no members to ApiResult.
 */
package com.renribex.dmz.mobile.bean;

import com.zhouyou.http.model.ApiResult;

public class BaseResult<T> extends ApiResult<T> {
}
