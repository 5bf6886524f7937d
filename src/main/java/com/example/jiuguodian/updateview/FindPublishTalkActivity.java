/*
 * Drives a screen for composing a post made of one video, uploaded images, product links, a title,
 * body text and an address, which can be saved as a draft or published. On start it asks the
 * presenter for a saved draft, and getDraftTalkResult copies that draft into the text fields, the
 * image and video grids and the product list. Media picked through PictureSelector comes back in
 * onActivityResult, which hands each file to the presenter for upload. The public get…Result
 * methods take the server replies and store the image keys and video identifiers in fields.
 * initPublish checks those fields and the inputs before passing everything, with a status, to the
 * presenter.
 */
package com.example.jiuguodian.updateview;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.util.ViewUtil;

import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.PublishShopListAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.FindTalkDraftBean;
import com.example.jiuguodian.bean.FinishedShopListBean;
import com.example.jiuguodian.bean.UploadSuccessBean;
import com.example.jiuguodian.bean.UploadVideoBean;
import com.example.jiuguodian.persenter.PFindPublishTalkA;
import com.example.jiuguodian.ui.FinishedShopListActivity;
import com.example.jiuguodian.utils.Logger;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * XActivity is typed with PFindPublishTalkA, so getP() returns the presenter that newP() creates.
 */
