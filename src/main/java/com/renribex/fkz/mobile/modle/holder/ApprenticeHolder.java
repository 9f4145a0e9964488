/*
 * Renders one disciple row: ID, earnings figures, nickname, time, disciple count, idle days and a
 * round avatar. The mode passed to the constructor chooses between a full row and a reduced one.
 * In the full row the invite button calls showInviteDialog, which posts the current user's id and
 * token. On success it opens a reusable input dialog prefilled with a random message, whose share
 * button sends a link tagged with the user's id as masterId; failures are toasted, and codes 800
 * and 505 lead to logout or the login screen.
 */
package com.renribex.fkz.mobile.modle.holder;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.bean.ApiResponse;
import com.renribex.fkz.mobile.bean.ApprenticeInfo;
import com.renribex.fkz.mobile.bean.DiscipleData;
import com.renribex.fkz.mobile.bean.LogoutEvent;
import com.renribex.fkz.mobile.event.LoginStateEvent;
import com.renribex.fkz.mobile.modle.activity.ApprenticeDetailActivity;
import com.renribex.fkz.mobile.modle.activity.LoginActivity;
import com.renribex.fkz.mobile.utils.DialogUtils;
import com.renribex.fkz.mobile.utils.ImageLoader;
import com.renribex.fkz.mobile.utils.ShareUtils;
import com.renribex.fkz.mobile.utils.AppConfig;
import com.renribex.fkz.mobile.utils.ToastUtils;
import com.renribex.fkz.mobile.utils.UserManager;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

import java.util.Random;

public class ApprenticeHolder extends BaseViewHolder<DiscipleData> {

    private TextView idView, earningsView, totalView, todayView, monthView, nicknameView, timeView, disciplesView, statusView, inviteButton;
    private ImageView avatarView;
    /**
     * Only the value 3 changes behaviour here: it zeroes the today and month figures, hides the
     * invite button and disables the disciple-count tap. Every other value gets the full row.
     */
    private int mode = 0;
    /**
     * Built on the first successful invite response and kept for later clicks on this holder, so
     * its child views are looked up again on each success rather than cached.
     */
    private Dialog inviteDialog;

    public ApprenticeHolder(ViewGroup parent, int mode) {
        super(parent, R.layout.item_disciplea);
        this.mode = mode;
        idView = $(R.id.tv_id);
        earningsView = $(R.id.tv1);
        totalView = $(R.id.tv2);
        todayView = $(R.id.tv3);
        monthView = $(R.id.tv4);
        nicknameView = $(R.id.tv_nickname);
        timeView = $(R.id.tv_time);
        disciplesView = $(R.id.tv_ts);
        statusView = $(R.id.tv_status);
        inviteButton = $(R.id.tv_hx);
        avatarView = $(R.id.iv_icon);
    }

    @Override
    public void setData(final DiscipleData data) {
        super.setData(data);
        // The prefix uses a full-width colon, so id 42 shows as "ID：42".
        idView.setText("ID：" + data.id);
        earningsView.setText(data.earnings + "元");
        totalView.setText(data.totalEarnings + "元");
        // In mode 3 the two period figures are fixed text instead of the bound values, and the
        // invite button is hidden, so its click listener is only ever attached in the other
        // branch.
        if (mode==3){
            todayView.setText("0.0元");
            monthView.setText("0.0元");
            inviteButton.setVisibility(View.GONE);
        }else {
            todayView.setText(data.todayEarnings + "元");
            monthView.setText(data.monthEarnings + "元");
            inviteButton.setVisibility(View.VISIBLE);
            //邀请徒弟
            inviteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInviteDialog();
                }
            });
        }
        nicknameView.setText(String.valueOf(data.nickname));
        timeView.setText(String.valueOf(data.time));
        disciplesView.setText("徒弟" + data.discipleCount + "人");
        statusView.setText(data.idleDays + "天未干活");
        ImageLoader.displayRound(getContext(),avatarView,data.avatar);
        // Set on every bind, so the listener holds the row currently bound. The mode check runs at
        // click time, which makes the tap a no-op in mode 3.
        disciplesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode != 3) {
                    Intent intent = new Intent(getContext(), ApprenticeDetailActivity.class);
                    intent.putExtra("ID", data.id);
                    // The detail screen receives the disciple's id under "ID" and a fixed TYPE of
                    // 3.
                    intent.putExtra("TYPE", 3);
                    getContext().startActivity(intent);
                }
            }
        });
    }


    private void showInviteDialog() {
        // The user's id is sent twice, as userId and uid, together with the token; all three are
        // read from UserManager.getUser() when the request is built. The callback is wrapped in an
        // anonymous CallBackProxy subclass, which keeps its generic type arguments in the class
        // signature where reflection can read them.
        EasyHttp.post(AppConfig.getBaseUrl() + "/apprentice/getApprentUrl")
                .params("userId", String.valueOf(UserManager.getUser().id))
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .execute(new CallBackProxy<ApiResponse<ApprenticeInfo>, ApprenticeInfo>(new SimpleCallBack<ApprenticeInfo>() {

                    @Override
                    public void onError(ApiException e) {
                        // Every error is toasted first, whatever its code.
                        ToastUtils.show(e.getMessage());
                        // Code 800 clears the logged-in flag, replaces the stored user and posts
                        // LoginStateEvent(false) so subscribers can react to the logout.
                        if (e.getCode() == 800) {
                            AppConfig.setLoggedIn(false);
                            UserManager.setUser(new LogoutEvent());//登出
                            EventBus.getDefault().post(new LoginStateEvent(false));
                        } else if (e.getCode() == 505) {
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            // NEW_TASK with CLEAR_TASK drops the existing back stack, so the login
                            // screen becomes the only activity in its task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            getContext().startActivity(intent);
                        }
                    }

                    @Override
                    public void onSuccess(final ApprenticeInfo response) {
                        // The dialog is created once per holder; later successes reuse the same
                        // instance.
                        if (inviteDialog == null) {
                            inviteDialog = DialogUtils.createInputDialog(R.layout.dialog_hx, getContext());
                        }
                        final EditText input = (EditText) inviteDialog.findViewById(R.id.et1);
                        TextView share = (TextView) inviteDialog.findViewById(R.id.tv_share);
                        inviteDialog.show();
                        String[] messages = {"我刚抢到个大红包，有钱一起赚，你快来","你怎么又懈怠了？我都赚够这个月的话费了！快玩起来！", "有你才能有更多，这些金币，都是我对你的心意。", "您有一个红包待领取（点击领取）",
                                "徒弟徒弟，最近发发啦又搞活动了！我刚赚了一笔！快打开APP一起玩！", "我又给你送福利来了，赶快打开领取", "别再睡啦！这个app又出了新玩法，阅读，赚钱，两不误，怎么能错过！", "玩法又更新了，赚钱更容易了，快来加入，一起赚钱！"
                        };
                        final Random random = new Random();
                        // nextInt(messages.length) returns 0 to 7 for the eight messages, so the index
                        // always falls inside the array.
                        final int index = random.nextInt(messages.length);
                        // The prefilled message is editable, and the share click reads whatever
                        // text the field holds at that moment.
                        input.setText(messages[index]);
                        share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                inviteDialog.dismiss();
                                // The dialog is dismissed before sharing. The link is the
                                // server-supplied url with "?masterId=" and the current user's id
                                // appended, and the edited message becomes the share text.
                                ShareUtils.shareWeb(getContext(), true, response.url + "?masterId=" + UserManager.getUser().id, "师傅邀请你回来玩悦读星", input.getText().toString(), "");
                            }
                        });
                    }

                }) {
                });
    }
}
