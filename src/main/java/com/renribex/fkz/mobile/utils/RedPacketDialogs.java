/*
 * Builds the chain of red-packet dialogs for two reward kinds, forwarding and apprentice. Each
 * dialog comes from DialogUtils.createDialog with a layout and is filled from a RedpackProgress.
 * Entry dialogs lead, on a tap, to an EasyHttp POST to a /redpack progress endpoint. The success
 * callback builds a progress dialog, and when the progress status is 2 its button posts to the
 * matching claim endpoint, ending in a success dialog. Every request sends the current user's id
 * and token from UserManager, and every error callback treats codes 800 and 505 the same way.
 */
package com.renribex.fkz.mobile.utils;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.bean.ApiResponse;
import com.renribex.fkz.mobile.bean.LogoutEvent;
import com.renribex.fkz.mobile.bean.RedpackProgress;
import com.renribex.fkz.mobile.event.LoginStateEvent;
import com.renribex.fkz.mobile.modle.activity.LoginActivity;
import com.renribex.fkz.mobile.modle.activity.RedPacketRecordActivity;
import com.renribex.fkz.mobile.widget.BottomTabBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

/**
 * Static-only helper: callers pass the AppCompatActivity that hosts each dialog, receives the
 * started activities and is captured by every listener and callback.
 */
public class RedPacketDialogs {

    /**
     * Each field holds the dialog most recently built for its step and is overwritten by the next
     * call that builds it. The click listeners read the field at click time, so a tap dismisses
     * whichever dialog the field holds at that moment.
     */
    private static Dialog openRedPacketDialog;
    private static Dialog transferDialog;
    private static Dialog apprenticeDialog;
    /**
     * Shared by showFwProcessWithTab and showProgressDialog, which both build the same
     * dialog_red_pross layout into it.
     */
    private static Dialog progressDialog;
    private static Dialog redPacketResultDialog;
    /**
     * Shared by showApProcess and showApProcessWithTab, which fill the same layout the same way.
     */
    private static Dialog approcessDialog;
    /**
     * Shared by both claim paths, fetchFwRedPack and fetchApRedPack, which inflate the same
     * success layout but fill different views.
     */
    private static Dialog successDialog;

