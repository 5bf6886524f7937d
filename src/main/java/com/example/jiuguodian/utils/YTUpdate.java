/*
 * Shows an app-update prompt and, if the user accepts, downloads an APK over HTTP into an
 * updateApkFile folder on external storage and then opens the system installer for it.
 * showUpdateDialog stores the URL, message and file name in static fields, which the download
 * thread and installApk read later, so it has to run first. showDownloadDialog inflates the
 * progress bar that the handler updates and then calls downloadApk, which clears the cancel flag
 * and starts a thread running downApkRunnable. The thread reports back through handler messages 1
 * (progress) and 0 (finished), and the handler calls installApk on 0.
 */
package com.example.jiuguodian.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.icu.util.VersionInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.example.jiuguodian.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class YTUpdate {

    /**
     * Set by the Cancel button of the progress dialog and read by the download loop after each
     * chunk is written; downloadApk resets it before every new download.
     */
    public static boolean isInterceptDownload = false;

    /**
     * Percentage written by the download thread and read by the handler when message 1 arrives.
     */
    public static int progress;
    public static String apkName;
    /**
     * Assigned in showDownloadDialog and used by the handler for both messages, so
     * showDownloadDialog must run before the download thread sends anything.
     */
    public static ProgressBar progressBar;
    public static String Apk_url;
    public static VersionInfo info;
    /**
     * Context kept from showUpdateDialog; used for the no-storage alert and to start the install
     * activity.
     */
    public static Context mContext;
    public static String displayMessage;

    /**
     * @param apkUrl          下载路径
     * @param displayMessage  展示的信息
     * @param apkName         下载后apk的名称
     * @des 显示更新App对话框
     */

    public static void showUpdateDialog(final Context context, String apkUrl, String displayMessage, String apkName) {
        //初始化参数
        mContext = context;
        Apk_url = apkUrl;
        YTUpdate.displayMessage = displayMessage;
        YTUpdate.apkName = apkName;

        //对话框设置
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("版本更新");
        builder.setMessage(YTUpdate.displayMessage);
        // Download closes the prompt and opens the progress dialog, which itself starts the
        // download; the negative button only dismisses, so nothing is downloaded.
        builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showDownloadDialog(context);
            }
        });
        builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();

    }

    /**
     * @des 显示下载对话框
     */
    public static void showDownloadDialog(Context context) {

        //对话框设置
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("版本更新中...");
        View progressView = LayoutInflater.from(context).inflate(R.layout.update_progress, null);
        progressBar = progressView.findViewById(R.id.pb_update_progress);
        builder.setView(progressView);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The thread sees this flag only after writing its current chunk; it then returns
                // without sending message 0, so installApk is not called.
                isInterceptDownload = true;//dialog监听中设置
            }
        });
        builder.create().show();

        //相关操作,下载APP并安装
        downloadApk();

    }

    /**
     * @des 下载Apk文件
     */
    public static void downloadApk() {
        // 重新下载前清除上次的取消标记
        isInterceptDownload = false;
        // Each call starts a separate thread; all threads share the static progress, URL and file
        // name fields.
        new Thread(downApkRunnable).start();
    }

    public static Runnable downApkRunnable = new Runnable() {
        @Override
        public void run() {
            //sd卡是否初始化好
            String state = Environment.getExternalStorageState();
            // Checked before any network work; when storage is not mounted, the alert is posted to
            // the handler so it is built on the handler's thread rather than this worker thread,
            // and the download is skipped.
            if (!state.equals(Environment.MEDIA_MOUNTED)) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                        dialog.setTitle("提示");
                        dialog.setMessage("当前设备无SD卡，数据无法下载");
                        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });

                return;// 不往下执行了
            }

            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                URL url = new URL(Apk_url);
                Logger.d("增加当前版本接口 Apk_url = %s", Apk_url);
                conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // Taken from the response's Content-Length; HttpURLConnection gives -1 when the
                // length is unknown.
                int length = conn.getContentLength();// 动态获取文件的长度
                is = conn.getInputStream();

                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/" + "updateApkFile" + "/");
                // mkdir creates only this last folder level, directly under the external storage
                // root; its result is not checked.
                if (!file.exists()) {
                    file.mkdir();
                }
                String apkFile = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/" + "updateApkFile" + "/" + apkName;
                File ApkFile = new File(apkFile);
                // 将一堆字节、数组内的数据写入到ApkFile
                fos = new FileOutputStream(ApkFile);
                // 获取用户下载的一堆字节（conn.getInputStream()）
                int count = 0;
                // The file is copied in 1024-byte chunks.
                byte[] buffer = new byte[1024];

                while (true) {
                    // read returns the number of bytes read, or -1 at end of stream.
                    int numread = is.read(buffer);
                    // Example: after 500 chunks of 1024 bytes of a 1,024,000-byte file, count is
                    // 512000 and the float division below gives (512000 / 1024000) * 100 = 50;
                    // integer division would give 0 until the end.
                    count += numread;
                    // 获取用户下载进度
                    progress = (int) (((float) count / length) * 100);
                    //  3 将更新的进度反馈给用户
                    Logger.d("增加当前版本接口 Apk_url = %s", progress);
                    // Sent for every read, including the last one, so the bar is redrawn once per
                    // chunk.
                    handler.sendEmptyMessage(1);// 用户正在下载

                    // End of stream: message 0 makes the handler hide the bar and start the
                    // install.
                    if (numread <= 0) {

                        handler.sendEmptyMessage(0);// 表示下载完毕

                        break;
                    }
                    fos.write(buffer, 0, numread);
                    // Cancellation returns through finally, so the streams and connection are
                    // still closed.
                    if (isInterceptDownload) {//为了中途取消下载
                        return;
                    }
                }

            } catch (MalformedURLException e) {
                // Failures are only logged; no message 0 is sent, so the installer is not
                // launched.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Each close has its own try block so a failure closing one resource does not skip
                // the others; the null checks cover exceptions thrown before a resource was
                // opened.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    };

    /**
     * The no-argument Handler binds to the Looper of the thread that first loads YTUpdate, and
     * handleMessage and the posted no-storage alert run there.
     */
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:

                    // Message 0: the download has finished.
                    progressBar.setVisibility(View.INVISIBLE);// 用户正在下载完毕

                    // 提示用户去安裝
                    installApk();

                    break;
                case 1:
                    // Message 1: shows the latest value the thread stored in progress.
                    progressBar.setProgress(progress);// 用户正在下载 不断更新下载进度
                    break;
            }
        }
    };

    /**
     * @des 安装APP
     */
    public static void installApk() {
        // The path must match the one the download thread wrote to, since both are built from the
        // same pieces.
        File apkFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                + "updateApkFile" + "/" + apkName);
        // If the file is missing, nothing happens and no message is shown.
        if (!apkFile.exists()) {
            return;
        }

        // 通过Intent安装APK文件
        Intent i = new Intent(Intent.ACTION_VIEW);
        // An ACTION_VIEW intent with the APK MIME type and a file URI hands the file to the system
        // package installer.
        i.setDataAndType(Uri.fromFile(new File(apkFile.getAbsolutePath())),
                "application/vnd.android.package-archive");
        mContext.startActivity(i);
    }

}
