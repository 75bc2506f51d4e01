/*
 * Drives the avatar flow for a ContactView. pickAvatar checks for mounted storage and asks for
 * camera and storage permission. An action sheet then sends the user to the camera or the gallery,
 * both through PictureSelector with request code 188, so the chosen image comes back through the
 * hosting Activity. uploadAvatar fetches an OSS key, uploads the file with UploadHelper, and then
 * reaches updateAvatar through the context and avatarUrl fields and the handler; updateAvatar
 * saves the URL on the server and shows it. loadSign separately fetches a signature image URL for
 * the view.
 */
package com.galderel.guis.presenter.mine;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tbruyelle.rxpermissions2.Permission;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.listener.OnOperItemClickL;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.galderel.guis.app.AppConfig;
import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.ContactContract;
import com.galderel.guis.core.Model.EmptyBean;
import com.galderel.guis.core.Model.mine.OssBean;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.utils.UploadHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
import java.util.List;

public class AvatarPresenter extends BasePresenter<ContactContract.ContactView> implements ContactContract.ContactPresenter {

    private ApiRepository api;
    public AvatarPresenter(ApiRepository api) {
        this.api = api;
    }

    /**
     * When no storage card is mounted, nothing is requested and the user only sees a toast. Both
     * permissions are asked for together. requestEachCombined emits one Permission whose granted
     * flag is true only when every requested permission was granted. The context is cast to
     * Activity here and in the picker methods, so callers must pass an Activity.
     */
    @Override
    public void pickAvatar(Context context) {
        boolean hasSdCard = AppUtils.isSdCardMounted();
        if(hasSdCard){
            new RxPermissions((Activity) context)
                    .requestEachCombined(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> onStoragePermission(context,permission));
        }else{
            ToastUtils.show("没有存储卡");
        }
    }

    private void onStoragePermission(Context context,Permission permission) throws Exception {
        // The pick dialog opens only when permission.granted is set. Otherwise the user is told where to
        // grant the permissions.
        if (permission.granted) {
            showPickDialog(context);
        } else {
            ToastUtils.show("该功能需要相机、存储权限，请到“设置”->“应用程序”->“权限”中设置");
        }
    }

    /**
     * Opens the image gallery for exactly one picture, since min and max select are both 1, with
     * compression on and cropping off. The selection returns to the Activity's onActivityResult
     * under request code 188.
     */
    @Override
    public void openGallery(Context context) {
        PictureSelector.create((Activity)context)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)
                .enableCrop(false)// 是否裁剪
                .compress(true)
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(120,120)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .previewEggs(false)
                .cropCompressQuality(60)// 裁剪压缩质量
                .minimumCompressSize(100)
                .forResult(188);
    }

    private void openCamera(Context context) {
        // Uses the same options as openGallery but opens the camera. Both return under code 188,
        // so the Activity cannot tell the two sources apart by request code.
        PictureSelector.create((Activity)context)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)
                .enableCrop(false)// 是否裁剪
                .compress(true)
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(120,120)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .previewEggs(false)
                .cropCompressQuality(60)// 裁剪压缩质量
                .minimumCompressSize(100)
                .forResult(188);
    }

    /**
     * Shows an action sheet with no title and two entries. Position 0 goes to the camera, and any
     * other position opens the gallery.
     */
    private void showPickDialog(Context context) {
        String[] mItems = new String[] {"相机", "相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(context,mItems,null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                Log.i("弹框",position+"");
                Activity activity = (Activity) context;
                // The sheet is closed before either branch runs, so it is gone even if the
                // permission request below throws.
                dialog.dismiss();
                try {
                    if (position == 0) {
                        // Camera permission is requested again on its own before the camera opens,
                        // and the result goes to onCameraPermission below.
                        new RxPermissions(activity)
                                .requestEachCombined(Manifest.permission.CAMERA)
                                .subscribe(permission -> onCameraPermission(context,permission));
                    } else {
                        // 相册
                        openGallery(context);
                    }
                } catch (Exception e) {
                    // An exception here is only printed. The dialog stays dismissed and the user
                    // is shown nothing else.
                    e.printStackTrace();
                }
            }

            private void onCameraPermission(Context context,Permission permission) throws Exception {
                if (permission.granted) {
                    openCamera(context);
                } else {
                    ToastUtils.show("请打开相机权限，否则不能打开相机");
                }
            }
        });

    }

    /**
     * Wraps the single path in a list for UploadHelper, fetches an OSS key for AppConfig.rootPath,
     * uploads the file under userAvatar, and then schedules updateAvatar through the handler with
     * the resulting URL. The context is kept in a field because the handler reads it later.
     */
    @Override
    public void uploadAvatar(Context context,String path) {
        List<String> files = new ArrayList<>();
        files.add(path);
        this.context = context;
        addDisposable(api.getOssKey(AppConfig.rootPath)
                .compose(ApiTransformers.applyIoSchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber(view,context) {
                    @Override
                    public void onNext(Object o) {
                        handleOssBean((OssBean) o);
                    }

                    public void handleOssBean(OssBean ossBean) {
                        Log.e("Ali",ossBean.toString());
                        // Uploads the captured one-element file list with the returned OssBean.
                        // The lambda receives the list of uploaded URLs.
                        UploadHelper.upload(context,ossBean,"userAvatar", files, (urls)-> {handleUploadedUrls(urls);});
                    }

                    private void handleUploadedUrls(List urls) {
                        StringBuilder sb = new StringBuilder();
                        for (String url : (List<String>)urls) {
                            sb.append(url);
                        }
                        // With one path the result is that single URL. If several URLs came back,
                        // they would be joined with no separator.
                        avatarUrl = sb.toString();
                        // Posting a message, instead of calling updateAvatar directly, runs the
                        // update on the thread of the handler's Looper rather than inside the
                        // upload callback.
                        handler.sendEmptyMessageDelayed(0,0);
                    }
                }));

    }

    /**
     * context and avatarUrl are written by uploadAvatar and its upload callback and read by the
     * handler, so they hold the values from the most recent upload.
     */
    private Context context;
    private String avatarUrl;
    /**
     * Built with the no-argument constructor, the handler uses the Looper of the thread that
     * creates the presenter. It ignores the message contents and calls updateAvatar with the
     * current field values.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateAvatar(context,avatarUrl);
        }
    };

    /**
     * Sends the URL to changeAvatar. On success it shows a toast and passes the same url argument,
     * not anything from the response, to view.showAvatar.
     */
    @Override
    public void updateAvatar(Context context,String url) {
        addDisposable(api.changeAvatar(url)
                .compose(ApiTransformers.applyIoSchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber(view,context) {
                    @Override
                    public void onNext(Object o) {
                        handleUpdateResult((EmptyBean) o);
                    }

                    public void handleUpdateResult(EmptyBean result) {
                        ToastUtils.show("更新成功!");
                        view.showAvatar(url);
                    }

                }));
    }

    /**
     * Fetches the signature image URL and hands it to view.showSign. handleResult must yield a
     * String for the cast in onNext to succeed.
     */
    @Override
    public void loadSign(Context context) {
        addDisposable(api.getSignatureImage()
                .compose(ApiTransformers.applyIoSchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber(view,context) {
                    @Override
                    public void onNext(Object o) {
                        handleSignUrl((String) o);
                    }

                    public void handleSignUrl(String signUrl) {
                        view.showSign(signUrl);
                    }
                }));
    }
}
