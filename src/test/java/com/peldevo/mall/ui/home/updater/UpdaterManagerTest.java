/*
 * Tests the update check MainActivity runs once the privacy agreement is accepted, the dialog it
 * shows for newer and forced versions, and the manual APK download with its install check. A hook
 * on RxJava's scheduler counts pending tasks so a test can idle until the check has been answered
 * all the way, and setUp clears UpdaterManager's singleton so each test starts fresh.
 * startAnswering queues one version answer, marks acceptance and launches, while the download
 * tests call downloadManually directly and then fake DownloadManager completion broadcasts
 * together with the archive info the package manager reports for the file.
 */
package com.peldevo.mall.ui.home.updater;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.peldevo.mall.MainActivity;
import com.peldevo.mall.R;
import com.peldevo.mall.TestBackend;
import com.peldevo.mall.ds.PrivacyAgreementDs;
import com.peldevo.mall.ds.bean.version.VersionInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The update check that MainActivity runs once the privacy agreement is accepted, and the manual download. */
@RunWith(RobolectricTestRunner.class)
public class UpdaterManagerTest {
    /**
     * Data URIs the upgrade intents must carry: the market link on Huawei and Xiaomi, the browser
     * link otherwise.
     */
    private static final String MARKET = "market://details?id=com.peldevo.mall";
    private static final String BROWSER = "https://download.mall.example/";

