package com.renribex.dmz.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renribex.dmz.mobile.R;
import com.renribex.dmz.mobile.widget.ItemView;

/**
 * Binding for the profile screen: a title bar TextView and seven ItemView rows, one per profile
 * value, each found by id once in the constructor. inflate loads dmz_activity_profile through
 * DataBindingUtil, and bind wraps an existing view with the default component. There are no
 * variables or observed fields, so the update hooks below never change any view.
 */
public class ProfileBinding extends ViewDataBinding {
    /**
     * Plain TextView; callers such as ViewUtils.fitStatusBar can pad it for the status bar.
     */
    public final TextView titleBar;
    /**
     * Row whose logo can show the avatar image through ItemView.setLogo.
     */
    public final ItemView itemAvatar;
    public final ItemView itemUserId;
    public final ItemView itemMasterId;
    public final ItemView itemPhone;
    public final ItemView itemSex;
    public final ItemView itemAddress;
    public final ItemView itemWechat;

    /**
     * The casts assume each id names an ItemView, except title_bar, which must be a TextView.
     * Otherwise construction throws, and an id missing from the layout leaves that field null.
     */
    public ProfileBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        titleBar = (TextView) root.findViewById(R.id.title_bar);
        itemAvatar = (ItemView) root.findViewById(R.id.item_avatar);
        itemUserId = (ItemView) root.findViewById(R.id.item_user_id);
        itemMasterId = (ItemView) root.findViewById(R.id.item_master_id);
        itemPhone = (ItemView) root.findViewById(R.id.item_phone);
        itemSex = (ItemView) root.findViewById(R.id.item_sex);
        itemAddress = (ItemView) root.findViewById(R.id.item_address);
        itemWechat = (ItemView) root.findViewById(R.id.item_wechat);
        // Tags the root only after every field is set.
        setRootTag(root);
    }

    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dmz_activity_profile, root, attachToRoot);
    }

    public static ProfileBinding bind(View view) {
        return new ProfileBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
