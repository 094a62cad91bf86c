/*
 * Tests the shared list views on their own: which notifications RecycleViewListAdapter sends on
 * add and clear, LoadView keeping exactly one child visible, CommonSpacing's insets in a grid and
 * in a linear list, and TwoWayRecyclerView loading more when its parent's scroll settles. Cells is
 * the minimal adapter all RecyclerView tests use, and layout() measures a list to 300 by 1000 px
 * so children exist before their insets are read.
 */
package com.th.android.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.th.android.views.load.LoadView;
import com.th.android.views.recycleview.CommonSpacing;
import com.th.android.views.recycleview.RecycleViewListAdapter;
import com.th.android.views.recycleview.TwoWayRecyclerView;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The shared list views: adapter notifications, load states, grid spacing. */
@RunWith(RobolectricTestRunner.class)
public class ListViewsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Cells 50 px high, one per item. */
    static class Cells extends RecycleViewListAdapter<RecyclerView.ViewHolder, String> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = new View(parent.getContext());
            // Full-width views 50 px high, so the 1000 px tall lists lay out every item.
            v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            return new RecyclerView.ViewHolder(v) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    }

    @Test
    public void addDataNotifiesRangeAndOnlyTheAddAfterClearRefreshesAll() {
        Cells adapter = new Cells();
        List<String> seen = new ArrayList<>();
        // Records each notification as a string so the whole sequence is compared at once.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { seen.add("all"); }
            @Override public void onItemRangeChanged(int start, int count, Object payload) { seen.add("changed " + start + "+" + count); }
            @Override public void onItemRangeInserted(int start, int count) { seen.add(start + "+" + count); }
        });
        adapter.clearData(); // nothing to clear: the next add stays a range
        adapter.addDataAndNotify(List.of("a", "b"));
        adapter.addDataAndNotify(List.of("c", "d", "e"));
        // Clearing a non-empty list makes the next add a full refresh ("all"); the add after that
        // is a range again, starting at 1 after "f".
        adapter.clearData();
        adapter.addDataAndNotify(List.of("f"));
        adapter.addDataAndNotify(List.of("g", "h"));
        assertEquals(List.of("0+2", "2+3", "all", "1+2"), seen);
        // Only the three items added after the last clear remain: "f", "g" and "h".
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void eachShowLeavesExactlyItsOwnChildVisible() {
        LoadView load = new LoadView(ctx);
        View error = new View(ctx);
        load.setErrorView(error);
        View data = new View(ctx);
        View empty = new View(ctx);
        load.addView(data);
        load.addView(empty);
        // The empty view is a child already added, marked as the empty one.
        load.setEmptyView(empty);
        // LoadView supplies its own loading view.
        View loading = load.getLoadingView();
        assertNotNull(loading);

        load.showData();
        assertVisibleOnly(load, data);
        load.showLoading();
        assertVisibleOnly(load, loading);
        load.showError();
        assertVisibleOnly(load, error);
        load.showEmpty();
        assertVisibleOnly(load, empty);
    }

    private static void assertVisibleOnly(ViewGroup group, View visible) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Every other child must be GONE, not INVISIBLE.
            assertEquals("child " + i, child == visible ? View.VISIBLE : View.GONE, child.getVisibility());
        }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void spacingInsetsInnerGridEdgesAndTopRowOnly() {
        RecyclerView rv = new RecyclerView(ctx);
        CommonSpacing spacing = new CommonSpacing(4, 10, ctx); // 8 and 20 px at density 2
        // 6 dp is 12 px; the first row gets half of it, 6 px, on top.
        spacing.setTopInDp(6);
        rv.addItemDecoration(spacing);
        Cells cells = new Cells();
        cells.setDatas(List.of("0", "1", "2", "3", "4"));
        rv.setAdapter(cells);
        rv.setLayoutManager(new GridLayoutManager(ctx, 3));
        layout(rv);
        // left, top, right, bottom per position: outer columns flush, top row gets half of topInDp
        assertEquals(List.of("0 6 4 10", "4 6 4 10", "4 6 0 10", "0 10 4 10", "4 10 4 10"), insets(rv));

        // With a linear layout the same spacing adds no insets at all.
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        layout(rv);
        assertEquals(List.of("0 0 0 0", "0 0 0 0", "0 0 0 0", "0 0 0 0", "0 0 0 0"), insets(rv));
    }

    @Test
    public void nestedListLoadsMoreOnItsParentsScrollOnlyWhileAttached() {
        // The activity's content view gives nested a window to be attached to and removed from.
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout window = new FrameLayout(activity);
        activity.setContentView(window);
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        TwoWayRecyclerView nested = new TwoWayRecyclerView(activity);
        nested.setLayoutManager(new LinearLayoutManager(activity));
        Cells cells = new Cells();
        cells.setDatas(List.of("a"));
        nested.setAdapter(cells);
        layout(nested);
        int[] loads = {0};
        nested.setOnLoadMoreListener(() -> {
            loads[0]++;
            // Finishing each load lets a later settle start another one.
            nested.notifyLoadMoreFinish(true);
            return Unit.INSTANCE;
        });
        window.addView(nested);
        // Nested listens to the parent's scroll state instead of its own.
        nested.borrowParentScrollStateChangeListener(parent);

        settle(parent);
        // One settle while attached makes one load; while removed none, and a load again once
        // re-added.
        assertEquals(1, loads[0]);
        window.removeView(nested); // as when the parent recycles the item holding it
        settle(parent);
        assertEquals(1, loads[0]);
        window.addView(nested);
        settle(parent);
        assertEquals(2, loads[0]);
    }

    /** The parent's scroll starts and settles. */
    private static void settle(RecyclerView parent) {
        // smoothScrollBy moves the parent to settling and stopScroll back to idle, which is the
        // change nested reacts to.
        parent.smoothScrollBy(0, 100);
        parent.stopScroll();
    }

    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 300, 1000);
    }

    private static List<String> insets(RecyclerView rv) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View c = rv.getChildAt(i);
            // Each child's decoration insets as "left top right bottom" in px.
            out.add(lm.getLeftDecorationWidth(c) + " " + lm.getTopDecorationHeight(c) + " "
                    + lm.getRightDecorationWidth(c) + " " + lm.getBottomDecorationHeight(c));
        }
        return out;
    }
}
