/*
 * Gives the fkz beans their own name for the HTTP library's ApiResult wrapper and adds nothing to
 * it.
 */
package com.renribex.fkz.mobile.bean;

import com.zhouyou.http.model.ApiResult;

public class ApiResponse<T> extends ApiResult<T> {
}
