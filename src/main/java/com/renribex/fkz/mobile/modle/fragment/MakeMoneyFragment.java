/*
 * Fragment that passes an InviteViewModel and the invite layout to the ViewModelFragment
 * constructor, and adds nothing else.
 */
package com.renribex.fkz.mobile.modle.fragment;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.base.ViewModelFragment;
import com.renribex.fkz.mobile.databinding.InviteBinding;
import com.renribex.fkz.mobile.modle.viewmodel.InviteViewModel;

public class MakeMoneyFragment extends ViewModelFragment<InviteBinding> {

    public MakeMoneyFragment() {
        super(new InviteViewModel(), R.layout.fkz_fragment_invite);
    }
}
