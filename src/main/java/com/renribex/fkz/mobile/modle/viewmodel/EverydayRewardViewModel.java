/*
 * Drives a daily-reward list. Each onResume posts for the user's reward rows. The response builds
 * a fresh RecyclerAdapter whose bind callback styles each row's claim button by status, labels the
 * action button by type, and wires both buttons. Claiming a status-0 row shows takeDialog and
 * calls takeReward; its success shows the server's remark and reloads the whole list, so row state
 * always comes back from the server. Two LoadingDialogs cover the list load and the claim
 * separately. The bottom tab bar, found in the hosting activity, is used to switch tabs from some
 * actions.
 */
package com.renribex.fkz.mobile.modle.viewmodel;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.base.BaseViewModle;
import com.renribex.fkz.mobile.bean.ApiResponse;
import com.renribex.fkz.mobile.bean.LogoutEvent;
import com.renribex.fkz.mobile.bean.RewardItem;
import com.renribex.fkz.mobile.databinding.EverydayRewardBinding;
import com.renribex.fkz.mobile.databinding.RewardItemBinding;
import com.renribex.fkz.mobile.event.LoginStateEvent;
import com.renribex.fkz.mobile.modle.activity.AuthActivity;
import com.renribex.fkz.mobile.modle.activity.LoginActivity;
import com.renribex.fkz.mobile.modle.activity.MyInfoActivity;
import com.renribex.fkz.mobile.modle.activity.WithdrawActivity;
import com.renribex.fkz.mobile.utils.AppConfig;
import com.renribex.fkz.mobile.utils.DialogUtils;
import com.renribex.fkz.mobile.utils.ToastUtils;
import com.renribex.fkz.mobile.utils.UserManager;
import com.renribex.fkz.mobile.widget.BottomTabBar;
import com.renribex.fkz.mobile.widget.LoadingDialog;
import com.renribex.fkz.mobile.widget.recyclerview.BaseRecyclerAdapter.OnItemBindListener;
import com.renribex.fkz.mobile.widget.recyclerview.RecyclerAdapter;
import com.renribex.fkz.mobile.widget.recyclerview.RecyclerViewHolder;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class EverydayRewardViewModel extends BaseViewModle<EverydayRewardBinding> {

    /**
     * Replaced by a new adapter on every successful list load, so it holds the adapter of the most
     * recent load, or null before the first.
     */
    public RecyclerAdapter adapter;

    /**
     * Looked up through the activity rather than the binding. findViewById returns null when the
     * hosting layout lacks that id, and the select calls below would then throw.
     */
    public BottomTabBar bottomTabBar;

    /**
     * Two separate dialogs, so dismissing the claim indicator never hides a list-load indicator,
     * or the reverse.
     */
    private LoadingDialog takeDialog;
    private LoadingDialog listDialog;

    @Override
    public void initView() {
        binding.setViewModel(this);

        takeDialog = new LoadingDialog(act,"正在加载...");
        listDialog = new LoadingDialog(act,"正在加载...");
        bottomTabBar = (BottomTabBar) act.findViewById(R.id.bottom_tab_bar);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from WithdrawActivity or AuthActivity. Each
        // reload rebuilds the adapter from scratch.
        loadRewardList();

    }

    public void onUserClick(){
        if (AppConfig.isLoggedIn()){
            startActivity(MyInfoActivity.class);
        }else {
            startActivity(AuthActivity.class);
        }
    }

    public void onTaskTabClick(){
        if (AppConfig.isLoggedIn()){
            // Uses tab index 2, the same index the row action button selects for rows whose type
            // is neither 1 nor 2.
            bottomTabBar.select(2);
        }else {
            startActivity(AuthActivity.class);
        }
    }


    private void loadRewardList(){
        // Shown before the request starts; both onError and onSuccess dismiss it.
        listDialog.show();
        EasyHttp.post(AppConfig.getBaseUrl()+"/act/everyday/list")
                .params("userId", String.valueOf(UserManager.getUser().id))
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .execute(new CallBackProxy<ApiResponse<List<RewardItem>>, List<RewardItem>>(
                        new SimpleCallBack<List<RewardItem>>() {
                            @Override
                            public void onError(ApiException e) {
                                // Unlike the apprentice screen, code 800 here resets the login
                                // state but keeps this screen open.
                                ToastUtils.show(e.getMessage());
                                if (e.getCode() == 800) {
                                    AppConfig.setLoggedIn(false);
                                    UserManager.setUser(new LogoutEvent());
                                    EventBus.getDefault().post(new LoginStateEvent(false));
                                }else if (e.getCode() == 505){
                                    Intent intent = new Intent(act, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    act.startActivity(intent);
                                }
                                // Dismissed after the code-specific handling, so it closes for
                                // every error code.
                                listDialog.dismiss();
                            }

                            @Override
                            public void onSuccess(List<RewardItem> response) {
                                listDialog.dismiss();
                                // The response list goes straight to the adapter, and the bind
                                // callback below reads rows from that same list.
                                adapter = new RecyclerAdapter(
                                        act,response, R.layout.layout_item_reward);
                                adapter.setOnItemBindListener(new OnItemBindListener<RewardItem>() {
                                    @Override
                                    public void onBind(RecyclerViewHolder viewHolder, final int position, int itemType, final List<RewardItem> list) {
                                        RewardItemBinding b = (RewardItemBinding) viewHolder.getBinding();
                                        b.tvAmount.setText(String.valueOf(list.get(position).amount));
                                        b.tvBonus.setText(String.valueOf(list.get(position).bonus));
                                        // Status 0 gets the active style and status 1 the greyed,
                                        // already-claimed style. Any other value looks like status
                                        // 0, but the click below refuses it. For example, a row
                                        // with status 2 appears claimable, yet tapping it only
                                        // shows the not-yet-eligible toast.
                                        if (list.get(position).status==0){
                                            b.btnTake.setText("领    取");
                                            b.btnTake.setBackgroundResource(R.drawable.shape_text_orange_shadow_select);
                                            b.btnTake.setTextColor(UserManager.getColor(R.color.colorPrimary));
                                        }else if (list.get(position).status == 1){
                                            b.btnTake.setText("已领取");
                                            b.btnTake.setBackgroundResource(R.drawable.shape_text_orange_shadow_unselect);
                                            b.btnTake.setTextColor(UserManager.getColor(R.color.gray_6f));
                                        }else{
                                            b.btnTake.setText("领    取");
                                            b.btnTake.setBackgroundResource(R.drawable.shape_text_orange_shadow_select);
                                            b.btnTake.setTextColor(UserManager.getColor(R.color.colorPrimary));
                                        }
                                        //1 去分享，2 去提现，其他 去收徒
                                        if (list.get(position).type == 1){
                                            b.btnAction.setText("去分享");
                                        }else if (list.get(position).type == 2){
                                            b.btnAction.setText("去提现");
                                        }else {
                                            b.btnAction.setText("去收徒");
                                        }
                                        // The note text is set only for the rows at positions 3
                                        // and 4; other rows clear it, as row views are reused.
                                        if (list.get(position)!=null&&(position==3||position==4)){
                                            b.tvNote.setText("备注：好友完成一次阅读收益即可！");
                                        }else{
                                            b.tvNote.setText("");
                                        }
                                        b.btnAction.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The login check runs when the button is clicked,
                                                // not when the row is bound, so a row bound before
                                                // logout still sends the user to AuthActivity.
                                                if (AppConfig.isLoggedIn()){
                                                    if (list.get(position).type == 1){
                                                        bottomTabBar.select(0);
                                                    }else if (list.get(position).type == 2){
                                                        startActivity(WithdrawActivity.class);
                                                    }else {
                                                        bottomTabBar.select(2);
                                                    }
                                                }else {
                                                    startActivity(AuthActivity.class);
                                                }
                                            }
                                        });
                                        b.btnTake.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (AppConfig.isLoggedIn()){
                                                    // Only status 0 starts a claim. takeDialog is shown
                                                    // here and dismissed by takeReward's callbacks.
                                                    if (list.get(position).status == 0){
                                                        takeDialog.show();
                                                        // The row's id is sent as the activityId of the
                                                        // claim request.
                                                        takeReward(list.get(position).id);
                                                    }else if (list.get(position).status == 1){
                                                        ToastUtils.show("红包已领取！");
                                                    }else {
                                                        ToastUtils.show("未达成领取标准！");
                                                    }
                                                }else {
                                                    startActivity(AuthActivity.class);
                                                }

                                            }
                                        });
                                    }
                                });
                                binding.recyclerView.setAdapter(adapter);
                                // Turns off this RecyclerView's part in nested scrolling with its
                                // parent. The layout manager is then set on each load, next to the
                                // new adapter.
                                binding.recyclerView.setNestedScrollingEnabled(false);
                                binding.recyclerView.setLayoutManager(new LinearLayoutManager(act));
                            }
                        }){});
    }

    /**
     * Posts a claim for one reward row. It sends uid, token and activityId, without the userId
     * that the list request also carries.
     */
    private void takeReward(int activityId){
        EasyHttp.post(AppConfig.getBaseUrl()+"/act/everyday/take")
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .params("activityId", String.valueOf(activityId))
                .execute(new CallBackProxy<ApiResponse<RewardItem>, RewardItem>(
                        new SimpleCallBack<RewardItem>() {
                            @Override
                            public void onError(ApiException e) {
                                ToastUtils.show(e.getMessage());
                                if (e.getCode() == 800) {
                                    AppConfig.setLoggedIn(false);
                                    UserManager.setUser(new LogoutEvent());
                                    EventBus.getDefault().post(new LoginStateEvent(false));
                                }else if (e.getCode() == 505){
                                    Intent intent = new Intent(act, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    act.startActivity(intent);
                                }
                                // On failure the list is not reloaded, so the row keeps its old
                                // status and can be tapped again.
                                takeDialog.dismiss();

                            }

                            @Override
                            public void onSuccess(RewardItem response) {

                                takeDialog.dismiss();
                                // The tip dialog shows the server's remark. loadRewardList then
                                // shows listDialog and rebuilds the adapter, so the claimed row's
                                // new status comes from the server.
                                DialogUtils.showTipDialog(act, "提示",response.remark);
                                loadRewardList();

                            }
                        }){});
    }

    public void onExtraClick() {

    }
}
