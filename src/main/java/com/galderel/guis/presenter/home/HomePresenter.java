/*
 * Drives the home screen by loading member info first and then the home content, so the view shows
 * either the member or the logged-out state before the banners, news and notices arrive. The home
 * content comes from three requests zipped into one keyed map, which is unpacked and rendered
 * section by section. The presenter also binds single news rows, paints a three-step progress
 * strip, checks the server's app version against the installed one to pick an update dialog,
 * offers a jump to notification settings, and caches type parameters. Every request is registered
 * through addDisposable so BasePresenter tracks its subscription.
 */
package com.galderel.guis.presenter.home;

import com.flyco.dialog.widget.NormalDialog;
import com.flyco.dialog.listener.OnBtnClickL;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galderel.guis.ImageLoader;
import com.galderel.guis.R;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.home.HomeContract;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.core.Model.TypeParamBean;
import com.galderel.guis.core.Model.home.BannerBean;
import com.galderel.guis.core.Model.home.NewsBean;
import com.galderel.guis.core.Model.mine.ParamBean;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;
import com.galderel.guis.core.http.callback.response.BaseDataResponse;
import com.galderel.guis.core.http.callback.response.BaseRowsResponse;
import com.galderel.guis.utils.AppPrefs;
import com.galderel.guis.utils.AppUpdateDialog;
import com.galderel.guis.utils.AppUpdateDownloader;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.CommonUtils;
import com.galderel.guis.utils.LoadingDialogHelper;
import com.galderel.guis.utils.WebUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.HomeView> implements HomeContract.HomePresenter, AppUpdateDialog.CancelListener {
    private ApiRepository api;
    private Context context;
    /**
     * Indexed by step, in parallel with registeredIcons and stepLabels, so the icon list passed to
     * updateStepIndicator can hold at most three entries.
     */
    private int[] unregisteredIcons = {R.mipmap.home_new_unregist_icon, R.mipmap.home_new_unreal, R.mipmap.home_new_unbuy_icon};
    private int[] registeredIcons = {R.mipmap.home_new_registed_icon, R.mipmap.home_new_realed, R.mipmap.home_new_buy_icon};
    /**
     * Replacement texts for steps already passed; updateStepIndicator writes index i only for
     * steps before the current position.
     */
    private String[] stepLabels = {"已注册", "已认证", "去下单"};
    /**
     * Holds the last non-null version parameters received by checkAppVersion.
     */
    ParamBean paramBean;

    public HomePresenter(ApiRepository api) {
        this.api = api;
    }

    /**
     * 加载用户信息，之后加载首页数据
     */
    public void loadMemberInfo(Context context) {
        // Home data is requested after member info either way. On success it follows showing the
        // member; on failure it follows resetting to the logged-out state. So the home page still
        // loads when member info fails.
        addDisposable(api.getMemberInfo()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.extractData())
                .subscribeWith(new HttpSubscriber(view, context) {
                    // The HttpSubscriber is built with the view and context, so its shared
                    // handling runs before the member-specific steps here.
                    @Override
                    public void onNext(Object o) {
                        showMemberInfo((MemberInfo) o);
                    }

                    public void showMemberInfo(MemberInfo info) {
                        HomePresenter.this.view.showMemberInfo(info);
                        loadHomeData(context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        HomePresenter.this.view.showLoggedOut();
                        loadHomeData(context);
                    }
                })
        );

    }

    /**
     * 加载首页数据：合并三个API请求
     */
    private void loadHomeData(Context context) {
        // zip emits only once all three responses have arrived, so if any one request fails, the
        // whole result errors into onError and no section is rendered. The two getNews calls ask
        // for page 1 with sizes 3 and 10 and differ only in their type argument.
        addDisposable(Observable.zip(                  // 合并过的接口
                api.getBanners(),   // 返回值1
                api.getNews(1, 3, "2"), // 返回值2
                api.getNews(1, 10, "3"),// 返回值3
                (bannerResponse, newsResponse, noticeResponse) ->
                        combineHomeResponses(
                                bannerResponse, newsResponse, noticeResponse
                        )
        ).compose(ApiTransformers.applySchedulers())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        // The cast holds because combineHomeResponses is the zip function and
                        // always returns this map.
                        renderHome((HashMap<String, Object>) o);

                    }

                    public void renderHome(HashMap<String, Object> map) {
                        // 关闭Loading对话框
                        LoadingDialogHelper.dismissIfShowing();

                        // Banner
                        BaseDataResponse bannerResponse = (BaseDataResponse) CommonUtils.restoreObject(map.get("home_banner"));
                        // Each section has its own null check, so a missing bannerResponse skips only
                        // its own part of the page.
                        if (bannerResponse != null) {
                            BannerBean data = (BannerBean) bannerResponse.getData();
                            HomePresenter.this.view.showBanners(data.getTop());
                        }
                        // 新闻
                        BaseRowsResponse newsResponse = (BaseRowsResponse) CommonUtils.restoreObject(map.get("home_news"));
                        // News and notice rows go to the view as raw Lists, so element types are
                        // decided by the response classes, not here.
                        if (newsResponse != null) {
                            List rows = (List) newsResponse.getRows();
                            HomePresenter.this.view.showNews(rows);
                        }
                        // 更多公告
                        BaseRowsResponse noticeResponse = (BaseRowsResponse) CommonUtils.restoreObject(map.get("home_notice"));
                        if (noticeResponse != null) {
                            List rows = (List) noticeResponse.getRows();
                            HomePresenter.this.view.showNotices(rows);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        HomePresenter.this.view.onHomeDataFailed();
                    }
                }));

    }

    /**
     * The keys written here must match the ones renderHome reads back; a renamed key makes that
     * section silently skip. The throws clause matches the zip combiner's signature.
     */
    private static HashMap combineHomeResponses(BaseDataResponse bannerResponse,
                                                BaseRowsResponse newsResponse,
                                                BaseRowsResponse noticeResponse) throws Exception {
        HashMap<String, Object> map = new HashMap<String, Object>(3);
        map.put("home_banner", bannerResponse);
        map.put("home_news", newsResponse);
        map.put("home_notice", noticeResponse);
        return map;
    }

    /**
     * 绑定新闻信息：将数据显示到控件中
     *
     * @param view    容器视图
     */
    public void bindNewsItem(Context context, View view, NewsBean newsBean) {
        TextView tv_home_news_title = view.findViewById(R.id.tv_home_news_title);
        TextView tv_home_news_time = view.findViewById(R.id.tv_home_news_time);
        ImageView iv_home_news_picture = view.findViewById(R.id.iv_home_news_picture);

        View ll_news_layout = view.findViewById(R.id.ll_news_layout);

        // The listener captures this newsBean, so rebinding a reused row view replaces the target
        // of the click.
        ll_news_layout.setOnClickListener(v -> {
            openNewsDetail(context, newsBean, v);
        });
        tv_home_news_title.setText(newsBean.getName()); // 标题
        tv_home_news_time.setText(newsBean.getPublicTime());// 时间

        String picUrl = newsBean.getPicUrl();   // 图片
        // A null or empty URL hides the picture, and the else branch sets it visible again, so a
        // reused row that was hidden earlier shows its new picture.
        if (TextUtils.isEmpty(picUrl)) {
            iv_home_news_picture.setVisibility(View.GONE);
        } else {
            iv_home_news_picture.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, picUrl, iv_home_news_picture);
        }
    }

    /**
     * Puts the news id into the article-detail web address through %s and opens it under a fixed
     * page title.
     */
    private static void openNewsDetail(Context context, NewsBean newsBean, View v) {
        WebUtils.openWebPage(
                context,
                "行业资讯",
                String.format("https://www.app-site.example/webview/index.html#/articledetail?id=%s", newsBean.getId()));
    }


    /**
     * Marks steps up to position as done. With position 1: icons 0 and 1 get the done image and
     * icon 2 the pending one, label 1 is blue with the hollow background, labels 0 and 2 are gray,
     * arrow 0 turns red, and label 0's text becomes stepLabels[0]. With position 0, only icon 0
     * and label 0 change state, and no arrow or text is touched. The arrows list needs at least
     * position entries.
     */
    public void updateStepIndicator(int position, Context context, List<TextView> labels, List<ImageView> icons, List<ImageView> arrows) {
        for (int i = 0; i < icons.size(); i++) {
            if (i <= position) {
                icons.get(i).setImageResource(registeredIcons[i]);
                continue;
            }
            icons.get(i).setImageResource(unregisteredIcons[i]);
        }
        for (int i = 0; i < labels.size(); i++) {
            if (i == position) {
                labels.get(i).setTextColor(context.getResources().getColor(R.color.home_newer_blue));
                labels.get(i).setBackground(context.getResources().getDrawable(R.drawable.shape_home_new_hollow_bg));
            } else {
                labels.get(i).setTextColor(context.getResources().getColor(R.color.home_newer_gray));
                labels.get(i).setBackground(null);
            }
        }
        // Arrows and replaced texts start only at position 1, since before the first step there is
        // nothing to connect or rename.
        if (position >= 1) {
            for (int i = 0; i < position; i++) {
                arrows.get(i).setImageResource(R.mipmap.home_new_arrow_red);
            }
            for (int i = 0; i < labels.size(); i++) {
                if (i < position) {
                    labels.get(i).setText(stepLabels[i]);
                }
            }
        }
    }
    /**
     * 检查App版本更新
     */
    public void checkAppVersion(Context context) {
        // The context is kept in a field as well as passed down to the subscriber.
        this.context = context;
        addDisposable(api.getAppIndexParams()
                        .compose(ApiTransformers.applySchedulers())
                        .compose(ApiTransformers.extractData())
                        .subscribeWith(new HttpSubscriber(view, context) {
                            @Override
                            public void onNext(Object o) {
                                handleParams((ParamBean) o);
                            }

                            public void handleParams(ParamBean paramBean) {
                                // A null result skips both the stored field and the prompt, so no
                                // dialog is shown.
                                if (paramBean != null) {
                                    Log.e("update", paramBean.toString());
                                    HomePresenter.this.paramBean = paramBean;
                                    promptAppUpdate(context, paramBean);
                                }
                            }
                        })
        );
    }

    private void promptAppUpdate(Context context, ParamBean paramBean) {
        String android = paramBean.getAndroidVersion();
        android = android.replaceAll("\\D", "");
        // Only the digits are parsed, so "2.1.0" (or "2.1.0-beta") becomes 210 and is compared
        // with the local version code. The version must be non-null and hold a digit, or parsing
        // throws.
        int verCode = Integer.parseInt(android);        // 服务器的版本号
        // Only the digits of the server string are compared with this integer. For example, server
        // "2.1.0" gives 210, and a local code of 209 triggers a prompt.
        int myVerCode = AppUtils.getVersionCode(context);       // 本地版本号

        Log.i("Code", verCode + "=verCode");
        Log.i("Code", myVerCode + "=myVerCode");

        // The file name uses the unstripped version string, so "2.1.0" gives a name ending in
        // app.2.1.0.apk.
        String downloadUrl = "https://files.example/common/apk/app." + paramBean.getAndroidVersion() + ".apk";

        // An equal or higher local code shows nothing at all.
        if (myVerCode < verCode) {
            // The string "1" selects the downloader flow; any other value, null included, falls
            // through to the regular dialog.
            if ("1".equals(paramBean.getAndroidForceDownload())) {
                String message = paramBean.getAndroidVersionDesc();
                AppUpdateDownloader downloader = new AppUpdateDownloader(context);
                downloader.setMessage(message);
                downloader.setDownloadUrl(downloadUrl);
                downloader.show();
            } else {
                // An empty notice, "无" or "0" builds the dialog without a cancel listener. Any
                // other value, null included, takes the else branch, which registers this
                // presenter as the dialog's CancelListener.
                if ("".equals(paramBean.getNotice()) || "无".equals(paramBean.getNotice()) || "0".equals(paramBean.getNotice())) {
                    String message = paramBean.getAndroidVersionDesc();
                    AppUpdateDialog dialog = new AppUpdateDialog(context);
                    dialog.setMessage(message);
                    dialog.setDownloadUrl(downloadUrl);
                    dialog.show();
                } else {
                    String message = paramBean.getAndroidVersionDesc();
                    AppUpdateDialog dialog = new AppUpdateDialog(context, this);
                    dialog.setMessage(message);
                    dialog.setDownloadUrl(downloadUrl);
                    dialog.show();
                }
            }
        }
    }

    @Override
    public void onCancel() {

    }

    /**
     * 提示在设置中重新激活推送
     * 这里分为两步骤，第一步：弹出提示告诉用户设置为什么，第二步：跳转设置中设置通知
     */
    public void showNotificationTip(Context context) {
        NormalDialog notificationDialog = new NormalDialog(context);
        // Style and title size are set in the builder chain before show(); the click listeners are
        // attached only after the dialog is on screen.
        notificationDialog
                .content("检测到您的通知未开启,点击并确定开启通知,有助于您更好的接收系统消息")
                .style(1)
                .titleTextSize(23.0F)
                .show();

        // The listeners bind to the buttons in array order: the first only closes the dialog, and
        // the second opens the system notification settings.
        notificationDialog.setOnBtnClickL(new OnBtnClickL[]{() -> {
            // 1.第一步：取消按钮
            notificationDialog.dismiss();
        }, () -> {
            // 2.第二步：跳转到系统设置通知中
            CommonUtils.jumpToNotificationSettings(context);
            notificationDialog.dismiss();
        }});
    }

    /**
     * Fetches the type parameters and keeps them in two places, so they can be read both in memory
     * and from saved preferences.
     */
    public void loadTypeParams(Context context) {
        addDisposable(api.getTypeParams()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.extractData())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        saveTypeParams((TypeParamBean) o);
                    }

                    public void saveTypeParams(TypeParamBean typeParams) {
                        if (typeParams != null) {
                            // 保存类型参数
                            MyApplication.getInstance().typeParams = typeParams;
                            // The stored copy is Gson JSON of the whole bean, so renaming its
                            // fields changes what ends up in preferences.
                            String paramJson = new Gson().toJson(typeParams);
                            AppPrefs.saveParam(paramJson);
                        }
                    }
                })
        );
    }
}
