/*
 * Builds ClimateRatedActivity against the StubServer and checks its three tab lists. Each list is
 * wrapped in a HeaderViewListAdapter, so row counts and row views come from the wrapped adapter,
 * while clicked positions count the header. The second test holds the PDF requests with Taken,
 * then fails them, answers them or leaves them pending. This shows the footer stopping, a refresh
 * emptying the rows, the failure toast, and an answer reaching a destroyed screen.
 */
package com.dranomex.changzhouair.forecast;

import static com.dranomex.changzhouair.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.Taken;
import com.dranomex.changzhouair.TestUtil;
import com.dranomex.changzhouair.ui.activity.ActivityPdfWebview;
import com.dranomex.changzhouair.ui.activity.ClimateRatedActivity;
import com.dranomex.changzhouair.ui.fragment.LiYangFragment;
import com.dranomex.changzhouair.urls.Contants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 27: 气候评价 has the tabs 常州, 金坛, 溧阳, each its own PDF list; a row opens the viewer. */
@RunWith(RobolectricTestRunner.class)
public class ClimateRatedActivityTest {

    @Test
    public void eachTabListsItsOwnPdfs() {
        server.StubServer.start();
        ClimateRatedActivity a = Robolectric.buildActivity(ClimateRatedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClimateRatedActivity.class)).setup().get();
        // The titles sit in each tab's custom view, so the text is read from its tv_tab rather
        // than from the tab itself.
        TabLayout tabs = a.findViewById(R.id.tablayout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab)).getText());
        }
        assertEquals("常州金坛溧阳", titles.toString());
        ListView changzhou = a.findViewById(R.id.changzhou_xlist_view);
        ListView jintan = a.findViewById(R.id.jintan_xlist_view);
        ListView liyang = a.findViewById(R.id.liyang_xlist_view);
        // The three lists load separately, so all three counts are awaited together.
        waitFor(() -> rows(changzhou) == 3 && rows(jintan) == 2 && rows(liyang) == 5);
        // PdfAdapter shows each entry's pdfName (the list's name) and its date.
        assertEquals("气候评价金坛 2024-05-01", row(jintan, 1));
        assertEquals("气候评价常州 2024-06-01", row(changzhou, 0));

        // Position 2 is one past the header, so it is the entry at wrapped index 1, the same one
        // row(jintan, 1) reads. Its "filename" extra differs from the pdfName shown in the row.
        jintan.performItemClick(null, 2, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityPdfWebview.class.getName(), open.getComponent().getClassName());
        assertEquals("金坛4月气候评价", open.getStringExtra("filename"));
    }

    @Test
    public void aFailedLoadStopsItsIndicatorARefreshEmptiesTheRowsAndALateAnswerIsDropped() throws Exception {
        server.StubServer.start();
        ActivityController<ClimateRatedActivity> screen = Robolectric.buildActivity(ClimateRatedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClimateRatedActivity.class)).setup();
        ListView changzhou = screen.get().findViewById(R.id.changzhou_xlist_view);
        ListView jintan = screen.get().findViewById(R.id.jintan_xlist_view);
        ListView liyang = screen.get().findViewById(R.id.liyang_xlist_view);
        waitFor(() -> rows(changzhou) == 3 && rows(jintan) == 2 && rows(liyang) == 5);
        HeaderViewListAdapter all = (HeaderViewListAdapter) liyang.getAdapter();
        // The last position of the wrapping adapter is the footer, whose click asks for more rows.
        View more = all.getView(all.getCount() - 1, null, liyang);
        // From here on the PDF requests wait for the test. Taken.from(Contants.PDF).get(0) is the
        // pending one, and fail or answer settles it.
        Taken.hold();
        try {
            more.performClick();
            Taken.from(Contants.PDF).get(0).fail();
            // After the failure the footer hint is back at its resting text, so loading stopped.
            assertEquals("查看更多", ((TextView) more.findViewById(R.id.xlistview_footer_hint_textview)).getText().toString());

            // A pull to refresh takes the old rows away with their data; an empty answer shows the failure.
            for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof LiYangFragment) {
                    ((LiYangFragment) f).onRefresh();
                }
            }
            // Only the LiYangFragment is refreshed. Right after the refresh the wrapping adapter
            // counts 2, the header and footer alone.
            assertEquals(2, liyang.getCount());
            // An empty body counts as a failure and raises the toast.
            Taken.from(Contants.PDF).get(0).answer("");
            assertEquals("请求数据失败", ShadowToast.getTextOfLatestToast());

            // Left before the answer came.
            more.performClick();
            // The pending request is kept and the screen is taken through pause, stop and destroy.
            // Only then is the request failed, so the failure reaches a screen that is already
            // gone without throwing.
            Taken late = Taken.from(Contants.PDF).get(0);
            screen.pause().stop().destroy();
            late.fail();
        } finally {
            // The release runs even when an assertion above fails, so the hold does not outlast
            // this test.
            Taken.release();
        }
        TestUtil.drainRequests();
    }

    /**
     * Counts data rows only, leaving out the header and footer.
     */
    private static int rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /**
     * Joins the filename and date of data row i with one space. i counts from the first data row,
     * not from the header.
     */
    private static String row(ListView list, int i) {
        View v = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(i, null, list);
        return ((TextView) v.findViewById(R.id.item_pdf_filename)).getText() + " "
                + ((TextView) v.findViewById(R.id.item_psd_time)).getText();
    }
}
