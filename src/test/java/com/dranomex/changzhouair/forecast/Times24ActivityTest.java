/*
 * Builds Times24Activity against the StubServer, or with its TIMES24 request held by Taken, and
 * reads the season tabs, the term grid and the description. It then builds LunarDetailsActivity
 * from the Intent that a grid click records. labels joins the texts of the given views so the
 * order of the four season tabs is checked as one string. image turns the detail page's drawable
 * back into the resource id it was made from, or 0 when there is none.
 */
package com.dranomex.changzhouair.forecast;

import static com.dranomex.changzhouair.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.Taken;
import com.dranomex.changzhouair.ui.activity.LunarDetailsActivity;
import com.dranomex.changzhouair.ui.activity.Times24Activity;
import com.dranomex.changzhouair.urls.Contants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 26: season tabs with six terms each and the text from TIMES24; a term opens its detail page. */
@RunWith(RobolectricTestRunner.class)
public class Times24ActivityTest {

    @Test
    public void seasonTabSwapsTheTermsAndATermOpensItsPage() {
        server.StubServer.start();
        Times24Activity a = Robolectric.buildActivity(Times24Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Times24Activity.class)).setup().get();
        TextView des = a.findViewById(R.id.times24_des);
        // The description comes with the TIMES24 answer, so it is polled until it is non-empty.
        waitFor(() -> des.length() > 0);
        assertTrue(des.getText().toString().startsWith("二十四节气"));
        GridView grid = a.findViewById(R.id.gv);
        // tv_jijie is the first season tab and shows 春 before any tap. The grid holds that
        // season's six terms at indexes 0 to 5.
        assertEquals("春 立春 谷雨", labels(a, R.id.tv_jijie) + " " + grid.getAdapter().getItem(0) + " "
                + grid.getAdapter().getItem(5));

        // After tv_qiu is pressed, the first tab shows 秋 and the grid is refilled with that
        // season's terms.
        a.findViewById(R.id.tv_qiu).performClick();
        assertEquals("秋春夏冬", labels(a, R.id.tv_jijie, R.id.tv_xia, R.id.tv_qiu, R.id.tv_dong));
        assertEquals("秋分", grid.getAdapter().getItem(3));
        // Grid position 3 is 秋分. Its Intent carries "16" as a string under "code", and the term's
        // name as "title".
        grid.performItemClick(null, 3, 3);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(LunarDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("16", open.getStringExtra("code"));
        assertEquals("秋分", open.getStringExtra("title"));

        LunarDetailsActivity page = Robolectric.buildActivity(LunarDetailsActivity.class, open).setup().get();
        // The detail title is the term's name after eight spaces, and the description is the "des"
        // extra as passed.
        assertEquals("        秋分", labels(page, R.id.lunar_details_title));
        assertEquals(open.getStringExtra("des"), labels(page, R.id.lunar_details_des));
        // The picture is chosen from the "code" extra.
        assertEquals(R.drawable.qiufen, image(page));
    }

    @Test
    public void theLastTappedSeasonLeadsAndTheOthersKeepTheirOrder() {
        server.StubServer.start();
        Times24Activity a = Robolectric.buildActivity(Times24Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Times24Activity.class)).setup().get();
        // Ids stay with their views while the labels move. After the taps the tabs read 冬春夏秋, so
        // tv_qiu now shows 夏. Tapping it makes 夏 lead, and the rest fall back to season order as
        // 春秋冬. The grid then starts with 立夏.
        a.findViewById(R.id.tv_qiu).performClick();
        a.findViewById(R.id.tv_dong).performClick();
        assertEquals("冬春夏秋", labels(a, R.id.tv_jijie, R.id.tv_xia, R.id.tv_qiu, R.id.tv_dong));
        a.findViewById(R.id.tv_qiu).performClick();
        assertEquals("夏春秋冬", labels(a, R.id.tv_jijie, R.id.tv_xia, R.id.tv_qiu, R.id.tv_dong));
        assertEquals("立夏", ((GridView) a.findViewById(R.id.gv)).getAdapter().getItem(0));
    }

    @Test
    public void anEmptyOrFailedAnswerLeavesTheTermsClosed() throws Exception {
        Taken.hold();
        try {
            Times24Activity a = Robolectric.buildActivity(Times24Activity.class,
                    new Intent(RuntimeEnvironment.getApplication(), Times24Activity.class)).setup().get();
            Taken request = Taken.from(Contants.TIMES24).get(0);
            // All three answers go to the same held request. An empty body and a non-JSON body
            // raise the generic failure toast, while JSON with result 500 shows its "des" text.
            request.answer("");
            assertEquals("请求数据失败", ShadowToast.getTextOfLatestToast());
            request.answer("{\"result\":500,\"des\":\"暂无数据\"}");
            assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
            request.answer("<html>502</html>");
            assertEquals("请求数据失败", ShadowToast.getTextOfLatestToast());
            ((GridView) a.findViewById(R.id.gv)).performItemClick(null, 0, 0);
            assertNull(shadowOf(a).getNextStartedActivity());
        } finally {
            // The release runs even when an assertion fails, so the hold ends with this test.
            Taken.release();
        }
    }

    @Test
    public void detailPictureFollowsTheCode() {
        // 春分 (code 04) is drawn with the picture named chufen; an unknown code leaves the image empty.
        assertEquals(R.drawable.chufen, image(detail("04")));
        // Code "24" has its own picture. "25" gets none, so image returns 0.
        assertEquals(R.drawable.dahan, image(detail("24")));
        assertEquals(0, image(detail("25")));
    }

    /**
     * Builds a detail page in which only the code matters for the picture; the title and des are
     * fixed short texts.
     */
    private static LunarDetailsActivity detail(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LunarDetailsActivity.class)
                .putExtra("code", code).putExtra("title", "t").putExtra("des", "d");
        return Robolectric.buildActivity(LunarDetailsActivity.class, intent).setup().get();
    }

    private static int image(LunarDetailsActivity page) {
        ImageView iv = page.findViewById(R.id.lunar_details_code);
        // getCreatedFromResId recovers the resource id the drawable was loaded from; a page with
        // no drawable gives 0.
        return iv.getDrawable() == null ? 0 : shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    /**
     * Joins the views' texts in the order of ids with no separator. Each id must name a TextView.
     */
    private static String labels(android.app.Activity a, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) sb.append(((TextView) a.findViewById(id)).getText());
        return sb.toString();
    }
}