    private final MockWebServer server = new MockWebServer();
    /** Rx tasks scheduled and not yet run: 0 once a check has been answered all the way. */
    private final AtomicInteger pending = new AtomicInteger();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        ReflectionHelpers.setStaticField(UpdaterManager.class, "_inst", null); // as in a new process
        server.start();
        TestBackend.pointAt(server);
        // Wraps every scheduled Runnable: the count rises when it is scheduled and falls in
        // finally after it ran, so a task that throws is still subtracted.
        RxJavaPlugins.setScheduleHandler(run -> {
            pending.incrementAndGet();
            return () -> {
                try {
                    run.run();
                } finally {
                    pending.decrementAndGet();
                }
            };
        });
    }

    @After
    public void tearDown() throws Exception {
        // Removes the hook so the counting does not carry into other tests.
        RxJavaPlugins.reset();
        server.shutdown();
    }

    private static MockResponse version(String version, String mandatory) {
        // The content is HTML, which the dialog must show as plain "Faster cart".
        return new MockResponse().setBody("{\"code\":8000,\"msg\":\"\",\"result\":{\"android\":{\"version\":\"" + version
                + "\",\"content\":\"<p>Faster <b>cart</b></p>\",\"is_mandatory\":\"" + mandatory + "\"}}}");
    }

    /** Starts the app with the agreement accepted, the version check answered by answer. */
    private void startAnswering(MockResponse answer) throws Exception {
        server.enqueue(answer);
        // Accepting first makes the launch skip the agreement dialog and run the check.
        PrivacyAgreementDs.setAccept();
        launch();
        TestBackend.idleUntil(() -> pending.get() == 0);
        // One launch makes exactly one check request.
        assertEquals(1, server.getRequestCount());
    }

    /** MainActivity as Android starts it, past the location permission request it starts. */
    private void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops the activity the launch started, so later calls see only upgrade intents.
        shadowOf(activity).clearNextStartedActivities();
    }

    private Intent clickAndGetStarted(Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
        // Returns and consumes the intent the click started, or null if none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void newerVersionShowsItsContentAndUpgradeOpensTheMarketOnHuaweiAndXiaomi() throws Exception {
        // Version "1.3.0" with is_mandatory "0" gives a cancelable dialog with the normal upgrade
        // button.
        startAnswering(version("1.3.0", "0"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).isCancelable());
        // The content text is found by structure: the first child of the cancel button's
        // grandparent.
        View content = ((ViewGroup) dialog.findViewById(R.id.btCancel).getParent().getParent()).getChildAt(0);
        assertEquals("Faster cart", ((TextView) content).getText().toString().trim());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.upgrade).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.upgradeForce).getVisibility());

        // The manufacturer decides the target: Huawei and Xiaomi get the market link, others the
        // browser link.
        ShadowBuild.setManufacturer("HUAWEI");
        assertEquals(MARKET, clickAndGetStarted(dialog, R.id.upgrade).getDataString());
        ShadowBuild.setManufacturer("Xiaomi");
        assertEquals(MARKET, clickAndGetStarted(dialog, R.id.upgrade).getDataString());
        ShadowBuild.setManufacturer("Google");
        assertEquals(BROWSER, clickAndGetStarted(dialog, R.id.upgrade).getDataString());
        // A Huawei without a market app: only a browser takes the intent
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(BROWSER)), browser);
        ShadowBuild.setManufacturer("HUAWEI");
        assertEquals(BROWSER, clickAndGetStarted(dialog, R.id.upgrade).getDataString());

        dialog.findViewById(R.id.btCancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateCannotBeCancelledAndShowsTheForcedButton() throws Exception {
        // is_mandatory "1" makes the dialog uncancelable.
        startAnswering(version("2.0.0", "1"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        // The back press leaves the forced dialog showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.btCancel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.upgrade).getVisibility());
        // The forced button opens the browser link and the dialog stays open.
        assertEquals(BROWSER, clickAndGetStarted(dialog, R.id.upgradeForce).getDataString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void noUpdateOrAFailedCheckShowsNothing() throws Exception {
        // Version "1.2.3" shows no dialog.
        startAnswering(version("1.2.3", "0"));
        assertNull(ShadowDialog.getLatestDialog());

        // A 500 on a second check also shows nothing, and the server sees two requests in all.
        server.enqueue(new MockResponse().setResponseCode(500));
        UpdaterManager.inst().check(activity);
        TestBackend.idleUntil(() -> pending.get() == 0);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void emptyDownloadUrlToastsAndClosesTheDialog() {
        launch();
        // Any showing dialog works here: downloadManually must dismiss it.
        Dialog dialog = new Dialog(activity);
        dialog.show();
        // A new VersionInfo has no modified_url, which takes the empty-link path.
        UpdaterManager.inst().downloadManually(activity, new VersionInfo(), dialog);
        assertFalse(dialog.isShowing());
        assertEquals("无法升级，因为获取到的升级链接为空", ShadowToast.getTextOfLatestToast());
        // No download request is enqueued on that path.
        assertEquals(0, shadowOf(activity.getSystemService(DownloadManager.class)).getRequestCount());
    }

    @Test
    public void downloadIsEnqueuedAndOnlyThisAppsApkSignedAlikeIsOfferedForInstall() {
        // One shared storage, as on a device (Robolectric puts the public folders apart from it), and
        // FileProvider's static roots of an earlier test's storage dropped.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        launch();
        VersionInfo info = new VersionInfo();
        // The file name at the end of the URL, fly.apk, becomes the local file's name.
        info.modified_url = server.url("/fly.apk").toString();
        UpdaterManager.inst().downloadManually(activity, info, new Dialog(activity));
        assertEquals("已经开始下载了，可以在状态栏查看下载情况", ShadowToast.getTextOfLatestToast());

        DownloadManager downloads = activity.getSystemService(DownloadManager.class);
        // Reads back the request DownloadManager holds: its URI, its id for the completion
        // broadcasts and its local file.
        Cursor c = downloads.query(new DownloadManager.Query());
        assertTrue(c.moveToFirst());
        assertEquals(info.modified_url, c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI)));
        long id = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
        File apk = new File(Uri.parse(c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath());
        assertEquals("fly.apk", apk.getName());

        // Two different signatures; the installed app is given ours for comparison.
        Signature ours = new Signature("0102");
        Signature theirs = new Signature("0304");
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("com.peldevo.mall").signatures = new Signature[]{ours};
        // Each mismatch offers no install: another package, a different signature, or a download
        // id other than the enqueued one.
        assertNull(complete(id, apk, "com.other.app", ours));
        assertNull(complete(id, apk, "com.peldevo.mall", theirs));
        assertNull(complete(id + 1, apk, "com.peldevo.mall", ours));
        // A matching completion starts a view intent for the APK through the app's FileProvider
        // with read permission granted.
        Intent install = complete(id, apk, "com.peldevo.mall", ours);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.peldevo.mall.provider/download/fly.apk", install.getDataString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // A second download adds no second receiver: its completion offers one install.
        UpdaterManager.inst().downloadManually(activity, info, new Dialog(activity));
        // id + 1 is the second download's id, and its completion starts one install intent, with
        // none left over.
        assertNotNull(complete(id + 1, apk, "com.peldevo.mall", ours));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Download id completes, the downloaded file being packageName's archive signed with signature. */
    private Intent complete(long id, File apk, String packageName, Signature signature) {
        // Makes the package manager report the downloaded file as packageName's archive signed
        // with signature.
        PackageInfo archive = new PackageInfo();
        archive.packageName = packageName;
        archive.signatures = new Signature[]{signature};
        shadowOf(activity.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Runs the main looper so the receiver gets the broadcast before the started activity is
        // read.
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
