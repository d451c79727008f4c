/*
 * Exercises the paged and whole-list base screens with in-memory data. RowsViewModel and
 * NamesViewModel answer from the static total and failure fields instead of the network, calling
 * the same callbacks a real request reaches. RowsActivity and NamesFragment wire those models to a
 * one-line row adapter. Each test sets both fields, launches, then checks the adapter's rows, its
 * load-more status, the footer and the error or empty page. The fields keep their values between
 * tests, so every test assigns both first.
 */
package com.cyririx.delivery.baselib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyririx.delivery.AppTestSupport;
import com.cyririx.delivery.baselib.base.BasePageActivity;
import com.cyririx.delivery.baselib.base.BasePageEntity;
import com.cyririx.delivery.baselib.base.BasePageViewModel;
import com.cyririx.delivery.baselib.base.SimpleListFragment;
import com.cyririx.delivery.baselib.base.SimpleListViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseListsTest extends AppTestSupport {

    /** A caller's source of rows: total rows in all, or a failure with a code. */
    static int total;
    /**
     * When non-null, each request fails with this code. It is read at every request, so a test can
     * switch it between loads.
     */
    static String failure;

    /**
     * Rows from inclusive to exclusive; from at or past to gives an empty list.
     */
    static List<String> rows(int from, int to) {
        List<String> rows = new ArrayList<>();
        for (int i = from; i < to; i++) {
            rows.add("row " + i);
        }
        return rows;
    }

    static class RowAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
        RowAdapter() {
            super(R.layout.common_item_select);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            holder.setText(R.id.tv_select, item);
        }
    }

    public static class RowsViewModel extends BasePageViewModel<String> {
        @Override
        public void getData(int pageNo) {
            if (failure != null) {
                new PageApiCallBack().onError(failure, "failed");
                return;
            }
            // Page numbers start at 1. With the page size of 20 the tests expect, page 3 starts at
            // row 40 and, with total 45, ends at 45, so it carries 5 rows.
            int from = (pageNo - 1) * pageSize;
            // The page is built as JSON and read back through Gson, the way a network reply fills
            // BasePageEntity's fields.
            String json = "{\"total\":" + total + ",\"pageNo\":" + pageNo + ",\"pageSize\":" + pageSize + ",\"list\":"
                    + new Gson().toJson(rows(from, Math.min(total, from + pageSize))) + "}";
            // The anonymous TypeToken keeps String as the list's element type through Gson's
            // generic type handling.
            new PageApiCallBack().onSuccess(new Gson().fromJson(json, new TypeToken<BasePageEntity<String>>() { }.getType()));
        }
    }

    public static class RowsActivity extends BasePageActivity<String> {
        @Override
        protected BasePageViewModel<String> createPageViewModel() {
            return getViewModelProvider().get(RowsViewModel.class);
        }

        @Override
        protected BaseQuickAdapter<String, BaseViewHolder> getListAdapter() {
            // Reuses the adapter once the base class holds one, so repeated calls return the same
            // adapter.
            return listAdapter != null ? listAdapter : new RowAdapter();
        }
    }

    public static class NamesViewModel extends SimpleListViewModel<String> {
        @Override
        public void getListData() {
            if (failure != null) {
                new SimpleListApiCallBack().onError(failure, "failed");
            } else {
                // The whole list comes back in one reply, with no paging.
                new SimpleListApiCallBack().onSuccess(rows(0, total));
            }
        }
    }

    public static class NamesFragment extends SimpleListFragment<String> {
        @Override
        protected SimpleListViewModel<String> createPageViewModel() {
            return getViewModelProvider(this).get(NamesViewModel.class);
        }

        @Override
        protected BaseQuickAdapter<String, BaseViewHolder> getListAdapter() {
            return new RowAdapter();
        }

        @Override
        protected void initLogic() {
            // Starts the first load when the fragment sets up its logic.
            listViewModel.getListData();
        }
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<String, BaseViewHolder> adapter(View root) {
        return (BaseQuickAdapter<String, BaseViewHolder>) ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter();
    }

    private static View footer(BaseQuickAdapter<?, ?> adapter, RecyclerView list) {
        // Lays the list out and returns the footer row at the load-more position, which follows
        // the data rows.
        return row(list, adapter.getLoadMoreModule().getLoadMoreViewPosition());
    }

    @Test
    public void pagedActivityLoadsPagesUntilTheLastAndRefreshesFromTheFirst() {
        // 45 rows come in pages of 20, 20 and 5. getTotalPage gives (45+19)/20 = 3, so after page
        // 3 isLastPage holds and the status becomes End.
        total = 45;
        failure = null;
        RowsActivity activity = launch(RowsActivity.class);
        BaseQuickAdapter<String, BaseViewHolder> adapter = adapter(activity.getWindow().getDecorView());
        assertEquals(20, adapter.getData().size());
        activity.onLoadMore();
        assertEquals(40, adapter.getData().size());
        activity.onLoadMore();
        assertEquals(45, adapter.getData().size());
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, footer(adapter, list).findViewById(R.id.load_more_load_end_view).getVisibility());
        // Refresh asks for page 1 again and replaces the 45 rows with the first 20 instead of
        // appending.
        activity.onRefresh(null);
        assertEquals(rows(0, 20), adapter.getData());
    }

    @Test
    public void aFailedNextPageShowsTheFooterFailure() {
        total = 45;
        failure = null;
        RowsActivity activity = launch(RowsActivity.class);
        // Set after launch, so only the second page fails while the first 20 rows stay.
        failure = "500";
        activity.onLoadMore();
        BaseQuickAdapter<String, BaseViewHolder> adapter = adapter(activity.getWindow().getDecorView());
        assertEquals(20, adapter.getData().size());
        assertEquals(LoadMoreStatus.Fail, adapter.getLoadMoreModule().getLoadMoreStatus());
        View footer = footer(adapter, activity.findViewById(R.id.recyclerView));
        assertEquals(View.VISIBLE, footer.findViewById(R.id.load_more_load_fail_view).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.load_more_loading_view).getVisibility());
        // After the failure clears, loading again asks for the failed page 2, not page 3, giving
        // rows 0 to 39.
        failure = null;
        activity.onLoadMore();
        assertEquals(rows(0, 40), adapter.getData());
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyView() {
        // A total of 0 gives an empty first page, which the screen shows as its empty view with
        // the common_empty icon.
        total = 0;
        failure = null;
        RowsActivity activity = launch(RowsActivity.class);
        BaseQuickAdapter<String, BaseViewHolder> adapter = adapter(activity.getWindow().getDecorView());
        assertEquals("暂无订单", text(adapter.getEmptyLayout(), R.id.empty_tips));
        assertEquals(R.drawable.common_empty, shadowOf(((android.widget.ImageView) adapter.getEmptyLayout()
                .findViewById(R.id.empty_icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aFailedFirstPageShowsTheErrorPageAndItsTapRetries() {
        total = 45;
        // Code 8080, the network code, picks the network text and icon. The later code 500 picks
        // the generic failure text with a reload label.
        failure = "8080";
        RowsActivity activity = launch(RowsActivity.class);
        View root = activity.getWindow().getDecorView();
        assertEquals("网络好像异常了异常", text(root, R.id.error_text_des));
        assertEquals(R.drawable.page_net_error, shadowOf(((android.widget.ImageView) root.findViewById(R.id.error_icon))
                .getDrawable()).getCreatedFromResId());
        failure = "500";
        activity.onRefresh(null);
        assertEquals("加载失败", text(root, R.id.error_text_des));
        assertEquals("重新加载", text(root, R.id.error_text));
        ViewGroup page = root.findViewById(R.id.page_error_root);
        // Child order checks that the description sits above the reload label.
        assertTrue(page.indexOfChild(page.findViewById(R.id.error_text_des)) < page.indexOfChild(page.findViewById(R.id.error_text)));
        failure = null;
        // Tapping anywhere on the error page retries; on success the page leaves the view tree and
        // the first 20 rows arrive.
        click(root, R.id.page_error_root);
        assertNull(root.findViewById(R.id.page_error_root));
        assertEquals(20, adapter(activity.getWindow().getDecorView()).getData().size());
    }

    @Test
    public void anErrorPageLeavesTheTitleBarUncovered() {
        total = 45;
        failure = null;
        RowsActivity activity = launch(RowsActivity.class);
        // Idle once so the title bar is laid out and has a height before the error page reads it.
        shadowOf(Looper.getMainLooper()).idle();
        failure = "500";
        activity.onRefresh(null);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0).getHeight() > 0);
        // The error page's top margin equals the height of the content's first child, the title
        // bar, so the page starts below the bar.
        assertEquals(content.getChildAt(0).getHeight(),
                ((ViewGroup.MarginLayoutParams) content.findViewById(R.id.page_error_root).getLayoutParams()).topMargin);
    }

    @Test
    public void simpleListShowsTheWholeListRefreshesAndRetriesFromItsErrorPage() {
        total = 30;
        failure = null;
        // A bare AppCompatActivity hosts the fragment, so only SimpleListFragment's own views are
        // in play; commitNow attaches it before the next line.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NamesFragment fragment = new NamesFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30, adapter(fragment.getView()).getData().size());
        total = 3;
        // With total now 3, refresh replaces all 30 rows with the 3 new ones.
        fragment.onRefresh(null);
        assertEquals(rows(0, 3), adapter(fragment.getView()).getData());
        failure = "8080";
        fragment.onRefresh(null);
        View root = fragment.getView();
        assertEquals("网络异常", text(root, R.id.error_text_des));
        // In the simple list the reload label is INVISIBLE for 8080, so it keeps its space but
        // shows nothing.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.error_text).getVisibility());
        failure = null;
        click(root, R.id.page_error_root);
        assertNull(root.findViewById(R.id.page_error_root));
        // The fragment-scoped provider returns the fragment's own model, whose freshDataLd the
        // successful retry filled.
        assertNotNull(new ViewModelProvider(fragment).get(NamesViewModel.class).freshDataLd.getValue());
    }
}