public class FindPublishTalkActivity extends XActivity<PFindPublishTalkA> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.upload_recycler)
    RecyclerView uploadRecycler;
    @BindView(R.id.add_shopLink)
    LinearLayout addShopLink;
    @BindView(R.id.shop_recycler)
    RecyclerView shopRecycler;
    @BindView(R.id.talk_title)
    EditText talkTitle;
    @BindView(R.id.talk_text)
    EditText talkText;
    @BindView(R.id.tv_addredd)
    EditText tvAddredd;
    @BindView(R.id.ll_save_draft)
    LinearLayout llSaveDraft;
    @BindView(R.id.publish_talk)
    TextView publishTalk;
    @BindView(R.id.upload_video_recycler)
    RecyclerView uploadVideoRecycler;
    private GridImageAdapter uploadImageAdapter;
    /**
     * Items shown in the image grid; position i is kept in step with uploadKey position i, because
     * deleting an item removes the same index from both lists.
     */
    private List<LocalMedia> selectImageList = new ArrayList<>();
    /**
     * Server keys of uploaded images, or keys loaded from a draft; initPublish refuses to proceed
     * while this list is empty.
     */
    private List<String> uploadKey = new ArrayList<>();
    private List<LocalMedia> selectVideoList = new ArrayList<>();
    private GridImageAdapter uploadVideoAdapter;
    /**
     * fileId and mediaUrl are set by a successful video upload or by a draft, and are cleared when
     * the video is deleted; publishing needs both.
     */
    private String fileId;
    private String mediaUrl;
    /**
     * "0" when the save-draft button is used and "1" when the publish button is used; it is passed
     * on to the presenter as is.
     */
    private String status = "";
    private PublishShopListAdapter publishShopListAdapter;
    /**
     * Backing list of publishShopListAdapter; a loaded draft refills it before replaceData is
     * called.
     */
    private List<FinishedShopListBean.SkuListBean> stringList = new ArrayList<>();
    /**
     * Empty for a new post; a loaded draft sets it, and it is sent with every save or publish.
     */
    private String id = "";
    /**
     * fileSize, mediaName and requestId come only from a successful video upload reply, so they
     * stay empty when the video came from a draft.
     */
    private String fileSize = "";
    private String mediaName = "";
    private String requestId = "";

    @Override
    public void initData(Bundle bundle) {
        // ADJUST_PAN pans the window so the focused field stays visible when the keyboard opens,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Asks the presenter for a saved draft; the reply is handled by getDraftTalkResult.
        getP().getDraftData();
        initUploadImage();
        initUploadVideo();
        shopRecycler.setLayoutManager(new LinearLayoutManager(context));
        publishShopListAdapter = new PublishShopListAdapter(R.layout.item_finished_shop_list, stringList);
        shopRecycler.setAdapter(publishShopListAdapter);
    }

    private void initUploadVideo() {
        // Four columns, laid out vertically; onAddVideoClickListener handles the add tile.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        uploadVideoRecycler.setLayoutManager(manager);
        uploadVideoAdapter = new GridImageAdapter(context, onAddVideoClickListener);
        uploadVideoAdapter.setList(selectVideoList);
        // Limits the grid to one video, matching the picker's maxSelectNum(1).
        uploadVideoAdapter.setSelectMax(1);
        uploadVideoRecycler.setAdapter(uploadVideoAdapter);
        uploadVideoAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Ignores clicks when no video is listed, so get(position) is never called on an
                // empty list.
                if (selectVideoList.size() > 0) {

                    LocalMedia media = selectVideoList.get(position);

                    // pictureToVideo turns the stored type into an int: 1 opens a full preview of
                    // the list at this position, 2 plays the path as video and 3 as audio; any
                    // other value does nothing.
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:
                            PictureSelector.create(context).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectVideoList);
                            break;
                        case 2:
                            PictureSelector.create(context).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            PictureSelector.create(context).externalPictureAudio(media.getPath());
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onItemDeleteClick(int pos, View view) {
                // A position of -1 means the item has no valid position, so nothing is removed for
                // it.
                if (pos != -1) {
                    selectVideoList.remove(pos);
                    uploadVideoAdapter.notifyItemRemoved(pos);
                    uploadVideoAdapter.notifyItemRangeChanged(pos, selectVideoList.size());
                }
                // Whatever the position, deleting drops the stored video id and URL and empties
                // the list, so initPublish asks for a video again.
                fileId = "";
                mediaUrl = "";
                selectVideoList.clear();
                uploadVideoAdapter.setList(selectVideoList);
                uploadVideoAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initUploadImage() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        uploadRecycler.setLayoutManager(manager);
        uploadImageAdapter = new GridImageAdapter(context, onAddImageClickListener);
        uploadImageAdapter.setList(selectImageList);
        // Limits the image grid to one item, matching maxSelectNum(1) in onAddImageClickListener.
        uploadImageAdapter.setSelectMax(1);
        uploadRecycler.setAdapter(uploadImageAdapter);
        uploadImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectImageList.size() > 0) {
                    LocalMedia media = selectImageList.get(position);
                    // 预览图片
                    int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (mediaType) {
                        case 1:
                            PictureSelector.create(context).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectImageList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(context).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(context).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }

            @Override
            public void onItemDeleteClick(int pos, View view) {
                if (pos != -1) {
                    selectImageList.remove(pos);  // 从图片选中的列表中删除
                    uploadImageAdapter.notifyItemRemoved(pos); // 删除图片
                    uploadImageAdapter.notifyItemRangeChanged(pos, selectImageList.size());
                    // Removing the same index from uploadKey keeps keys aligned with the images
                    // still shown.
                    uploadKey.remove(pos);
                }
                Log.e("uploadKey", uploadKey.size() + "----");
            }
        });
    }

    @Override
    public PFindPublishTalkA newP() {
        return new PFindPublishTalkA();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_publish_talk;
    }


    @OnClick({R.id.iv_back, R.id.add_shopLink, R.id.ll_save_draft, R.id.publish_talk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.add_shopLink:
                // Opens the product picker; its reply is handled in onActivityResult by result
                // code 3 rather than by this request code.
                startActivityForResult(new Intent(context, FinishedShopListActivity.class), 1);
                break;
            case R.id.ll_save_draft:
                status = "0";
                initPublish(status);
                break;
            case R.id.publish_talk:
                status = "1";
                initPublish(status);
                break;
        }
    }

    /**
     * Checks the inputs in a fixed order (video, image key, products, title, body, address); the
     * first missing one shows a warning toast and returns without calling the presenter. For
     * example, with a video uploaded but no image key, only the image warning appears.
     */
    private void initPublish(String status) {
        String title = talkTitle.getText().toString();
        String content = talkText.getText().toString();
        String address = tvAddredd.getText().toString();
        // Reads the adapter's current data, which reflects the latest replaceData from a draft or
        // from the product picker.
        List<FinishedShopListBean.SkuListBean> data = publishShopListAdapter.getData();

        Logger.d("请上传短视频 RxDataTool.isNullString(fileId)= %s ,fileId = %s", RxDataTool.isNullString(fileId), fileId);
        Logger.d("请上传短视频 RxDataTool.isNullString(mediaUrl) = %s , mediaUrl = %s", RxDataTool.isNullString(mediaUrl), mediaUrl);
        Logger.d("请上传短视频 uploadKey.size() = %s", uploadKey.size());
        Logger.d("请上传短视频 RxDataTool.isNullString(title) = %s", RxDataTool.isNullString(title));
        Logger.d("请上传短视频 RxDataTool.isNullString(address) = %s", RxDataTool.isNullString(address));

        if (RxDataTool.isNullString(fileId) || RxDataTool.isNullString(mediaUrl)) {
            RxToast.warning("请上传短视频");
            return;
        }
        if (uploadKey.size() == 0) {
            RxToast.warning("请上传图片");
            return;
        }
        if (data.size() == 0) {
            RxToast.warning("请添加商品链接");
            return;
        }
        if (RxDataTool.isNullString(title)) {
            RxToast.warning("请填入标题");
            return;
        }
        if (RxDataTool.isNullString(content)) {
            RxToast.warning("请填入正文");
            return;
        }
        if (RxDataTool.isNullString(address)) {
            RxToast.warning("请填入地址");
            return;
        }
        // id is empty for a new post; fileSize, mediaName and requestId are empty unless a video
        // was uploaded on this screen.
        getP().getPublishTalk(data, id, fileSize, mediaName, requestId, title, content, address, mediaUrl, fileId, uploadKey, status);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker or product screen that returns no intent changes nothing.
        if (data == null)
            return;
        if (resultCode == RESULT_OK) {
            Logger.d("请上传 resultCode = %s", RESULT_OK);
            switch (requestCode) {
                // 图片选择
                case 188:
                    // The field now refers to the list the picker returned; the image grid is
                    // pointed at it only when getUploadImageResult receives a successful reply.
                    selectImageList = PictureSelector.obtainMultipleResult(data);
                    ViewUtil.showLoading(context, true);
                    for (int i = 0; i < selectImageList.size(); i++) {
                        // Uploads each selected image from its compressed path (the picker is set
                        // to compress), and each successful reply adds one key.
                        getP().getUploadImage(selectImageList.get(i).getCompressPath());
                    }
                    break;
                // 视频选择
                case 202:
                    selectVideoList = PictureSelector.obtainMultipleResult(data);
                    // The loading dialog shown here is dismissed in getUploadVideoResult, whatever
                    // the reply code.
                    ViewUtil.showLoading(context, true);
                    Logger.d("请上传短视频 path = %s", selectVideoList.get(0).getPath());
                    // Only the first selected video is sent; the picker allows a single video.
                    File file = new File(selectVideoList.get(0).getPath());
                    RequestBody fileType = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // Wraps the file as a multipart part named "file", carrying the file's own
                    // name.
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileType);
                    getP().getVideoImage(body, 0);
                    // Shows the chosen video in the grid right away, before the upload reply
                    // arrives.
                    uploadVideoAdapter.setList(selectVideoList);
                    uploadVideoAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }

        } else if (resultCode == 3) {
            // Result code 3 carries the chosen products as a serializable "skuBean" list, which
            // replaces the whole product list shown.
            List<FinishedShopListBean.SkuListBean> skuList = (List<FinishedShopListBean.SkuListBean>) data.getSerializableExtra("skuBean");
            publishShopListAdapter.replaceData(skuList);
        }
    }

    /**
     * 照片添加
     */
    private GridImageAdapter.onAddPicClickListener onAddImageClickListener = new GridImageAdapter.onAddPicClickListener() {
        // Opens the image gallery with the current selection pre-marked; the result returns
        // through onActivityResult under the picker's choose request code.
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage())// 图片
                    .theme(R.style.picture_default_style)// 主题样式设置
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .cropCompressQuality(90)// 裁剪压缩质量 int
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(true)// 是否圆形裁剪
                    .minimumCompressSize(50)// 小于多少kb的图片不压缩
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音 .boolean
                    .selectionMedia(selectImageList)// 传入已选图片 .List<LocalMedia> list
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };

    /**
     * 视频添加
     */
    private GridImageAdapter.onAddPicClickListener onAddVideoClickListener = new GridImageAdapter.onAddPicClickListener() {
        // Launches with request code 202, the case in onActivityResult that starts the video
        // upload; videos are capped at 25 seconds.
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofVideo())// 视频
                    .theme(R.style.picture_default_style)// 主题样式设置
                    .maxSelectNum(1)// 最大选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                    .previewVideo(true)// 是否可预览视频
                    .isCamera(true)// 是否显示拍照按钮
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .minimumCompressSize(10)// 小于多少kb的文件不压缩
                    .cropCompressQuality(50)// 裁剪压缩质量 int
                    .isGif(false)// 是否显示gif图片
                    .openClickSound(false)// 是否开启点击声音 .boolean
                    .videoMaxSecond(25)// 视频最长秒数 .int
                    .selectionMedia(selectVideoList)// 传入已选视频 .List<LocalMedia> list
                    .forResult(202);//结果回调onActivityResult code
        }
    };

    /**
     * Only code "200" appends the returned key and rebinds the grid to selectImageList; any other
     * code leaves both the keys and the grid unchanged.
     */
    public void getUploadImageResult(UploadSuccessBean uploadBean) {
        String code = uploadBean.getCode();
        if ("200".equals(code)) {
            String key = uploadBean.getKey();
            uploadKey.add(key);
            Log.e("uploadKey", uploadKey.size() + "----");
            uploadImageAdapter.setList(selectImageList);
            uploadImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Dismisses the loading dialog first; only code "200" stores the five video fields, and other
     * codes leave them as they were.
     */
    public void getUploadVideoResult(UploadVideoBean uploadVideoBean, int status) {
        ViewUtil.dismissLoading();
        String code = uploadVideoBean.getCode();
        Logger.d("请上传短视频 视频的回调,code = %s", code);
        if ("200".equals(code)) {
            fileId = uploadVideoBean.getFileId();
            mediaUrl = uploadVideoBean.getMediaUrl();
            fileSize = uploadVideoBean.getFileSize();
            mediaName = uploadVideoBean.getMediaName();
            requestId = uploadVideoBean.getRequestId();
        }
    }

    /**
     * On "200" shows the server message and closes the screen; otherwise shows the message as a
     * warning and stays open so the user can try again.
     */
    public void getPulishResult(AppSuccessBean appSuccessBean) {
        String code = appSuccessBean.getCode();
        String message = appSuccessBean.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            Router.pop(context);
        } else {
            RxToast.warning(message);
        }

    }

    /**
     * Acts only on code "200": fills the text fields, rebuilds the image list and uploadKey in
     * parallel, sets the video from fileId and videoUrl, and rebuilds the product list.
     */
    public void getDraftTalkResult(FindTalkDraftBean draftBean) {
        String code = draftBean.getCode();
        if ("200".equals(code)) {
            FindTalkDraftBean.GoodShareBean goodShare = draftBean.getGoodShare();
            id = goodShare.getId();
            talkTitle.setText(goodShare.getTitle());
            talkText.setText(goodShare.getContent());
            tvAddredd.setText(goodShare.getAddress());

            selectImageList.clear();
            uploadKey.clear();
            List<FindTalkDraftBean.ResourcesListBean> listBeans = draftBean.getResourcesList();
            for (int i = 0; i < listBeans.size(); i++) {
                // Each resource becomes a grid entry with its URL as the path and picture type
                // "1", and its key is added at the same index in uploadKey.
                selectImageList.add(new LocalMedia(listBeans.get(i).getUrl(), 0, 0, "1"));
                uploadKey.add(listBeans.get(i).getKey());
            }
            uploadImageAdapter.setList(selectImageList);
            uploadImageAdapter.notifyDataSetChanged();

            fileId = draftBean.getFileId();
            mediaUrl = draftBean.getVideoUrl();

            // Appends an entry with mediaUrl as the path and picture type "2", so the video grid
            // shows the draft's video.
            selectVideoList.add(new LocalMedia(mediaUrl, 0, 0, "2"));
            uploadVideoAdapter.setList(selectVideoList);
            uploadVideoAdapter.notifyDataSetChanged();

            stringList.clear();
            List<FindTalkDraftBean.ShareSkuList> shareSkuList = draftBean.getShareSkuList();
            for (int i = 0; i < shareSkuList.size(); i++) {
                FindTalkDraftBean.ShareSkuList skuList = shareSkuList.get(i);
                // Copies each draft product into a SkuListBean with its last argument set to
                // false, so the shared adapter can show it like a product picked on the product
                // screen.
                stringList.add(new FinishedShopListBean.SkuListBean(skuList.getSkuName(),
                        skuList.getCnyPrice(),
                        skuList.getSkuPrice(),
                        skuList.getCurrency(),
                        skuList.getMasterResourcesUrl(),
                        skuList.getSpuId(),
                        skuList.getFileKey(),
                        false));
                Logger.d("skuList.getSkuName() = %s", skuList.getSkuName());
                Logger.d("skuList.getCnyPrice() = %s", skuList.getCnyPrice());
                Logger.d("skuList.getSkuPrice() = %s", skuList.getSkuPrice());
                Logger.d("skuList.getCurrency() = %s", skuList.getCurrency());
                Logger.d("skuList.getMasterResourcesUrl() = %s", skuList.getMasterResourcesUrl());
                Logger.d("skuList.getSpuId() = %s", skuList.getSpuId());
                Logger.d("skuList.getFileKey() = %s", skuList.getFileKey());
            }
            // replaceData gives the adapter the refilled stringList.
            publishShopListAdapter.replaceData(stringList);

        }
    }
}
