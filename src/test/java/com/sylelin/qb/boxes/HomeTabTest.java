/*
 * Drives the home tab of a real MainActivity. Before each test a fixed phone logs in, and the test
 * waits until the first box's headline text is shown, so box data has arrived. Tests click widgets
 * on that page and check texts, dialogs, started services and the fragment on top against the test
 * server's data, with queued failNext errors covering the error paths. top() finds the page
 * fragment opened over the tabs in android.R.id.content.
 */
package com.sylelin.qb.boxes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.sylelin.qb.AppTestCase;
import com.sylelin.qb.R;
import com.sylelin.qb.activity.MainActivity;
import com.sylelin.qb.fragment.home.ProductDetailFragment;
import com.sylelin.qb.fragment.home.VideoDialog;
import com.sylelin.qb.fragment.shop.TryFragment;
import com.sylelin.qb.service.MusicIntentService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The home tab, a box's contents and odds, and the free trial: from MainActivity's home page. */
public class HomeTabTest extends AppTestCase {

    private MainActivity main;
    /**
     * Page 0's view, taken from the pager's adapter after setup; every test reads and clicks
     * through it.
     */
    private View home;

    @Before
    public void openHome() throws Exception {
        loginAs("13900000041");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        home = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        waitFor(() -> texts(home).contains("一发入魂￥29"));
    }

