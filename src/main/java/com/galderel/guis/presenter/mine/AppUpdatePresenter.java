/*
 * Fetches the app's index parameters and either hands them to the view or, when showDetails is
 * true, checks them for a newer Android build. The update check turns the server's version string
 * into a number, compares it with the installed version code, and then shows a forced downloader,
 * a plain update dialog, a dialog that reports cancel back to this presenter, or an up-to-date
 * toast.
 */
package com.galderel.guis.presenter.mine;

import android.content.Context;
import android.util.Log;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.ParamContract;
import com.galderel.guis.core.Model.mine.ParamBean;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;
import com.galderel.guis.utils.AppUpdateDialog;
import com.galderel.guis.utils.AppUpdateDownloader;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.ToastUtils;

public class AppUpdatePresenter extends BasePresenter<ParamContract.ParamView> implements ParamContract.ParamPresenter, AppUpdateDialog.CancelListener {

    private ApiRepository apiService;

    public AppUpdatePresenter(ApiRepository apiService){
        this.apiService = apiService;
    }

    @Override
    public void checkUpdate(Context context, boolean showDetails) {
        addDisposable(apiService.getAppIndexParams()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.singleResult())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ParamBean) o);
                    }

                    void handleResult(ParamBean result) {
                        if (result != null) {
                            // A null result is dropped silently; otherwise showDetails picks
                            // between the update flow and passing the parameters to showParam.
                            if (showDetails) {
                                handleUpdate(context, result);
                            } else {
                                view.showParam(result);
                            }
                        }
                    }
                }));
    }

    private void handleUpdate(Context context, ParamBean result) {
        // Only the digits are parsed, so "1.2.3" (or "1.2.3-beta") becomes 123, which is compared
        // with the installed version code.
        int serverVersionCode = Integer.parseInt(result.getAndroidVersion().replaceAll("\\D",""));
        // A version string with no digits becomes "" after the replace, and parseInt on it throws
        // NumberFormatException.
        int localVersionCode = AppUtils.getVersionCode(context);
        Log.i("Code", serverVersionCode + "=verCode");
        Log.i("Code", localVersionCode + "=myVerCode");

        // Built from the raw version text, not the digits, so "1.2.3" gives a file named
        // app.1.2.3.apk.
        String url = "https://downloads.example/common/apk/app." + result.getAndroidVersion()+".apk" ;
        // Strictly lower only; an equal or higher local code falls to the up-to-date toast.
        if (localVersionCode<serverVersionCode){
            // Only the exact string "1" forces the downloader; any other value, null included,
            // goes to a dialog.
            if("1".equals( result.getAndroidForceDownload())){
                //强压
                AppUpdateDownloader builder = new AppUpdateDownloader(context);
                builder.setMessage(result.getAndroidVersionDesc());
                builder.setDownloadUrl(url);
                builder.show();
            }else {
                // A notice of "", "无" or "0" gets a dialog with no listener; other text, and also
                // null, since equals on null is false, gets the dialog that calls back onCancel.
                if ("".equals(result.getNotice()) || "无".equals(result.getNotice())||"0".equals(result.getNotice())){
                    //取消
                    AppUpdateDialog dialog = new AppUpdateDialog(context);
                    dialog.setMessage(result.getAndroidVersionDesc());
                    dialog.setDownloadUrl(url);
                    dialog.show();
                }else {
                    //高级取消
                    AppUpdateDialog dialog = new AppUpdateDialog(context,this);
                    dialog.setMessage(result.getAndroidVersionDesc());
                    dialog.setDownloadUrl(url);
                    dialog.show();
                }
            }

        }else {
            ToastUtils.show("当前已是最新版本");
        }
    }

    /**
     * The listener dialog's cancel ends here with no further action.
     */
    @Override
    public void onCancel() {

    }
}