    /**
     * 开启红包
     */
    public static void showOpenRedPacket(final AppCompatActivity activity) {

        // Entry for the opening red packet: shows the user's avatar, and a tap on the open image
        // closes this dialog and requests forwarding progress. The next dialog therefore appears
        // only after that request returns.
        openRedPacketDialog = DialogUtils.createDialog(
            R.layout.dialog_redpag,
            activity
        );


        ImageView iv_avatar = openRedPacketDialog.findViewById(R.id.iv_avatar);
        ImageView iv_open = openRedPacketDialog.findViewById(R.id.iv_open);

        openRedPacketDialog.show();

        // UserManager.getUser() must return a user here, because its avatarUrl is read directly
        // and drawn as a round image.
        ImageLoader.displayRound(activity, iv_avatar, UserManager.getUser().avatarUrl);

        iv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request starts, so nothing is on screen while
                // loadFwProcess waits for the server.
                openRedPacketDialog.dismiss();
                loadFwProcess(activity);
            }
        });
    }

    /**
     * 转发红包
     */
    public static void showForwardRedPacket(final AppCompatActivity activity) {

        // Shares dialog_red_stred_st with the apprentice dialog; only the title set below tells
        // them apart. This one continues into the same forwarding-progress request as the opening
        // dialog.
        transferDialog = DialogUtils.createDialog(
            R.layout.dialog_red_stred_st,
            activity
        );

        ImageView iv_avatar = transferDialog.findViewById(R.id.iv_avatar);
        ImageView iv_open = transferDialog.findViewById(R.id.iv_open);
        TextView tv_title = transferDialog.findViewById(R.id.tv_title);

        transferDialog.show();
        ImageLoader.displayRound(activity, iv_avatar, UserManager.getUser().avatarUrl);

        tv_title.setText("转发红包");
        iv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferDialog.dismiss();
                loadFwProcess(activity);
            }
        });
    }


    /**
     * 收徒红包
     */
    public static void showReceiveRedPacket(final AppCompatActivity activity) {

        // Same layout and setup as the forward dialog, but its open button leads to the apprentice
        // progress request in showApProcess instead of the forwarding one.
        apprenticeDialog = DialogUtils.createDialog(
            R.layout.dialog_red_stred_st,
            activity
        );

        ImageView iv_avatar = apprenticeDialog.findViewById(R.id.iv_avatar);
        ImageView iv_open = apprenticeDialog.findViewById(R.id.iv_open);
        TextView tv_title = apprenticeDialog.findViewById(R.id.tv_title);

        apprenticeDialog.show();
        ImageLoader.displayRound(activity, iv_avatar, UserManager.getUser().avatarUrl);

        tv_title.setText("收徒红包");
        iv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apprenticeDialog.dismiss();
                showApProcess(activity);
            }
        });
    }


    /**
     * 收徒红包进度
     */
    public static void showApProcess(final AppCompatActivity activity) {
        // Posts uid, token and a dev value of "4" as params. CallBackProxy unwraps the
        // ApiResponse, so onSuccess receives only the RedpackProgress inside it.
        EasyHttp.post(AppConfig.getBaseUrl() + "/redpack/approcess")
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .params("dev", String.valueOf(4))
                // the empty anonymous subclass keeps the generic types for parsing the response
                .execute(new CallBackProxy<ApiResponse<RedpackProgress>, RedpackProgress>(new SimpleCallBack<RedpackProgress>() {

                    @Override
                    public void onError(ApiException e) {
                        // The server message is toasted for every error code, before the
                        // code-specific handling below runs.
                        ToastUtils.show(e.getMessage());
                        // Code 800 logs the user out locally: the logged-in flag is cleared, the
                        // stored user is replaced from a LogoutEvent, and LoginStateEvent(false)
                        // is posted on the default EventBus for its subscribers. No screen change
                        // happens here.
                        if (e.getCode() == 800) {
                            AppConfig.setLoggedIn(false);
                            //退出登录回调
                            UserManager.setUser(new LogoutEvent());
                            EventBus.getDefault().post(new LoginStateEvent(false));

                        } else if (e.getCode() == 505){
                            // Code 505 opens LoginActivity. NEW_TASK together with CLEAR_TASK
                            // starts it in a fresh task and removes the existing activities,
                            // including the one hosting this flow. Any other code gets only the
                            // toast.
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);

                        }
                    }

                    @Override
                    public void onSuccess(final RedpackProgress data) {
                        // Built only after the request succeeds, so no dialog is shown while the
                        // request is in flight or after it fails.
                        approcessDialog = DialogUtils.createDialog(R.layout.dialog_red_stred_st_pross,  activity);


                        TextView tv1 = approcessDialog.findViewById(R.id.tv1);
                        TextView tv_diffmoney = approcessDialog.findViewById(R.id.tv_diffmoney);
                        TextView tv_totalmoney = approcessDialog.findViewById(R.id.tv_totalmoney);
                        TextView tv_currentmoney = approcessDialog.findViewById(R.id.tv_currentmoney);
                        TextView tv_proess = approcessDialog.findViewById(R.id.tv_proess);
                        TextView tv_tips1 = approcessDialog.findViewById(R.id.tv_tips1);
                        TextView tv_tips2 = approcessDialog.findViewById(R.id.tv_tips2);
                        TextView tv_shouming = approcessDialog.findViewById(R.id.tv_shouming);
                        ImageView iv_step = approcessDialog.findViewById(R.id.iv_step);
                        ProgressBar progressBar = approcessDialog.findViewById(R.id.progress);


                        approcessDialog.show();
                        tv_diffmoney.setText(data.diffMoney);
                        // Puts the fixed label before the total and the unit after it: a
                        // totalMoney of "20" shows as 元即可提现20元.
                        tv_totalmoney.setText( "元即可提现" + data.totalMoney +"元");

                        tv_currentmoney.setText(data.currentMoney);
                        tv_proess.setText(data.progressText);
                        tv_tips1.setText(data.tips1);
                        tv_tips2.setText(data.tips2);


                        // Max is set before progress because ProgressBar clamps progress to the
                        // current max. With maxProgress 300 and progress 150, setting progress
                        // first against the default max of 100 would leave the bar at 100.
                        progressBar.setMax(data.maxProgress);
                        progressBar.setProgress(data.progress);

                        // Step 3 makes tv_shouming visible and swaps the step image to
                        // ic_dialog_tixian. Other steps keep whatever the layout defines for both.
                        if (data.step == 3) {
                            tv_shouming.setVisibility(View.VISIBLE);
                            iv_step.setImageResource(R.mipmap.ic_dialog_tixian);
                        }

                        // Only status 2 relabels the button. With any other status the layout's
                        // own label stays, and the button just closes the dialog.
                        if (data.status == 2) {
                            tv1.setText("领取红包");
                        }

                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // data is the final object captured by the callback, so the same
                                // status that set the label decides the action here. Status 2
                                // claims through fetchApRedPack and passes this progress along,
                                // because the claim dialog's wording depends on it.
                                if (data.status == 2) {
                                    approcessDialog.dismiss();
                                    fetchApRedPack(activity,data);
                                } else {
                                    approcessDialog.dismiss();
                                }

                            }
                        });

                        if (data.step == 3&&data.status == 2){
                            //如果提现中和领取按钮显示一样时 更新图
                            iv_step.setImageResource(R.mipmap.ic_dialog_tixian);
                        }

                    }

                }) {});
    }

    /**
     * 收徒红包进度
     */
    public static void showApProcessWithTab(final AppCompatActivity activity, final BottomTabBar tabBar) {
        // Same request, error handling and dialog as showApProcess. The only difference is the
        // button's non-claim branch, which also switches the bottom bar.
        EasyHttp.post(AppConfig.getBaseUrl() + "/redpack/approcess")
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .params("dev", String.valueOf(4))
                .execute(new CallBackProxy<ApiResponse<RedpackProgress>, RedpackProgress>(new SimpleCallBack<RedpackProgress>() {

                    @Override
                    public void onError(ApiException e) {
                        // Same handling as in showApProcess: a toast, then a local logout on code
                        // 800 or a cleared-task login screen on code 505.
                        ToastUtils.show(e.getMessage());
                        if (e.getCode() == 800) {
                            AppConfig.setLoggedIn(false);
                            //退出登录回调
                            UserManager.setUser(new LogoutEvent());
                            EventBus.getDefault().post(new LoginStateEvent(false));

                        } else if (e.getCode() == 505){
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);

                        }
                    }

                    @Override
                    public void onSuccess(final RedpackProgress data) {
                        approcessDialog = DialogUtils.createDialog(R.layout.dialog_red_stred_st_pross, activity);


                        TextView tv1 = approcessDialog.findViewById(R.id.tv1);
                        TextView tv_diffmoney = approcessDialog.findViewById(R.id.tv_diffmoney);
                        TextView tv_totalmoney = approcessDialog.findViewById(R.id.tv_totalmoney);
                        TextView tv_currentmoney = approcessDialog.findViewById(R.id.tv_currentmoney);
                        TextView tv_proess = approcessDialog.findViewById(R.id.tv_proess);
                        TextView tv_tips1 = approcessDialog.findViewById(R.id.tv_tips1);
                        TextView tv_tips2 = approcessDialog.findViewById(R.id.tv_tips2);
                        TextView tv_shouming = approcessDialog.findViewById(R.id.tv_shouming);
                        ImageView iv_step = approcessDialog.findViewById(R.id.iv_step);
                        ProgressBar progressBar = approcessDialog.findViewById(R.id.progress);


                        approcessDialog.show();
                        tv_diffmoney.setText(data.diffMoney);
                        tv_totalmoney.setText( "元即可提现" + data.totalMoney +"元");

                        tv_currentmoney.setText(data.currentMoney);
                        tv_proess.setText(data.progressText);
                        tv_tips1.setText(data.tips1);
                        tv_tips2.setText(data.tips2);


                        progressBar.setMax(data.maxProgress);
                        progressBar.setProgress(data.progress);

                        if (data.step == 3) {
                            tv_shouming.setVisibility(View.VISIBLE);
                            iv_step.setImageResource(R.mipmap.ic_dialog_tixian);
                        }

                        if (data.status == 2) {
                            tv1.setText("领取红包");
                        }

                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.status == 2) {
                                    approcessDialog.dismiss();
                                    fetchApRedPack(activity,data);
                                } else {
                                    approcessDialog.dismiss();
                                    // When the reward is not claimable, closing the dialog also
                                    // moves the bottom bar to tab index 2.
                                    tabBar.select(2);
                                }

                            }
                        });

                        if (data.step == 3&&data.status == 2){
                            //如果提现中和领取按钮显示一样时 更新图
                            iv_step.setImageResource(R.mipmap.ic_dialog_tixian);
                        }

                    }

                }) {});
    }

    /**
     * 红包转发进度
     */
    private static void loadFwProcess(final AppCompatActivity activity) {
        // Forwarding progress request, reached from both the opening and the forward dialogs.
        // Unlike the apprentice request, it sends no dev param.
        EasyHttp.post(AppConfig.getBaseUrl() + "/redpack/fwprocess")
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .execute(new CallBackProxy<ApiResponse<RedpackProgress>, RedpackProgress>(new SimpleCallBack<RedpackProgress>() {
                    @Override
                    public void onError(ApiException e) {
                        // Error handling matches the other requests: a toast, then a local logout
                        // on 800 or the login screen in a cleared task on 505.
                        ToastUtils.show(e.getMessage());
                        if (e.getCode() == 800) {
                            AppConfig.setLoggedIn(false);
                            //退出登录回调
                            UserManager.setUser(new LogoutEvent());
                            EventBus.getDefault().post(new LoginStateEvent(false));

                        } else if (e.getCode() == 505){
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);

                        }
                    }

                    @Override
                    public void onSuccess(final RedpackProgress data) {
                        // Result dialog built from the progress response. data is final, so both
                        // buttons can hand the same object on without a second request.
                        redPacketResultDialog = DialogUtils.createDialog(
                                R.layout.dialog_red_stred,
                                activity
                        );


                        ImageView iv_avatar = redPacketResultDialog.findViewById(R.id.iv_avatar);
                        TextView tv1 = redPacketResultDialog.findViewById(R.id.tv1);
                        TextView tv2 = redPacketResultDialog.findViewById(R.id.tv2);
                        TextView tv_title = redPacketResultDialog.findViewById(R.id.tv_title);
                        TextView tv_money = redPacketResultDialog.findViewById(R.id.tv_money);

                        // The title places data.amount inside fixed text, so an amount of 5 reads
                        // 恭喜你获得5元转发红包, while tv_money shows data.money through String.valueOf.
                        tv_title.setText("恭喜你获得" + data.amount + "元转发红包");
                        tv_money.setText(String.valueOf(data.money));
                        redPacketResultDialog.show();

                        ImageLoader.displayRound(activity, iv_avatar, UserManager.getUser().avatarUrl);


                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                redPacketResultDialog.dismiss();
                                // tv1 reuses this response for the progress dialog instead of
                                // fetching progress again.
                                showProgressDialog(data, activity);
                            }
                        });
                        tv2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                redPacketResultDialog.dismiss();
                                // tv2 switches to the apprentice flow at its start dialog, not at
                                // its progress, so the user must tap open again before that
                                // request runs.
                                showReceiveRedPacket(activity);
                            }
                        });

                    }
                }) {});
    }


    /**
     * 红包转发进度
     */
    public static void showFwProcessWithTab(final AppCompatActivity activity, final BottomTabBar tabBar) {
        // Variant that goes straight from the forwarding request to the progress dialog, skipping
        // the result dialog, and also drives a bottom bar.
        EasyHttp.post(AppConfig.getBaseUrl() + "/redpack/fwprocess")
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .execute(new CallBackProxy<ApiResponse<RedpackProgress>, RedpackProgress>(new SimpleCallBack<RedpackProgress>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                        if (e.getCode() == 800) {
                            AppConfig.setLoggedIn(false);
                            //退出登录回调
                            UserManager.setUser(new LogoutEvent());
                            EventBus.getDefault().post(new LoginStateEvent(false));

                        } else if (e.getCode() == 505){
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);

                        }
                    }

                    @Override
                    public void onSuccess(final RedpackProgress data) {

                        // Fills the same layout and progressDialog field as showProgressDialog,
                        // with the same ProgressBar order: max first, then progress.
                        progressDialog = DialogUtils.createDialog(R.layout.dialog_red_pross, activity);

                        TextView tv1 = progressDialog.findViewById(R.id.tv1);
                        TextView tv_title = progressDialog.findViewById(R.id.tv_title);
                        TextView tv_money = progressDialog.findViewById(R.id.tv_money);
                        TextView tv_proess = progressDialog.findViewById(R.id.tv_proess);
                        ProgressBar progressBar = progressDialog.findViewById(R.id.progress);

                        tv_title.setText(data.amount);
                        tv_money.setText(data.money);
                        tv_proess.setText(data.progressText);
                        progressBar.setMax(data.maxProgress);
                        progressBar.setProgress(data.progress);
                        if (data.status == 2) {
                            tv1.setText("领取红包");
                        }
                        // Here show() comes after the views are filled, while the apprentice
                        // progress dialog is shown first and then filled.
                        progressDialog.show();

                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog closes on every tap. Only status 2 then claims and
                                // moves the bottom bar to tab index 0; the tab change happens at
                                // once, before the claim request answers.
                                progressDialog.dismiss();
                                if (data.status == 2) {
                                    fetchFwRedPack(activity);
                                    tabBar.select(0);

                                }
                            }
                        });
                    }
                }) {});
    }


    /**
     * 转发红包进度
     */
    private static void showProgressDialog(final RedpackProgress data, final AppCompatActivity activity) {
        // Shows forwarding progress from data already fetched in loadFwProcess, so no request is
        // made here.
        progressDialog = DialogUtils.createDialog(R.layout.dialog_red_pross, activity);

        TextView tv1 = progressDialog.findViewById(R.id.tv1);
        TextView tv_title = progressDialog.findViewById(R.id.tv_title);
        TextView tv_money = progressDialog.findViewById(R.id.tv_money);
        TextView tv_proess = progressDialog.findViewById(R.id.tv_proess);
        ProgressBar progressBar = progressDialog.findViewById(R.id.progress);

        // amount and money go into their views as they are, without the surrounding text that the
        // result dialog in loadFwProcess adds to the title.
        tv_title.setText(data.amount);
        tv_money.setText(data.money);
        tv_proess.setText(data.progressText);
        progressBar.setMax(data.maxProgress);
        progressBar.setProgress(data.progress);
        if (data.status == 2) {
            tv1.setText("领取红包");
        }
        progressDialog.show();

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first. Status 2 starts the claim, and any other status finishes the
                // hosting activity, closing the screen behind the dialog.
                progressDialog.dismiss();
                if (data.status == 2) {
                    fetchFwRedPack(activity);
                } else {
                    activity.finish();
                }

            }
        });
    }


    /**
     * 领取红包
     */
    private static void fetchFwRedPack(final AppCompatActivity activity) {
        // Claims the forwarding red packet. Callers reach it only when progress status is 2:
        // showProgressDialog and showFwProcessWithTab both check this first.
        EasyHttp.post(AppConfig.getBaseUrl() + "/redpack/fwGetRedpack")
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .execute(new CallBackProxy<ApiResponse<RedpackProgress>, RedpackProgress>(new SimpleCallBack<RedpackProgress>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                        if (e.getCode() == 800) {
                            AppConfig.setLoggedIn(false);
                            //退出登录回调
                            UserManager.setUser(new LogoutEvent());
                            EventBus.getDefault().post(new LoginStateEvent(false));

                        } else if (e.getCode() == 505){
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);

                        }
                    }

                    @Override
                    public void onSuccess(RedpackProgress data) {
                        // The response data is not read; the success dialog shows only the user's
                        // avatar and a button.
                        successDialog = DialogUtils.createDialog(
                            R.layout.dialog_red_zf_success,
                            activity
                        );

                        TextView tv1 = successDialog.findViewById(R.id.tv1);
                        ImageView iv_avatar = successDialog.findViewById(R.id.iv_avatar);

                        successDialog.show();

                        ImageLoader.displayRound(activity, iv_avatar, UserManager.getUser().avatarUrl);
                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                successDialog.dismiss();
                                // The record screen starts on top of the current activity, with no
                                // flags, so going back returns to it.
                                Intent intent = new Intent(activity, RedPacketRecordActivity.class);
                                activity.startActivity(intent);
                            }
                        });
                    }
                }) {});
    }

    /**
     * 领取收徒红包
     */
    private static void fetchApRedPack(final AppCompatActivity activity,final RedpackProgress redpackProgress) {
        // Claims the apprentice red packet. The redpackProgress argument is the earlier progress
        // response and drives the wording and the navigation below, while this response's data
        // supplies only the shown amount.
        EasyHttp.post(AppConfig.getBaseUrl() + "/redpack/apGetRedpack")
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .execute(new CallBackProxy<ApiResponse<RedpackProgress>, RedpackProgress>(new SimpleCallBack<RedpackProgress>() {

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                        if (e.getCode() == 800) {
                            AppConfig.setLoggedIn(false);
                            //退出登录回调
                            UserManager.setUser(new LogoutEvent());
                            EventBus.getDefault().post(new LoginStateEvent(false));

                        } else if (e.getCode() == 505){
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);

                        }
                    }

                    @Override
                    public void onSuccess(final RedpackProgress data) {
                        successDialog = DialogUtils.createDialog(
                                R.layout.dialog_red_zf_success,
                                activity
                        );

                        TextView tv1 = successDialog.findViewById(R.id.tv1);
                        TextView tv_money = successDialog.findViewById(R.id.tv_money);
                        TextView tv_content = successDialog.findViewById(R.id.tv_content);
                        ImageView iv_avatar = successDialog.findViewById(R.id.iv_avatar);
                        TextView tv_tips = successDialog.findViewById(R.id.tv_tips);


                        successDialog.show();
                        // tv_money comes from the claim response, not from the progress passed in.
                        tv_money.setText(data.money);

                        // Both callers pass only progress with status 2, so for them step 3 always
                        // sets the first message and any other step sets the second. A step-3
                        // progress with another status would leave the layout's own text.
                        if (redpackProgress.step == 3) {
                            if (redpackProgress.status == 2) {
                                tv_content.setText("飞快赚红包已到账");
                            }
                        } else {
                            tv_content.setText("收徒马上到账");
                        }

                        // The tips line is the same in every case; only tv_content depends on step
                        // and status.
                        tv_tips.setText("优质徒弟可以给你带来巨额收益哦");

                        ImageLoader.displayRound(activity, iv_avatar, UserManager.getUser().avatarUrl);

                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                successDialog.dismiss();

                                // Only step 3 with status 2 opens the record screen after closing.
                                // For every other step the tap just closes the dialog.
                                if (redpackProgress.step == 3) {
                                    if (redpackProgress.status == 2) {
                                        Intent intent = new Intent(activity, RedPacketRecordActivity.class);
                                        activity.startActivity(intent);
                                    }
                                }

                            }
                        });
                    }
                }) {});
    }

}
