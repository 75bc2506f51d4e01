/*
 * Base observer for HTTP streams: it shows a loading dialog when subscribed, closes it on
 * completion or error, and turns each error into a message on the ErrorView or a screen change.
 * Subclasses supply onNext, while onError matches the throwable against an instanceof chain where
 * the first match wins. Exceptions raised by ApiTransformers, such as VerifyLoginException or
 * AutoLoginException, lead to navigation, and network and parsing failures show fixed messages.
 * The dialog helper receives this object as its DismissCallback, and onCancel disposes the
 * subscription.
 */
package com.galderel.guis.core.http.callback;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.galderel.guis.app.ActivityStack;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.http.exception.AutoLoginException;
import com.galderel.guis.core.http.exception.ParesJsonException;
import com.galderel.guis.core.http.exception.RealNameException;
import com.galderel.guis.core.http.exception.ServerException;
import com.galderel.guis.core.http.exception.VerifyLoginException;
import com.galderel.guis.ui.login.LoginActivity;
import com.galderel.guis.ui.login.LoginVerifyActivity;
import com.galderel.guis.utils.AppPrefs;
import com.galderel.guis.utils.LoadingDialogHelper;
import com.galderel.guis.utils.ToastUtils;

import io.reactivex.observers.ResourceObserver;

import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Description : http请求订阅基类.
 */
public abstract class HttpSubscriber<T> extends ResourceObserver<T> implements LoadingDialogHelper.DismissCallback{

    /**
     * May be null; onError then only closes the dialog and logs.
     */
    private ErrorView view;
    private Context context;

    /**
     * Set once in the constructor and handed to the dialog in onStart.
     */
    private String loadingMessage;

    protected HttpSubscriber(ErrorView view, Context context) {
        loadingMessage = "加载中";
        this.view = view;
        this.context = context;
    }


    //订阅开始时显示加载框
    @Override
    protected void onStart() {
        LoadingDialogHelper.show(context, loadingMessage, this);
    }

    @Override
    public void onComplete() {
        LoadingDialogHelper.dismissIfShowing();
    }

    @Override
    public void onCancel() {
        // Only disposes while still active, so a repeated cancel does nothing.
        if (!isDisposed()) {
            dispose();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Closed before the null-view check so the dialog goes away even when no view is attached.
        LoadingDialogHelper.dismissIfShowing();
        Log.e("onError", "error", e);

        if (view == null) {
            return;
        }

        // The first matching instanceof decides; any throwable matching no branch,
        // OrderPayingException included, is logged above but never shown.
        if (e instanceof ServerException) {  //服务器返回的错误信息
            view.showErrorMsg(e.getMessage());

          } else if(e instanceof  ParesJsonException){
            try {
                // The message is parsed as a JSON object and its response_message field is shown;
                // if parsing fails only the stack trace is printed and the user sees nothing.
                JSONObject jsonObject = new JSONObject(e.getMessage());
                String errorMsg = (String) jsonObject.get("response_message");
                view.showErrorMsg(errorMsg);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

         } else if (e instanceof VerifyLoginException) {  //需要手机验证
            // ApiTransformers stores the response's ticket and phone on MyApplication just before
            // raising this exception.
            Intent intent = new Intent(context, LoginVerifyActivity.class);
            context.startActivity(intent);
            ToastUtils.show(e.getMessage());

          } else if (e instanceof AutoLoginException) { //重新登录
            // shownTab acts as a one-shot flag: the first 401 opens login, clears saved login
            // and sets it to 0, so later 401s only clear memberInfo until something sets it
            // non-zero again.
            MyApplication.getInstance().memberInfo = null;
            if(MyApplication.getInstance().shownTab != 0){
                context.startActivity(new Intent(context, LoginActivity.class));
                AppPrefs.clearLoginInfo();
                MyApplication.getInstance().shownTab = 0;
                ActivityStack.getInstance().finishAllExceptLogin();
            }

          } else if (e instanceof RealNameException) { //实名认证，不做处理

          } else if (e instanceof JsonSyntaxException) {  //json解析异常
            Log.e("json", e.toString());
            view.showErrorMsg("json数据格式错误");

          } else if (e instanceof MalformedURLException) {
            view.showErrorMsg("URL格式错误");

          } else if (e instanceof UnknownHostException) {
            view.showErrorMsg("不能解析服务器地址");

          } else if (e instanceof SocketTimeoutException) {
            view.showErrorMsg("网络不给力");

          } else if (e instanceof ConnectException) {
            view.showErrorMsg("连接失败");

          } else if (e instanceof HttpException) {
            Log.e("json", e.toString());
            view.showErrorMsg("非常抱歉，您已经进入没有网络的次异元~");
            view.showNetErrorView();
        }
    }

}
