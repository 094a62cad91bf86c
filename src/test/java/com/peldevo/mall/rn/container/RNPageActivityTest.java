/*
 * Opens RNPageActivity with and without a page-name extra and reads the text of the first child of
 * its content root. It checks that back finishes only the page it is pressed on. It also checks
 * that AppContext still holds the newest page as its current activity after MainActivity is
 * destroyed.
 */
package com.peldevo.mall.rn.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldevo.mall.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RNPageActivityTest {

    private static RNPageActivity open(String pageName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RNPageActivity.class);
        // A null name leaves the extra out entirely, and the test shows that this yields the bare
        // "RNApp" text.
        if (pageName != null) intent.putExtra(RNPageActivity.EXTRA_PAGE_NAME, pageName);
        return Robolectric.buildActivity(RNPageActivity.class, intent).setup().get();
    }

    private static String page(RNPageActivity activity) {
        // Relies on the content view's first child being a ViewGroup whose first child is the
        // TextView naming the page.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) root.getChildAt(0)).getText().toString();
    }

    @Test
    public void showsItsPageOverMainActivityAndBackClosesIt() {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();

        RNPageActivity agreement = open("Agreement");
        assertEquals("RNApp: Agreement", page(agreement));
        assertEquals("RNApp", page(open(null)));

        RNPageActivity top = open("Message");
        top.onBackPressed();
        assertTrue(top.isFinishing());
        assertFalse(main.isFinishing());
        // Destroying the older MainActivity must not replace the current activity recorded by
        // AppContext; top stays current even though it is finishing.
        mainController.destroy(); // after the newer page started
        assertSame(top, AppContext.getInstance().currentActivity);
    }
}
