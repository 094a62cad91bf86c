/*
 * Checks BannerAdapter's item count and the position folding that lets it loop, and that
 * HomeAdapter lays out one banner row followed by one row per module. The second test lays out a
 * RecyclerView at a fixed 480 by 5000 so every row is bound. It then reads each module row's data
 * binding to see which HomeModule it shows.
 */
package com.peldevo.mall.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.peldevo.mall.databinding.ViewHomeModuleItemBinding;
import com.peldevo.mall.ds.bean.home.FlyBanner;
import com.peldevo.mall.ds.bean.home.HomeModule;
import com.rd.PageIndicatorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** The home page's adapters: the looping banner pager and the banner-then-modules rows. */
@RunWith(RobolectricTestRunner.class)
public class HomeAdaptersTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void bannersLoopFromTwoOnAndPositionsFoldBack() {
        BannerAdapter adapter = new BannerAdapter(new PageIndicatorView(ctx));
        int[] counts = new int[4];
        for (int n = 0; n < 4; n++) {
            // Counts for 0 to 3 banners: 0 and 1 are returned as given, and two or more report
            // Integer.MAX_VALUE, so the pager can keep scrolling.
            adapter.setDatas(Collections.nCopies(n, new FlyBanner.Banner()));
            counts[n] = adapter.getItemCount();
        }
        assertEquals(List.of(0, 1, Integer.MAX_VALUE, Integer.MAX_VALUE),
                List.of(counts[0], counts[1], counts[2], counts[3]));
        // After the loop the adapter holds 3 banners, so positions fold modulo 3: 2 stays 2, 3
        // becomes 0 and 7 becomes 1.
        assertEquals(List.of(2, 0, 1), List.of(adapter.getPosition(2), adapter.getPosition(3), adapter.getPosition(7)));
    }

    @Test
    public void bannerRowComesFirstThenOneRowPerModule() {
        HomeData data = new HomeData();
        HomeModule a = new HomeModule();
        HomeModule b = new HomeModule();
        data.setModules(List.of(a, b));
        RecyclerView rv = new RecyclerView(ctx);
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        rv.setAdapter(new HomeAdapter(data));
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        // The tall exact height leaves room for all three rows, so none is left unbound.
        rv.layout(0, 0, 480, 5000);

        // Two modules give three rows: the banner row at position 0, then a and b in order.
        assertEquals(3, rv.getChildCount());
        assertEquals(HomeAdapter.HomeAdapterVHBanner.class, rv.findViewHolderForAdapterPosition(0).getClass());
        assertSame(a, boundModule(rv, 1));
        assertSame(b, boundModule(rv, 2));
    }

    private static HomeModule boundModule(RecyclerView rv, int position) {
        HomeAdapter.HomeAdapterVHModuleItem holder =
                (HomeAdapter.HomeAdapterVHModuleItem) rv.findViewHolderForAdapterPosition(position);
        // The module view is the first child of the holder's root, and its binding carries the
        // module bound for that row.
        ViewHomeModuleItemBinding binding = DataBindingUtil.getBinding(holder.getRoot().getChildAt(0));
        return binding.getModule();
    }
}
