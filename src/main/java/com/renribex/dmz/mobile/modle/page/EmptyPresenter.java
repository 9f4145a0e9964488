/*
 * Presenter with empty lifecycle hooks, so the bound layout shows only what it was inflated with.
 */
package com.renribex.dmz.mobile.modle.page;

import com.renribex.dmz.mobile.base.BasePresenter;
import com.renribex.dmz.mobile.databinding.EmptyBinding;

public class EmptyPresenter extends BasePresenter<EmptyBinding> {

    @Override
    public void initView() {
    }

    @Override
    public void release() {
    }
}
