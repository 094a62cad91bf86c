/*
 * Checks the privacy agreement dialog that MainActivity shows when it starts without stored
 * acceptance. Agreeing stores acceptance and starts the version check at every later start,
 * declining finishes the activity and stores nothing, and both bracketed links in the dialog text
 * open the RN agreement page. The server rule starts and stops the server around each test, and
 * pointAtServer aims the app at it before start() builds the activity.
 */
package com.peldevo.mall.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.peldevo.mall.MainActivity;
import com.peldevo.mall.R;
import com.peldevo.mall.TestBackend;
import com.peldevo.mall.ds.PrivacyAgreementDs;
import com.peldevo.mall.rn.container.RNPageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementDialogTest {
    /**
     * As a JUnit rule the server starts before each test and shuts down after it.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Before
    public void pointAtServer() {
        TestBackend.pointAt(server);
    }

    private static MainActivity start() {
        // setup() runs the activity through resume, by which point the dialog is showing.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Dialog shownDialog() {
        // The latest dialog must exist and still be showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    @Test
    public void agreeStoresAcceptanceAndRunsTheUpdateCheckOnEveryLaterStart() throws Exception {
        // One 404 answer for each start's update check, so neither check shows a dialog and the
        // shown-dialog count below stays at one.
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setResponseCode(404));
        start();
        Dialog dialog = shownDialog();

        dialog.findViewById(R.id.btAgree).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(PrivacyAgreementDs.hasAccept());
        // Waits up to five seconds for the check; a timeout returns null, which the next assertion
        // reports.
        RecordedRequest check = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("update check after agreeing", check);
        assertEquals("/fl-saas-bin/pm/version/current-version", check.getRequestUrl().encodedPath());

        start();
        // getShownDialogs counts across the test, so one means only the first start's agreement
        // dialog.
        assertEquals("no dialog on the next start", 1, ShadowDialog.getShownDialogs().size());
        assertNotNull("update check on the next start", server.takeRequest(5, TimeUnit.SECONDS));
    }

    @Test
    public void declineFinishesTheActivityAndStoresNothing() {
        MainActivity activity = start();
        Dialog dialog = shownDialog();

        dialog.findViewById(R.id.btNotAgree).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        // Declining leaves acceptance unset.
        assertFalse(PrivacyAgreementDs.hasAccept());
    }

    @Test
    public void bothLinksOpenTheAgreementPage() {
        MainActivity activity = start();
        TextView tv = shownDialog().findViewById(R.id.tv);
        Spanned text = (Spanned) tv.getText();

        for (String link : new String[]{"《服务协议》", "《隐私政策》"}) {
            // Each link is found by its own characters and must carry exactly one ClickableSpan
            // covering exactly that range.
            int start = text.toString().indexOf(link);
            ClickableSpan[] spans = text.getSpans(start, start + link.length(), ClickableSpan.class);
            assertEquals(link, 1, spans.length);
            assertEquals(start, text.getSpanStart(spans[0]));
            assertEquals(start + link.length(), text.getSpanEnd(spans[0]));

            spans[0].onClick(tv);

            // getNextStartedActivity consumes the intent, so each loop pass reads the one its own
            // click started.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(RNPageActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("Agreement", intent.getStringExtra(RNPageActivity.EXTRA_PAGE_NAME));
        }
    }
}
