/*
 * Checks the decision methods of the backend answer beans and MoneyUtil on plain objects, without
 * Robolectric. It covers success and validity, paging, version and update checks, category status,
 * item lookup and price text. The answer helper fills code and result on any FlyBase subtype and
 * returns it with its own type, so each check can build an answer in one expression.
 */
package com.peldevo.mall.ds.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.peldevo.android.comm.MoneyUtil;
import com.peldevo.mall.ds.bean.home.HomeCategory;
import com.peldevo.mall.ds.bean.home.HomeModule;
import com.peldevo.mall.ds.bean.version.FlyVersionInfo;
import com.peldevo.mall.ds.bean.version.VersionInfo;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

/** The rules the backend answers are judged by. Plain classes, no Android needed. */
public class BeanRulesTest {

    /**
     * Generic over the bean type B and its result T, so a FlyVersionInfo comes back as
     * FlyVersionInfo and its typed result stays reachable.
     */
    private static <B extends FlyBase<T>, T> B answer(B base, int code, T result) {
        base.code = code;
        base.result = result;
        return base;
    }

    @Test
    public void validateNeedsSuccessCodeAndResult() {
        // validate needs both CODE_SUCCESS and a non-null result; each of the next two lines
        // removes one of them.
        assertTrue(answer(new FlyBase<>(), FlyBase.CODE_SUCCESS, "r").validate());
        assertFalse(answer(new FlyBase<String>(), FlyBase.CODE_SUCCESS, null).validate());
        assertFalse(answer(new FlyBase<>(), 500, "r").validate());
        // The code of a fresh bean is 0, and isSuccess rejects it.
        assertFalse(answer(new FlyBase<>(), 0, "r").isSuccess()); // code never set
        // JSON with code 8000 parsed into FlySingle passes validate, so 8000 counts as the success
        // code.
        assertTrue(JSON.parseObject("{\"code\":8000,\"result\":\"r\"}", FlySingle.class).validate());
    }

    @Test
    public void hasMoreDataWhilePageIsBelowAllPage() {
        FlyPage<String> page = new FlyPage<>();
        // Without a result object, hasMoreData gives false instead of throwing.
        assertFalse(page.hasMoreData()); // no result
        page.result = new FlyPage.Result<>();
        page.result.allPage = 3;
        // Page 2 of 3 leaves a page to load; at page 3 none is left.
        page.result.pageNum = 2;
        assertTrue(page.hasMoreData());
        page.result.pageNum = 3;
        assertFalse(page.hasMoreData());
    }

    @Test
    public void versionInfoNeedsUrlAndOnlyOneForces() {
        VersionInfo info = new VersionInfo();
        // A fresh VersionInfo fails validate, and so does one whose modified_url is null; it
        // passes once a download URL is set.
        assertFalse(info.validate());
        info.modified_url = null;
        assertFalse(info.validate());
        info.modified_url = "https://download.example/a.apk";
        assertTrue(info.validate());

        assertFalse(info.isForce());
        // isForce holds for is_mandatory "1" and is false while the field is unset or null.
        info.is_mandatory = "1";
        assertTrue(info.isForce());
        info.is_mandatory = null;
        assertFalse(info.isForce());
    }

    @Test
    public void categoryIsOpenOnlyForStatusOne() {
        HomeCategory category = new HomeCategory();
        // Only status "1" opens a category; "0" and null leave it closed.
        category.status = "1";
        assertTrue(category.isOpen());
        category.status = "0";
        assertFalse(category.isOpen());
        category.status = null;
        assertFalse(category.isOpen());
    }

    @Test
    public void getItemNoThrowGivesNullPastTheEnd() {
        HomeModule module = new HomeModule();
        HomeModule.Item item = new HomeModule.Item();
        module.itemList.add(item);
        assertSame(item, module.getItemNoThrow(0));
        // Index 1 is past the end of the one-item list and gives null instead of an exception.
        assertNull(module.getItemNoThrow(1));
    }

    @Test
    public void priceStrShowsFirstPriceWithoutZerosOrNoPriceText() {
        HomeModule.Item item = new HomeModule.Item();
        // With no price entries, the fixed no-price text comes back.
        assertEquals("无价格", item.getPriceStr());
        for (String price : new String[]{"12.500", "3"}) {
            HomeModule.Item.PriceVOList p = new HomeModule.Item.PriceVOList();
            p.price = price;
            item.itemPriceVOList.add(p);
        }
        // Only the first entry counts: "12.500" loses its trailing zeros and becomes "12.5", and
        // the second price "3" is ignored.
        assertEquals("12.5", item.getPriceStr());
    }

    @Test
    public void priceRemoveZeroKeepsPlainDigitsAndUnparseableText() {
        // "100.00" loses its zero fraction and its point; text that is not a number comes back
        // unchanged.
        assertEquals("100", MoneyUtil.priceRemoveZero("100.00"));
        assertEquals("abc", MoneyUtil.priceRemoveZero("abc"));
    }

    @Test
    public void hasUpdateOnlyForValidAnswerWithNewerAndroidVersion() {
        // Called with a null argument throughout, hasUpdate compares the android entry's version
        // with the app's own: "1.3.0" counts as newer and "1.2.3" does not, and a missing android
        // entry means no update.
        FlyVersionInfo answer = answer(new FlyVersionInfo(), FlyBase.CODE_SUCCESS, new FlyVersionInfo.Result());
        assertFalse(answer.hasUpdate(null)); // no android entry
        answer.result.android = new VersionInfo();
        answer.result.android.version = "1.3.0";
        assertTrue(answer.hasUpdate(null));
        answer.result.android.version = "1.2.3";
        assertFalse(answer.hasUpdate(null));
        answer.result.android.version = "1.3.0";
        // A non-success code blocks the update even when the version is newer.
        answer.code = 500;
        assertFalse(answer.hasUpdate(null));
    }
}
