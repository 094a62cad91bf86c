/*
 * Checks for a newer app version and drives the update. check fetches the current version info and
 * shows NewVersionPromptDialog when hasUpdate reports an update. handleUpdateClick opens the store
 * listing on two recognised device makers, otherwise, or if that fails, a download web page via
 * jumpToHtml. downloadManually queues the APK with DownloadManager, keeps its id in the static
 * downloadId and registers one application-level receiver. On completion the receiver installs the
 * file only if the id is the latest download and the APK's package name and signature set match
 * the installed app.
 */
package com.peldevo.mall.ui.home.updater;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.peldevo.android.comm.CommUtil;
import com.peldevo.android.comm.DeviceUtil;
import com.peldevo.android.comm.ToastUtil;
import com.peldevo.mall.ds.Ds;
import com.peldevo.mall.ds.Url;
import com.peldevo.mall.ds.bean.version.FlyVersionInfo;
import com.peldevo.mall.ds.bean.version.VersionInfo;
import com.peldevo.mall.ui.home.NewVersionPromptDialog;
import com.peldevo.mall.utils.Lg;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class UpdaterManager {
  /**
   * Single instance handed out by inst().
   */
  private static UpdaterManager _inst;

  /**
   * -1 means no download; each downloadManually call replaces it, so only the latest download is
   * installed. It is static so the receiver can read it.
   */
  private static long downloadId = -1;// 下载任务ID
  private static final String DOWNLOAD_FILE_NAME = "fly.apk";// 下载文件名
  /**
   * Keeps a second receiver from being registered; each extra receiver would start its own
   * install.
   */
  private boolean hasRegisterDownloadCompleteListener = false;// 是否已经注册下载完成监听器

  public static UpdaterManager inst() {
    if (_inst == null) {
      synchronized (UpdaterManager.class) {
        if (_inst == null) {
          _inst = new UpdaterManager();
        }
      }
    }
    return _inst;
  }

  @SuppressLint("CheckResult")
  public void check(@NonNull Context context) {
    // map is used for its side effect; the result is ignored and errors are only logged.
    Ds.inst().thyi.get(Url.SASS.URL_CURRENT_VERSION, FlyVersionInfo.class, new HashMap<>())
      .map(newVersion -> {
        if (newVersion.hasUpdate(context)) {
          new NewVersionPromptDialog().show(context, newVersion.result.android);
        }

        return newVersion;
      }).subscribe(r -> {
      //noop
    }, e -> {
      Lg.err(e);
    });
  }

  /**
   * 点击应用市场更新
   */
  public void handleUpdateClick(@NonNull Context context) {
    // 点击更新，去华为或小米应用市场
    if (DeviceUtil.isHuawei() || DeviceUtil.isXiaomi()) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
      try {
        context.startActivity(intent);
        ToastUtil.toast(context, "打开中，请稍后");
      } catch (Exception e) {
        Lg.err(e);
        inst().jumpToHtml(context);
      }
    } else {
      UpdaterManager.inst().jumpToHtml(context);
    }
  }

  /**
   * 应用市场更新不成功或者没安装，跳转到浏览器更新
   */
  public void jumpToHtml(@NonNull Context context) {
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://download.mall.example/"));

      context.startActivity(intent);
    } catch (Exception e) {
      Lg.err(e);
      ToastUtil.toast(
        context,
        "无法打开浏览器，请前往官网下载");
    }
  }

  public void downloadManually(@NonNull Context context, @NonNull VersionInfo versionInfo, @NonNull final Dialog dialog) {
    // When validate() fails, the dialog is closed and nothing is downloaded.
    if (!versionInfo.validate()) {
      ToastUtil.toast(context, "无法升级，因为获取到的升级链接为空");
      dialog.dismiss();
      return;
    }

    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(versionInfo.modified_url));
    // 设置文件类型为 APK
    request.setMimeType("application/vnd.android.package-archive");
    // Saved under the public Downloads directory; the receiver takes the real path from the
    // download's local URI rather than from this name.
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, UpdaterManager.DOWNLOAD_FILE_NAME);
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    // 获取DownloadManager
    DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    // 将下载请求加入下载队列，加入下载队列后会给该任务返回一个long型的id，
    // 通过该id可以取消任务，重启任务、获取下载的文件等等
    downloadId = downloadManager.enqueue(request);

    ToastUtil.toast(context, "已经开始下载了，可以在状态栏查看下载情况");

    registerDownloadCompleteListener(context);
  }

  /**
   * 注册下载完成事件的监听器
   */
  private void registerDownloadCompleteListener(@NonNull Context context) {
    // One receiver serves every download, since it installs the latest downloadId; it lives with
    // the application, not with the activity that started the first download.
    if (hasRegisterDownloadCompleteListener) {
      return;
    }
    hasRegisterDownloadCompleteListener = true;
    IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
    // Registered on the application context so it outlives the calling activity.
    context.getApplicationContext().registerReceiver(new DownloadCompleteBR(), intentFilter);
  }

  /**
   * 下载完成监听器
   */
  private static class DownloadCompleteBR extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // -1 when the extra is missing; the check below rejects it.
      long downloadIdFromReceiver = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

      Lg.i("download compolte: " + downloadIdFromReceiver);

      // 如果当前ID时此下载任务ID，则自动安装
      if (downloadId == downloadIdFromReceiver && downloadIdFromReceiver != -1) {
        // Starts as null so finally closes the cursor only if the query ran.
        Cursor c = null;
        try {
          DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadIdFromReceiver);

          DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
          c = downloadManager.query(query);
          // No row means the download record is gone; nothing is installed.
          if (c.moveToNext()) {
            String uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            File file = new File(Uri.parse(uriString).getPath());
            // A package that fails the name or signature check is logged and not installed.
            if (!isSignedLikeInstalledPackage(context, file)) {
              Lg.i("downloaded package does not match installed package: " + file);
              return;
            }
            //版本判断
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
              uri = FileProvider.getUriForFile(context, "com.peldevo.mall.provider", file);
            } else {
              uri = Uri.parse(uriString);
            }

            Lg.i("contentUri: " + uri);
            if (uri != null) {
              // NEW_TASK is needed because this context is not an activity; the read grant lets
              // the installer open the content URI.
              CommUtil.runOnUIThread(() -> {
                Intent localIntent = new Intent(Intent.ACTION_VIEW);
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                localIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                Lg.i("start install app");
                context.startActivity(localIntent);
                Lg.i("after start install app");
              });
            }
          }
        } catch (Exception e) {
          Lg.err(e);
        } finally {
          if (c != null) {
            c.close();
          }
        }
      }
    }

    @SuppressWarnings("deprecation")
    private static boolean isSignedLikeInstalledPackage(Context context, File apk) throws PackageManager.NameNotFoundException {
      PackageManager pm = context.getPackageManager();
      // Returns null when the file cannot be parsed as a package.
      PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
      if (archive == null || archive.signatures == null || archive.signatures.length == 0
        || !context.getPackageName().equals(archive.packageName)) {
        return false;
      }
      // A NameNotFoundException here reaches the caller's catch, which logs it.
      PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
      if (installed.signatures == null || installed.signatures.length == 0) {
        return false;
      }
      // Compared as sets, so order is ignored: archive [A, B] matches installed [B, A], but [A]
      // does not match [A, B].
      return new HashSet<Signature>(Arrays.asList(archive.signatures))
        .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
    }
  }
}
