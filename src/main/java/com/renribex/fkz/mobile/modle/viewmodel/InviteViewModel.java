/*
 * Drives an invite screen: when logged in, loadData fires three independent requests (statistics,
 * share links, apprentice dynamic), each sending the current user's id and token read from
 * UserManager at call time. Statistics fill text views; the share-link response attaches all
 * share, poster and copy click handlers, so those buttons only get handlers once it succeeds. The
 * two dialogs are created on first use and reused, and qrBitmap is overwritten by every poster
 * click. Every request handles errors the same way: code 800 clears login state, code 505 restarts
 * at LoginActivity, and any other code only shows its message.
 */
package com.renribex.fkz.mobile.modle.viewmodel;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.base.BaseViewModle;
import com.renribex.fkz.mobile.bean.ApiResponse;
import com.renribex.fkz.mobile.bean.ApprenticeInfo;
import com.renribex.fkz.mobile.bean.IncomeRecord;
import com.renribex.fkz.mobile.bean.LogoutEvent;
import com.renribex.fkz.mobile.bean.UserInfo;
import com.renribex.fkz.mobile.databinding.IncomeItemBinding;
import com.renribex.fkz.mobile.databinding.InviteBinding;
import com.renribex.fkz.mobile.event.LoginStateEvent;
import com.renribex.fkz.mobile.modle.activity.ApprenticeDetailActivity;
import com.renribex.fkz.mobile.modle.activity.AuthActivity;
import com.renribex.fkz.mobile.modle.activity.InstructionsActivity;
import com.renribex.fkz.mobile.modle.activity.LoginActivity;
import com.renribex.fkz.mobile.utils.DialogUtils;
import com.renribex.fkz.mobile.utils.PosterUtils;
import com.renribex.fkz.mobile.utils.QrCodeUtils;
import com.renribex.fkz.mobile.utils.ShareUtils;
import com.renribex.fkz.mobile.utils.AppConfig;
import com.renribex.fkz.mobile.utils.ToastUtils;
import com.renribex.fkz.mobile.utils.UserManager;
import com.renribex.fkz.mobile.widget.recyclerview.BaseRecyclerAdapter;
import com.renribex.fkz.mobile.widget.recyclerview.RecyclerAdapter;
import com.renribex.fkz.mobile.widget.recyclerview.RecyclerViewHolder;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class InviteViewModel extends BaseViewModle<InviteBinding> {

    /**
     * Holds the QR bitmap from the most recent poster click; each of btnSsr, btnSaveSsr and btnQr1
     * to btnQr3 overwrites it, so it is not tied to any one poster.
     */
    private Bitmap qrBitmap;
    /**
     * Replaced with a new adapter on every successful loadApprenticeDynamic response that has
     * records, rather than updated in place.
     */
    private RecyclerAdapter incomeAdapter;
    /**
     * Created lazily on the first btnSsr click and reused afterwards, so the poster image and the
     * save listener are set again on each show.
     */
    private Dialog ssrDialog;
    /**
     * Created lazily on the first btnShare click and reused; each click sets new listeners on its
     * two options, replacing the previous ones.
     */
    private Dialog shareDialog;

    @Override
    public void init() {
        b.setViewModel(this);
    }

    @Override
    public void loadData() {
        super.onResume();
        // Nothing is requested when logged out. The three calls are asynchronous, and no code
        // depends on the order their responses arrive in.
        if (AppConfig.isLoggedIn()) {
            loadStatistics();
            loadShareLinks();
            loadApprenticeDynamic();
        }
    }

    //加载统计数据
    private void loadStatistics(){
        // CallBackProxy unwraps ApiResponse<UserInfo> and hands the inner UserInfo to the
        // SimpleCallBack. The trailing {} makes an anonymous subclass, so the generic type
        // arguments stay readable at runtime.
        EasyHttp.get(AppConfig.getBaseUrl() + "/apprentice/statis")
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .execute(new CallBackProxy<ApiResponse<UserInfo>, UserInfo>(new SimpleCallBack<UserInfo>() {
            @Override
            public void onError(ApiException e) {
                // The server message is shown for every error, before the code checks below.
                ToastUtils.show(e.getMessage());
                // 800 marks the app logged out, replaces the stored user with a LogoutEvent and
                // posts LoginStateEvent(false) to any EventBus subscribers.
                if(e.getCode() == 800){
                    AppConfig.setLoggedIn(false);
                    UserManager.setUser(new LogoutEvent());
                    EventBus.getDefault().post(new LoginStateEvent(false));
                }else if(e.getCode() == 505){
                    // NEW_TASK together with CLEAR_TASK starts LoginActivity as the root of a
                    // fresh task and clears the activities already in it, so Back does not return
                    // to this screen.
                    Intent intent = new Intent(act, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    act.startActivity(intent);

                }
            }
            @Override
            public void onSuccess(UserInfo userInfo) {
                b.tvTotalIncome.setText(String.valueOf(userInfo.totalIncome));
                b.tvTodayIncome.setText(String.valueOf(userInfo.todayIncome));
                b.tvTeamCount.setText(String.valueOf(userInfo.teamCount));
                b.tvUserId.setText(String.valueOf(userInfo.id));
                b.tvDirectCount.setText(String.valueOf(userInfo.directCount));
                b.tvIndirectCount.setText(String.valueOf(userInfo.indirectCount));
                // The invite code shown is the user id, the same value written to tvUserId above.
                b.tvInviteCode.setText(String.valueOf(userInfo.id));
                b.tvTeamIncome.setText(String.valueOf(userInfo.teamIncome));
                b.tvShareCount.setText(String.valueOf(userInfo.shareCount));
            }
        }) {});
    }


    public void onRefresh() {

    }
    //加载邀请分享链接
    private void loadShareLinks(){
        // Sends the same user id twice, as userId and as uid, alongside the token.
        EasyHttp.post(AppConfig.getBaseUrl() + "/apprentice/getApprentUrl")
                .params("userId", String.valueOf(UserManager.getUser().id))
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token",String.valueOf(UserManager.getUser().token))
                .execute(new CallBackProxy<ApiResponse<ApprenticeInfo>, ApprenticeInfo>(new SimpleCallBack<ApprenticeInfo>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
                if(e.getCode() == 800){
                    AppConfig.setLoggedIn(false);
                    UserManager.setUser(new LogoutEvent());
                    EventBus.getDefault().post(new LoginStateEvent(false));
                }else if(e.getCode() == 505){
                    Intent intent = new Intent(act, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    act.startActivity(intent);

                }
            }
            @Override
            public void onSuccess(ApprenticeInfo apprenticeInfo) {
                //分享
                b.btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(shareDialog == null){
                            shareDialog = DialogUtils.createDialog(R.layout.dialog_share,act);
                        }
                        // Looked up on every click because the dialog is reused; setting the
                        // listeners again replaces the old ones instead of stacking them.
                        LinearLayout wxHyView = (LinearLayout) shareDialog.findViewById(R.id.wx_hy);
                        LinearLayout wxPyqView = (LinearLayout) shareDialog.findViewById(R.id.wx_pyq);
                        wxHyView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The shared link is shareUrl plus "?masterId=" plus the user id.
                                // The wx_hy option passes true and the wx_pyq option passes false;
                                // otherwise the two calls are identical. The dialog closes right
                                // after the share call.
                                ShareUtils.shareWeb(act, true,apprenticeInfo.shareUrl + "?masterId=" + UserManager.getUser().id, "你有84个好友在飞快赚赚到钱了！点击查看", "快来和我一起吧，超级好玩，偷偷推荐给你>>", "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1563620684170&di=597e4847c03a2db07e0eae9df25addc5&imgtype=0&src=http%3A%2F%2Fpic.51yuansu.com%2Fpic3%2Fcover%2F00%2F80%2F30%2F58c7c786803ad_610.jpg");
                                shareDialog.dismiss();
                            }
                        });
                        wxPyqView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShareUtils.shareWeb(act, false,apprenticeInfo.shareUrl + "?masterId=" + UserManager.getUser().id, "你有84个好友在飞快赚赚到钱了！点击查看", "快来和我一起吧，超级好玩，偷偷推荐给你>>", "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1563620684170&di=597e4847c03a2db07e0eae9df25addc5&imgtype=0&src=http%3A%2F%2Fpic.51yuansu.com%2Fpic3%2Fcover%2F00%2F80%2F30%2F58c7c786803ad_610.jpg");
                                shareDialog.dismiss();
                            }
                        });
                        shareDialog.show();
                    }
                });

                //点击生成ssr分享图
                b.btnSsr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The QR encodes the same masterId link. The poster is drawn over
                        // R.mipmap.ic_st_ssr with 226 and 826, the same arguments btnSaveSsr uses,
                        // so the previewed poster matches the one shared.
                        qrBitmap = QrCodeUtils.createQrCode(apprenticeInfo.shareUrl+"?masterId="+UserManager.getUser().id, null);
                        Bitmap poster = PosterUtils.createPoster(act, null, qrBitmap, "", R.mipmap.ic_st_ssr, 226, 826);
                        if(ssrDialog == null){
                            ssrDialog = DialogUtils.createCenterDialog(R.layout.dialog_ssr,act);
                        }
                        // The dialog is shown first; its image view and save label are then filled
                        // in on each click.
                        ssrDialog.show();
                        ImageView imgView = (ImageView) ssrDialog.findViewById(R.id.iv_back);
                        TextView tvSavePic = (TextView) ssrDialog.findViewById(R.id.tv_savepic);
                        imgView.setImageBitmap(poster);
                        tvSavePic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ssrDialog.dismiss();
                            }
                        });

                    }
                });
                //保存分享ssr图
                b.btnSaveSsr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This builds the same poster as btnSsr but shares it directly without a
                        // preview. The name "he" plus the current millisecond gives each click a
                        // distinct name.
                        qrBitmap = QrCodeUtils.createQrCode(apprenticeInfo.shareUrl+"?masterId="+UserManager.getUser().id, null);
                        Bitmap poster = PosterUtils.createPoster(act, null, qrBitmap, "", R.mipmap.ic_st_ssr, 226, 826);
                        ShareUtils.shareImage(act, "he"+ System.currentTimeMillis(), true, poster,null);
                    }
                });
                b.btnQr1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The three QR templates differ only in QR size, background and placement
                        // numbers: btnQr1 uses 240x240 on code_one with 250, 960; btnQr2 uses
                        // 220x220 on code_two with 270, 1000; btnQr3 uses 240x240 on codepic with
                        // 250, 1000.
                        qrBitmap = QrCodeUtils.createQrCode(apprenticeInfo.shareUrl+"?masterId="+UserManager.getUser().id, null,240,240);
                        Bitmap poster = PosterUtils.createPoster(act, null, qrBitmap, "", R.mipmap.code_one, 250, 960);
                        ShareUtils.shareImage(act, "he"+ System.currentTimeMillis(), true, poster,null);
                    }
                });
                b.btnQr2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qrBitmap = QrCodeUtils.createQrCode(apprenticeInfo.shareUrl+"?masterId="+UserManager.getUser().id, null,220,220);
                        Bitmap poster = PosterUtils.createPoster(act, null, qrBitmap, "", R.mipmap.code_two, 270, 1000);
                        ShareUtils.shareImage(act, "he"+ System.currentTimeMillis(), true, poster,null);
                    }
                });
                b.btnQr3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qrBitmap = QrCodeUtils.createQrCode(apprenticeInfo.shareUrl+"?masterId="+UserManager.getUser().id, null,240,240);
                        Bitmap poster = PosterUtils.createPoster(act, null, qrBitmap, "", R.mipmap.codepic, 250, 1000);
                        ShareUtils.shareImage(act, "he"+ System.currentTimeMillis(), true, poster,null);
                    }
                });
                // Both texts embed the same masterId link. The copy buttons below read the text
                // back from these views, so they copy exactly what is displayed.
                b.tvShareText.setText("我在【飞快赚】已经赚了100元了，扫码注册登录立即领取现金红包，可提现使用哦~~一起来玩吧，点击链接注册开始赚钱！"+apprenticeInfo.shareUrl+"?masterId="+UserManager.getUser().id);
                b.tvApprenticeText.setText("帮我点下吧，咱俩都有钱。当天提现，秒到账"+apprenticeInfo.shareUrl+"?masterId="+UserManager.getUser().id+"（您有23位好友已经赚了2351元！快来下载吧。）");
                //点击复制分享文案
                b.btnCopyShareText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        copyToClipboard(b.tvShareText.getText().toString());
                        ToastUtils.show("复制成功");
                    }
                });
                //点击复制收徒文案
                b.btnCopyApprenticeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        copyToClipboard(b.tvApprenticeText.getText().toString());
                        ToastUtils.show("复制成功");
                    }
                });
            }
        }) {});
    }


    /**
     * 复制文案到剪贴板
     */

    private void copyToClipboard(String content){
        // setPrimaryClip replaces whatever is on the clipboard. The clip label is null, and only
        // the plain-text content matters.
        ClipboardManager clipboardManager = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, content);
        clipboardManager.setPrimaryClip(clipData);
    }


    public void onBackClick() {

    }

    public void onSaveClick() {

    }

    public void onShareClick() {

    }

    public void onInviteClick() {

    }

    /**
     * Logged-in users open ApprenticeDetailActivity with TYPE 0 in the Bundle; openApprenticeRank
     * uses TYPE 1 for the same activity. Logged-out users are sent to AuthActivity without extras.
     */
    public void openMyApprentices(){
        if(AppConfig.isLoggedIn()){
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE",0);
            startActivity(ApprenticeDetailActivity.class,bundle);
        }else{
            startActivity(AuthActivity.class);
        }
    }
    public void openApprenticeRank(){
        if(AppConfig.isLoggedIn()){
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE",1);
            startActivity(ApprenticeDetailActivity.class,bundle);
        }else{
            startActivity(AuthActivity.class);
        }
    }
    public void openInstructions(){
        // Unlike the two methods above, this opens without a login check.
        startActivity(InstructionsActivity.class);
    }


    /**
     * 收徒动态
     */
    private void loadApprenticeDynamic() {

        // Same parameters as loadShareLinks: the user id as both userId and uid, plus the token.
        EasyHttp.post(AppConfig.getBaseUrl()+"/user/getApprenticeDynamic")
                .params("userId",String.valueOf(UserManager.getUser().id))
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .execute(new CallBackProxy<ApiResponse<List<IncomeRecord>>, List<IncomeRecord>>(new SimpleCallBack<List<IncomeRecord>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
                if(e.getCode() == 800){
                    AppConfig.setLoggedIn(false);
                    UserManager.setUser(new LogoutEvent());
                    EventBus.getDefault().post(new LoginStateEvent(false));
                }else if(e.getCode() == 505){
                    Intent intent = new Intent(act, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    act.startActivity(intent);
                }
            }
            @Override
            public void onSuccess(List<IncomeRecord> incomeRecords) {
                // A null list is treated the same as an empty one: the list is hidden and the
                // placeholder text is shown. A list with records hides the placeholder again.
                if(incomeRecords!=null && incomeRecords.size()>0){
                    // The adapter binds each record to layout_item_incom through the listener
                    // below. IncomeItemBinding is the cast type the holder is assumed to carry.
                    incomeAdapter = new RecyclerAdapter<IncomeRecord>(act, incomeRecords, R.layout.layout_item_incom);
                    incomeAdapter.setOnItemBindListener(new BaseRecyclerAdapter.OnItemBindListener <IncomeRecord>() {
                        @Override
                        public void onBind(RecyclerViewHolder holder, int position, int type, List<IncomeRecord> data) {
                            IncomeItemBinding binding = (IncomeItemBinding) holder.getBinding();
                            binding.tvId.setText(String.valueOf(data.get(position).id));
                            binding.tvName.setText(data.get(position).name);
                            // Non-negative amounts get an explicit "+" prepended, so 0 shows as
                            // "+0". Negative values already carry a "-" from String.valueOf, so -3
                            // shows as "-3".
                            if(data.get(position).amount>=0){
                                binding.tvAmount.setText("+"+data.get(position).amount);
                            }else{
                                binding.tvAmount.setText(String.valueOf(data.get(position).amount));
                            }

                        }
                    });
                    b.rvIncome.setAdapter(incomeAdapter);
                    // Nested scrolling is turned off, so the list does not scroll by itself inside
                    // a nested-scrolling parent.
                    b.rvIncome.setNestedScrollingEnabled(false);
                    b.rvIncome.setLayoutManager(new LinearLayoutManager(act));
                    // The list is shown and the placeholder hidden. This reverses an earlier empty
                    // result if one came first.
                    b.rvIncome.setVisibility(View.VISIBLE);
                    b.tvEmpty.setVisibility(View.GONE);
                }else{
                    b.rvIncome.setVisibility(View.GONE);
                    b.tvEmpty.setVisibility(View.VISIBLE);
                    b.tvEmpty.setText("暂无数据");
                }
            }
        }) {});

    }

}
