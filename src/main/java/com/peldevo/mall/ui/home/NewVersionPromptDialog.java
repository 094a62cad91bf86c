/*
 * Builds and shows an update prompt from version info. The HTML release notes and the force flag
 * go into the bound layout. A forced update makes the dialog impossible to dismiss with back or an
 * outside touch.
 */
package com.peldevo.mall.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.peldevo.android.comm.TextViewUtil;
import com.peldevo.mall.databinding.DialogNewVersionPromptBinding;
import com.peldevo.mall.ds.bean.version.VersionInfo;
import com.peldevo.mall.ui.home.updater.UpdaterManager;
import com.peldevo.mall.utils.CommUtils;
import com.peldevo.mall.utils.Lg;
import com.th.android.views.FullScreenDialog;

public class NewVersionPromptDialog {
    static public void showMe(String s, boolean b) {

    }

    public void show(Context context, VersionInfo versionInfo) {
        final DialogNewVersionPromptBinding binding = DialogNewVersionPromptBinding.inflate(LayoutInflater.from(context));

        // The width is the screen width minus 64 dp; for example, 1080 px at density 3 gives 1080
        // - 192 = 888 px.
        int width = (int) (CommUtils.getWindowDisplay().widthPixels - CommUtils.dp2px(64));
        binding.setContent(TextViewUtil.toHtmlSpanned(versionInfo.content));
        binding.setForce(versionInfo.isForce());
        binding.getRoot().setMinimumWidth(width);
        Dialog dialog = new FullScreenDialog(context);
        dialog.setContentView(binding.getRoot());
        Lg.i("isForce: " + versionInfo.isForce());
        if (versionInfo.isForce()) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        } else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
        binding.btCancel.setOnClickListener(view -> dialog.dismiss());
        // Both upgrade buttons hand off to the same update handler and leave the dialog open.
        binding.upgrade.setOnClickListener(view -> UpdaterManager.inst().handleUpdateClick(context));
        binding.upgradeForce.setOnClickListener(view -> UpdaterManager.inst().handleUpdateClick(context));

        dialog.show();
    }
}
