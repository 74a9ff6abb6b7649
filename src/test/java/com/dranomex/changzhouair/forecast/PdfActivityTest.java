/*
 * Runs PdfActivity with pdfName "重要天气" against the StubServer. The first page has five rows,
 * onLoadMore adds two, and onRefresh goes back to five. A row click starts ActivityPdfWebview,
 * which is then built from that Intent to check its text, title and share Intent. The second test
 * holds the PDF requests with Taken and answers each load-more itself with four bad outcomes,
 * checking after each that the footer hint has returned to normal.
 */
package com.dranomex.changzhouair.forecast;

import static com.dranomex.changzhouair.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.Taken;
import com.dranomex.changzhouair.ui.activity.ActivityPdfWebview;
import com.dranomex.changzhouair.ui.activity.PdfActivity;
import com.dranomex.changzhouair.urls.Contants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 25: PdfActivity pages through PDF; refresh starts over; a row opens the viewer, which shows the file. */
@RunWith(RobolectricTestRunner.class)
public class PdfActivityTest {

    @Test
    public void pagesRefreshesAndOpensTheViewer() {
        server.StubServer.start();
        // As the menu's 重要天气 starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfActivity.class).putExtra("pdfName", "重要天气");
        PdfActivity a = Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.pdf_xlist_view);
        // The wrapped adapter is used so that counts leave out the header and footer.
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals("重要天气", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> rows.getCount() == 5);
        // onLoadMore is called directly rather than through the footer. Seven rows mean the second
        // page adds two.
        a.onLoadMore();
        waitFor(() -> rows.getCount() == 7);
        // Wrapped index 6 is the last row of the second page.
        TextView date = rows.getView(6, null, list).findViewById(R.id.item_psd_time);
        assertEquals("2024-04-28", date.getText().toString());
        // Refresh drops the second page and asks for the first again, so the count falls back to
        // 5.
        a.onRefresh();
        waitFor(() -> rows.getCount() == 5);

        // Position 2 leads to the "入梅预报" entry, whose filename and the screen's pdfName both
        // travel in the Intent.
        list.performItemClick(null, 2, 0); // row 1, after the list's header
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityPdfWebview.class.getName(), open.getComponent().getClassName());
        assertEquals("入梅预报", open.getStringExtra("filename"));
        assertEquals("重要天气", open.getStringExtra("pdfName"));
        ActivityPdfWebview viewer = Robolectric.buildActivity(ActivityPdfWebview.class, open).setup().get();
        TextView pdf = viewer.findViewById(R.id.pdf_web_view);
        // The viewer's content view is read as a TextView and polled until the file's text
        // appears.
        waitFor(() -> pdf.length() > 0);
        assertEquals("PDF文档，共1页", pdf.getText().toString());
        assertEquals("入梅预报", ((TextView) viewer.findViewById(R.id.tv_title)).getText().toString());

        // Job 11: the share button hands the PDF's link to the share sheet.
        viewer.findViewById(R.id.rl_share).performClick();
        // The share click starts a chooser whose EXTRA_INTENT holds the send Intent. Its text must
        // end with the "fileurl" extra that the list passed.
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(open.getStringExtra("fileurl")));
    }

    @Test
    public void aFailedPageStopsTheLoadingIndicator() throws Exception {
        server.StubServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfActivity.class).putExtra("pdfName", "重要天气");
        PdfActivity a = Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.pdf_xlist_view);
        HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
        waitFor(() -> rows.getCount() == 7); // header, five rows, footer
        // Position 6 of the wrapping adapter is the footer view.
        View footer = rows.getView(6, null, list);
        TextView hint = footer.findViewById(R.id.xlistview_footer_hint_textview);
        Taken.hold();
        try {
            footer.performClick(); // load more: a non-200 answer, an empty body, no JSON, then a failed request
            // Well-formed JSON whose result is 500 counts as no page.
            Taken.from(Contants.PDF).get(0).answer("{\"result\":500,\"message\":\"暂无数据\"}");
            // The normal hint after each answer shows the footer has left its loading state.
            assertEquals(a.getString(R.string.xlistview_footer_hint_normal), hint.getText().toString());
            footer.performClick();
            Taken.from(Contants.PDF).get(0).answer("");
            assertEquals(a.getString(R.string.xlistview_footer_hint_normal), hint.getText().toString());
            footer.performClick();
            Taken.from(Contants.PDF).get(0).answer("<html>502</html>");
            assertEquals(a.getString(R.string.xlistview_footer_hint_normal), hint.getText().toString());
            footer.performClick();
            // The last round fails the request outright instead of answering it.
            Taken.from(Contants.PDF).get(0).fail();
            assertEquals(a.getString(R.string.xlistview_footer_hint_normal), hint.getText().toString());
        } finally {
            Taken.release();
        }
    }
}