    /**
     * Text of the TextView with this id under root; the id must exist there and belong to a
     * TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void homeTabShowsBoxesUserCountsMarqueeAndVideo() {
        assertEquals("0", text(home, R.id.top_icon_one));
        assertEquals("500", text(home, R.id.top_icon_two));
        assertTrue(texts(home).containsAll(Arrays.asList("4128", "五档好物随机开", "￥29", "潮玩盲盒", "数码盲盒", "五连绝世￥134")));
        waitFor(() -> texts(home.findViewById(R.id.marquee_view)).size() > 0);
        // A marquee line is a masked phone (13, five asterisks, then digits) followed by one of
        // the five listed words.
        assertTrue(texts(home.findViewById(R.id.marquee_view)).get(0).matches("13\\*{5}\\d+购买(常规|史诗|传说|稀有|尊贵)"));

        RecyclerView strip = home.findViewById(R.id.box_list_recycler_view);
        // The second strip item switches the whole header over to box 2's texts.
        strip.getChildAt(1).performClick();
        assertTrue(texts(home).containsAll(Arrays.asList("4056", "耳机手表随机开", "数码好物一盒到手。", "￥99", "一发入魂￥99", "五连绝世￥445")));

        // While the video dialog shows, the home view is GONE; closing the dialog makes it VISIBLE
        // again.
        home.findViewById(R.id.play_remark_btn).performClick();
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video instanceof VideoDialog && video.isShowing());
        assertEquals(View.GONE, home.getVisibility());
        video.findViewById(R.id.close_btn).performClick();
        settle();
        assertFalse(video.isShowing());
        assertEquals(View.VISIBLE, home.getVisibility());
    }

    @Test
    public void boxContentsShowTheOddsPerLevelAndTheGoods() {
        // Counting toasts from here lets the checks ignore earlier ones.
        int toasts = ShadowToast.shownToastCount();
        // Two failures are queued, one for the page asked for at once and one for the page asked
        // for again on scrolling.
        server.failNext("/api/box/boxProduct/list");
        server.failNext("/api/box/boxProduct/list");
        home.findViewById(R.id.box_box).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View content = sheet.getWindow().getDecorView();
        // the next page is asked for at once and fails with a server error (its toast)...
        waitFor(() -> texts(content).contains("限定手办") && ShadowToast.shownToastCount() > toasts);
        int[] slots = {R.id.level_text_1, R.id.level_text_2, R.id.level_text_3, R.id.level_text_4, R.id.level_text_5};
        // The odds for levels 1 to 5, in slot order.
        assertEquals(Arrays.asList("1%", "4%", "10%", "25%", "60%"),
                Arrays.stream(slots).mapToObj(id -> text(content, id)).collect(Collectors.toList()));
        RecyclerView grid = content.findViewById(R.id.recycler_view);
        grid.scrollToPosition(7); // ...and scrolling asks for it again
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        grid.scrollBy(0, -10);
        settle();
        assertTrue(texts(content).containsAll(Arrays.asList("贴纸套装", "10", "钥匙扣", "13")));
        // header, title and the box's six goods; the next page (from 20 on) adds none
        assertEquals(8, grid.getAdapter().getItemCount());
        sheet.findViewById(R.id.iv_close).performClick();
        assertFalse(sheet.isShowing());

        // The second opener shows the contents again, now with no failures queued.
        home.findViewById(R.id.view_box_products_btn).performClick();
        View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> texts(again).contains("限定手办"));
    }

    @Test
    public void freeTrialDrawsAProductWithItsStarsAndOpensIt() throws Exception {
        // Every media source reports a 100 ms duration with no preparation delay, so the shadow
        // player can play to the end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        home.findViewById(R.id.try_btn).performClick();
        settle();
        Fragment page = top();
        assertTrue(page instanceof TryFragment);
        View tryView = page.getView();
        // Before the draw, only one text is shown.
        assertEquals(Arrays.asList("退出"), texts(tryView));

        // The click guard must be waited out, because this click is made without tap.
        pauseForClickGuard();
        tryView.findViewById(R.id.iv_box).performClick();
        // The first click starts MusicIntentService with the shake sound; once the product name
        // shows, the next started service carries music3.
        Intent shake = shadowOf(main).getNextStartedService();
        assertEquals(R.raw.shake_music, shake.getIntExtra("resource", 0));
        waitFor(() -> tryView.findViewById(R.id.tv_goods_name).isShown());
        assertEquals(R.raw.music3, shadowOf(main).getNextStartedService().getIntExtra("resource", 0));
        // The shadow only records startService, so the service is built and run here by hand to
        // check that it stops itself after playing.
        MusicIntentService player = Robolectric.buildService(MusicIntentService.class, shake).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(player).isStoppedBySelf());

        String name = text(tryView, R.id.tv_goods_name);
        // level stays 0 unless the name matches, and the last match wins.
        int level = 0; // the drawn product is one of a box's products
        for (String box : new String[]{"1", "2"}) {
            for (JsonElement goods : call("GET", "api/box/" + box).getAsJsonObject("data").getAsJsonArray("productList")) {
                level = name.equals(goods.getAsJsonObject().get("name").getAsString()) ? goods.getAsJsonObject().get("level").getAsInt() : level;
            }
        }
        int stars = 0;
        for (int id : new int[]{R.id.start1_try, R.id.start2_try, R.id.start3_try, R.id.start4_try, R.id.start5_try}) {
            stars += tryView.findViewById(id).isShown() ? 1 : 0;
        }
        // Stars are 6 − level: level 1 shows all five stars, and level 5 shows one.
        assertEquals(6 - level, stars);

        pauseForClickGuard();
        // A second tap on the box opens the drawn product's detail.
        tryView.findViewById(R.id.iv_box).performClick();
        settle();
        assertTrue(top() instanceof ProductDetailFragment);
        waitFor(() -> texts(top().getView()).contains(name));

        // Back returns to the same TryFragment instance; its back button then closes it, leaving
        // nothing in android.R.id.content.
        main.onBackPressed();
        settle();
        assertEquals(page, top());
        pauseForClickGuard();
        tryView.findViewById(R.id.iv_back).performClick();
        settle();
        assertNull(top());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneScreenTheBoxStripBelowTheHeaderShowsTheBoxesWhenScrolledTo() {
        // the strip is first bound after the boxes arrived
        ((RecyclerView) home.findViewById(R.id.recyclerView)).scrollBy(0, 1000);
        settle();
        assertTrue(texts(home.findViewById(R.id.box_list_recycler_view)).containsAll(Arrays.asList("潮玩盲盒", "￥29", "数码盲盒", "￥99")));
    }

    @Test
    public void homeTabOpensNoDialogBeforeItsBoxesLoad() {
        // The new activity's first content request fails, so its home page never gets boxes, and
        // neither button may open a dialog.
        server.failNext("/api/home/content");
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = ((FragmentPagerAdapter) ((ViewPager) other.findViewById(R.id.view_pager)).getAdapter()).getItem(0).getView();
        settle();
        page.findViewById(R.id.buy_one_btn).performClick();
        page.findViewById(R.id.box_box).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
